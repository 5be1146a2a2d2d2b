/*
 * View contract for the display configuration screen, adding nothing to IBaseMvpView.
 */
package com.renvato.fantasy.fragments.leagues.player_pool.display;

import com.renvato.common.views.IBaseMvpView;

public interface IDisplayConfigView extends IBaseMvpView {
}
