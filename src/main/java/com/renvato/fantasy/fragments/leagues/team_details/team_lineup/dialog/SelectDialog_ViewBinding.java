/*
 * Wires a SelectDialog to its layout through ButterKnife. The constructor looks up the player list
 * and cancel views, stores the list in the dialog's rvPlayer field, and routes clicks on both
 * views to the same onViewClicked method through debouncing listeners. unbind undoes all of this
 * once.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_lineup.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class SelectDialog_ViewBinding implements Unbinder {
    private SelectDialog target;
    private View rvPlayerView;
    private View tvCancelView;

    public SelectDialog_ViewBinding(final SelectDialog target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from source, so the inflated layout must
        // contain both rvPlayer and tvCancel.
        View view = Utils.findRequiredView(source, R.id.rvPlayer, "field 'rvPlayer' and method 'onViewClicked'");
        target.rvPlayer = Utils.castView(view, R.id.rvPlayer, "field 'rvPlayer'", ExtRecyclerView.class);
        rvPlayerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    public void unbind() {
        SelectDialog target = this.target;
        // Calling unbind a second time fails here, so each binding must be released exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPlayer = null;

        rvPlayerView.setOnClickListener(null);
        rvPlayerView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
