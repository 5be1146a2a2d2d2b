package com.zenvelio.customview.keyvaluepair;

import androidx.annotation.ColorInt;

import java.io.Serializable;

/**
 * One choice of a list: the key the code works with and the value (label) shown for it, with an
 * optional text colour (0 keeps the default) and a selected mark.
 */
public class ExtKeyValuePair implements Serializable {

    private String key;
    private String value;
    @ColorInt
    private int textColor;
    private boolean selected;

    public ExtKeyValuePair() {
    }

    public ExtKeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public ExtKeyValuePair(String key, String value, @ColorInt int textColor) {
        this(key, value);
        this.textColor = textColor;
    }

    public ExtKeyValuePair(String key, String value, boolean selected) {
        this(key, value);
        this.selected = selected;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @ColorInt
    public int getTextColor() {
        return textColor;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The label, as list views show it.
     */
    @Override
    public String toString() {
        return value;
    }
}
