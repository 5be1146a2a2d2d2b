/*
 * Home screen presenter that issues API calls through RxUtilities.async, adds each subscription to
 * mCompositeDisposable and hands the results to the view. Every method first looks up the view and
 * does nothing if it is gone; the captured view then receives success data or error messages.
 * updateLanguages and updateDeviceOfUser pass no callback of their own. getMatch groups matches by
 * day before display, and getEndSeason turns the current season's end into days left.
 */
package com.renvato.fantasy.fragments.home;

import android.text.TextUtils;

import com.zenvelio.share_preferences.AppPreferences;
import com.zenvelio.util.DateTimeUtils;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.NewsResponse;
import com.renvato.models.responses.NotificationUnreadResponse;
import com.renvato.models.responses.RealMatch;
import com.renvato.models.responses.RealMatchResponse;
import com.renvato.models.responses.SeasonResponse;
import com.renvato.models.responses.attachment.AttachmentResponse;
import com.renvato.utilities.AppUtilities;
import com.renvato.utilities.RxUtilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

/**
 * Home screen presenter: news pages, this match week's real matches, the end of the season, the
 * unread count and the logo; it also tells the server the app's language and this device's
 * messaging token.
 */
public class HomeDataPresenter extends BaseDataPresenter<IHomeView> implements IHomePresenter<IHomeView> {
    /**
     * Page size asked of the server for news.
     */
    static final int NEWS_PER_PAGE = 10;

    protected HomeDataPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void updateLanguages(String language) {
        // Sends only the locale part, for example "en", as a profile update.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view,
                dataModule.getApiService().updateProfile(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("locale", language)
                        .build()), null)));
    }

    @Override
    public void updateDeviceOfUser(String token, String deviceID) {
        getOptView().doIfPresent(view -> {
            // Form with the device id, the messaging token and a fixed type value.
            MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("device_id", deviceID)
                    .addFormDataPart("token", token)
                    .addFormDataPart("type", "1")
                    .build();
            // Logout sends this token back to the server.
            AppPreferences.getInstance(view.getAppActivity().getAppContext()).putString("DEVICE_TOKEN", token);
            // The token is saved before the request is sent, so it is kept even if the server call
            // fails.
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().updateDeviceOfUser(requestBody), null));
        });
    }

    @Override
    public void getNotificationsCount() {
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view,
                dataModule.getApiService().getNotificationsCount(), new ApiCallback<NotificationUnreadResponse>() {
                    @Override
                    public void onSuccess(NotificationUnreadResponse data) {
                        // getTotal is handed over as returned; the view decides how to show a zero
                        // count.
                        view.updateNotificationState(data.getTotal());
                    }

                    @Override
                    public void onError(String message) {
                        view.showMessage(message);
                    }
                })));
    }

    @Override
    public void getNews(int page) {
        getOptView().doIfPresent(view -> {
            Map<String, String> query = new HashMap<>();
            // The page number comes from the caller, so loading more means calling again with page
            // + 1. For example, page 3 at ten per page is the server's third block of ten.
            query.put("page", String.valueOf(page));
            query.put("per_page", String.valueOf(NEWS_PER_PAGE));
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getNews(query),
                    new ApiCallback<PagingResponse<NewsResponse>>() {
                        @Override
                        public void onComplete() {
                            // Ends the view's loading state when the call completes.
                            view.stopLoading();
                        }

                        @Override
                        public void onSuccess(PagingResponse<NewsResponse> data) {
                            // Only the page's items go to the view; the paging data in the
                            // response is not passed on.
                            view.notifyDataSetChangedNews(data.getData());
                        }

                        @Override
                        public void onError(String message) {
                            view.showMessage(message);
                        }
                    }));
        });
    }

    @Override
    public void getHomeLogo() {
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view,
                dataModule.getApiService().getHomeLogo(), new ApiCallback<AttachmentResponse>() {
                    @Override
                    public void onSuccess(AttachmentResponse data) {
                        // Only the attachment's path is passed on.
                        view.getHomeLogoSuccess(data.getPath());
                    }

                    @Override
                    public void onError(String message) {
                        view.showMessage(message);
                    }
                })));
    }

    /**
     * The matches of the round the server counts as current (no round asked), grouped by day.
     */
    @Override
    public void getMatch() {
        getOptView().doIfPresent(view -> {
            Map<String, String> query = new HashMap<>();
            // Asks for the first page of 20 only, so a round with more matches shows just the
            // first 20.
            query.put("page", "1");
            query.put("per_page", "20");
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getRealMatches(query),
                    new ApiCallback<PagingResponse<RealMatchResponse>>() {
                        @Override
                        public void onSuccess(PagingResponse<RealMatchResponse> data) {
                            // LinkedHashMap keeps days in the order they first appear in the
                            // server list, so the display follows that order rather than sorting.
                            Map<String, List<RealMatchResponse>> days = new LinkedHashMap<>();
                            for (RealMatchResponse match : data.getData()) {
                                // A delayed start, when present, sets the day instead of the
                                // planned start; for example, a match planned for Saturday and
                                // delayed to Sunday is listed under Sunday.
                                String day = AppUtilities.getDateFormatted(!TextUtils.isEmpty(match.getDelayStartAt())
                                        ? match.getDelayStartAt() : match.getStartAt());
                                // Creates each day's list at its first match; for example, A
                                // (Sat), B (Sun), C (Sat) gives Sat: A, C, then Sun: B.
                                if (!days.containsKey(day)) {
                                    days.put(day, new ArrayList<>());
                                }
                                days.get(day).add(match);
                            }
                            List<RealMatch> matches = new ArrayList<>();
                            for (Map.Entry<String, List<RealMatchResponse>> day : days.entrySet()) {
                                matches.add(new RealMatch(day.getKey(), day.getValue()));
                            }
                            // The round reported by the server is passed along with the grouped
                            // days.
                            view.displayRealMatches(data.getRound(), matches);
                        }

                        @Override
                        public void onError(String message) {
                            view.showMessage(message);
                        }
                    }));
        });
    }

    /**
     * Days from today to the end of the current season; 0 or less once it is over.
     */
    @Override
    public void getEndSeason() {
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view,
                dataModule.getApiService().getSeasons(), new ApiCallback<PagingResponse<SeasonResponse>>() {
                    @Override
                    public void onSuccess(PagingResponse<SeasonResponse> data) {
                        for (SeasonResponse season : data.getData()) {
                            // When the conversion gives null the season is skipped, as is any
                            // season not marked current.
                            Calendar end = DateTimeUtils.convertStringToCalendar(season.getEndAt(), AppUtilities.SERVER_DATE_PATTERN);
                            if (season.isCurrent() && end != null) {
                                // toDays truncates toward zero: 36 hours left gives 1, and 12
                                // hours past the end gives 0. Each current season found triggers
                                // its own update.
                                view.updateEndOfSeason(TimeUnit.MILLISECONDS.toDays(end.getTimeInMillis() - System.currentTimeMillis()));
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        view.showMessage(message);
                    }
                })));
    }
}
