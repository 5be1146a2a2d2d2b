/*
 * Declares the v2 player-popup presenter contract; it adds no methods, so every operation comes
 * from the base popup presenter interface.
 */
package com.renvato.fantasy.fragments.leagues.your_team.players_popup.v2;

import com.renvato.fantasy.fragments.leagues.your_team.players_popup.IBasePlayerPopupPresenter;
import com.renvato.fantasy.fragments.leagues.your_team.players_popup.IBasePlayerPopupView;

public interface IPlayerPopupPresenter<V extends IBasePlayerPopupView> extends IBasePlayerPopupPresenter<V> {


}
