package com.melmerix.photocafe.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * An EditText in the app language's font, shared with TextViewCustomFont.
 */
public class EditTextCustomFont extends AppCompatEditText {

    public EditTextCustomFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(TextViewCustomFont.getFont(context, getTypeface()));
    }
}
