/*
 * Shows clubs as rows with a logo, a name and a selection marker, and lets the user pick one.
 * onCreateHolder builds a ViewHolder for each row, onBindViewHolder fills it and wires the click,
 * and selectById keeps the selected flags on the data set.
 */
package com.renvato.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvelio.image.ImageLoaderUtils;
import com.zenvelio.interfaces.Optional;
import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.ClubDetailResponse;

import java8.util.function.Consumer;

public class FavoriteClubAdapter extends DefaultAdapter<ClubDetailResponse> {

    private final Consumer<ClubDetailResponse> onClickConsumer;

    public FavoriteClubAdapter(Context context, Consumer<ClubDetailResponse> onClickConsumer) {
        super(context);
        this.onClickConsumer = onClickConsumer;
    }

    @Override
    protected DefaultHolder onCreateHolder(View view, int viewType) {
        return new FavoriteClubAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, ClubDetailResponse clubDetailResponse, int position) {
        var target = clubDetailResponse;
        // A null entry is skipped, so nothing in the row is set.
        if (target == null) return;
        var viewHolder = (ViewHolder) holder;
        ImageLoaderUtils.displayImage(target.getLogo(), viewHolder.logo);
        // The row gets a click listener only when a consumer was given. A click first reports the
        // club, then marks it as the single selected one.
        Optional.from(onClickConsumer).doIfPresent(consumer -> {
            viewHolder.itemView.setOnClickListener(view -> {
                consumer.accept(target);
                FavoriteClubAdapter.this.selectById(target.getId());
            });
        });
        // INVISIBLE rather than GONE keeps the marker's space, so rows keep the same layout
        // whether selected or not.
        viewHolder.logoSelected.setVisibility(target.isSelected() ? View.VISIBLE : View.INVISIBLE);
        viewHolder.cluName.setText(target.getName());
    }

    /**
     * Sets selected to true on clubs whose id equals id and to false on all others, then redraws
     * every row. For ids 3, 7 and 9, selectById(7) leaves only club 7 showing its marker.
     */
    public void selectById(int id) {
        for (var club : getDataSet()) {
            club.setSelected(id == club.getId());
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_club;
    }

    static class ViewHolder extends DefaultHolder {

        @BindView(R.id.clubLogo)
        ImageView logo;

        @BindView(R.id.clubLogoSelected)
        ImageView logoSelected;

        @BindView(R.id.tvClubName)
        TextView cluName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
