/*
 * Base row adapter for player lists that renders each player and decides whether the add button is
 * usable from two pieces of state: the current budget and a per-club count of players already in
 * the team. setListClubInTeam rebuilds the club map and setCurrentBudget updates the budget, and
 * each refreshes the rows. onBindViewHolder then reads both through validPlayerValue and
 * checkFullClub. Every bind rewires the row's click subscriptions, so taps go to the add callback
 * with the adapter position and to the item callback with a disabled flag.
 */
package com.renvato.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.image.ImageLoaderUtils;
import com.zenvelio.interfaces.Optional;
import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.utilities.AppUtilities;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.function.BiConsumer;

public abstract class BasePlayerAdapter extends DefaultAdapter<PlayerResponse> implements IBasePlayerAdapter {
    private static final String TAG = "PlayerAdapter";
    /**
     * Holds every holder's click composite, so disposing it ends the click subscriptions of all
     * rows this adapter created.
     */
    protected final CompositeDisposable mDisposable = new CompositeDisposable();
    protected List<PlayerResponse> players;
    /**
     * Limit on team players from one real club; once a club reaches this count, its unselected
     * players can no longer be added.
     */
    protected static final int MAX_PLAYER_PER_CLUB = 3;
    /**
     * Visibility constants applied to the add button and the value text at the next bind; the
     * setters alone do not refresh any rows.
     */
    protected int visibleAddButton = View.GONE;
    protected int visibleValue = View.VISIBLE;
    protected final BiConsumer<PlayerResponse, Boolean> clickCallback;
    /**
     * Receives the player and the holder's adapter position, and is called only for unselected
     * players within budget.
     */
    protected final BiConsumer<PlayerResponse, Integer> addCallback;
    /**
     * Maps each real club id to the ids of team players from that club, and is filled by
     * checkClubInTeam.
     */
    protected Map<Integer, List<Integer>> mEnablePlayer = new HashMap<>();
    protected long mCurrentBudget;
    /**
     * The last budget passed to setCurrentBudget, used to skip a refresh when the value has not
     * changed; it starts at 0.
     */
    protected long mOldBudget;

    public BasePlayerAdapter(Context context, BiConsumer<PlayerResponse, Boolean> clickCallback, BiConsumer<PlayerResponse, Integer> addCallback) {
        super(context);
        this.clickCallback = clickCallback;
        this.addCallback = addCallback;
    }

    /**
     * Replaces the item at position and then redraws every row rather than only that one.
     */
    public void updateNotifyAll(int position, PlayerResponse playerResponse) {
        getDataSet().set(position, playerResponse);
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.player_item;
    }

    static class ViewHolder extends DefaultHolder {
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.ivPositionPrimary)
        ImageView ivPositionPrimary;
        @BindView(R.id.ivPositionSecond)
        ImageView ivPositionSecond;
        @BindView(R.id.tvName)
        ExtTextView tvName;
        @BindView(R.id.tvClub)
        ExtTextView tvClub;
        @BindView(R.id.tvPoints)
        ExtTextView tvPoints;
        @BindView(R.id.tvTransferValue)
        ExtTextView tvTransferValue;
        @BindView(R.id.ivAdd)
        ImageView ivAdd;
        @BindView(R.id.itemRoot)
        LinearLayout itemRoot;
        final CompositeDisposable clicks = new CompositeDisposable();

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    protected DefaultHolder onCreateHolder(View view, int viewType) {
        ViewHolder viewHolder = new ViewHolder(view);
        mDisposable.add(viewHolder.clicks);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, PlayerResponse playerResponse, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A recycled holder still carries the previous item's subscriptions; clearing them first
        // stops taps from reaching a player who is no longer shown.
        viewHolder.clicks.clear();
        ImageLoaderUtils.displayImage(playerResponse.getPhoto(), viewHolder.ivAvatar);
        viewHolder.tvName.setText(playerResponse.getPlayerName());
        viewHolder.tvClub.setText(playerResponse.getRealClub().getName());
        viewHolder.tvTransferValue.setText(viewHolder.itemView.getContext().getString(R.string.money_prefix, playerResponse.getTransferValueDisplay()));
        viewHolder.tvPoints.setText(viewHolder.itemView.getContext().getString(R.string.point_last_round, playerResponse.getPointLastRound()));
        viewHolder.itemRoot.setBackgroundResource(R.drawable.bg_white_radius_selector);
        AppUtilities.displayPlayerPosition(viewHolder.ivPositionPrimary, playerResponse.getMainPosition());
        AppUtilities.displayPlayerPosition(viewHolder.ivPositionSecond, playerResponse.getMinorPosition());
        viewHolder.tvTransferValue.setVisibility(this.visibleValue);
        viewHolder.ivAdd.setVisibility(this.visibleAddButton);
        if (visibleAddButton == View.VISIBLE) {
            final boolean isSelected = playerResponse.getSelected();
            viewHolder.ivAdd.setImageResource(isSelected ? R.drawable.ic_check_green_24_px_2 : R.drawable.ic_add_circle_white);
            // A selected player gets the white bordered circle; otherwise the circle is yellow
            // when the player is affordable, or the disabled circle when the transfer value
            // exceeds the budget.
            viewHolder.ivAdd.setBackgroundResource(isSelected ? R.drawable.bg_circle_white_border : validPlayerValue(playerResponse) ? R.drawable.bg_circle_yellow : R.drawable.bg_circle_disable);
            // Only a full club disables the button; an unaffordable or selected player stays
            // enabled, but the check inside the click handler ignores the tap.
            viewHolder.ivAdd.setEnabled(!checkFullClub(playerResponse));
            // Selection and budget are read again at click time, so changes after binding still
            // apply. Each bind replaces the holder's previous click subscriptions.
            viewHolder.clicks.add(RxView.clicks(viewHolder.ivAdd).subscribe(o -> Optional.from(addCallback).doIfPresent(consumer -> {
                if (!playerResponse.getSelected() && validPlayerValue(playerResponse)) {
                    consumer.accept(playerResponse, holder.getAdapterPosition());
                }
            })));
        }

        // The item callback gets true as its second argument when the player is over budget or the
        // player's club is full; for example, value 6,000,000 against budget 5,000,000 gives true.
        viewHolder.clicks.add(RxView.clicks(viewHolder.itemView)
                .subscribe(o -> Optional.from(clickCallback).doIfPresent(consumer ->
                        consumer.accept(playerResponse, !validPlayerValue(playerResponse) || checkFullClub(playerResponse)))));

    }

    @Override
    public void setVisibleAddButton(int visibleAddButton) {
        this.visibleAddButton = visibleAddButton;
    }

    @Override
    public int getVisibleAddButton() {
        return visibleAddButton;
    }

    @Override
    public void setVisibleValue(int visibleValue) {
        this.visibleValue = visibleValue;
    }

    @Override
    public int findPlayerById(int id) {
        final List<PlayerResponse> playerResponses = getDataSet();
        for (PlayerResponse p : playerResponses) {
            if (p != null && p.getId() == id) {
                // Returns the index of the first player with this id, or -1 when none matches;
                // null entries are skipped.
                return playerResponses.indexOf(p);
            }
        }
        return -1;
    }

    @Override
    public boolean validPlayerValue(PlayerResponse player) {
        // A value equal to the budget counts as affordable: a budget of 5,000,000 accepts a value
        // of 5,000,000 but not 5,000,001.
        return player.getTransferValue() <= mCurrentBudget;
    }

    /**
     * Example: three team players from club 7 make every unselected club 7 player full, while a
     * selected club 7 player is not; a club missing from the map is never full.
     */
    protected boolean checkFullClub(PlayerResponse responses) {
        if (mEnablePlayer.containsKey(responses.getRealClubId())) {
            List<Integer> ids = mEnablePlayer.get(responses.getRealClubId());
            return ids != null && ids.size() >= MAX_PLAYER_PER_CLUB && !responses.isSelected();
        } else {
            return false;
        }
    }

    /**
     * Appends this player's id to the list for the player's club, creating the list the first time
     * that club appears; setListClubInTeam does not use the boolean result.
     */
    protected boolean checkClubInTeam(PlayerResponse responses) {
        if (mEnablePlayer.containsKey(responses.getRealClubId())) {
            List<Integer> ids = mEnablePlayer.get(responses.getRealClubId());
            ids.add(responses.getId());
            mEnablePlayer.put(responses.getRealClubId(), ids);
            return ids != null && ids.size() >= MAX_PLAYER_PER_CLUB && !responses.isSelected();
        } else {
            List<Integer> ids = new ArrayList<>();
            ids.add(responses.getId());
            mEnablePlayer.put(responses.getRealClubId(), ids);
            return false;
        }
    }

    @Override
    public void setListClubInTeam(List<PlayerResponse> players) {
        // A null or empty list returns early and keeps the previous club map and players.
        if (CollectionUtils.isNullOrEmpty(players)) return;
        this.players = players;
        // Clearing before recounting keeps ids from an earlier team from inflating the club
        // counts; Optional skips null entries.
        mEnablePlayer.clear();
        for (PlayerResponse p : players) {
            Optional.from(p).doIfPresent(this::checkClubInTeam);
        }
        notifyDataSetChanged();
    }

    @Override
    public void setCurrentBudget(long currentBudget) {
        this.mCurrentBudget = currentBudget;
        // Rows are rebound only when the budget differs from the previous call, so a first call
        // with 0 triggers no refresh.
        if (mOldBudget != currentBudget) {
            notifyDataSetChanged();
        }
        mOldBudget = currentBudget;
    }
}
