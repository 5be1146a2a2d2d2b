/*
 * View contract for the V2 player pool, adding nothing to IBaseMvpView.
 */
package com.renvato.fantasy.global.player.transfer.playerPoolV2;

import com.renvato.common.views.IBaseMvpView;

public interface IPlayerPoolV2View extends IBaseMvpView {
}
