/*
 * Connects IntroFragment's annotated fields and click handlers to its inflated layout, and
 * disconnects them on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it on the target. The Next and Skip views also get debounced click
 * listeners that call nextToTab and skipToMain. Those two views are kept so unbind can remove
 * their listeners, and target is cleared so a second unbind fails.
 */
package com.renvato.fantasy.intro.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.customizes.carousels.CarouselViewNonePadding;
import com.renvato.fantasy.R;

public class IntroFragment_ViewBinding implements Unbinder {
    private IntroFragment target;

    /**
     * The Next view, kept so unbind can remove its click listener.
     */
    private View view7f0a01de;

    /**
     * The Skip view, kept for the same reason.
     */
    private View view7f0a01df;

    public IntroFragment_ViewBinding(final IntroFragment target, View source) {
        this.target = target;

        View view;
        // The lookup fails with the quoted field description if the id is missing or the view has
        // another type.
        target.carousel = Utils.findRequiredViewAsType(source, R.id.introFragment_carousel, "field 'carousel'", CarouselViewNonePadding.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.introFragment_viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.introFragment_next, "field 'btnNext' and method 'nextToTab'");
        target.btnNext = Utils.castView(view, R.id.introFragment_next, "field 'btnNext'", AppCompatButton.class);
        view7f0a01de = view;
        // A debouncing listener ignores a repeat click until it resets, so a quick double tap runs
        // nextToTab once rather than skipping two pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextToTab();
            }
        });
        view = Utils.findRequiredView(source, R.id.introFragment_skip, "field 'btnSkip' and method 'skipToMain'");
        target.btnSkip = Utils.castView(view, R.id.introFragment_skip, "field 'btnSkip'", AppCompatButton.class);
        view7f0a01df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skipToMain();
            }
        });
    }

    @Override
    public void unbind() {
        IntroFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.carousel = null;
        target.viewPager = null;
        target.btnNext = null;
        target.btnSkip = null;

        // Removing the listeners drops their captured reference to the fragment.
        view7f0a01de.setOnClickListener(null);
        view7f0a01de = null;
        view7f0a01df.setOnClickListener(null);
        view7f0a01df = null;
    }
}
