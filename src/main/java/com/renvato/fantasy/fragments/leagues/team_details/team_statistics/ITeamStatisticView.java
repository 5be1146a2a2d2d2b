/*
 * Declares the view callback that receives a loaded team statistics response for display on the
 * screen.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_statistics;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.TeamStatisticResponse;

public interface ITeamStatisticView extends IBaseMvpView {
  void displayTeamStatistic(TeamStatisticResponse teamStatisticResponse);
}
