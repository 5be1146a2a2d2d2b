/*
 * Declares the screen callbacks that receive a page of trade requests, the request-limit counters
 * and display text, and the end of loading.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.request;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.TradeResponse;

import java.util.List;

public interface IRequestView extends IBaseMvpView {
    void displayTrades(List<TradeResponse> response);

    void displayTradeRequestLeftDisplay(String tradeRequestLeftDisplay, int pendingTradeRequest, int currentTradeRequest, int maxTradeRequest);

    void stopLoading();
}
