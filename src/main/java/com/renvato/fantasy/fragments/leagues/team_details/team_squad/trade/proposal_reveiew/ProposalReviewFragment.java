/*
 * Shows one trade request and lets either side act on it. The trade passed in the arguments is
 * drawn at once by getTrade. The presenter then looks up the same trade among the league's
 * requests and calls getTrade again with the server's copy. getTrade sets every visible part from
 * two facts: whether the trade was made by mTeamId and whether its status is pending. Approve,
 * reject and cancel all go to the presenter, and a success broadcasts a TradeEvent and closes the
 * screen.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.proposal_reveiew;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.lineup.v1.PlayerView;
import com.renvato.customizes.textview.ExtTextViewCountdown;
import com.renvato.events.TradeEvent;
import com.renvato.fantasy.R;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TradeResponse;
import com.renvato.utilities.AppUtilities;

import java.util.Calendar;
import java.util.List;

/**
 * One trade request: the players offered and asked for, its votes and its deadline. The team asked
 * accepts or rejects an open request; the team that made it may cancel it.
 */
public class ProposalReviewFragment extends BaseMvpFragment<IProposalReviewView, IProposalReviewPresenter<IProposalReviewView>> implements IProposalReviewView {
    /**
     * Decision codes sent as the decision form field: 1 approves and 2 rejects.
     */
    static final int DECISION_APPROVE = 1;
    static final int DECISION_REJECT = 2;
    /**
     * The only status treated as open; any other status shows its name from
     * teamdetails_trade_statuses instead of a countdown.
     */
    private static final int STATUS_PENDING = 0;
    private static final String KEY_LEAGUE_ID = "key_league_id";
    private static final String KEY_TEAM_ID = "key_team_id";
    private static final String KEY_TRADE = "key_trade";

    ExtTextView tvDeadline;
    ProgressBar progressBar;
    ExtTextView tvReject;
    ExtTextView tvApprove;
    ExtTextView tvTitleTeam1;
    PlayerView player11;
    PlayerView player12;
    PlayerView player13;
    ExtTextView tvTitleTeam2;
    PlayerView player21;
    PlayerView player22;
    PlayerView player23;
    View acceptRejectButtons;
    View byYouButton;
    View headerRejectApproved;
    View headerTimeLeft;
    ExtTextViewCountdown tvTimeLeft;

    private int mLeagueId;
    private int mTeamId;
    /**
     * Replaced by each getTrade call, so decisions use the trade that was drawn last.
     */
    private TradeResponse mTrade;

    public static Bundle newBundle(int leagueId, int teamId, TradeResponse trade) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LEAGUE_ID, leagueId);
        bundle.putInt(KEY_TEAM_ID, teamId);
        bundle.putSerializable(KEY_TRADE, trade);
        return bundle;
    }

    @Override
    public IProposalReviewPresenter<IProposalReviewView> createPresenter() {
        return new ProposalReviewPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.proposal_review_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.teamdetails_proposal_review;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLeagueId = getArguments().getInt(KEY_LEAGUE_ID);
        mTeamId = getArguments().getInt(KEY_TEAM_ID);
        mTrade = (TradeResponse) getArguments().getSerializable(KEY_TRADE);
    }

    @Override
    protected void initialized() {
        super.initialized();
        // Drawing the argument trade first fills the screen before the network answers; the
        // presenter then refreshes the trade by its id.
        getTrade(mTrade);
        presenter.getTradeRequestsToYou(mLeagueId, mTrade.getId());
    }

    @Override
    public void stopLoading() {
        showLoading(false);
    }

    @Override
    public void getTrade(TradeResponse trade) {
        mTrade = trade;
        // getTeamId can be null, and it is checked before the comparison so it is never unboxed; a
        // null team id counts as not made by this team.
        boolean byYou = trade.getTeamId() != null && trade.getTeamId() == mTeamId;
        boolean open = trade.getStatus() == STATUS_PENDING;
        // The maker sees the vote header and, while the trade is pending, the cancel button. The
        // team asked sees the time-left header and, while the trade is pending, accept and reject.
        // Once the trade is no longer pending, neither button group shows.
        headerRejectApproved.setVisibility(byYou ? View.VISIBLE : View.GONE);
        headerTimeLeft.setVisibility(byYou ? View.GONE : View.VISIBLE);
        acceptRejectButtons.setVisibility(!byYou && open ? View.VISIBLE : View.GONE);
        byYouButton.setVisibility(byYou && open ? View.VISIBLE : View.GONE);
        int votes = trade.getApproveCount() + trade.getRejectCount();
        tvApprove.setText(getString(R.string.teamdetails_approved, trade.getApproveCount()));
        tvReject.setText(getString(R.string.teamdetails_rejected, trade.getRejectCount()));
        // Approval share in whole percent by integer division: 2 approvals and 1 rejection give
        // 200 / 3 = 66. With no votes the share is 0, so there is no division by zero.
        progressBar.setProgress(votes == 0 ? 0 : trade.getApproveCount() * 100 / votes);
        tvDeadline.setText(trade.getDeadline() == null ? "" : AppUtilities.getDateFormatted(trade.getDeadline()));
        Calendar deadline = trade.getDeadlineCalendar();
        // Remaining whole minutes: 0 once the deadline has passed, and 0 when there is no
        // deadline.
        long minutes = deadline == null ? 0 : Math.max(0, deadline.getTimeInMillis() - Calendar.getInstance().getTimeInMillis()) / 60000;
        // Minutes are split into days, hours and minutes: 1565 minutes give 1 day, 26 % 24 = 2
        // hours and 5 minutes.
        tvTimeLeft.setText(open ? getString(R.string.teamdetails_time_left_value, minutes / (60 * 24), minutes / 60 % 24, minutes % 60)
                : getResources().getStringArray(R.array.teamdetails_trade_statuses)[trade.getStatus()]);
        tvTitleTeam1.setText(trade.getTeam() == null ? "" : trade.getTeam().getName());
        tvTitleTeam2.setText(trade.getToTeam() == null ? "" : trade.getToTeam().getName());
        // Offered players fill the first row and requested players the second row, three views
        // each.
        showPlayers(trade.getOfferPlayers(), player11, player12, player13);
        showPlayers(trade.getRequestPlayers(), player21, player22, player23);
    }

    /**
     * Fills the views in order from the list. Views past the end of the list, or all of them for a
     * null list, are cleared with position -1; players beyond the third are not shown. For
     * example, two offered players leave the third view empty.
     */
    private void showPlayers(List<PlayerResponse> players, PlayerView... views) {
        for (int i = 0; i < views.length; i++) {
            PlayerResponse player = players != null && i < players.size() ? players.get(i) : null;
            views[i].setPosition(player == null ? -1 : 3 - player.getMainPosition());
            views[i].setPlayer(player);
        }
    }

    @Override
    public void submitSuccess(TradeResponse tradeResponse) {
        // TradeEvent makes the request lists reload before the screen closes.
        bus.send(new TradeEvent());
        mActivity.finish();
    }

    /**
     * Cancel withdraws the request using only its id; clicks on other ids do nothing.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonApprove:
                presenter.submitDecision(DECISION_APPROVE, mLeagueId, mTrade.getId());
                break;
            case R.id.buttonReject:
                presenter.submitDecision(DECISION_REJECT, mLeagueId, mTrade.getId());
                break;
            case R.id.buttonCancel:
                presenter.cancelDecision(mTrade.getId());
                break;
        }
    }
}
