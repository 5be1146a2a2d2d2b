/*
 * Binds league rows with a logo, a name and a member count of current over maximum users. A tap
 * anywhere on a row goes to the click consumer. The join button shows only when a join consumer
 * was given at construction, and it then hands the row's league to that consumer.
 */
package com.renvato.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelio.image.ImageLoaderUtils;
import com.zenvelio.interfaces.Optional;
import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.LeagueResponse;

import java8.util.function.Consumer;

/**
 * Rows of private leagues (my leagues, open leagues). A tap on a row opens it; the join button is
 * shown only when a join consumer is given.
 */
public class LeagueAdapter extends DefaultAdapter<LeagueResponse> {

    private final Consumer<LeagueResponse> mClickConsumer;
    private final Consumer<LeagueResponse> mJoinConsumer;

    public LeagueAdapter(Context context, Consumer<LeagueResponse> clickConsumer, Consumer<LeagueResponse> joinConsumer) {
        super(context);
        mClickConsumer = clickConsumer;
        mJoinConsumer = joinConsumer;
    }

    @Override
    protected DefaultHolder onCreateHolder(View itemView, int viewType) {
        return new LeagueHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, LeagueResponse item, int position) {
        LeagueHolder leagueHolder = (LeagueHolder) holder;
        leagueHolder.tvName.setText(item.getName());
        // Both counts fill the two arguments of the leagues_format_users string, e.g. 3 current
        // and 10 maximum users.
        leagueHolder.tvUsers.setText(mContext.getString(R.string.leagues_format_users, item.getCurrentNumberOfUser(), item.getNumberOfUser()));
        leagueHolder.itemView.setOnClickListener(v -> mClickConsumer.accept(item));
        // The button's listener is still set below when there is no join consumer, but the button
        // is then gone and cannot be tapped.
        leagueHolder.tvJoin.setVisibility(mJoinConsumer != null ? View.VISIBLE : View.GONE);
        leagueHolder.tvJoin.setOnClickListener(v -> mJoinConsumer.accept(item));
        // The placeholder goes in first so a recycled row never keeps the logo of the league it
        // showed before; the logo URL, when present, then loads over it.
        leagueHolder.ivLogo.setImageResource(R.drawable.leagues_bg_logo);
        Optional.from(item.getLogo()).doIfPresent(s -> ImageLoaderUtils.displayImage(s, leagueHolder.ivLogo));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.league_item;
    }

    static class LeagueHolder extends DefaultHolder {
        final ImageView ivLogo;
        final TextView tvName;
        final TextView tvUsers;
        final TextView tvJoin;

        LeagueHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.ivLogo);
            tvName = itemView.findViewById(R.id.tvName);
            tvUsers = itemView.findViewById(R.id.tvUsers);
            tvJoin = itemView.findViewById(R.id.tvJoin);
        }
    }
}
