/*
 * Inflates statistic_view into a vertical layout, shows the standard android:text attribute as the
 * position label, and keeps an int count that is always mirrored into the count text, since
 * setCount and appendCount both store the value and set the text together.
 */
package com.renvato.customizes.lineup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

/**
 * Number of picked players of one position; the position's label is the view's android:text.
 */
public class StatisticView extends LinearLayout {
    ExtTextView tvPosition;
    ExtTextView tvCount;

    private int count;

    public StatisticView(Context context) {
        this(context, null);
    }

    public StatisticView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatisticView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.statistic_view, this));
        // The array holds a single attribute, so index 0 below is android:text; getText keeps any
        // styling of the text.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        tvPosition.setText(array.getText(0));
        array.recycle();
        // Sets the count to 0 so the field and the shown text agree from the start.
        setCount(0);
    }

    public void setCount(int count) {
        this.count = count;
        tvCount.setText(String.valueOf(count));
    }

    public void appendCount(int delta) {
        // A negative delta lowers the count; there is no lower bound, so the count can go below
        // zero.
        setCount(count + delta);
    }
}
