/*
 * Attaches the preview fragment's background image view from its layout by id and detaches it on
 * unbind; the binding holds its target until unbind and throws if unbound twice.
 */
package com.renvato.fantasy.intro.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.fantasy.R;

public class IntroItemPreviewFragment_ViewBinding implements Unbinder {
    private IntroItemPreviewFragment target;

    public IntroItemPreviewFragment_ViewBinding(IntroItemPreviewFragment target, View source) {
        this.target = target;

        target.mImgBackground = Utils.findRequiredViewAsType(source, R.id.introFragment_img_background, "field 'mImgBackground'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        IntroItemPreviewFragment target = this.target;
        // A null target marks the binding as already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgBackground = null;
    }
}
