/*
 * Turns off the font's extra top and bottom padding on an ExtTextView, after the theme's default
 * text view style has been applied.
 */
package com.renvato.customizes.textview;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvelio.customview.textview.ExtTextView;

/**
 * A text view without the font's extra top and bottom padding.
 */
public class NoPaddingTextView extends ExtTextView {

    public NoPaddingTextView(Context context) {
        this(context, null);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs) {
        // Passes the theme's textViewStyle, so views built in code or from XML get the same
        // default style as a plain TextView.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super, so a value from a style or XML is overridden.
        setIncludeFontPadding(false);
    }
}
