/*
 * View contract for the league host; it adds nothing to the base MVP view.
 */
package com.renvato.fantasy.global.global;

import com.renvato.common.views.IBaseMvpView;

interface IGlobalLeagueManagerView extends IBaseMvpView {
}
