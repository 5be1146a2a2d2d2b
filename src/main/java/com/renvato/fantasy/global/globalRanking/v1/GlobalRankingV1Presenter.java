/*
 * Version-one ranking presenter with no logic of its own: it passes the AppComponent to
 * GlobalRankingPresenter and fixes the view type to IGlobalRankingV1View.
 */
package com.renvato.fantasy.global.globalRanking.v1;

import com.renvato.di.AppComponent;
import com.renvato.fantasy.global.globalRanking.GlobalRankingPresenter;

public class GlobalRankingV1Presenter extends GlobalRankingPresenter<IGlobalRankingV1View> implements IGlobalRankingV1Presenter<IGlobalRankingV1View> {

    public GlobalRankingV1Presenter(AppComponent component) {
        super(component);
    }

}
