/*
 * Lets the user pick one player from a team's squad and returns that player as the activity
 * result. The team id and name arrive in the arguments built by newBundle; TradeProposalFragment
 * starts this screen for a result and reads KEY_PLAYER. The sort state, a column from mColumns and
 * a direction, lives in mColumn and mAscending. Every change goes through refresh, which clears
 * the list and asks the presenter for the squad again; the presenter answers through
 * displayPlayers and stopLoading.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.proposal_team_squad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePairDialogFragment;
import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.adapters.v1.PlayerAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.edittext_app.EditTextApp;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;
import com.renvato.models.responses.PlayerResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A team's squad to pick one player of a trade from; the player picked is the screen's result
 * (extra {@link #KEY_PLAYER}).
 */
public class ProposalTeamSquadFragment extends BaseMvpFragment<IProposalTeamSquadView, IProposalTeamSquadPresenter<IProposalTeamSquadView>> implements IProposalTeamSquadView {
    /**
     * Public so the caller can read the picked player from the result Intent.
     */
    public static final String KEY_PLAYER = "key_player";
    private static final String KEY_TEAM_ID = "key_team_id";
    private static final String KEY_TEAM_NAME = "key_team_name";

    ExtTextView tvHeader;
    EditTextApp tvSortByColumn;
    EditTextApp tvSortByValue;
    ExtRecyclerView<PlayerResponse> rvPlayer;

    private int mTeamId;
    /**
     * Sort columns as key and label pairs; the key is what the presenter receives.
     */
    private List<ExtKeyValuePair> mColumns;
    private ExtKeyValuePair mColumn;
    /**
     * False by default, so the first load sorts by points, descending.
     */
    private boolean mAscending;

    public static Bundle newBundle(int teamId, String teamName) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TEAM_ID, teamId);
        bundle.putString(KEY_TEAM_NAME, teamName);
        return bundle;
    }

    @Override
    public IProposalTeamSquadPresenter<IProposalTeamSquadView> createPresenter() {
        return new ProposalDataTeamSquadPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.proposal_team_squad_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTeamId = getArguments().getInt(KEY_TEAM_ID);
        // Built here because the labels need string resources; refresh in initialized reads
        // mColumn, so this must run first.
        mColumns = new ArrayList<>();
        mColumns.add(new ExtKeyValuePair("point", getString(R.string.teamdetails_column_points)));
        mColumns.add(new ExtKeyValuePair("value", getString(R.string.teamdetails_column_value)));
        mColumns.add(new ExtKeyValuePair("name", getString(R.string.teamdetails_column_name)));
        mColumn = mColumns.get(0);
    }

    @Override
    protected void initialized() {
        super.initialized();
        tvHeader.setText(getArguments().getString(KEY_TEAM_NAME));
        // The adapter's second callback argument is ignored: each player passed to the callback is
        // picked.
        rvPlayer.adapter(new PlayerAdapter(getContext(), (player, refused) -> onPlayerPicked(player), null)).build();
        refresh();
    }

    private void refresh() {
        // Both sort fields show the current state before the reload, so the labels match the
        // request being sent.
        tvSortByColumn.setContent(mColumn.getValue());
        tvSortByValue.setContent(getString(mAscending ? R.string.teamdetails_ascending : R.string.teamdetails_descending));
        // Clearing first keeps rows in the old order from mixing with the rows displayPlayers
        // appends.
        rvPlayer.clear();
        rvPlayer.startLoading();
        presenter.getLineup(mTeamId, mColumn.getKey(), mAscending ? "asc" : "desc");
    }

    private void onPlayerPicked(PlayerResponse player) {
        // TradeProposalFragment.onActivityResult checks for RESULT_OK and the extra before it uses
        // the player.
        mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(KEY_PLAYER, player));
        mActivity.finish();
    }

    @Override
    public void displayPlayers(List<PlayerResponse> playerResponseList) {
        rvPlayer.addItems(playerResponseList);
    }

    @Override
    public void stopLoading() {
        rvPlayer.stopLoading();
    }

    void onClickSortByColumn() {
        // The dialog opens with the current key selected; choosing a pair replaces the column and
        // reloads with the same direction.
        ExtKeyValuePairDialogFragment.newInstance().setValue(mColumn.getKey()).setExtKeyValuePairs(mColumns)
                .setOnSelectedConsumer(pair -> {
                    mColumn = pair;
                    refresh();
                }).show(getChildFragmentManager(), null);
    }

    void onClickSortByValue() {
        // Each tap flips the direction and reloads; the column stays the same.
        mAscending = !mAscending;
        refresh();
    }
}
