/*
 * Connects StatisticsGlobalFragment to its inflated layout in the ButterKnife style. The
 * constructor looks up each required view in source, stores the text and list views in the
 * fragment's fields, and attaches debouncing click listeners that call the fragment's handlers.
 * The six clickable views are kept here so unbind can detach their listeners later. unbind is
 * meant to run once after construction: it clears the fragment's view fields and listeners, and a
 * second call throws.
 */
package com.renvato.fantasy.global.statistics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

public class StatisticsGlobalFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, and that null is what marks the bindings as already cleared.
     */
    private StatisticsGlobalFragment target;

    /**
     * Each clickable view is held only so unbind can remove its listener.
     */
    private View viewHighestPoint;
    private View viewHighestPointText;
    private View viewShowMoreMostValuable;
    private View viewShowMoreLatestInjuries;
    private View viewShowMoreTopTransferOut;
    private View viewShowMoreTopTransferIn;

    public StatisticsGlobalFragment_ViewBinding(StatisticsGlobalFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description in its message when the id is absent from
        // the layout.
        view = Utils.findRequiredView(source, R.id.statisticsGlobal_tv_highestPoint, "field 'mTvHighestPoint' and method 'doViewHighestPoint'");
        // castView checks that the found view is an ExtTextView before it is stored in the
        // fragment.
        target.mTvHighestPoint = Utils.castView(view, R.id.statisticsGlobal_tv_highestPoint, "field 'mTvHighestPoint'", ExtTextView.class);
        viewHighestPoint = view;
        // ButterKnife's debouncing listener filters out rapid repeated clicks before calling the
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doViewHighestPoint();
            }
        });
        // Views that are not clickable are bound straight to the fragment's fields and are not
        // kept here.
        target.mTvAveragePoint = Utils.findRequiredViewAsType(source, R.id.statisticsGlobal_tv_averagePoint, "field 'mTvAveragePoint'",
                ExtTextView.class);
        target.mRvTopPlayerTransferIn = Utils.findRequiredViewAsType(source, R.id.statisticsGlobal_rv_topPlayersTransferIn,
                "field 'mRvTopPlayerTransferIn'", RecyclerView.class);
        target.mRvTopPlayerTransferOut = Utils.findRequiredViewAsType(source, R.id.statisticsGlobal_rv_topPlayersTransferOut,
                "field 'mRvTopPlayerTransferOut'", RecyclerView.class);
        target.mRvTopPlayerByRound = Utils.findRequiredViewAsType(source, R.id.statisticsGlobal_rv_topPlayersByRound,
                "field 'mRvTopPlayerByRound'", RecyclerView.class);
        target.mRvLatestInjured = Utils.findRequiredViewAsType(source, R.id.statisticsGlobal_rv_latestInjured,
                "field 'mRvLatestInjured'", RecyclerView.class);
        target.mRvMostValuableTeams = Utils.findRequiredViewAsType(source, R.id.statisticsGlobal_rv_mostValuableTeams,
                "field 'mRvMostValuableTeams'", RecyclerView.class);
        // The label is clickable only; it has no fragment field but shares the highest-point
        // handler.
        view = Utils.findRequiredView(source, R.id.statisticsGlobal_tv_highestPointText, "method 'doViewHighestPoint'");
        viewHighestPointText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doViewHighestPoint();
            }
        });
        view = Utils.findRequiredView(source, R.id.statisticsGlobal_tv_showMoreMostValuable, "method 'doShowMoreMostValuable'");
        viewShowMoreMostValuable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doShowMoreMostValuable();
            }
        });
        view = Utils.findRequiredView(source, R.id.statisticsGlobal_tv_showMoreLatestInjuries, "method 'doShowMoreLatestInjuries'");
        viewShowMoreLatestInjuries = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doShowMoreLatestInjuries();
            }
        });
        view = Utils.findRequiredView(source, R.id.statisticsGlobal_tv_showMoreTopTransferOut, "method 'doShowMoreTopTransferOut'");
        viewShowMoreTopTransferOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doShowMoreTopTransferOut();
            }
        });
        view = Utils.findRequiredView(source, R.id.statisticsGlobal_tv_showMoreTopTransferIn, "method 'doShowMoreTopTransferIn'");
        viewShowMoreTopTransferIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doShowMoreTopTransferIn();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be nulled before the fields are cleared.
        final StatisticsGlobalFragment target = this.target;
        // A second unbind, or one after clearing, throws here instead of touching null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment drops its references to the destroyed layout's views.
        target.mTvHighestPoint = null;
        target.mTvAveragePoint = null;
        target.mRvTopPlayerTransferIn = null;
        target.mRvTopPlayerTransferOut = null;
        target.mRvTopPlayerByRound = null;
        target.mRvLatestInjured = null;
        target.mRvMostValuableTeams = null;

        // Each listener is removed before its reference is dropped, so these views can no longer
        // call into the fragment.
        viewHighestPoint.setOnClickListener(null);
        viewHighestPoint = null;
        viewHighestPointText.setOnClickListener(null);
        viewHighestPointText = null;
        viewShowMoreMostValuable.setOnClickListener(null);
        viewShowMoreMostValuable = null;
        viewShowMoreLatestInjuries.setOnClickListener(null);
        viewShowMoreLatestInjuries = null;
        viewShowMoreTopTransferOut.setOnClickListener(null);
        viewShowMoreTopTransferOut = null;
        viewShowMoreTopTransferIn.setOnClickListener(null);
        viewShowMoreTopTransferIn = null;
    }
}
