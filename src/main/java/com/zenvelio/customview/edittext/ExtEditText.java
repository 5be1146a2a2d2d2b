package com.zenvelio.customview.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.zenvelio.library.R;
import com.zenvelio.util.TypefacesUtils;

/**
 * An edit text that draws its text with a font from the assets, named by the fontAssetName attribute
 * (the regular display font when none is given).
 */
public class ExtEditText extends AppCompatEditText {

    /**
     * This constructor does not read attributes, so no custom typeface is applied here.
     */
    public ExtEditText(Context context) {
        super(context);
    }

    public ExtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypefacesUtils.applyFontAttribute(this, attrs, R.styleable.ExtEditText, R.styleable.ExtEditText_fontAssetName);
    }

    public ExtEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypefacesUtils.applyFontAttribute(this, attrs, R.styleable.ExtEditText, R.styleable.ExtEditText_fontAssetName);
    }
}
