/*
 * Connects MoreFragment to its layout. It looks up the avatar, name and city views into the
 * fragment's fields. It routes clicks from the profile, settings, game rules, how-it-works,
 * contact and logout rows to onViewClicked, and also sends long presses on the profile row to
 * onLongClicked. Each clickable view is kept in a field so unbind can remove its listeners and
 * drop references to the fragment.
 */
package com.renvato.fantasy.fragments.more;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.fantasy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private MoreFragment target;

  private View view7f0a0373;

  private View view7f0a03e4;

  private View view7f0a0153;

  private View view7f0a01c1;

  private View view7f0a00bf;

  private View view7f0a0277;

  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, and the quoted string names the field or methods needing the view
    // for the error raised when it is missing.
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'mImgAvatar'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mTvUserName'", AppCompatTextView.class);
    target.mTvUserAddress = Utils.findRequiredViewAsType(source, R.id.userCity, "field 'mTvUserAddress'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.profile, "method 'onViewClicked' and method 'onLongClicked'");
    view7f0a0373 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The result of onLongClicked is returned unchanged, so the fragment decides whether the press
    // is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClicked(v);
      }
    });
    // All six rows share onViewClicked, which receives the clicked view v to tell them apart.
    view = Utils.findRequiredView(source, R.id.settings, "method 'onViewClicked'");
    view7f0a03e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gamerules, "method 'onViewClicked'");
    view7f0a0153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.how_it_works, "method 'onViewClicked'");
    view7f0a01c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact, "method 'onViewClicked'");
    view7f0a00bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    view7f0a0277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // A second unbind fails fast instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the bindings no longer hold the fragment.
    this.target = null;

    target.mImgAvatar = null;
    target.mTvUserName = null;
    target.mTvUserAddress = null;

    // Only the profile view had a long-click listener, so only it needs that extra clear.
    view7f0a0373.setOnClickListener(null);
    view7f0a0373.setOnLongClickListener(null);
    view7f0a0373 = null;
    view7f0a03e4.setOnClickListener(null);
    view7f0a03e4 = null;
    view7f0a0153.setOnClickListener(null);
    view7f0a0153 = null;
    view7f0a01c1.setOnClickListener(null);
    view7f0a01c1 = null;
    view7f0a00bf.setOnClickListener(null);
    view7f0a00bf = null;
    view7f0a0277.setOnClickListener(null);
    view7f0a0277 = null;
  }
}
