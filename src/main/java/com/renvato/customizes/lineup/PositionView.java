/*
 * A text view extending ExtTextView with no behavior of its own: its three constructors chain to
 * the three-argument form, which calls the empty initView.
 */
package com.renvato.customizes.lineup;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvelio.customview.textview.ExtTextView;

public class PositionView extends ExtTextView {

    public PositionView(Context context) {
        this(context, null);
    }

    public PositionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PositionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
    }
}
