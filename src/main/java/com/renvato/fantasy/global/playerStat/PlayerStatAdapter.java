/*
 * Binds stat entries into a sectioned list. Header entries show a stat label and an optional View
 * All link. Row entries show one player's name, points, club, position and photo. Row backgrounds
 * are chosen so each section reads as one rounded block: in all-data mode they use the section
 * flags the presenter set, and in by-key mode, where the whole list is one block, they use list
 * position.
 */
package com.renvato.fantasy.global.playerStat;

import android.widget.ImageView;

import com.zenvelio.image.ImageLoaderUtils;
import com.zenvelio.util.StringUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.stats.StatResponse;
import com.renvato.utilities.PlayerUtils;

public class PlayerStatAdapter extends BaseSectionQuickAdapter<StatResponse, BaseViewHolder> implements LoadMoreModule {
    /**
     * Display mode. It is unboxed in comparisons, so it must not be null.
     */
    private Integer mode;

    public PlayerStatAdapter(Integer mode) {
        super(R.layout.player_stat_header, R.layout.player_stat_row, null);
        this.mode = mode;
        // Registers the View All link so its taps reach the fragment's child-click listener
        // instead of the row click listener.
        this.addChildClickViewIds(R.id.headerViewAll);
    }

    @Override
    protected void convert(BaseViewHolder holder, StatResponse stat) {
        // Entries without a player bind nothing.
        if (stat.getPlayer() == null)
            return;
        holder.setText(R.id.playerStat_tv_name, stat.getPlayer().getName());
        holder.setText(R.id.playerStat_tv_score, String.valueOf(stat.getPlayer().getPoint()));
        holder.setText(R.id.playerStat_tv_clubName, stat.getPlayer().getClubNameWithCapitalize());
        holder.setText(R.id.playerStat_tv_position, PlayerUtils.getPositionText(getContext(), stat.getPlayer().getMainPosition(), false));
        ImageLoaderUtils.displayImage(stat.getPlayer().getPhoto(), (ImageView) holder.getView(R.id.playerStat_img_avatar));

        // position
        if (getData().size() == 1){
            holder.setBackgroundResource(R.id.playerStatContainer, R.drawable.player_stat_start_end);
        }else if (mode == PlayerStatMode.MODE_LOAD_ALL_DATA) {
            // Start and end flags come from the presenter, one pair per stat section. A lone row
            // has both flags set, and the start check wins.
            if (stat.isStartSection())
                holder.setBackgroundResource(R.id.playerStatContainer, R.drawable.player_stat_bg_start);
            else if (stat.isEndSection())
                holder.setBackgroundResource(R.id.playerStatContainer, R.drawable.player_stat_bg_end);
            else
                holder.setBackgroundResource(R.id.playerStatContainer, R.drawable.player_stat_bg);

        } else {

            // In by-key mode the whole list is one section. With 15 rows, position 0 gets the top
            // drawable, position 14 the bottom one, and positions 1 to 13 the middle one.
            if (holder.getLayoutPosition() == 0)
                holder.setBackgroundResource(R.id.playerStatContainer, R.drawable.player_stat_bg_start);

            else if (holder.getLayoutPosition() == getData().size() - 1)
                holder.setBackgroundResource(R.id.playerStatContainer, R.drawable.player_stat_bg_end);
            else
                holder.setBackgroundResource(R.id.playerStatContainer, R.drawable.player_stat_bg);
        }
    }

    @Override
    protected void convertHeader(BaseViewHolder holder, StatResponse stat) {
        // By default the label is the stat key capitalized. The duels and point keys are replaced
        // by string resources instead.
        String temp = StringUtils.capitalizeAll(stat.getHeaderLabel());
        if (PlayerStatKey.KEY_DUELS_THEY_WIN.equals(stat.getHeaderLabel()))
            temp = getContext().getString(R.string.duels_they_won);
        else if(PlayerStatKey.KEY_POINT.equals(stat.getHeaderLabel()))
            temp = getContext().getString(R.string.global_leagues_cr4_points);
        holder.setText(R.id.statHeaderPosition, temp);
        // Each header sets its own View All visibility from its showViewAll flag.
        holder.setVisible(R.id.headerViewAll, stat.isShowViewAll());


    }
}
