/*
 * Declares the notification screen's presenter operations: loading a page of notifications,
 * marking them read, and loading trade requests for a league.
 */
package com.renvato.fantasy.fragments.notification;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface INotificationPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
	void getNotification(String deviceID, int page);

	void updateReadNotifications();

	void getTradeRequestsToYou(int leagueID, int page);
}
