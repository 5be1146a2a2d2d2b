/*
 * Declares what the draft picks screen accepts from its presenter, which is a list of pick history
 * entries to show.
 */
package com.renvato.fantasy.fragments.leagues.your_team.draft_teamlist.draft_picks;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.PickHistoryResponse;

import java.util.List;

public interface IDraftPicksView extends IBaseMvpView {
    void displayPickHistories(List<PickHistoryResponse> data);
}
