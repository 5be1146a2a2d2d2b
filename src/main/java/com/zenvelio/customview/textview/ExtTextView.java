package com.zenvelio.customview.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenvelio.library.R;
import com.zenvelio.logger.Logger;
import com.zenvelio.util.StringUtils;
import com.zenvelio.util.TypefacesUtils;

/**
 * A text view that draws its text with a font from the assets, named by the fontAssetName attribute
 * (the regular display font when none is given).
 */
public class ExtTextView extends AppCompatTextView {

    private static final String TAG = ExtTextView.class.getSimpleName();

    /**
     * This constructor does not read attributes, so no custom typeface is applied here.
     */
    public ExtTextView(Context context) {
        super(context);
    }

    public ExtTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public ExtTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        try {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ExtTextView, 0, 0);
            String fontAssetName = typedArray.getString(R.styleable.ExtTextView_fontAssetName);
            typedArray.recycle();
            if (StringUtils.isEmpty(fontAssetName)) {
                fontAssetName = "fonts/sf_pro_display_regular.ttf";
            }
            // The style from the layout (e.g. textStyle="bold") is kept on the new font.
            int style = getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL;
            setTypeface(TypefacesUtils.get(getContext(), fontAssetName), style);
            setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }
}
