/*
 * Connects MainActivity's view fields to the views in its layout, wires five footer items to click
 * handlers, and undoes both on unbind. The constructor looks up each view by id under the source
 * view and assigns it to the activity's field. Each footer view is also kept in a field of this
 * class so unbind can detach its listener later. unbind may run once, after construction; a second
 * call throws.
 */
package com.renvato.fantasy.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.customizes.footers.FooterItem;
import com.renvato.fantasy.R;
import com.google.android.material.appbar.AppBarLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f0a0143;

  private View view7f0a0144;

  private View view7f0a0145;

  private View view7f0a0147;

  private View view7f0a0146;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException when the id is missing, naming the field
    // or method from its description string; the cast variants also throw when the view has
    // another type.
    View view;
    target.aplAppBarLayout = Utils.findRequiredViewAsType(source, R.id.aplAppBarLayout, "field 'aplAppBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.footerHome, "field 'footerHome' and method 'onClickFooterHome'");
    target.footerHome = Utils.castView(view, R.id.footerHome, "field 'footerHome'", FooterItem.class);
    // Kept in this class as well as on the activity, because unbind nulls the activity field but
    // still needs this view to clear its listener.
    view7f0a0143 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap runs
    // onClickFooterHome once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFooterHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.footerLeagues, "field 'footerLeagues' and method 'onClickFooterLeagues'");
    target.footerLeagues = Utils.castView(view, R.id.footerLeagues, "field 'footerLeagues'", FooterItem.class);
    view7f0a0144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFooterLeagues();
      }
    });
    view = Utils.findRequiredView(source, R.id.footerMatchUp, "field 'footerMatchUp' and method 'onClickFooterMatchUp'");
    target.footerMatchUp = Utils.castView(view, R.id.footerMatchUp, "field 'footerMatchUp'", FooterItem.class);
    view7f0a0145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFooterMatchUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.footerNotification, "field 'footerNotification' and method 'onClickFooterNotification'");
    target.footerNotification = Utils.castView(view, R.id.footerNotification, "field 'footerNotification'", FooterItem.class);
    view7f0a0147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFooterNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.footerMore, "field 'footerMore' and method 'onClickFooterMore'");
    target.footerMore = Utils.castView(view, R.id.footerMore, "field 'footerMore'", FooterItem.class);
    view7f0a0146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFooterMore();
      }
    });
    target.mainBackground = Utils.findRequiredViewAsType(source, R.id.mainBackground, "field 'mainBackground'", AppCompatImageView.class);
    // Bound as a plain View, so no type check applies here.
    target.mainNavigationShadow = Utils.findRequiredView(source, R.id.mainNavigationShadow, "field 'mainNavigationShadow'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching an already
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aplAppBarLayout = null;
    target.toolbar = null;
    target.footerHome = null;
    target.footerLeagues = null;
    target.footerMatchUp = null;
    target.footerNotification = null;
    target.footerMore = null;
    target.mainBackground = null;
    target.mainNavigationShadow = null;
    target.viewPager = null;

    // Each anonymous listener holds the activity, so it is removed before the view reference is
    // dropped.
    view7f0a0143.setOnClickListener(null);
    view7f0a0143 = null;
    view7f0a0144.setOnClickListener(null);
    view7f0a0144 = null;
    view7f0a0145.setOnClickListener(null);
    view7f0a0145 = null;
    view7f0a0147.setOnClickListener(null);
    view7f0a0147 = null;
    view7f0a0146.setOnClickListener(null);
    view7f0a0146 = null;
  }
}
