/*
 * View contract for the global player pool, with nothing beyond IBaseMvpView.
 */
package com.renvato.fantasy.global.player.transfer.playerPool;

import com.renvato.common.views.IBaseMvpView;

interface IPlayerPoolGlobalView extends IBaseMvpView {
}
