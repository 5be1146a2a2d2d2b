/*
 * Presenter contract for the league host; it adds only the call that registers a device id and
 * push token.
 */
package com.renvato.fantasy.global.global;

import com.renvato.common.presenters.IBaseDataPresenter;

interface IGlobalLeagueManagerPresenter<V extends IGlobalLeagueManagerView> extends IBaseDataPresenter<V> {
    void updateDeviceOfUser(String deviceId, String deviceToken);
}
