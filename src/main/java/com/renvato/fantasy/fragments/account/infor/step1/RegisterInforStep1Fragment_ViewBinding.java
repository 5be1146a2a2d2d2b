/*
 * Binds the step-one fragment's layout views to its fields and later releases them. The
 * constructor looks up each required id in the source view and casts it to the field's type.
 * unbind nulls every field so the fragment no longer holds views.
 */
package com.renvato.fantasy.fragments.account.infor.step1;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.customizes.searchs.v2.SearchView;
import com.renvato.fantasy.R;

public class RegisterInforStep1Fragment_ViewBinding implements Unbinder {
    private RegisterInforStep1Fragment target;

    /**
     * Each lookup is required, so a layout without one of these ids or with a different view type
     * fails here instead of leaving a null field.
     */
    public RegisterInforStep1Fragment_ViewBinding(RegisterInforStep1Fragment target, View source) {
        this.target = target;

        target.rvRegion = Utils.findRequiredViewAsType(source, R.id.rvRegion, "field 'rvRegion'", RecyclerView.class);
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheetContainer, "field 'bottomSheet'", FrameLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", CoordinatorLayout.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
        target.rvCountry = Utils.findRequiredViewAsType(source, R.id.rvCountries, "field 'rvCountry'", ExtRecyclerView.class);
    }

    @Override
    public void unbind() {
        RegisterInforStep1Fragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRegion = null;
        target.bottomSheet = null;
        target.rootView = null;
        target.mSearchView = null;
        target.rvCountry = null;
    }
}
