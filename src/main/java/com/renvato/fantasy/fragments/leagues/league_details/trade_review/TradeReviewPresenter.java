/*
 * Trade review presenter that only hands the app component to the base data presenter and adds no
 * behavior of its own.
 */
package com.renvato.fantasy.fragments.leagues.league_details.trade_review;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;

public class TradeReviewPresenter extends BaseDataPresenter<ITradeReviewView> implements ITradeReviewPresenter<ITradeReviewView> {

    public TradeReviewPresenter(AppComponent component) {
        super(component);
    }
}
