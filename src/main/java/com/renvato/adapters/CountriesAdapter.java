/*
 * Lists countries by name and flag, and passes the country of a tapped row to the callback given
 * at construction. The overrides supply the item layout and the holder type, and each bind fills
 * one row from its CountryDetailResponse.
 */
package com.renvato.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvelio.image.ImageLoaderUtils;
import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.CountryDetailResponse;

import java8.util.function.Consumer;

public class CountriesAdapter extends DefaultAdapter<CountryDetailResponse> {
    private final Consumer<CountryDetailResponse> onSelectCountryCallback;

    public CountriesAdapter(Context context, Consumer<CountryDetailResponse> onSelectCountryCallback) {
        super(context);
        this.onSelectCountryCallback = onSelectCountryCallback;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_country;
    }

    static class ViewHolder extends DefaultHolder {
        @BindView(R.id.tvCountryName)
        TextView countryName;
        @BindView(R.id.imgFlag)
        ImageView countryFlag;

        public ViewHolder(View view) {
            super(view);
            // Views are bound as soon as the holder is built, before its first bind.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected DefaultHolder onCreateHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, CountryDetailResponse countryResponse, int position) {
        // A null item returns early, so a recycled row keeps the earlier country's text, flag and
        // click listener.
        if (countryResponse == null)
            return;
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.countryName.setText(countryResponse.getName());
        // Setting the listener on every bind replaces the previous one, so a tap always reports
        // the item last bound to this row.
        viewHolder.itemView.setOnClickListener(v -> onSelectCountryCallback.accept(countryResponse));
        ImageLoaderUtils.displayImage(countryResponse.getFlag(), viewHolder.countryFlag, R.drawable.bg_no_image);
    }
}
