/*
 * Callbacks a notification screen implements so its presenter can pass it a notification list, an
 * unread total, a single trade request, or the end of loading.
 */
package com.renvato.fantasy.fragments.notification;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.NotificationResponse;
import com.renvato.models.responses.TradeResponse;

import java.util.List;

public interface INotificationView extends IBaseMvpView {
	void displayNotifications(List<NotificationResponse> notificationResponses);

	void updateReadNotifications(int total);

	/**
	 * Receives null when the presenter's trade request query returns an empty page.
	 */
	void getTradeResponse(TradeResponse response);

	void stopLoading();
}
