/*
 * Builds the v3 lineup container, where player cards are sized so the longest formation line spans
 * the screen width and each line gets a centred white text label naming it. initView first caches
 * the screen width, the bold display font and four line names, then delegates to the base
 * initialization. getPlayerView and getSplitViewLine read those cached values. The base formation
 * array decides the card width, and the line index passed to getSplitViewLine picks the label.
 */
package com.renvato.customizes.lineup.v3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.util.TypefacesUtils;
import com.renvato.customizes.lineup.BaseLineupViewImpl;
import com.renvato.customizes.lineup.BasePlayerView;
import com.renvato.fantasy.R;
import com.google.common.primitives.Ints;

import java.util.Collections;

public class LineupView<V extends BasePlayerView> extends BaseLineupViewImpl<V> {
    private int screenSize;
    private Typeface contentFont;
    /**
     * Pixel padding placed above and below each line label, read once from a dimension resource.
     */
    private final int paddingVertical = getResources().getDimensionPixelSize(R.dimen.padding_content_small);
    /**
     * Labels in the order attack, midfield, defence, goalkeeper; getSplitViewLine indexes this
     * directly.
     */
    private String[] nameOfLines;

    public LineupView(Context context) {
        super(context);
    }

    public LineupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context) {
        screenSize = ScreenUtils.getScreenWidth();
        contentFont = TypefacesUtils.get(context, context.getString(R.string.font_display_bold));
        nameOfLines = new String[]{
                context.getString(R.string.line_atk),
                context.getString(R.string.line_mid),
                context.getString(R.string.line_def),
                context.getString(R.string.line_gk)
        };

        // Runs after the cache is filled, so the values exist before the base setup uses them.
        super.initView(context);
    }

    @Override
    protected BasePlayerView getPlayerView(Context context) {
        // formation is the base class's int array, and its largest count sets the card width. For
        // example, formation {4,4,2} on a 1080 px screen gives 1080 / 4 = 270 px per card. An
        // empty array makes Collections.max throw NoSuchElementException, and a maximum of zero
        // makes the division throw ArithmeticException.
        Integer maxFormation = Collections.max(Ints.asList(formation));
        PlayerView playerView = new PlayerView(context);
        playerView.setLayoutParams(new ViewGroup.LayoutParams(screenSize / maxFormation, ViewGroup.LayoutParams.WRAP_CONTENT));
        return playerView;
    }

    @Override
    protected View getSplitViewLine(Context context, int index) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ExtTextView textView = new ExtTextView(context);
        textView.setLayoutParams(params);
        // An index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        textView.setText(nameOfLines[index]);
        // Setting both the line count and the maximum to 1 keeps every label a single row high.
        textView.setLines(1);
        textView.setMaxLines(1);
        textView.setTypeface(contentFont);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        // The size is given in sp, so it follows the user's font scale setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setPadding(0, paddingVertical, 0, paddingVertical);
        return textView;
    }

}
