/*
 * Presenter contract for the V2 player pool, bounded to IPlayerPoolV2View views.
 */
package com.renvato.fantasy.global.player.transfer.playerPoolV2;

import com.renvato.common.presenters.IBaseDataPresenter;

public interface IPlayerPoolV2Presenter<V extends IPlayerPoolV2View> extends IBaseDataPresenter<V>{
}
