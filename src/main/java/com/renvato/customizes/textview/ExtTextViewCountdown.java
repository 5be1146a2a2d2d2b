package com.renvato.customizes.textview;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvelio.customview.textview.ExtTextView;

/**
 * The text view showing a time left (draft turn, transfer deadline); its screen sets the text.
 */
public class ExtTextViewCountdown extends ExtTextView {

    public ExtTextViewCountdown(Context context) {
        super(context);
    }

    public ExtTextViewCountdown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtTextViewCountdown(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
