/*
 * Butter Knife binding for the sort fragment. It looks up the header and three sort controls in a
 * source view, stores them in the fragment's fields, and sends clicks on the three controls to the
 * fragment's handler methods through debouncing listeners. All binding happens in the constructor.
 * unbind must then be called once to null the fragment fields and detach the listeners, and a
 * second call throws.
 */
package com.renvato.fantasy.fragments.leagues.player_pool.sort;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.edittext_app.EditTextApp;
import com.renvato.fantasy.R;

public class SortFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private SortFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f0a052d;

  private View view7f0a052e;

  private View view7f0a052f;

  public SortFragment_ViewBinding(final SortFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is absent from source, so the layout must hold every id
    // named here.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", ExtTextView.class);
    // One lookup serves both the field and the click handler: the view is found once, then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tvSortByColumn, "field 'tvSortByColumn' and method 'onClickSortByColumn'");
    target.tvSortByColumn = Utils.castView(view, R.id.tvSortByColumn, "field 'tvSortByColumn'", EditTextApp.class);
    view7f0a052d = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSortByColumn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSortByValue, "field 'tvSortByValue' and method 'onClickSortByValue'");
    target.tvSortByValue = Utils.castView(view, R.id.tvSortByValue, "field 'tvSortByValue'", EditTextApp.class);
    view7f0a052e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSortByValue();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSortTheTable, "field 'tvSortTheTable' and method 'onClickSortTheTable'");
    target.tvSortTheTable = Utils.castView(view, R.id.tvSortTheTable, "field 'tvSortTheTable'", ExtTextView.class);
    view7f0a052f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSortTheTable();
      }
    });
  }

  @Override
  public void unbind() {
    SortFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.tvSortByColumn = null;
    target.tvSortByValue = null;
    target.tvSortTheTable = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment, so these
    // views no longer hold it.
    view7f0a052d.setOnClickListener(null);
    view7f0a052d = null;
    view7f0a052e.setOnClickListener(null);
    view7f0a052e = null;
    view7f0a052f.setOnClickListener(null);
    view7f0a052f = null;
  }
}
