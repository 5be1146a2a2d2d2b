/*
 * Renders one tinted dot per carousel item, coloured with the active or the normal colour resource
 * according to the item's active flag. The colours arrive as resource ids and are resolved against
 * the context at each bind.
 */
package com.renvato.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.common.adapters.BaseRecyclerViewAdapter;
import com.renvato.customizes.carousels.Carousel;
import com.renvato.fantasy.R;

import java.util.List;

public class CarouselDotAdapter extends BaseRecyclerViewAdapter<Carousel, CarouselDotAdapter.ViewHolder> {
    int colorNormal, colorActive;

    public CarouselDotAdapter(Context context, List<Carousel> items, int colorActive, int colorNormal) {
        super(context, items);
        this.colorActive = colorActive;
        this.colorNormal = colorNormal;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.carousel_dot, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Carousel carousel = getItem(position);
        // A null item returns early, so a recycled holder keeps the previous dot's background.
        if (carousel == null)
            return;
        // mutate gives this row its own drawable state, so the colour filter does not spread to
        // other dots that use the same resource.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_carousel_dot).mutate();
        drawable.setColorFilter(ContextCompat.getColor(context, carousel.isActive() ? colorActive : colorNormal), PorterDuff.Mode.SRC_ATOP);
        holder.llDot.setBackground(drawable);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llDot)
        LinearLayout llDot;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are bound in the constructor, so llDot is set before any bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
