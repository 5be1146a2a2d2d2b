/*
 * Fills each row of the global_league_my_team_item layout from a TeamResponse: the team name, its
 * rank as text, and its logo loaded into the avatar image through ImageLoaderUtils.
 */
package com.renvato.adapters;

import android.widget.ImageView;

import com.zenvelio.image.ImageLoaderUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.TeamResponse;

public class MyGlobalTeamsAdapter extends BaseQuickAdapter<TeamResponse, BaseViewHolder> {
    public MyGlobalTeamsAdapter() {
        super(R.layout.global_league_my_team_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamResponse item) {
        helper.setText(R.id.tvName, item.getName());
        // The rank, not a point total, goes into the tvPoint view as its decimal string.
        helper.setText(R.id.tvPoint, String.valueOf(item.getRank()));
        ImageLoaderUtils.displayImage(item.getLogo(), (ImageView) helper.getView(R.id.imgClubAvatar));
    }
}
