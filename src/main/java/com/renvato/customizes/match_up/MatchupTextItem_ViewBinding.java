/*
 * Binds the left, center and right text views of MatchupTextItem by id and clears them again on
 * unbind, following the same one-shot pattern as the other bindings.
 */
package com.renvato.customizes.match_up;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

public class MatchupTextItem_ViewBinding implements Unbinder {
    private MatchupTextItem target;

    public MatchupTextItem_ViewBinding(MatchupTextItem target) {
        this(target, target);
    }

    public MatchupTextItem_ViewBinding(MatchupTextItem target, View source) {
        this.target = target;

        // All three ids are required and must resolve to ExtTextView, or binding fails here.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", ExtTextView.class);
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tvCenter, "field 'tvCenter'", ExtTextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", ExtTextView.class);
    }

    @Override
    public void unbind() {
        MatchupTextItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first makes a second unbind call throw instead of clearing twice.
        this.target = null;

        target.tvLeft = null;
        target.tvCenter = null;
        target.tvRight = null;
    }
}
