/*
 * Presenter for the global player pool view; it only passes the AppComponent to BaseDataPresenter
 * and adds no behaviour.
 */
package com.renvato.fantasy.global.player.transfer.playerPool;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;

class PlayerPoolGlobalPresenter extends BaseDataPresenter<IPlayerPoolGlobalView> implements IPlayerPoolGlobalPresenter<IPlayerPoolGlobalView>{

  PlayerPoolGlobalPresenter(AppComponent appComponent) {
    super(appComponent);
  }
}
