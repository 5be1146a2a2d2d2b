/*
 * Binds FilterFragment's header, its position and club recycler views, the apply button and the
 * filter_position view to views found under the source view. Clicks on the apply button reach
 * onApplyFilter through a debouncing listener. The button is also kept in a field so unbind can
 * detach that listener. unbind nulls every bound field and throws if called a second time.
 */
package com.renvato.fantasy.fragments.leagues.player_pool.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

public class FilterFragment_ViewBinding implements Unbinder {
    private FilterFragment target;

    /**
     * Keeps the apply button so unbind can remove its click listener.
     */
    private View view7f0a04b7;

    public FilterFragment_ViewBinding(final FilterFragment target, View source) {
        this.target = target;

        View view;
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", ExtTextView.class);
        target.rvFilterByPosition = Utils.findRequiredViewAsType(source, R.id.rvFilterByPosition, "field 'rvFilterByPosition'", RecyclerView.class);
        target.rvFilterByClub = Utils.findRequiredViewAsType(source, R.id.rvFilterByClub, "field 'rvFilterByClub'", RecyclerView.class);
        // The lookup fails with this description if the id is absent; it names both the field and
        // the click method that depend on the view.
        view = Utils.findRequiredView(source, R.id.tvApplyFilter, "field 'tvApplyFilter' and method 'onApplyFilter'");
        target.tvApplyFilter = Utils.castView(view, R.id.tvApplyFilter, "field 'tvApplyFilter'", ExtTextView.class);
        view7f0a04b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onApplyFilter();
            }
        });
        // Bound as a plain View, so no type cast or check is applied.
        target.filterPosition = Utils.findRequiredView(source, R.id.filter_position, "field 'filterPosition'");
    }

    @Override
    public void unbind() {
        FilterFragment target = this.target;
        // Because the target is cleared next, a repeated unbind stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeader = null;
        target.rvFilterByPosition = null;
        target.rvFilterByClub = null;
        target.tvApplyFilter = null;
        target.filterPosition = null;

        view7f0a04b7.setOnClickListener(null);
        view7f0a04b7 = null;
    }
}
