/*
 * Connects an InjuredPlayerAdapter.InjuredHolder to its name text and delete icon. The constructor
 * finds both by id in the source view and stores them on the holder, and unbind clears them again.
 */
package com.renvato.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

public class InjuredPlayerAdapter$InjuredHolder_ViewBinding implements Unbinder {

    private InjuredPlayerAdapter.InjuredHolder target;

    public InjuredPlayerAdapter$InjuredHolder_ViewBinding(InjuredPlayerAdapter.InjuredHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", ExtTextView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        InjuredPlayerAdapter.InjuredHolder target = this.target;
        // Unbinding twice throws, since target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.ivDelete = null;
    }
}
