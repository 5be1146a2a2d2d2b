/*
 * Shows a list of PlayerResponse rows in the shared statistic_global_values_item layout. Each row
 * has the player's name, a money-formatted transfer value and an avatar photo. DefaultAdapter
 * builds rows through getLayoutId and onCreateHolder and fills them in onBindViewHolder. An
 * optional consumer, set through setOnPlayerClickConsumer, receives the player of a tapped row.
 */
package com.renvato.fantasy.global.statistics.adapter;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.image.ImageLoaderUtils;
import com.zenvelio.interfaces.Optional;
import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.utilities.AppUtilities;

import de.hdodenhof.circleimageview.CircleImageView;

import java8.util.function.Consumer;

public class TopLastInjuriesAdapter extends DefaultAdapter<PlayerResponse> {
    /**
     * Null until the setter runs; while it is null, bound rows get no click listener from this
     * adapter.
     */
    private java8.util.function.Consumer<PlayerResponse> onPlayerClickConsumer;

    public TopLastInjuriesAdapter(Context context) {
        super(context);
    }

    @Override
    protected DefaultHolder onCreateHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.statistic_global_values_item;
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, PlayerResponse item, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(item.getPlayerName());
        // The transfer value goes through AppUtilities.getMoney, so the row shows a formatted
        // amount rather than the raw number.
        viewHolder.tvValues.setText(AppUtilities.getMoney(item.getTransferValue()));
        ImageLoaderUtils.displayImage(item.getPhoto(), viewHolder.imgAvatar);

        // The listener is placed on the row root and captures this item, so a tap reports the
        // player bound at that moment. The setter must be called before rows are bound for them to
        // respond to taps.
        Optional.from(onPlayerClickConsumer).doIfPresent(consumer -> viewHolder.root.setOnClickListener(v -> consumer.accept(item)));
    }

    public void setOnPlayerClickConsumer(Consumer<PlayerResponse> onPlayerClickConsumer) {
        this.onPlayerClickConsumer = onPlayerClickConsumer;
    }

    static class ViewHolder extends DefaultHolder {
        @BindView(R.id.statisticsGlobalTopTransfer_root)
        ConstraintLayout root;
        @BindView(R.id.statisticsGlobalTopTransfer_tv_values)
        ExtTextView tvValues;
        @BindView(R.id.statisticsGlobalTopTransfer_tv_playerName)
        ExtTextView tvName;
        @BindView(R.id.statisticsGlobalTopTransfer_img_playerAvatar)
        CircleImageView imgAvatar;

        ViewHolder(View v) {
            super(v);
        }
    }
}
