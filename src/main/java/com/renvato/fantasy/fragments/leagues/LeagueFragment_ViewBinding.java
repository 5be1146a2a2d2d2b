/*
 * Looks up the league fragment's carousel and view pager from a source view and stores them on the
 * fragment. It also routes clicks on the add button to onClickAdd through a debouncing listener.
 * unbind undoes all of this and may be called only once; a second call throws.
 */
package com.renvato.fantasy.fragments.leagues;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.customizes.carousels.CarouselView;
import com.renvato.fantasy.R;

public class LeagueFragment_ViewBinding implements Unbinder {
    private LeagueFragment target;

    private View view7f0a007f;

    public LeagueFragment_ViewBinding(final LeagueFragment target, View source) {
        this.target = target;

        target.cvCarouselView = Utils.findRequiredViewAsType(source, R.id.cvCarouselView, "field 'cvCarouselView'", CarouselView.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vpViewPager, "field 'vpViewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onClickAdd'");
        // The button is kept so that unbind can detach its click listener later.
        view7f0a007f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAdd();
            }
        });
    }

    @Override
    public void unbind() {
        LeagueFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before releasing the views makes any later unbind call reach the
        // exception above.
        this.target = null;

        target.cvCarouselView = null;
        target.vpViewPager = null;


        view7f0a007f.setOnClickListener(null);
        view7f0a007f = null;


    }
}
