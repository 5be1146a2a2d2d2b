/*
 * Loads league rounds and real matches from the API and pushes the results to the attached view.
 * Each public method builds a request, hands it to RxUtilities.async with a callback, and keeps
 * the subscription in mCompositeDisposable. On completion the view's loading state stops, and
 * errors become a view message. A successful match page is regrouped by start date in convertData
 * on an io thread and delivered on the main thread, while the round number from the same response
 * is shown straight away.
 */
package com.renvato.fantasy.fragments.match_up.real;

import android.text.TextUtils;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.MaxRoundResponse;
import com.renvato.models.responses.RealMatch;
import com.renvato.models.responses.RealMatchResponse;
import com.renvato.utilities.AppUtilities;
import com.renvato.utilities.RxUtilities;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchupRealDataLeaguePresenter extends BaseDataPresenter<IMatchupRealLeagueView>
        implements IMatchupRealLeaguePresenter<IMatchupRealLeagueView> {

    protected MatchupRealDataLeaguePresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getMaxRound() {
        // The request is built only inside the doIfPresent callback, and the callbacks below use
        // the view it receives rather than looking it up again.
        getOptView().doIfPresent(view -> {
            mCompositeDisposable.add(RxUtilities.async(view,
                    dataModule.getApiService().getMaxRound(),
                    new ApiCallback<MaxRoundResponse>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onComplete() {
                            view.stopLoading();
                        }

                        @Override
                        public void onSuccess(MaxRoundResponse response) {
                            view.displayMaxRound(response.getMaxRound());
                        }

                        @Override
                        public void onError(String error) {
                            view.showMessage(error);
                        }
                    }

            ));
        });
    }

    @Override
    public void getRealMatches(String round, int page) {
        getOptView().doIfPresent(view -> {
            Map<String, String> params = new HashMap<>();
            // TextUtils.isEmpty also covers null, so a null or empty round omits the filter
            // entirely; for round "3" and page 2 the params are round=3, page=2, per_page=10.
            if (!TextUtils.isEmpty(round))
                params.put("round", round);
            params.put("page", String.valueOf(page));
            params.put("per_page", "10");
            mCompositeDisposable.add(RxUtilities.async(view,
                    dataModule.getApiService().getRealMatches(params),
                    new ApiCallback<PagingResponse<RealMatchResponse>>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onComplete() {
                            view.stopLoading();
                        }

                        @Override
                        public void onSuccess(PagingResponse<RealMatchResponse> response) {
                            // convertData only schedules the grouping, so displayRound runs first
                            // and the round label can update before the grouped list arrives.
                            convertData(response);
                            view.displayRound(response.getRound());
                        }

                        @Override
                        public void onError(String error) {
                            view.showMessage(error);
                        }
                    }

            ));
        });
    }

    /**
     * The view that receives displayRealMatches is the one present when this method is called,
     * because the method reference's receiver is evaluated before subscribing.
     */
    final void convertData(PagingResponse<RealMatchResponse> response) {
        // group matches by their (possibly delayed) start date, keeping the order in which dates first appear
        mCompositeDisposable.add(Single.create((SingleEmitter<List<RealMatch>> e) -> {
            Map<String, List<RealMatchResponse>> map = new HashMap<>();
            List<String> dates = new ArrayList<>();
            for (RealMatchResponse realMatchResponse : response.getData()) {
                // A non-empty delayed start takes precedence over the scheduled start, so a
                // postponed match is filed under its new day.
                String date = AppUtilities.getDateFormatted(
                        !TextUtils.isEmpty(realMatchResponse.getDelayStartAt()) ?
                                realMatchResponse.getDelayStartAt() :
                                realMatchResponse.getStartAt());
                // The map holds each date's matches, while dates records first sightings because
                // HashMap iteration order is not insertion order; for example, matches dated A, B,
                // A yield dates [A, B], with A holding two matches.
                if (!map.containsKey(date)) {
                    List<RealMatchResponse> realMatches = new ArrayList<>();
                    realMatches.add(realMatchResponse);
                    map.put(date, realMatches);
                    dates.add(date);
                } else {
                    map.get(date).add(realMatchResponse);
                }
            }

            List<RealMatch> games = new ArrayList<>();
            for (String date : dates) {
                games.add(new RealMatch(date, map.get(date)));
            }
            // The list is built on an io thread and reaches the view on the Android main thread.
            e.onSuccess(games);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getOptView().get()::displayRealMatches));
    }
}
