/*
 * Connects ProfileFragment's view fields to the widgets of an inflated layout and routes taps on
 * the menu icon to the fragment. The constructor looks up each widget by id, assigns it straight
 * into the fragment's fields and installs the click listener. unbind reverses all of this and may
 * succeed only once per binding, after which the fragment no longer references the views.
 */
package com.renvato.fantasy.fragments.more.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.images.CircleImageViewApp;
import com.renvato.fantasy.R;

public class ProfileFragment_ViewBinding implements Unbinder {

    private ProfileFragment target;

    /**
     * Kept so unbind can detach the click listener it installed.
     */
    private View ivMenu;

    public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once when an id is absent or is the wrong widget type,
        // naming the field in its message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", ExtTextView.class);
        target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", ExtTextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageViewApp.class);
        target.tvDob = Utils.findRequiredViewAsType(source, R.id.tvDob, "field 'tvDob'", ExtTextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", ExtTextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", ExtTextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", ExtTextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", ExtTextView.class);
        target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tvIntroduction, "field 'tvIntroduction'", ExtTextView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", ExtTextView.class);
        target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'tvRegion'", ExtTextView.class);
        target.tvFavotiteClub = Utils.findRequiredViewAsType(source, R.id.tvFavoriteClub, "field 'tvFavotiteClub'", ExtTextView.class);

        ivMenu = Utils.findRequiredView(source, R.id.ivMenu, "method 'onViewClicked'");
        // The debouncing listener filters out rapid repeated taps before they reach onViewClicked.
        ivMenu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        // A second unbind throws, since target was already set to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvFullName = null;
        target.ivAvatar = null;
        target.tvDob = null;
        target.tvGender = null;
        target.tvAddress = null;
        target.tvPhone = null;
        target.tvEmail = null;
        target.tvIntroduction = null;
        target.tvCountry = null;
        target.tvRegion = null;
        target.tvFavotiteClub = null;

        // Removing the listener stops the menu view from still reaching the fragment after
        // unbinding.
        ivMenu.setOnClickListener(null);
        ivMenu = null;
    }
}
