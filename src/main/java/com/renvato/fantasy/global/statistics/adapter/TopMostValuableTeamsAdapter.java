/*
 * Shows a list of TeamResponse rows in the same statistic_global_values_item layout as the
 * injuries list. Each row has the team name and its preformatted total value, with the avatar
 * hidden. DefaultAdapter builds each row from getLayoutId and onCreateHolder and fills it in
 * onBindViewHolder. An optional consumer, set through setOnValuesClickConsumer, receives the
 * tapped team.
 */
package com.renvato.fantasy.global.statistics.adapter;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.TeamResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java8.util.function.Consumer;

public class TopMostValuableTeamsAdapter extends DefaultAdapter<TeamResponse> {
    private java8.util.function.Consumer<TeamResponse> onValuesClickConsumer;

    public TopMostValuableTeamsAdapter(Context context) {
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
    protected void onBindViewHolder(DefaultHolder holder, TeamResponse item, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(item.getName());
        // The layout's avatar view is kept but hidden because no team image is loaded. GONE also
        // gives its space to the other views.
        viewHolder.imgAvatar.setVisibility(View.GONE);
        // getTotalValueDisplay is shown as given, with no money formatting applied here.
        viewHolder.tvValues.setText(item.getTotalValueDisplay());
        // The listener is attached only when a consumer is set. The lambda captures the item, so a
        // tap reports the team shown in that row.
        Optional.from(onValuesClickConsumer).doIfPresent(consumer -> viewHolder.root.setOnClickListener(v -> consumer.accept(item)));
    }

    public void setOnValuesClickConsumer(Consumer<TeamResponse> onValuesClickConsumer) {
        this.onValuesClickConsumer = onValuesClickConsumer;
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
