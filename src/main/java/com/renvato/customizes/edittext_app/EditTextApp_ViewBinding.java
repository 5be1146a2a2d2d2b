/*
 * Finds six child views of an EditTextApp by id, checks their types and stores them in its fields.
 * unbind releases them. findRequiredViewAsType throws if an id is missing or the view has a
 * different type, and its message includes the description string.
 */
package com.renvato.customizes.edittext_app;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.edittext.ExtEditText;
import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

public class EditTextApp_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until unbind, and null marks the bindings as cleared.
     */
    private EditTextApp target;

    @UiThread
    public EditTextApp_ViewBinding(EditTextApp target) {
        // The target view is itself the root that is searched for the child ids.
        this(target, target);
    }

    @UiThread
    public EditTextApp_ViewBinding(EditTextApp target, View source) {
        this.target = target;

        target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
        target.ivIconLeft = Utils.findRequiredViewAsType(source, R.id.ivIconLeft, "field 'ivIconLeft'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", ExtTextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", ExtEditText.class);
        target.ivIconRight = Utils.findRequiredViewAsType(source, R.id.ivIconRight, "field 'ivIconRight'", ImageView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", ExtTextView.class);
    }

    @Override
    public void unbind() {
        EditTextApp target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the references so the views can be garbage collected.
        target.llView = null;
        target.ivIconLeft = null;
        target.tvContent = null;
        target.etContent = null;
        target.ivIconRight = null;
        target.tvError = null;
    }
}
