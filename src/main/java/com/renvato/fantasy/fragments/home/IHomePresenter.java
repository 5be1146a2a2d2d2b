/*
 * Presenter contract for the home screen: language and device-token updates, notification count,
 * paged news, logo, real matches and end-of-season data for view V.
 */
package com.renvato.fantasy.fragments.home;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IHomePresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void updateLanguages(String language);

    void updateDeviceOfUser(String token, String deviceID);

    void getNotificationsCount();

    void getNews(int page);

    void getHomeLogo();

    void getMatch();
    void getEndSeason();
}
