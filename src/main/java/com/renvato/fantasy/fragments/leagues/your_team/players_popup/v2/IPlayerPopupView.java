/*
 * Marker view type for the v2 popup, adding nothing to the base popup view.
 */
package com.renvato.fantasy.fragments.leagues.your_team.players_popup.v2;

import com.renvato.fantasy.fragments.leagues.your_team.players_popup.IBasePlayerPopupView;

public interface IPlayerPopupView extends IBasePlayerPopupView {
}
