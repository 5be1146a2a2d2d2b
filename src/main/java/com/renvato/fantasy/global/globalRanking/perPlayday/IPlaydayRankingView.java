/*
 * Callbacks the per-round ranking screen receives after rounds are requested: the list on success,
 * which may be null, or a message on failure.
 */
package com.renvato.fantasy.global.globalRanking.perPlayday;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.GameWeekResponse;

import java.util.List;

import javax.annotation.Nullable;

interface IPlaydayRankingView extends IBaseMvpView {

    void onGetGameWeekSuccess(@Nullable List<GameWeekResponse> data);
    void onGetGameWeekFailed(String message);
}
