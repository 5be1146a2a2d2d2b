/*
 * Supplies the v1 player card, whose binding and display behaviour all come from the base player
 * view; this subclass only names the layout resource returned by getViewId.
 */
package com.renvato.customizes.lineup.v1;

import android.content.Context;
import android.util.AttributeSet;

import com.renvato.customizes.lineup.BasePlayerViewImpl;
import com.renvato.fantasy.R;

public class PlayerView extends BasePlayerViewImpl {

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getViewId() {
        // Swapping this resource changes the card's look only if the new layout keeps the view ids
        // the base bindings expect.
        return R.layout.player_view;
    }
}
