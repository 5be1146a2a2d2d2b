package com.zenvelio.util;

import com.zenvelio.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateTimeUtils {

    private static final String TAG = DateTimeUtils.class.getSimpleName();

    private DateTimeUtils() {
    }

    /**
     * Formats the calendar's time with the pattern (English names, e.g. AM/PM).
     */
    public static String convertCalendarToString(Calendar calendar, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    /**
     * Parses the text with the pattern in the default time zone; null when it does not match.
     */
    public static Calendar convertStringToCalendar(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text));
            return calendar;
        } catch (ParseException e) {
            Logger.e(TAG, e);
            return null;
        }
    }
}
