package com.melmerix.photocafe.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.melmerix.photocafe.Activities.PhotoCafeApp;

/**
 * A TextView in the app language's font: DroidKufi for Arabic, the Antipasto faces for English,
 * as ContactUsActivity chooses them. The fonts are loaded once and shared by every custom-font
 * view until resetFonts drops them.
 */
public class TextViewCustomFont extends AppCompatTextView {

    private static Typeface regular;
    private static Typeface bold;

    public TextViewCustomFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getFont(context, getTypeface()));
    }

    /**
     * The font for a view whose typeface is now the given one: the bold face for a bold English
     * view, the regular one otherwise.
     */
    static Typeface getFont(Context context, Typeface current) {
        if (regular == null) {
            if (PhotoCafeApp.getCurrentLanguage() == PhotoCafeApp.SUPPORTED_LANGUAGE.AR) {
                regular = Typeface.createFromAsset(context.getAssets(), "fonts/DroidKufiRegular.ttf");
                bold = regular;
            } else {
                regular = Typeface.createFromAsset(context.getAssets(), "fonts/Antipasto_regular.otf");
                bold = Typeface.createFromAsset(context.getAssets(), "fonts/Antipasto_extrabold.otf");
            }
        }
        return current != null && current.isBold() ? bold : regular;
    }

    /**
     * Drops the loaded fonts, so that the next view loads those of the language then current.
     */
    public static void resetFonts() {
        regular = null;
        bold = null;
    }
}
