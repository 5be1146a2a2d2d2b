/*
 * Presenter for the v2 screen; it only passes the app component to the base data presenter and
 * adds no behaviour of its own.
 */
package com.renvato.fantasy.global.player.pickPlayer.playerlist.v2;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;

class PickPlayerListGlobalPresenter extends BaseDataPresenter<IPickPlayerListGlobalView> implements IPickPlayerListGlobalPresenter<IPickPlayerListGlobalView> {


    PickPlayerListGlobalPresenter(AppComponent component) {
        super(component);
    }
}
