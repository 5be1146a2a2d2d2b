/*
 * Sets the window's status bar colour and, from API 23, turns the light-status-bar flag on or off
 * from that colour's brightness.
 */
package com.renvato.utilities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.annotation.ColorInt;

public class BarUtils {
    /**
     * Colours the status bar; on a light colour the bar's icons turn dark so they stay readable.
     */
    public static void setSupportStatusBarColor(Activity activity, @ColorInt int color) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        // Below API 23 only the colour is set, since the light-status-bar flag exists from API 23
        // on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // Weighted brightness from 0 to 255: white gives 255 > 186 (light), pure red gives
            // 255*299/1000 = 76 (dark).
            boolean light = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 > 186;
            // Only this one flag changes; the other visibility bits read above are kept.
            flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
    }
}
