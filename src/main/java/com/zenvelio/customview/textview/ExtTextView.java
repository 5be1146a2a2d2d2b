package com.zenvelio.customview.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenvelio.library.R;
import com.zenvelio.util.TypefacesUtils;

/**
 * A text view that draws its text with a font from the assets, named by the fontAssetName attribute
 * (the regular display font when none is given).
 */
public class ExtTextView extends AppCompatTextView {

    /**
     * This constructor does not read attributes, so no custom typeface is applied here.
     */
    public ExtTextView(Context context) {
        super(context);
    }

    public ExtTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypefacesUtils.applyFontAttribute(this, attrs, R.styleable.ExtTextView, R.styleable.ExtTextView_fontAssetName);
    }

    public ExtTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypefacesUtils.applyFontAttribute(this, attrs, R.styleable.ExtTextView, R.styleable.ExtTextView_fontAssetName);
    }
}
