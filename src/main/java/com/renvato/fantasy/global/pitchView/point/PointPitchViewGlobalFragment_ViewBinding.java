/*
 * Connects the fragment's fields to views found by id under the given root view. It also wires the
 * game week row so that a click calls showSelectGameWeekDialog. unbind undoes this: it clears the
 * fields and the listener, and it may run only once.
 */
package com.renvato.fantasy.global.pitchView.point;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.lineup.v1.LineupView;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class PointPitchViewGlobalFragment_ViewBinding implements Unbinder {
    private PointPitchViewGlobalFragment target;

    /**
     * Keeps the clicked view so unbind can remove its listener.
     */
    private View view7f0a036d;

    @UiThread
    public PointPitchViewGlobalFragment_ViewBinding(final PointPitchViewGlobalFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup must find a view of the given type; the description string names the field
        // in the failure message.
        target.lineupView = Utils.findRequiredViewAsType(source, R.id.lineupView, "field 'lineupView'", LineupView.class);
        target.mTvFormation = Utils.findRequiredViewAsType(source, R.id.lineupCr4_tv_formation, "field 'mTvFormation'", ExtTextView.class);
        target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.rv_minor_player, "field 'rvPlayer'", ExtRecyclerView.class);
        target.mTvTransfer = Utils.findRequiredViewAsType(source, R.id.pitchViewPoint_tv_transfer, "field 'mTvTransfer'", ExtTextView.class);
        target.mTvTeamValues = Utils.findRequiredViewAsType(source, R.id.pitchViewPoint_tv_teamValues, "field 'mTvTeamValues'", ExtTextView.class);
        target.mTvTotalPoint = Utils.findRequiredViewAsType(source, R.id.pitchViewPoint_tv_totalPoint, "field 'mTvTotalPoint'", ExtTextView.class);
        view = Utils.findRequiredView(source, R.id.point_ll_gameWeekRound, "method 'showSelectGameWeekDialog'");
        view7f0a036d = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.showSelectGameWeekDialog();
            }
        });
    }

    @CallSuper
    public void unbind() {
        PointPitchViewGlobalFragment target = this.target;
        // target is set to null first, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.lineupView = null;
        target.mTvFormation = null;
        target.rvPlayer = null;
        target.mTvTransfer = null;
        target.mTvTeamValues = null;
        target.mTvTotalPoint = null;

        // Removing the listener means the view no longer holds the fragment.
        view7f0a036d.setOnClickListener(null);
        view7f0a036d = null;
    }
}
