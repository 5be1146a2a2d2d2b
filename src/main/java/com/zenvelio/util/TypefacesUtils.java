package com.zenvelio.util;

import android.content.Context;
import android.graphics.Typeface;

import com.zenvelio.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Fonts from the app's assets, each file loaded once.
 */
public final class TypefacesUtils {

    private static final String TAG = TypefacesUtils.class.getSimpleName();
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private TypefacesUtils() {
    }

    /**
     * The font at the asset path (e.g. "fonts/sf_pro_display_regular.ttf"). A font that cannot be
     * loaded is logged and the default typeface is given instead.
     */
    public static synchronized Typeface get(Context context, String assetPath) {
        Typeface typeface = CACHE.get(assetPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                CACHE.put(assetPath, typeface);
            } catch (Exception e) {
                Logger.e(TAG, e);
                return Typeface.DEFAULT;
            }
        }
        return typeface;
    }
}
