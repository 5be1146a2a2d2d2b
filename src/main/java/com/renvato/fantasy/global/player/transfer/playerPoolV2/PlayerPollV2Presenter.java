/*
 * Presenter for the V2 player pool; it only passes the AppComponent to BaseDataPresenter.
 */
package com.renvato.fantasy.global.player.transfer.playerPoolV2;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;

class PlayerPollV2Presenter extends BaseDataPresenter<IPlayerPoolV2View> implements IPlayerPoolV2Presenter<IPlayerPoolV2View> {

    public PlayerPollV2Presenter(AppComponent appComponent) {
        super(appComponent);
    }
}
