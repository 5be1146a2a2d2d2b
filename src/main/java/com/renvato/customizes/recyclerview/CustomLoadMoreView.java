/*
 * Supplies the load-more footer for a BaseLoadMoreView adapter: getRootView inflates the footer
 * layout, and the four getters pull its loading, complete, end and fail child views from the
 * holder for the base class to show by load state.
 */
package com.renvato.customizes.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvato.fantasy.R;

import java.util.Objects;

public final class CustomLoadMoreView extends BaseLoadMoreView {
    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        // Inflated against the parent for its layout params but not attached, leaving attachment
        // to the recycler.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_load_more, parent, false);
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder holder) {
        View findViewById = holder.findView(R.id.load_more_loading_view);
        // Fails fast with a NullPointerException if the footer layout lacks this id, rather than
        // handing null to a non-null contract.
        Objects.requireNonNull(findViewById);
        return findViewById;
    }

    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        View findViewById = holder.findView(R.id.load_more_load_complete_view);
        Objects.requireNonNull(findViewById);
        return findViewById;
    }

    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder holder) {
        View findViewById = holder.findView(R.id.load_more_load_end_view);
        Objects.requireNonNull(findViewById);
        return findViewById;
    }

    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder holder) {
        View findViewById = holder.findView(R.id.load_more_load_fail_view);
        Objects.requireNonNull(findViewById);
        return findViewById;
    }
}
