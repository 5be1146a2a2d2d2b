/*
 * Presenter contract with one paged request per list: top transfers in, top transfers out, and
 * latest injuries.
 */
package com.renvato.fantasy.global.statistics.topTransfer;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

interface ITopPlayersTransferPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getTopPlayersTransferIn(int page);
    void getTopPlayersTransferOut(int page);
    void getLastInjuries(int page);
}
