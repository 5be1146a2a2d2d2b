/*
 * Lists the user's notifications in pages, marks them read on set-up, and sets the footer dot from
 * the unread total the server returns. A tapped notification is turned into its trade request.
 * initialized wires the adapter and the list listeners, then refresh loads page 1. The presenter
 * answers through displayNotifications, stopLoading, updateReadNotifications and getTradeResponse.
 * page is shared by refresh and load-more, and mLeagueId carries the tapped league from
 * openNotification to the later getTradeResponse.
 */
package com.renvato.fantasy.fragments.notification;

import android.view.View;

import com.zenvelio.interfaces.Optional;
import com.zenvelio.util.DeviceUtils;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.proposal_reveiew.ProposalReviewFragment;
import com.renvato.models.responses.NotificationResponse;
import com.renvato.models.responses.TradeResponse;

import java.util.List;

/**
 * The user's notifications, paged. Opening the page marks them all read, which clears the footer's
 * dot; tapping one about a trade request opens that request.
 */
public class NotificationFragment extends BaseMvpFragment<INotificationView, INotificationPresenter<INotificationView>>
        implements INotificationView {
    /**
     * Rows in a full page; load-more compares the row count against page times this value.
     */
    static final int PER_PAGE = 10;

    ExtRecyclerView<NotificationResponse> rvNotification;

    private NotificationAdapter mAdapter;
    /**
     * 1-based number of the last page requested; refresh resets it to 1 and load-more advances it.
     */
    private int page = 1;
    /**
     * League of the last tapped notification, read when its trade response arrives; a second tap
     * before that answer replaces it.
     */
    private Integer mLeagueId;

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public INotificationPresenter<INotificationView> createPresenter() {
        return new NotificationPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.notification_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.maintabs_notification_title;
    }

    @Override
    protected void initialized() {
        super.initialized();
        mAdapter = new NotificationAdapter(getContext(), this::openNotification);
        rvNotification.adapter(mAdapter)
                .refreshListener(this::refresh)
                .loadMoreListener(() -> {
                    // A page shorter than PER_PAGE was the last one.
                    if (mAdapter.getItemCount() < page * PER_PAGE) {
                        rvNotification.stopLoading();
                        return;
                    }
                    // Example: page 1 returned 10 rows, and 10 is not below 1 × 10, so page
                    // becomes 2 and the next page is requested. Had page 1 returned 7 rows,
                    // loading would stop instead.
                    page++;
                    presenter.getNotification(DeviceUtils.getDeviceId(requireContext()), page);
                }).build();
        // The mark-read request is sent on each set-up, after the first page request; its answer
        // reaches updateReadNotifications.
        refresh();
        presenter.updateReadNotifications();
    }

    private void refresh() {
        // The rows are cleared before page 1 is requested again, so a pull-to-refresh does not
        // append copies of the rows already shown.
        page = 1;
        rvNotification.clear();
        rvNotification.startLoading();
        presenter.getNotification(DeviceUtils.getDeviceId(requireContext()), page);
    }

    private void openNotification(NotificationResponse notification) {
        mLeagueId = notification.getLeagueId();
        // A notification without a league id does nothing on tap; otherwise page 1 of the trade
        // requests to the user in that league is fetched.
        Optional.from(mLeagueId).doIfPresent(leagueId -> presenter.getTradeRequestsToYou(leagueId, 1));
    }

    @Override
    public void displayNotifications(List<NotificationResponse> notificationResponses) {
        // A null list adds no rows, but displayMessage runs in both cases.
        Optional.from(notificationResponses).doIfPresent(rvNotification::addItems);
        rvNotification.displayMessage();
    }

    @Override
    public void updateReadNotifications(int total) {
        // The footer belongs to the host activity and may be absent, in which case nothing
        // changes. The dot is shown for any unread total above 0 and removed from layout at 0.
        Optional.<View>from(requireActivity().findViewById(R.id.footerNotification))
                .doIfPresent(footer -> footer.findViewById(R.id.dotNotification).setVisibility(total > 0 ? View.VISIBLE : View.GONE));
    }

    @Override
    public void getTradeResponse(TradeResponse response) {
        // A null response shows the request-gone message instead of opening the review.
        if (response == null) {
            showMessage(getString(R.string.maintabs_trade_request_gone));
            return;
        }
        // A request to the user names the user's team as the one it is sent to.
        AloneFragmentActivity.with(this)
                .parameters(ProposalReviewFragment.newBundle(mLeagueId, response.getToTeam() != null ? response.getToTeam().getId() : 0, response))
                .start(ProposalReviewFragment.class);
    }

    @Override
    public void stopLoading() {
        // rvNotification may not be set when the presenter calls back, so the call is skipped
        // then.
        Optional.from(rvNotification).doIfPresent(ExtRecyclerView::stopLoading);
    }
}
