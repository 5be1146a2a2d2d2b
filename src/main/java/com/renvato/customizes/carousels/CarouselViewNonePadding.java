/*
 * Carousel variant that inflates its own layout into itself and binds the two recycler views with
 * ButterKnife. Two boolean CarouselView style attributes decide whether the main list and the dot
 * indicator are centred in their LinearLayout parents. initView overrides the parent's
 * package-private method, and each constructor calls it after the superclass constructor.
 */
package com.renvato.customizes.carousels;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.zenvelio.interfaces.Optional;
import com.renvato.fantasy.R;

public class CarouselViewNonePadding extends CarouselView {
    public CarouselViewNonePadding(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public CarouselViewNonePadding(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CarouselViewNonePadding(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @SuppressLint("RestrictedApi")
    @Override
    void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Inflating with this as root attaches the layout and returns this view, so ButterKnife
        // finds the ids beneath it.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.carousel_view_none_padding, this));

        // attrs is null from the one-argument constructor, so no values from a layout are read
        // then.
        @SuppressLint("Recycle") TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CarouselView,
                0, 0
        );

        // The flag at styleable index 1 centres the main list; the cast assumes a LinearLayout
        // parent and throws ClassCastException otherwise.
        if (typedArray.getBoolean(1, false)) {
            Optional.from(rvRecyclerView.getLayoutParams())
                    .doIfPresent(layoutParams -> ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER);
        }

        if (typedArray.getBoolean(0, false)) {
            Optional.from(rvRecyclerViewDot.getLayoutParams())
                    .doIfPresent(layoutParams -> ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER);
        }

        // Returns the TypedArray to the pool; the Recycle lint warning is suppressed above.
        typedArray.recycle();
    }
}
