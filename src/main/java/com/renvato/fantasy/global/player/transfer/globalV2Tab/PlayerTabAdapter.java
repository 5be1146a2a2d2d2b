/*
 * Binds transfer-market players into the rows of a load-more list, showing each player's name,
 * club, points, price and position. A row's add icon appears only when the player is not already
 * in the squad and is affordable. Affordability depends on the data given to setPlayers and
 * setCurrentBudget, so rows bound before those are set show no icon. transfer replaces the row of
 * an outgoing player with the incoming one in place.
 */
package com.renvato.fantasy.global.player.transfer.globalV2Tab;

import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.image.ImageLoaderUtils;
import com.zenvelio.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.utilities.AppUtilities;
import com.renvato.utilities.PlayerUtils;

import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class PlayerTabAdapter extends BaseQuickAdapter<PlayerResponse, BaseViewHolder> implements LoadMoreModule {


    /**
     * Bank balance added to a squad member's price when judging whether a listed player is
     * affordable; zero until setCurrentBudget is called.
     */
    private long mCurrentBudget;

    /**
     * Squad used by checkBudget; while it is null or empty, no row shows the add icon.
     */
    private List<PlayerResponse> playersInTeam;

    public PlayerTabAdapter() {
        super(R.layout.player_transfer_row);
        // Only the add icon reports child clicks; the fragment opens the swap dialog from it.
        addChildClickViewIds(R.id.playerTransfer_img_add);
    }

    @Override
    protected void convert(BaseViewHolder b, PlayerResponse e) {
        b.setText(R.id.playerTransfer_tv_name, e.getName()); // name
        b.setText(R.id.playerTransfer_tv_clubName, StringUtils.capitalizeAll(e.getClubFullName()));// clubName
        b.setText(R.id.playerTransfer_tv_score, String.valueOf(e.getPoint()));
        b.setText(R.id.playerTransfer_tv_transferValue, AppUtilities.getMoney(e.getTransferValue(), "m", "k"));
        b.setText(R.id.playerTransfer_tv_position, PlayerUtils.getPositionText(getContext(), e.getMainPosition(), false));
        // showing add icon or not.
        boolean inBuget = checkBudget(e);
        b.setVisible(R.id.playerTransfer_img_add, inBuget && !e.isInTeamAlready());
        ImageLoaderUtils.displayImage(e.getPhoto(), (ImageView) b.getView(R.id.playerTransfer_img_avatar));

        // Backgrounds mark the ends of the list: a lone row gets the combined start-and-end
        // drawable, otherwise the first row gets the start drawable, the last the end drawable and
        // the rest the plain one.
        if (getData().size() == 1) {
            b.setBackgroundResource(R.id.playerTransferContainer, R.drawable.player_stat_start_end);
        } else {
            if (b.getLayoutPosition() == 0) {
                b.setBackgroundResource(R.id.playerTransferContainer, R.drawable.player_stat_bg_start);
            } else if (b.getLayoutPosition() == getData().size() - 1) {
                b.setBackgroundResource(R.id.playerTransferContainer, R.drawable.player_stat_bg_end);
            } else {
                b.setBackgroundResource(R.id.playerTransferContainer, R.drawable.player_stat_bg);
            }
        }
    }

    public void transfer(PlayerResponse newPlayer, PlayerResponse oldPlayer) {
        if (newPlayer == null || oldPlayer == null) {
            return;
        }

        if (CollectionUtils.isNullOrEmpty(getData())) {
            return;
        }

        // index stays -1 when the outgoing player is not listed, and then nothing changes.
        int index = -1;
        int position = -1;
        for (PlayerResponse response : getData()) {
            position++;
            // Rows match by id only, so the first row with that id is replaced.
            if (response.getId() == oldPlayer.getId()) {
                index = position;
                break;
            }
        }

        if (index != -1) {
            doSwap(index, newPlayer);
        }
    }

    private void doSwap(int index, PlayerResponse newPlayer) {
        // A failure while replacing or refreshing the row is only logged.
        try {
            getData().set(index, newPlayer);
            notifyItemChanged(index);
        } catch (Exception ex) {
            LogUtils.e("Could not swap the player: " + newPlayer.getId());
        }
    }

    public void setCurrentBudget(Long value) {
        mCurrentBudget = value;
    }

    public void setPlayers(List<PlayerResponse> players) {
        playersInTeam = players;
    }

    /**
     * A player is affordable when some squad member with the same main position could be sold to
     * pay for them, that is, when the price is at most that member's price plus the bank. Example:
     * bank 2,000,000 and a squad defender worth 5,000,000; a listed defender at 6,500,000 passes,
     * since 6.5m <= 7m, but one at 7,500,000 fails.
     */
    private boolean checkBudget(PlayerResponse response) {

        if (CollectionUtils.isNullOrEmpty(playersInTeam)) return false;
        return StreamSupport.stream(playersInTeam)
                .filter(e -> e.getMainPosition() == response.getMainPosition())
                .filter(e -> response.getTransferValue() <= e.getTransferValue() + mCurrentBudget)
                .collect(Collectors.toList()).size() > 0;
    }
}
