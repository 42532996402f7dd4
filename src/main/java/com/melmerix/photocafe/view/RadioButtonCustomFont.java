package com.melmerix.photocafe.view;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * A RadioButton in the app language's font, shared with TextViewCustomFont.
 */
public class RadioButtonCustomFont extends AppCompatRadioButton {

    public RadioButtonCustomFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(TextViewCustomFont.getFont(context, getTypeface()));
    }
}
