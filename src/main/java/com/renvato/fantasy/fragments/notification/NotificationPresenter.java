/*
 * Presenter that runs the notification screen's three server calls, each only while a view is
 * attached. Each method builds its query, starts the call through RxUtilities.async, and reports
 * the result back through the view interface. The calls' disposables go into the shared
 * mCompositeDisposable. Errors always arrive as a message string and go to showMessage. The
 * notification and mark-read calls end by calling stopLoading. The trade request call shows and
 * hides the loading indicator itself.
 */
package com.renvato.fantasy.fragments.notification;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.NotificationResponse;
import com.renvato.models.responses.NotificationUnreadResponse;
import com.renvato.models.responses.TradeResponse;
import com.renvato.utilities.RxUtilities;

import java.util.HashMap;
import java.util.Map;

public class NotificationPresenter extends BaseDataPresenter<INotificationView> implements INotificationPresenter<INotificationView> {
	protected NotificationPresenter(AppComponent appComponent) {
		super(appComponent);
	}

	@Override
	public void getNotification(final String deviceID, final int page) {
		getOptView().doIfPresent(mvpView -> {
			// All query values are strings, so the page number is converted. The device id is sent
			// as given.
			Map<String, String> notiQuery = new HashMap<>();
			notiQuery.put("page", String.valueOf(page));
			notiQuery.put("device_id", deviceID);

			// Holding the disposable in mCompositeDisposable lets the presenter cancel this call
			// together with its other running calls.
			mCompositeDisposable.add(RxUtilities.async(mvpView, dataModule.getApiService().getNotifications(notiQuery), new ApiCallback<PagingResponse<NotificationResponse>>() {
				@Override
				public void onStart() {
					// Do nothing
				}

				@Override
				public void onComplete() {
					// stopLoading runs on completion, not in onSuccess or onError, so the view's
					// loading state ends on this completion path whatever the result.
					mvpView.stopLoading();
				}

				@Override
				public void onSuccess(PagingResponse<NotificationResponse> data) {
					// Only the page's item list is handed on; the paging data in the response is
					// not passed to the view.
					mvpView.displayNotifications(data.getData());
				}

				@Override
				public void onError(String error) {
					mvpView.showMessage(error);
				}
			}));
		});
	}

	@Override
	public void updateReadNotifications() {
		// Marks notifications read on the server; on success, the total from the response is
		// passed to the view.
		getOptView().doIfPresent(mvpView -> mCompositeDisposable.add(RxUtilities.async(mvpView, dataModule.getApiService().updateReadNotifications(), new ApiCallback<NotificationUnreadResponse>() {
			@Override
			public void onStart() {
				// Do nothing
			}

			@Override
			public void onComplete() {
				mvpView.stopLoading();
			}

			@Override
			public void onSuccess(NotificationUnreadResponse data) {
				mvpView.updateReadNotifications(data.getTotal());
			}

			@Override
			public void onError(String error) {
				mvpView.showMessage(error);
			}
		})));
	}

	@Override
	public void getTradeRequestsToYou(final int leagueID, int page) {
		getOptView().doIfPresent(view -> {
			Map<String, String> param = new HashMap<>();
			param.put("per_page", "10");
			param.put("page", "1");
			param.put("league_id", String.valueOf(leagueID));
			param.put("team_id", String.valueOf(0));
			param.put("type", "in");

			mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getTradeRequests(param), new ApiCallback<PagingResponse<TradeResponse>>() {
				@Override
				public void onStart() {
					// Unlike the other two calls, this one turns the loading indicator on at start
					// and off at completion.
					view.showLoading(true);
				}

				@Override
				public void onComplete() {
					view.showLoading(false);
				}

				@Override
				public void onSuccess(PagingResponse<TradeResponse> data) {
					// Only the first trade request is passed on. An empty page sends null, so the
					// view must handle a missing request.
					if (data.getData().size() > 0) {
						view.getTradeResponse(data.getData().get(0));
					} else {
						view.getTradeResponse(null);
					}
				}

				@Override
				public void onError(String error) {
					view.showMessage(error);
				}
			}));
		});
	}
}
