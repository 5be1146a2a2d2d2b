/*
 * Looks up five views by id and assigns them to the fragment's fields, and wires clicks on btnSkip
 * to doClickButtonSkip. Each lookup requires the view to exist with the expected type; otherwise
 * it fails with a message naming the field or method in the description string. unbind clears
 * every field it set, removes the click listener and drops the target, so the fragment cannot
 * reach these views after unbinding. The binding is used only once: a second unbind throws.
 */
package com.renvato.fantasy.fragments.account.infor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.viewpager.ExtViewPager;
import com.renvato.customizes.searchs.v2.SearchView;
import com.renvato.fantasy.R;

public class RegisterInformationFragment_ViewBinding implements Unbinder {
  private RegisterInformationFragment target;

  private View btnSkip;

  public RegisterInformationFragment_ViewBinding(final RegisterInformationFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvStepName = Utils.findRequiredViewAsType(source, R.id.tvStepName, "field 'tvStepName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ExtViewPager.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.btnSkip, "method 'doClickButtonSkip'");
    btnSkip = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a double tap does not run doClickButtonSkip twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClickButtonSkip();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable so its fields can be cleared after this.target is
    // set to null.
    RegisterInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.tvStepName = null;
    target.tvDescription = null;
    target.viewPager = null;
    target.searchView = null;

    // The listener is removed before the reference is dropped, so the button no longer calls back
    // into the fragment.
    btnSkip.setOnClickListener(null);
    btnSkip = null;
  }
}
