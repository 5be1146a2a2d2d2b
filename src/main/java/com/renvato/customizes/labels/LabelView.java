/*
 * Inflates label_view into this layout and sets up its three parts from XML attributes: the text
 * from lvText, the required marker from lvRequired (hidden unless true), and the info icon from
 * lvInfoIcon (hidden unless a resource is given).
 */
package com.renvato.customizes.labels;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

/**
 * A field's label, with a marker when the field is required and an info icon when one is given.
 */
public class LabelView extends LinearLayout {
    @BindView(R.id.tvLabel)
    ExtTextView tvLabel;
    @BindView(R.id.tvRequired)
    ExtTextView tvRequired;
    @BindView(R.id.ivInfo)
    ImageView ivInfo;

    public LabelView(Context context) {
        super(context);
        // attrs is null here, so the label text is empty and both the marker and the info icon are
        // hidden.
        initView(context, null);
    }

    public LabelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        // inflate with a non-null root attaches the layout to this view and returns this view,
        // which ButterKnife then searches for the bound ids.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.label_view, this));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelView);
        tvLabel.setText(a.getString(R.styleable.LabelView_lvText));
        tvRequired.setVisibility(a.getBoolean(R.styleable.LabelView_lvRequired, false) ? VISIBLE : GONE);
        // A resource id of 0 means no icon was given, and this value decides both the image and
        // the icon's visibility below.
        int info = a.getResourceId(R.styleable.LabelView_lvInfoIcon, 0);
        if (info != 0) ivInfo.setImageResource(info);
        ivInfo.setVisibility(info != 0 ? VISIBLE : GONE);
        // Recycled only after every attribute has been read; reading after recycle is not allowed.
        a.recycle();
    }
}
