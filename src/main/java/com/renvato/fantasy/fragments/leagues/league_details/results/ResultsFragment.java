/*
 * Lists one round's match results for a league and lets the user switch rounds from a picker. Each
 * load clears the list and asks the presenter for the league id and a round string, where null
 * means no round is given. The presenter reports back in three ways. displayTotalRound sets how
 * many rounds the picker offers. displayRound records and labels the current round. displayMatches
 * fills the rows and the round's kick-off time. refresh re-requests mRound, so it follows the last
 * round the presenter reported, not the last one picked.
 */
package com.renvato.fantasy.fragments.leagues.league_details.results;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePairDialogFragment;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.ThreeColumnAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.MatchResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Match results of a league for one round; the round is chosen from those the server reports.
 */
public class ResultsFragment extends BaseMvpFragment<IResultsView, IResultsPresenter<IResultsView>> implements IResultsView {
    private static final String KEY_LEAGUE = "key_league";

    ExtRecyclerView<MatchResponse> rvResults;
    View viewTime;
    ExtTextView textTime;
    ExtTextView tvRound;

    private LeagueResponse mLeague;
    private ThreeColumnAdapter<MatchResponse> mAdapter;
    /**
     * Stays 0 until displayTotalRound runs, and with 0 the picker offers no rounds.
     */
    private long mTotalRound;
    /**
     * 0 until displayRound runs, and refresh treats 0 as no round.
     */
    private int mRound;

    public static ResultsFragment newInstance(LeagueResponse league) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_LEAGUE, league);
        ResultsFragment fragment = new ResultsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public IResultsPresenter<IResultsView> createPresenter() {
        return new ResultsPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.results_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLeague = (LeagueResponse) getArguments().getSerializable(KEY_LEAGUE);
    }

    @Override
    protected void initialized() {
        super.initialized();
        // The columns are home name, score and away name, with the score formatted from the home
        // points first and the away points second.
        mAdapter = new ThreeColumnAdapter<>(getContext(), match -> new CharSequence[]{
                match.getHomeTeamName(),
                getString(R.string.leagues_format_score, match.getHomePoint(), match.getAwayPoint()),
                match.getAwayTeamName()});
        // Before any round is reported, mRound is 0 and a refresh sends null, just like the first
        // load.
        rvResults.adapter(mAdapter).refreshListener(() -> load(mRound > 0 ? String.valueOf(mRound) : null)).build();
        // Without a round the server answers with the current one.
        load(null);
    }

    private void load(String round) {
        rvResults.clear();
        presenter.getMatchResults(mLeague.getId(), round);
    }

    /**
     * Builds one entry per round from 1 to mTotalRound, each keyed by its number as text, so with
     * mTotalRound 3 the keys are "1", "2" and "3". The dialog preselects mRound's key (with mRound
     * 0 the key "0" matches no entry), and a pick loads that round directly.
     */
    void onRoundClicked() {
        List<ExtKeyValuePair> pairs = new ArrayList<>();
        for (int round = 1; round <= mTotalRound; round++) {
            pairs.add(new ExtKeyValuePair(String.valueOf(round), getString(R.string.leagues_format_round, round)));
        }
        ExtKeyValuePairDialogFragment.newInstance()
                .setValue(String.valueOf(mRound))
                .setExtKeyValuePairs(pairs)
                .setOnSelectedConsumer(pair -> load(pair.getKey()))
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void displayMatches(List<MatchResponse> data) {
        // Rows are appended here, but load cleared the list before the request, so they replace
        // the previous round's rows.
        Optional.from(data).doIfPresent(mAdapter::addItems);
        boolean empty = CollectionUtils.isNullOrEmpty(data);
        if (empty) {
            rvResults.displayMessage();
        }
        // The time of the round is the kick-off of its first match.
        String time = empty ? null : data.get(0).getStartAt();
        // An empty list or a blank start time hides the time row, and setText still receives the
        // value, null included.
        viewTime.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        textTime.setText(time);
    }

    @Override
    public void displayTotalRound(long totalRound) {
        mTotalRound = totalRound;
    }

    @Override
    public void displayRound(int round) {
        // Kept so refresh and the picker's preselection use the round the presenter answered with.
        mRound = round;
        tvRound.setText(getString(R.string.leagues_format_round, round));
    }

    @Override
    public void showLoadingPagingListView(boolean isShown) {
        Optional.from(rvResults).doIfPresent(extRecyclerView -> {
            if (isShown)
                extRecyclerView.startLoading();
            else
                extRecyclerView.stopLoading();
        });
    }
}
