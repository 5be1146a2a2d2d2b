/*
 * Wraps a circular image view inside a linear layout. Every constructor inflates one fixed layout
 * into this view and binds the inner image view. After that, callers can load a remote image by
 * URL through a chainable setter, or reach the inner view directly.
 */
package com.renvato.customizes.images;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvelio.image.ImageLoaderUtils;
import com.zenvelio.util.StringUtils;
import com.renvato.fantasy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleImageViewApp extends LinearLayout {

    /**
     * Filled by ButterKnife.bind in initView, so it stays null until a constructor has run.
     */
    @BindView(R.id.ivImage) CircleImageView ivImage;

    public CircleImageViewApp(Context context) {
        super(context);
        initView(context);
    }

    public CircleImageViewApp(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CircleImageViewApp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CircleImageViewApp(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflating with this as the root attaches the layout's children to this view. Binding has to
     * come after inflation, or ivImage cannot be found.
     */
    void initView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.circle_image_view, this);
        ButterKnife.bind(this, rootView);
    }

    public CircleImageViewApp setImageUri(String imageUrl){
        // An empty URL skips loading and leaves whatever image is already shown. It still returns
        // this, so calls can be chained.
        if (StringUtils.isEmpty(imageUrl)) return this;

        ImageLoaderUtils.displayImage(imageUrl, ivImage);
        return this;
    }

    public CircleImageView getImageView(){
        return ivImage;
    }
}
