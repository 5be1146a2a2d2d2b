/*
 * Lists one round's real-league matches as day groups in a pull-to-refresh, load-more list.
 * refresh restarts at page 1 and asks the presenter for mRound's matches, with a null round
 * leaving the round to the presenter. displayRealMatches appends each page, joining a day that
 * runs across two pages, and counts the matches so that load-more can tell when the last page has
 * arrived. The round picker needs mMaxRound from displayMaxRound, and a pick restarts the list.
 */
package com.renvato.fantasy.fragments.match_up.real;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePairDialogFragment;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;
import com.renvato.models.responses.RealMatch;

import java.util.ArrayList;
import java.util.List;

/**
 * The real league's matches of one round, grouped by day and paged; the round is picked from 1 to
 * the season's last. With none picked, the server's current round is shown.
 */
public class MatchupRealLeagueFragment extends BaseMvpFragment<IMatchupRealLeagueView, IMatchupRealLeaguePresenter<IMatchupRealLeagueView>>
        implements IMatchupRealLeagueView {
    /**
     * Matches per page; a page that brings fewer than this ends the paging.
     */
    static final int PER_PAGE = 10;

    ExtRecyclerView<RealMatch> rvRealLeague;
    ExtTextView tvRound;

    private RealMatchAdapter mAdapter;
    /**
     * Null until displayMaxRound runs; while it is null, the round picker does not open.
     */
    private Integer mMaxRound;
    /**
     * Null sends no round. displayRound and the picker set it, and every later page request reuses
     * it.
     */
    private Integer mRound;
    private int page = 1;
    /**
     * Counts matches, not day groups, received since the last refresh, and is compared with page *
     * PER_PAGE. Example: on page 2, a count of 17 means the second page was short, so loading
     * stops; a count of 20 asks for page 3.
     */
    private int mMatchCount;

    public static MatchupRealLeagueFragment newInstance() {
        return new MatchupRealLeagueFragment();
    }

    @Override
    public IMatchupRealLeaguePresenter<IMatchupRealLeagueView> createPresenter() {
        return new MatchupRealDataLeaguePresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.matchup_real_league_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.maintabs_match_up_title;
    }

    @Override
    protected void initialized() {
        super.initialized();
        mAdapter = new RealMatchAdapter(getContext());
        rvRealLeague.adapter(mAdapter)
                .refreshListener(this::refresh)
                .loadMoreListener(() -> {
                    // A page shorter than PER_PAGE matches was the last one.
                    if (mMatchCount < page * PER_PAGE) {
                        rvRealLeague.stopLoading();
                        return;
                    }
                    page++;
                    presenter.getRealMatches(mRound == null ? null : String.valueOf(mRound), page);
                }).build();
        // Only the round count is asked for here; the matches come from refresh.
        presenter.getMaxRound();
        refresh();
    }

    private void refresh() {
        // Page and count start over, so the new round's first page begins the count afresh;
        // otherwise the load-more test would compare against the old list's total.
        page = 1;
        mMatchCount = 0;
        rvRealLeague.clear();
        rvRealLeague.startLoading();
        presenter.getRealMatches(mRound == null ? null : String.valueOf(mRound), page);
    }

    void onRoundClicked() {
        if (mMaxRound == null) {
            return;
        }
        List<ExtKeyValuePair> rounds = new ArrayList<>();
        // One entry per round from 1 to mMaxRound inclusive. The key is the round number as text,
        // which the selection parses back.
        for (int round = 1; round <= mMaxRound; round++) {
            rounds.add(new ExtKeyValuePair(String.valueOf(round), getString(R.string.maintabs_round, round)));
        }
        ExtKeyValuePairDialogFragment.newInstance()
                .setExtKeyValuePairs(rounds)
                .setValue(mRound == null ? null : String.valueOf(mRound))
                .setOnSelectedConsumer(pair -> {
                    // The picked key is the round number, so picking 7 reloads round 7 from page
                    // 1.
                    mRound = Integer.valueOf(pair.getKey());
                    refresh();
                })
                .show(getChildFragmentManager(), "round");
    }

    @Override
    public void displayMaxRound(Integer maxRound) {
        mMaxRound = maxRound;
    }

    @Override
    public void displayRealMatches(List<RealMatch> realMatches) {
        // A copy, so taking off the first day for merging leaves the list the presenter passed in
        // unchanged.
        List<RealMatch> days = new ArrayList<>(realMatches);
        for (RealMatch day : realMatches) {
            // Counts the matches inside each day, so a page of 10 matches spread over 3 days adds
            // 10.
            mMatchCount += day.getResponses().size();
        }
        // A day cut by the page end goes on in the same group.
        List<RealMatch> shown = mAdapter.getDataSet();
        if (!days.isEmpty() && !shown.isEmpty()
                && shown.get(shown.size() - 1).getDateFormat(getContext()).equals(days.get(0).getDateFormat(getContext()))) {
            shown.get(shown.size() - 1).getResponses().addAll(days.remove(0).getResponses());
            // Only that row is rebound; the remaining days are appended as new rows.
            mAdapter.notifyItemChanged(shown.size() - 1);
        }
        rvRealLeague.addItems(days);
    }

    @Override
    public void stopLoading() {
        Optional.from(rvRealLeague).doIfPresent(ExtRecyclerView::stopLoading);
    }

    @Override
    public void displayRound(Integer round) {
        // Stored so that later pages and the picker's current value use the round being shown.
        mRound = round;
        tvRound.setText(getString(R.string.maintabs_round, round));
    }
}
