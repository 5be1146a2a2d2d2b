package com.renvato.customizes.match_up;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

/**
 * One match-up line: a text on the left, one in the centre and one on the right (home side,
 * score or time, away side).
 */
public class MatchupTextItem extends LinearLayout {
    ExtTextView tvLeft;
    ExtTextView tvCenter;
    ExtTextView tvRight;

    public MatchupTextItem(Context context) {
        this(context, null);
    }

    public MatchupTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.matchup_text_item, this, true);
        ButterKnife.bind(this);
    }

    public void setTexts(CharSequence left, CharSequence center, CharSequence right) {
        tvLeft.setText(left);
        tvCenter.setText(center);
        tvRight.setText(right);
    }
}
