/*
 * Provides a lineup container that builds each player slot from the v1 player card and returns no
 * separator view for any line index.
 */
package com.renvato.customizes.lineup.v1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.renvato.customizes.lineup.BaseLineupViewImpl;
import com.renvato.customizes.lineup.BasePlayerView;

public class LineupView<V extends BasePlayerView> extends BaseLineupViewImpl<V> {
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
    protected BasePlayerView getPlayerView(Context context) {
        // Each call creates a fresh card with no layout params, so its sizing is left to the base
        // lineup code.
        return new PlayerView(context);
    }

    @Override
    protected View getSplitViewLine(Context context, int index) {
        // Returns null for every index, so this variant supplies no label or divider between
        // formation lines.
        return null;
    }
}
