/*
 * Lists regions by name, one region per single-text row, and passes a tapped region to the
 * callback given at construction.
 */
package com.renvato.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.CityDetailResponse;

import java8.util.function.Consumer;

/**
 * Region (city) list. Tapping a row passes its region to onSelectRegionCallback.
 */
public class RegionAdapter extends DefaultAdapter<CityDetailResponse> {
    private final Consumer<CityDetailResponse> onSelectRegionCallback;

    public RegionAdapter(Context context, Consumer<CityDetailResponse> onSelectRegionCallback) {
        super(context);
        this.onSelectRegionCallback = onSelectRegionCallback;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_region;
    }

    static class ViewHolder extends DefaultHolder {
        /**
         * Set by RegionAdapter$ViewHolder_ViewBinding, which looks up R.id.tvRegionName in the row
         * and fails if it is absent.
         */
        @BindView(R.id.tvRegionName)
        TextView regionName;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    protected DefaultHolder onCreateHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, CityDetailResponse region, int position) {
        // A null item binds nothing: no text and no new listener are set on the row.
        if (region == null)
            return;
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.regionName.setText(region.getName());
        viewHolder.itemView.setOnClickListener(v -> onSelectRegionCallback.accept(region));
    }
}
