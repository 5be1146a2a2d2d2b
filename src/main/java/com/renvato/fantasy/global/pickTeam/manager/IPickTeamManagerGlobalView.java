/*
 * View contract for the pick-team manager screen, adding no methods of its own.
 */
package com.renvato.fantasy.global.pickTeam.manager;

import com.renvato.common.views.IBaseMvpView;

interface IPickTeamManagerGlobalView extends IBaseMvpView {

}
