package com.zenvelio.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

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

    /**
     * Draws the view's text with the font named by its font attribute (the regular display font when
     * none is given), keeping the style from the layout (e.g. textStyle="bold").
     */
    public static void applyFontAttribute(TextView view, AttributeSet attrs, int[] styleable, int fontIndex) {
        try {
            TypedArray typedArray = view.getContext().getTheme().obtainStyledAttributes(attrs, styleable, 0, 0);
            String fontAssetName = typedArray.getString(fontIndex);
            typedArray.recycle();
            if (StringUtils.isEmpty(fontAssetName)) {
                fontAssetName = "fonts/sf_pro_display_regular.ttf";
            }
            int style = view.getTypeface() != null ? view.getTypeface().getStyle() : Typeface.NORMAL;
            view.setTypeface(get(view.getContext(), fontAssetName), style);
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }
}
