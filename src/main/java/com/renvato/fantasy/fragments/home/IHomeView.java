/*
 * Callbacks a home view implements so a presenter can deliver news, the logo URL, match-week real
 * matches, end-of-season days, notification state, and stop loading.
 */
package com.renvato.fantasy.fragments.home;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.NewsResponse;
import com.renvato.models.responses.RealMatch;

import java.util.List;

public interface IHomeView extends IBaseMvpView {
  void loadMatch();
  void stopLoading();
  void getHomeLogoSuccess(String url);
  void notifyDataSetChangedNews(List<NewsResponse> data);
  /**
   * Receives the remaining day count as a long, as the presenter computes it.
   */
  void updateEndOfSeason(long days);

  void updateNotificationState(int state);

  void displayRealMatches(int matchWeek, List<RealMatch> realMatches);
}
