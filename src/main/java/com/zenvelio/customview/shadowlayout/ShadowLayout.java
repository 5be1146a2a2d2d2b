package com.zenvelio.customview.shadowlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;

/**
 * A frame that draws a soft shadow of a chosen colour under its content. A colour of 0 draws no
 * shadow. The shadow is drawn inside the frame's padding, so give the frame some padding.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mShadowRect = new RectF();
    private final float mRadius;
    @ColorInt
    private int mShadowColor;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 4 * getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        // Shadow layers are drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Sets the colour; call invalidateShadow() to redraw with it.
     */
    public void setShadow(@ColorInt int shadowColor) {
        mShadowColor = shadowColor;
    }

    public void invalidateShadow() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShadowColor == 0) {
            return;
        }
        mShadowPaint.setColor(Color.WHITE);
        mShadowPaint.setShadowLayer(mRadius, 0, mRadius / 2, mShadowColor);
        mShadowRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(mShadowRect, mRadius, mRadius, mShadowPaint);
    }
}
