/*
 * Wires a SuccessorFragment to its layout. The constructor looks up the cancel and done text views
 * and the recycler view by id, stores them in the fragment's fields, and routes both clicks to
 * onViewClicked. A single unbind call reverses all of this.
 */
package com.renvato.fantasy.fragments.leagues.league_details.successor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class SuccessorFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the fragment's fields. It is set to null on the first unbind, so a
     * second call throws IllegalStateException.
     */
    private SuccessorFragment target;

    /**
     * Kept apart from the fragment's field so unbind can still detach the click listener after
     * that field is nulled.
     */
    private View tvCancelView;
    private View tvDoneView;

    public SuccessorFragment_ViewBinding(final SuccessorFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", ExtTextView.class);
        tvCancelView = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap on cancel gives
        // one onViewClicked call.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'onViewClicked'");
        target.tvDone = Utils.castView(view, R.id.tvDone, "field 'tvDone'", ExtTextView.class);
        tvDoneView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The recycler view gets no listener, so unbind only nulls its field.
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", ExtRecyclerView.class);
    }

    @Override
    public void unbind() {
        SuccessorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvDone = null;
        target.rvRecyclerView = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvDoneView.setOnClickListener(null);
        tvDoneView = null;
    }
}
