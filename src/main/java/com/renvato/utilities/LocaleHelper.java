/*
 * Switches the process default locale, then gives both the application's and the activity's
 * resources a configuration carrying that locale.
 */
package com.renvato.utilities;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleHelper {
    /**
     * Applies the language to the app's resources, so texts loaded from now on use it.
     */
    public static void setLocale(Activity activity, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = activity.getApplicationContext().getResources();
        // Works on a copy of the current configuration, so only the locale differs from it.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // The activity's own resources get the same configuration, so its texts switch along with
        // the application's.
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
    }
}
