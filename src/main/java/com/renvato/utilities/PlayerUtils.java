/*
 * Turns a position index into a label. Indexes 0 to 3 map to goalkeeper, defender, midfielder and
 * attacker, either as the full string resource or as a single letter.
 */
package com.renvato.utilities;

import android.content.Context;

import com.renvato.fantasy.R;

public class PlayerUtils {
    public static String getPositionText(Context context, int position, boolean isFullText) {
        String text;
        switch (position) {
            case 0:
                text = isFullText ? context.getString(R.string.goalkeeper) : "G";
                break;
            case 1:
                text = isFullText ? context.getString(R.string.defender) : "D";
                break;
            case 2:
                text = isFullText ? context.getString(R.string.midfielder) : "M";
                break;
            case 3:
                text = isFullText ? context.getString(R.string.attacker) : "A";
                break;
            // Any index outside 0 to 3 gives an empty string in both modes.
            default:
                text = "";
                break;
        }
        return text;
    }
}
