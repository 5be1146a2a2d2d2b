/*
 * A SwitchCompat that, when inflated with XML attributes, reads a font asset path from the
 * ExtSwitchView styleable and falls back to a bundled regular font when none is given. It also
 * turns on subpixel text rendering. Any failure while reading attributes or loading the typeface
 * is logged, and the switch keeps its default look.
 */
package com.zenvelio.customview.wsitch;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import com.zenvelio.library.R;
import com.zenvelio.logger.Logger;
import com.zenvelio.util.StringUtils;
import com.zenvelio.util.TypefacesUtils;

public class ExtSwitch extends SwitchCompat {

    private static final String TAG = ExtSwitch.class.getSimpleName();

    /**
     * Without an attribute set nothing is applied, so the default typeface and paint flags stay as
     * they are.
     */
    public ExtSwitch(Context context) {
        super(context);
    }

    public ExtSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public ExtSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs){
        try {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ExtSwitchView, 0, 0);
            String switchFontAssetName = typedArray.getString(R.styleable.ExtSwitchView_switchFontAssetName);
            // Covers both an absent attribute and an empty value.
            if (StringUtils.isEmpty(switchFontAssetName)) {
                switchFontAssetName = "fonts/sf_pro_display_regular.ttf";
            }
            setTypeface(TypefacesUtils.get(getContext(), switchFontAssetName));
            // The OR keeps every existing paint flag and adds subpixel positioning.
            setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            typedArray.recycle();
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }
}
