/*
 * Connects a FavoriteClubAdapter.ViewHolder to its row views. The constructor finds the logo,
 * selected-marker and name views in the source view by id and stores them in the holder's fields.
 * unbind later clears those fields, so it must come after construction and may run only once.
 */
package com.renvato.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.fantasy.R;

public class FavoriteClubAdapter$ViewHolder_ViewBinding implements Unbinder {

    private FavoriteClubAdapter.ViewHolder target;

    public FavoriteClubAdapter$ViewHolder_ViewBinding(FavoriteClubAdapter.ViewHolder target, View source) {
        this.target = target;

        target.logo = Utils.findRequiredViewAsType(source, R.id.clubLogo, "field 'logo'", ImageView.class);
        target.logoSelected = Utils.findRequiredViewAsType(source, R.id.clubLogoSelected, "field 'logoSelected'", ImageView.class);
        target.cluName = Utils.findRequiredViewAsType(source, R.id.tvClubName, "field 'cluName'", TextView.class);
    }

    @Override
    public void unbind() {
        FavoriteClubAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logo = null;
        target.logoSelected = null;
        target.cluName = null;
    }
}
