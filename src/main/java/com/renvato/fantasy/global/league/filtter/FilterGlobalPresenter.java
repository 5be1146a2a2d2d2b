/*
 * Builds the two option lists for the filter screen. doGetGameWeek asks for the game weeks of one
 * league id. On success it builds month options locally from the start calendar and game-week
 * options from the response. Both lists reach the view in a single displayFilterOption call, so on
 * error neither list is filled.
 */
package com.renvato.fantasy.global.league.filtter;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.share_preferences.AppPreferences;
import com.zenvelio.util.DateTimeUtils;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.fantasy.R;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.BaseResponse;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.utilities.RxUtilities;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class FilterGlobalPresenter extends BaseDataPresenter<FilterGlobalGlobalView> implements FilterGlobalGlobalPresenter<FilterGlobalGlobalView> {

    FilterGlobalPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void doGetGameWeek(Calendar startAtCalendar, Integer id) {
        getOptView().doIfPresent(v -> {
            // The league id is the only query parameter; the start calendar is never sent and only
            // feeds the month list.
            Map<String, String> query = new HashMap<>();
            query.put("league_id", String.valueOf(id));
            mCompositeDisposable.add(RxUtilities.asyncNonBase(v, dataModule.getApiService()
                    .getAllGlobalGameWeek(query), new ApiCallback<BaseResponse<PagingResponse<GameWeekResponse>>>() {
                @Override
                public void onStart() {
                    v.showLoading(true);
                }

                @Override
                public void onComplete() {
                    v.showLoading(false);
                }

                @Override
                public void onSuccess(BaseResponse<PagingResponse<GameWeekResponse>> response) {
                    v.displayFilterOption(monthOptions(v, getListByMonth(startAtCalendar)), gameWeekOption(v, response.getResponse().getData()));
                }

                @Override
                public void onError(String message) {
                    v.showMessage(message);
                }
            }));
        });
    }

    final List<ExtKeyValuePair> monthOptions(FilterGlobalGlobalView view, List<Calendar> dateTimes) {
        List<ExtKeyValuePair> result = new ArrayList<>();
        // Month names use the locale from the stored "language" preference, not the device locale.
        String currentLanguage = AppPreferences.getInstance(view.getAppActivity()).getString("language");
        SimpleDateFormat formatter = new SimpleDateFormat("MMMM", new Locale(currentLanguage));
        for (Calendar dateTime : dateTimes) {
            result.add(new ExtKeyValuePair(DateTimeUtils.convertCalendarToString(dateTime, "yyyy-MM"), formatter.format(dateTime.getTime())));
        }
        return result;
    }

    final List<ExtKeyValuePair> gameWeekOption(FilterGlobalGlobalView view, List<GameWeekResponse> gameWeeks) {
        List<ExtKeyValuePair> result = new ArrayList<>();
        for (GameWeekResponse gameWeek : gameWeeks) {
            // Key and label come from the round, not the id: round 5 gives key "5" and the format
            // string filled with 5.
            result.add(new ExtKeyValuePair(String.valueOf(gameWeek.getRound()), view.getAppActivity().getString(R.string.filter_from_gameweek_format, gameWeek.getRound())));
        }
        return result;
    }

    // Months from the given start up to the current month, advancing the given calendar
    final List<Calendar> getListByMonth(Calendar calendar) {
        Calendar currentCalendar = Calendar.getInstance();
        List<Calendar> calendarList = new ArrayList<>();
        // The start month is always the first entry, even when it lies after the current month.
        calendarList.add((Calendar) calendar.clone());
        // Trace: a start three months back adds three advanced copies, four entries in all; the
        // loop ends when the date passes now or reaches the current month and year.
        while (calendar.getTime().before(currentCalendar.getTime())) {
            if (calendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH) && calendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)) {
                break;
            }
            // Calendar.add clamps the day of month, so a start on the 31st lands on the last day
            // of a shorter month.
            calendar.add(Calendar.MONTH, 1);
            calendarList.add((Calendar) calendar.clone());
        }
        return calendarList;
    }
}
