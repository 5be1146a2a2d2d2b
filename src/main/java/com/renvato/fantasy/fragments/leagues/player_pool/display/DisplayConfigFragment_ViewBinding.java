/*
 * Binds DisplayConfigFragment's header, recycler view and apply button to views found under the
 * source view. The apply button's clicks reach onClickApplyToTable through a debouncing listener.
 * unbind reverses all of this and may run only once.
 */
package com.renvato.fantasy.fragments.leagues.player_pool.display;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

public class DisplayConfigFragment_ViewBinding implements Unbinder {
    private DisplayConfigFragment target;

    /**
     * Holds the apply button so unbind can remove the click listener from the same view it was set
     * on.
     */
    private View view7f0a04b8;

    public DisplayConfigFragment_ViewBinding(final DisplayConfigFragment target, View source) {
        this.target = target;

        View view;
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", ExtTextView.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
        // findRequiredView throws if the id is missing; the description names both the field and
        // the method, so the error says what needed the view.
        view = Utils.findRequiredView(source, R.id.tvApplyToTable, "field 'tvApplyToTable' and method 'onClickApplyToTable'");
        target.tvApplyToTable = Utils.castView(view, R.id.tvApplyToTable, "field 'tvApplyToTable'", ExtTextView.class);
        view7f0a04b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickApplyToTable();
            }
        });
    }

    @Override
    public void unbind() {
        DisplayConfigFragment target = this.target;
        // The target is nulled just below, so a second unbind fails here instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeader = null;
        target.rvRecyclerView = null;
        target.tvApplyToTable = null;

        view7f0a04b8.setOnClickListener(null);
        view7f0a04b8 = null;
    }
}
