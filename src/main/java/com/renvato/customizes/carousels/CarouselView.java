/*
 * Builds a title row and a dot row from one list of Carousel items shared by both adapters and by
 * this view. setAdapter wires the two lists and the click callback; setActivePosition flips the
 * active flag on the shared items, then redraws both rows and centres the chosen title.
 * setActivePosition does nothing until setAdapter has supplied the list. Subclasses are expected
 * to inflate their own layout, since the constructors inflate only for this exact class.
 */
package com.renvato.customizes.carousels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvelio.customview.recycleview.centering_recyclerview.CenteringRecyclerView;
import com.renvato.adapters.CarouselDotAdapter;
import com.renvato.fantasy.R;

import java.util.List;

import java8.util.function.Consumer;

/**
 * Horizontal strip of tab titles with a row of dots under it; tapping a title or a dot reports its
 * position, and setActivePosition marks the active one.
 */
public class CarouselView extends LinearLayout {
    /**
     * Filled by initView from the carousel_view layout; null until then.
     */
    @BindView(R.id.rvRecyclerView)
    CenteringRecyclerView rvRecyclerView;
    @BindView(R.id.rvRecyclerViewDot)
    CenteringRecyclerView rvRecyclerViewDot;

    /**
     * Read in onBindViewHolder, so a change shows on the next bind, e.g. after setAdapter or
     * setActivePosition.
     */
    private boolean textAllCaps = true;
    /**
     * The same list object goes to the title adapter, the dot adapter and setActivePosition; no
     * copy is made.
     */
    private List<Carousel> carousels;
    /**
     * Kept so the next setAdapter can remove it; otherwise old and new listeners would both run on
     * every attached dot.
     */
    private RecyclerView.OnChildAttachStateChangeListener dotAttachListener;

    public CarouselView(@NonNull Context context) {
        super(context);
        // Vertical so the title row sits above the dot row.
        setOrientation(VERTICAL);
        // A subclass inflates its own layout from its constructors.
        if (getClass() == CarouselView.class) initView(context, null);
    }

    public CarouselView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (getClass() == CarouselView.class) initView(context, attrs);
    }

    public CarouselView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        if (getClass() == CarouselView.class) initView(context, attrs);
    }

    void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Inflating with this as root adds the layout's children to this view before ButterKnife
        // binds them.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.carousel_view, this));
    }

    /**
     * Returns this so it can be chained before setAdapter.
     */
    public CarouselView setTextAllCaps(boolean textAllCaps) {
        this.textAllCaps = textAllCaps;
        return this;
    }

    public void setAdapter(Context context, List<Carousel> carousels, @ColorRes int colorActive, @ColorRes int colorNormal, Consumer<Integer> onClick) {
        // Dots are shown by default.
        setAdapter(context, carousels, colorActive, colorNormal, onClick, true);
    }

    /**
     * showDots false hides the dot row.
     */
    public void setAdapter(Context context, List<Carousel> carousels, @ColorRes int colorActive, @ColorRes int colorNormal, Consumer<Integer> onClick, boolean showDots) {
        this.carousels = carousels;
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // TitleAdapter reads the outer carousels field, so it must be set on the line above first.
        rvRecyclerView.setAdapter(new TitleAdapter(context, colorActive, colorNormal, onClick));
        rvRecyclerViewDot.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvRecyclerViewDot.setAdapter(new CarouselDotAdapter(context, carousels, colorActive, colorNormal));
        if (dotAttachListener != null) rvRecyclerViewDot.removeOnChildAttachStateChangeListener(dotAttachListener);
        dotAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View dot) {
                // The position is looked up from the view at click time, so a recycled dot reports
                // its current position.
                dot.setOnClickListener(v -> onClick.accept(rvRecyclerViewDot.getChildAdapterPosition(v)));
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View dot) {
                // Detached dots drop the listener so they do not hold onClick.
                dot.setOnClickListener(null);
            }
        };
        rvRecyclerViewDot.addOnChildAttachStateChangeListener(dotAttachListener);
        // GONE removes the dot row from the layout rather than leaving empty space.
        rvRecyclerViewDot.setVisibility(showDots ? VISIBLE : GONE);
    }

    public void setActivePosition(int position) {
        // Example: with 3 tabs, position 3 or -1 is ignored and so is any call before setAdapter.
        if (carousels == null || position < 0 || position >= carousels.size()) return;
        for (int i = 0; i < carousels.size(); i++) {
            // Exactly one item ends up active.
            carousels.get(i).setActive(i == position);
        }
        // Every item's colour may change, so both rows are fully rebound.
        rvRecyclerView.getAdapter().notifyDataSetChanged();
        rvRecyclerViewDot.getAdapter().notifyDataSetChanged();
        // Only the title row is centred; the dot row keeps its scroll.
        rvRecyclerView.center(position);
    }

    private class TitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Context context;
        private final int colorActive, colorNormal;
        private final Consumer<Integer> onClick;

        TitleAdapter(Context context, int colorActive, int colorNormal, Consumer<Integer> onClick) {
            this.context = context;
            this.colorActive = colorActive;
            this.colorNormal = colorNormal;
            this.onClick = onClick;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.carousel_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Carousel carousel = carousels.get(position);
            TextView title = holder.itemView.findViewById(R.id.tvCarouselTitle);
            title.setAllCaps(textAllCaps);
            title.setText(carousel.getTitle());
            // The colours are resource IDs, resolved here against the context given to setAdapter.
            title.setTextColor(ContextCompat.getColor(context, carousel.isActive() ? colorActive : colorNormal));
            // A null title hides only the text; the item view keeps its slot and stays clickable.
            title.setVisibility(carousel.getTitle() == null ? GONE : VISIBLE);
            // getAdapterPosition is read at click time, so a moved item reports where it is now.
            holder.itemView.setOnClickListener(v -> onClick.accept(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return carousels.size();
        }
    }
}
