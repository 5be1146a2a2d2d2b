package com.zenvelio.customview.radiobutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.zenvelio.library.R;
import com.zenvelio.util.TypefacesUtils;

/**
 * A radio button that draws its text with a font from the assets, named by the fontAssetName attribute
 * (the regular display font when none is given).
 */
public class ExtRadioButton extends AppCompatRadioButton {

    /**
     * This constructor does not read attributes, so no custom typeface is applied here.
     */
    public ExtRadioButton(Context context) {
        super(context);
    }

    public ExtRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypefacesUtils.applyFontAttribute(this, attrs, R.styleable.ExtRadioButton, R.styleable.ExtRadioButton_fontAssetName);
    }

    public ExtRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypefacesUtils.applyFontAttribute(this, attrs, R.styleable.ExtRadioButton, R.styleable.ExtRadioButton_fontAssetName);
    }
}
