package com.renvato.fantasy.fragments.leagues.league_details;

import com.renvato.common.views.IBaseMvpView;

/**
 * League detail hub view; declares nothing beyond the base MVP view methods.
 */
public interface ILeagueDetailView extends IBaseMvpView {
}
