package com.renvato.fantasy.fragments.leagues.your_team.player_list.transfer;

import android.os.Bundle;
import android.view.View;

import com.renvato.events.PlayerEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.your_team.player_list.PlayerListFragment;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.PlayerResponse;

/**
 * The players of a transfer league to buy into my line-up; a pick goes to the line-up page, which
 * saves it.
 */
public class PlayerListTransferFragment extends PlayerListFragment<IPlayerListTransferView, IPlayerListTransferPresenter<IPlayerListTransferView>>
        implements IPlayerListTransferView {

    public static PlayerListTransferFragment newInstance(String teamName, LeagueResponse league, int teamId) {
        PlayerListTransferFragment fragment = newInstance(new PlayerListTransferFragment(), teamName);
        fragment.requireArguments().putSerializable(KEY_LEAGUE, league);
        fragment.requireArguments().putInt(KEY_TEAM_ID, teamId);
        return fragment;
    }

    @Override
    public IPlayerListTransferPresenter<IPlayerListTransferView> createPresenter() {
        return new PlayerListTransferPresenter(getAppComponent());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        playerAdapter.setVisibleAddButton(View.VISIBLE);
        registerBus();
    }

    @Override
    protected void initialized() {
        super.initialized();
        load();
    }

    @Override
    public void load() {
        refresh();
    }

    @Override
    protected void getPlayers(int teamId, int seasonId, int leagueId, boolean descending, int pageNumber, String mPlayerQuery, String position, String clubId) {
        presenter.getPlayers(seasonId, leagueId, !descending, pageNumber, mPlayerQuery, position, clubId);
    }

    @Override
    protected void onAddPlayerClicked(PlayerResponse response, Integer position) {
        bus.send(new PlayerEvent.Builder().action(1).position(response.getMainPosition()).data(response).build());
    }

    /**
     * A tap on a row buys the player as the add button does; a player over the budget or of a club
     * with three players already is refused with the reason.
     */
    @Override
    protected void onDetailPlayerClicked(PlayerResponse response, boolean checkLockToAdd) {
        if (checkLockToAdd) {
            showMessage(getString(R.string.yourteam_cannot_add_player));
        } else if (!response.getSelected()) {
            onAddPlayerClicked(response, null);
        }
    }
}
