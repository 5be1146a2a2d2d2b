/*
 * Connects a BasePlayerViewImpl to its inflated layout: each view field is looked up by id under
 * source and cast to its declared type. Taps on ivRemove, ivPlayer and llContentRoot all go to
 * onClicked through ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks. The
 * clickable views are also held here so that unbind can detach their listeners. unbind clears
 * every field and listener and may run only once.
 */
package com.renvato.customizes.lineup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

public class BasePlayerViewImpl_ViewBinding implements Unbinder {
    private BasePlayerViewImpl target;

    private View view7f0a0211;
    private View view7f0a020b;
    private View view7f0a0256;

    @UiThread
    public BasePlayerViewImpl_ViewBinding(BasePlayerViewImpl target) {
        // The view itself is the root searched for the child ids.
        this(target, target);
    }

    @UiThread
    public BasePlayerViewImpl_ViewBinding(final BasePlayerViewImpl target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with a message naming the field and method if the id is absent,
        // instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.ivRemove, "field 'ivRemove' and method 'onClicked'");
        target.ivRemove = Utils.castView(view, R.id.ivRemove, "field 'ivRemove'", ImageView.class);
        view7f0a0211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPlayer, "field 'ivPlayer' and method 'onClicked'");
        target.ivPlayer = Utils.castView(view, R.id.ivPlayer, "field 'ivPlayer'", ImageView.class);
        view7f0a020b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // Views without click handlers are only looked up and cast.
        target.ivPlayerBackground = Utils.findRequiredViewAsType(source, R.id.ivPlayerBackground, "field 'ivPlayerBackground'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvInjured = Utils.findRequiredViewAsType(source, R.id.tvInjured, "field 'tvInjured'", TextView.class);
        target.tvClub = Utils.findRequiredViewAsType(source, R.id.tvClub, "field 'tvClub'", TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", ExtTextView.class);
        target.clubRoot = Utils.findRequiredViewAsType(source, R.id.clubRoot, "field 'clubRoot'", LinearLayout.class);
        target.ivLocked = Utils.findRequiredViewAsType(source, R.id.imgLockPlayer, "field 'ivLocked'", AppCompatImageView.class);
        // llContentRoot has no field on the target, so the reference kept here is the only one
        // unbind can use to remove its listener.
        view = Utils.findRequiredView(source, R.id.llContentRoot, "method 'onClicked'");
        view7f0a0256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BasePlayerViewImpl target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated unbind fails the check above instead of nulling the fields
        // again.
        this.target = null;

        target.ivRemove = null;
        target.ivPlayer = null;
        target.ivPlayerBackground = null;
        target.tvContent = null;
        target.tvInjured = null;
        target.tvClub = null;
        target.tvPoint = null;
        target.clubRoot = null;
        target.ivLocked = null;

        view7f0a0211.setOnClickListener(null);
        view7f0a0211 = null;
        view7f0a020b.setOnClickListener(null);
        view7f0a020b = null;
        view7f0a0256.setOnClickListener(null);
        view7f0a0256 = null;
    }
}
