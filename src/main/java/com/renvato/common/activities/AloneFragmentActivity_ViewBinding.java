/*
 * Attaches an activity's app bar, toolbar, avatar frame and avatar image fields to their views,
 * and clears those fields on unbind. The one-argument constructor searches the window's decor
 * view, while the two-argument one accepts any root view. unbind works once and throws if called
 * again.
 */
package com.renvato.common.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.fantasy.R;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class AloneFragmentActivity_ViewBinding implements Unbinder {
  private AloneFragmentActivity target;

  public AloneFragmentActivity_ViewBinding(AloneFragmentActivity target) {
    // The window view tree is the search root, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AloneFragmentActivity_ViewBinding(AloneFragmentActivity target, View source) {
    this.target = target;

    target.aplAppBarLayout = Utils.findRequiredViewAsType(source, R.id.aplAppBarLayout, "field 'aplAppBarLayout'", AppBarLayout.class);
    // This id comes from com.zenvelio.library's resources, not the app's own R.
    target.toolbar = Utils.findRequiredViewAsType(source, com.zenvelio.library.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mFrameLayoutAvatarTitle = Utils.findRequiredViewAsType(source, R.id.aloneFrg_fl_avatarPickTeamRoot, "field 'mFrameLayoutAvatarTitle'", FrameLayout.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.aloneFrg_img_avatarPickTeam, "field 'mImgAvatar'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    AloneFragmentActivity target = this.target;
    // Clearing the fields drops the activity's references to these views; a repeated call throws
    // because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aplAppBarLayout = null;
    target.toolbar = null;
    target.mFrameLayoutAvatarTitle = null;
    target.mImgAvatar = null;
  }
}
