/*
 * View contract for the sort screen; it declares nothing beyond the base MVP view.
 */
package com.renvato.fantasy.fragments.leagues.player_pool.sort;

import com.renvato.common.views.IBaseMvpView;

public interface ISortView extends IBaseMvpView {
}
