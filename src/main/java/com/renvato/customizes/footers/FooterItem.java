/*
 * Inflates footer_item into this frame, fills the icon and label from the footerIcon and
 * footerText XML attributes, and tints icon and label with one shared colour picked from the
 * selected state.
 */
package com.renvato.customizes.footers;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

/**
 * One item of the main screen's footer: an icon over a label, coloured as selected or not, with a
 * dot for news.
 */
public class FooterItem extends FrameLayout {
    LinearLayout llView;
    ImageView ivIcon;
    View dotNotification;
    ExtTextView tvContent;

    public FooterItem(Context context) {
        this(context, null);
    }

    public FooterItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FooterItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.footer_item, this, true);
        ButterKnife.bind(this);
        // With the one-argument constructor attrs is null, so both reads give null and the item
        // starts with no icon and no label.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FooterItem);
        ivIcon.setImageDrawable(a.getDrawable(R.styleable.FooterItem_footerIcon));
        tvContent.setText(a.getString(R.styleable.FooterItem_footerText));
        a.recycle();
        // Applies the unselected colour at creation; without it the icon keeps its drawable's own
        // colours until the first setSelected call.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The same colour goes to the icon's colour filter and the label's text, so both switch
        // together on every selection change.
        int color = ContextCompat.getColor(getContext(), selected ? R.color.footer_selected : R.color.footer_normal);
        ivIcon.setColorFilter(color);
        tvContent.setTextColor(color);
    }
}
