package com.renvato.utilities;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.renvato.application.AppContext;
import com.renvato.fantasy.R;
import com.renvato.models.responses.UserResponse;
import com.zenvelio.share_preferences.AppPreferences;
import com.zenvelio.util.DateTimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.HashMap;

import java8.util.function.BiConsumer;

public class AppUtilities {
    /**
     * Dates as the server writes them.
     */
    public static final String SERVER_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * The day a date falls on, used to group and head matches.
     */
    public static final String DAY_PATTERN = "EEEE, dd MMM yyyy";

    private static final String KEY_COMPLETE_PROFILES = "is_complete_profiles";
    private static final long MILLION = 1_000_000L;
    private static final long THOUSAND = 1_000L;

    public static String getMoney(Long value) {
        return getMoney(value, "M", "K");
    }

    /**
     * Millions and thousands are shortened to at most one decimal with the given suffix, e.g.
     * 8500000 gives "8.5" + millionSuffix; smaller values are written in full.
     */
    public static String getMoney(Long value, String millionSuffix, String thousandSuffix) {
        return getMoney(value, millionSuffix, thousandSuffix, null);
    }

    /**
     * As above; suffixCallback also learns which unit was used (million, thousand).
     */
    public static String getMoney(Long value, String millionSuffix, String thousandSuffix, BiConsumer<Boolean, Boolean> suffixCallback) {
        long money = value == null ? 0 : value;
        boolean million = Math.abs(money) >= MILLION;
        boolean thousand = !million && Math.abs(money) >= THOUSAND;
        if (suffixCallback != null) {
            suffixCallback.accept(million, thousand);
        }
        if (million) {
            return shorten(money, MILLION) + millionSuffix;
        }
        if (thousand) {
            return shorten(money, THOUSAND) + thousandSuffix;
        }
        return String.valueOf(money);
    }

    private static String shorten(long money, long unit) {
        return BigDecimal.valueOf(money).divide(BigDecimal.valueOf(unit), 1, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString();
    }

    /**
     * Shows the icon of position 0 to 3 (goalkeeper, defender, midfielder, attacker); any other
     * or no position hides the view.
     */
    public static void displayPlayerPosition(ImageView imageView, Integer position) {
        int drawable;
        switch (position == null ? -1 : position) {
            case 0:
                drawable = R.drawable.bg_player_position_g;
                break;
            case 1:
                drawable = R.drawable.bg_player_position_d;
                break;
            case 2:
                drawable = R.drawable.bg_player_position_m;
                break;
            case 3:
                drawable = R.drawable.bg_player_position_a;
                break;
            default:
                imageView.setVisibility(View.GONE);
                return;
        }
        imageView.setImageResource(drawable);
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Whether the user id is the signed-in user's.
     */
    public static boolean isOwner(Context context, Integer userId) {
        return userId != null && userId == AppPreferences.getInstance(context).getInt("key_user_id");
    }

    /**
     * A profile is complete once country, city and favourite club are set.
     */
    public static boolean checkDataCompleteTeam(UserResponse user) {
        return user != null && user.getCountry() != null && user.getCity() != null && user.getClub() != null;
    }

    /**
     * Records that the user has been through the profile step, so the start goes home from now on.
     */
    public static void checkUserCompletedState(Context context, UserResponse user) {
        putCompleted(context, user.getId(), true);
    }

    /**
     * Records from the profile data whether the user still has to complete it. With keepCompleted,
     * a user already recorded as done stays done.
     */
    public static void checkUserCompletedState(Context context, UserResponse user, boolean keepCompleted) {
        HashMap<Integer, Boolean> profiles = getCompletedProfiles(context);
        boolean completed = keepCompleted && Boolean.TRUE.equals(profiles.get(user.getId()));
        putCompleted(context, user.getId(), completed || checkDataCompleteTeam(user));
    }

    /**
     * True when the start can go home: nobody is signed in (the home screen leads to sign-in) or the
     * signed-in user's profile step is done. False when the profile must be completed first.
     */
    public static boolean checkNeedToUpdateProfile(AppContext appContext) {
        AppPreferences preferences = AppPreferences.getInstance(appContext);
        if (TextUtils.isEmpty(preferences.getString("key_token"))) {
            return true;
        }
        return Boolean.TRUE.equals(getCompletedProfiles(appContext).get(preferences.getInt("key_user_id")));
    }

    private static void putCompleted(Context context, int userId, boolean completed) {
        HashMap<Integer, Boolean> profiles = getCompletedProfiles(context);
        profiles.put(userId, completed);
        AppPreferences.getInstance(context).putObject(KEY_COMPLETE_PROFILES, profiles);
    }

    private static HashMap<Integer, Boolean> getCompletedProfiles(Context context) {
        HashMap<Integer, Boolean> profiles = AppPreferences.getInstance(context)
                .getObject(KEY_COMPLETE_PROFILES, new TypeReference<HashMap<Integer, Boolean>>() {
                });
        return profiles == null ? new HashMap<>() : profiles;
    }

    /**
     * The day of a server date, e.g. "Saturday, 17 Aug 2024"; the text itself when it is not a
     * server date.
     */
    public static String getDateFormatted(String serverDate) {
        return getTimeFormatted(serverDate, DAY_PATTERN);
    }

    public static String getTimeFormatted(String serverDate, String pattern) {
        Calendar calendar = DateTimeUtils.convertStringToCalendar(serverDate, SERVER_DATE_PATTERN);
        return calendar == null ? serverDate : DateTimeUtils.convertCalendarToString(calendar, pattern);
    }
}
