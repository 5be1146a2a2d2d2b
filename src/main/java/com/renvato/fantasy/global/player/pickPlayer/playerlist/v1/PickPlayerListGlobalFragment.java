/*
 * Lists players to pick into a team, reusing the shared player-list fragment for paging, search
 * and filters; its getPlayers hook is handed to this fragment's presenter. Adding a player is
 * posted as an event on the bus, and the reply marks the row selected. The game week set through
 * setGameWeek only goes on to the player-detail screen.
 */
package com.renvato.fantasy.global.player.pickPlayer.playerlist.v1;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.renvato.events.PlayerEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.player_details.PlayerDetailForLineupFragment;
import com.renvato.fantasy.fragments.leagues.your_team.player_list.PlayerListFragment;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.PlayerResponse;

public class PickPlayerListGlobalFragment extends PlayerListFragment<IPickPlayerListGlobalView, IPickPlayerListGlobalPresenter<IPickPlayerListGlobalView>>
        implements IPickPlayerListGlobalView {

    private GameWeekResponse mGameWeek;

     @Override
    public void load() {

    }

     @Override
    protected void initView() {
        super.initView();
        vPaddingHeader.setVisibility(View.GONE);
        playerAdapter.setVisibleAddButton(View.VISIBLE);
    }

    @Override
        public String getTitleString() {
        return mTeamName;
    }

    @Override
    public void initToolbar(ActionBar actionBar) {
        super.initToolbar(actionBar);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_blue);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            initView();
            registerBus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initialized() {
        // Without a league there is nothing to query, so the base setup and the first refresh are
        // both skipped.
        if (league == null) return;
        super.initialized();
        refresh();
    }

    @Override
    protected void getPlayers(int teamId, int seasonId, int leagueId, boolean descending, int pageNumber,
                              String mPlayerQuery, String position, String clubId) {
        // The arguments are reordered here: page comes before descending, and the search text is
        // passed as keyword.
        presenter.getPlayersList(teamId, seasonId, leagueId, pageNumber, descending, position, mPlayerQuery, clubId);
    }

    @Override
    protected void onAddPlayerClicked(PlayerResponse response, Integer position) {
        showLoading(true);
        // The event carries action 1 and the slot to fill, which is the preset position if one was
        // given and otherwise the player's main position. Loading stays on until the callback
        // runs; on success the row is marked selected and the list redrawn, otherwise the message
        // is shown.
        bus.send(new PlayerEvent.Builder().action(1).position(this.playerPosition == -1 ? response.getMainPosition() : this.playerPosition)
                .data(response).callback((aBoolean, message) -> {
                    showLoading(false);
                    if (aBoolean) {
                        response.setSelected(true);
                        this.playerAdapter.notifyDataSetChanged();
                    } else showMessage(message);
                }).build());
    }

    @Override
    protected void onDetailPlayerClicked(PlayerResponse response, boolean checkLockToAdd) {
        // The status argument is -3 when adding is locked, otherwise 1 for an already selected
        // player and 0 for one that is not selected.
        PlayerDetailForLineupFragment.start(this, response, -1,
                getString(R.string.lineup),
                checkLockToAdd ? -3 : response.getSelected() ? 1 : 0, 8888, mGameWeek, "transfer", this.playerPosition == -1 ? response.getMainPosition() : this.playerPosition, -1);
    }

    @Override
    public IPickPlayerListGlobalPresenter<IPickPlayerListGlobalView> createPresenter() {
        return new PickPlayerListGlobalPresenter(getAppComponent());
    }

    public void setGameWeek(GameWeekResponse mGameWeek) {
        this.mGameWeek = mGameWeek;
    }
}
