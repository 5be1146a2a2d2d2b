package com.zenvelio.customview.checkbox;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.zenvelio.library.R;
import com.zenvelio.util.TypefacesUtils;

/**
 * A check box that draws its text with a font from the assets, named by the fontAssetName attribute
 * (the regular display font when none is given).
 */
public class ExtCheckBox extends AppCompatCheckBox {

    /**
     * This constructor does not read attributes, so no custom typeface is applied here.
     */
    public ExtCheckBox(Context context) {
        super(context);
    }

    public ExtCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypefacesUtils.applyFontAttribute(this, attrs, R.styleable.ExtCheckBox, R.styleable.ExtCheckBox_fontAssetName);
    }

    public ExtCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypefacesUtils.applyFontAttribute(this, attrs, R.styleable.ExtCheckBox, R.styleable.ExtCheckBox_fontAssetName);
    }
}
