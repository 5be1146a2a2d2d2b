/*
 * View contract that receives each batch of stat entries and whether paging has reached its end.
 */
package com.renvato.fantasy.global.playerStat;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.stats.StatResponse;

import java.util.List;

public interface IPlayerStatView extends IBaseMvpView {
    void displayPlayerStat(boolean isEnd,List<StatResponse> stats);
}
