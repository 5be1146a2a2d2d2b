/*
 * Connects a FilterGlobalAdapter.ViewHolder to its icon and text views. The constructor finds both
 * in the source view by id and assigns them to the holder, and unbind nulls them once the row is
 * done.
 */
package com.renvato.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

public class FilterGlobalAdapter$ViewHolder_ViewBinding implements Unbinder {

    private FilterGlobalAdapter.ViewHolder target;

    public FilterGlobalAdapter$ViewHolder_ViewBinding(FilterGlobalAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivContent = Utils.findRequiredViewAsType(source, R.id.ivContent, "field 'ivContent'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", ExtTextView.class);
    }

    @Override
    public void unbind() {
        FilterGlobalAdapter.ViewHolder target = this.target;
        // Calling unbind again throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivContent = null;
        target.tvContent = null;
    }
}
