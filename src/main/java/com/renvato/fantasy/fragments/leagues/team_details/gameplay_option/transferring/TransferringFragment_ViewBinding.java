/*
 * Binds a TransferringFragment's view fields and click handlers to the views inside a root, and
 * undoes that binding on unbind. The constructor looks up each view by id, stores it on the
 * fragment and attaches debouncing click listeners that forward to onSortClicked or onInfoClicked.
 * Each view that gets a listener is also kept in a private field, so unbind can detach it. unbind
 * may run once per binding, and a second call throws.
 */
package com.renvato.fantasy.fragments.leagues.team_details.gameplay_option.transferring;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.customizes.textview.ExtTextViewCountdown;
import com.renvato.fantasy.R;

public class TransferringFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, set to null by unbind; that null is how a repeated unbind is detected.
   */
  private TransferringFragment target;

  /**
   * Views that received click listeners, held only so unbind can clear those listeners; the
   * fragment never sees these fields.
   */
  private View view7f0a02fc;

  private View view7f0a02fd;

  private View view7f0a02fe;

  private View view7f0a0133;

  private View view7f0a00f0;

  private View view7f0a0204;

  private View view7f0a0205;

  private View view7f0a0202;

  /**
   * source must contain every id looked up below, because Utils.findRequiredView throws instead of
   * returning null when an id is missing, so a layout lacking any of them fails here.
   */
  public TransferringFragment_ViewBinding(final TransferringFragment target, View source) {
    this.target = target;

    View view;
    target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.rvPlayer, "field 'rvPlayer'", ExtRecyclerView.class);
    target.rvInjured = Utils.findRequiredViewAsType(source, R.id.rv_injured, "field 'rvInjured'", ExtRecyclerView.class);
    target.tvOption1 = Utils.findRequiredViewAsType(source, R.id.tvOption1, "field 'tvOption1'", ExtTextView.class);
    target.tvOption2 = Utils.findRequiredViewAsType(source, R.id.tvOption2, "field 'tvOption2'", ExtTextView.class);
    target.tvOption3 = Utils.findRequiredViewAsType(source, R.id.tvOption3, "field 'tvOption3'", ExtTextView.class);
    target.ivSort1 = Utils.findRequiredViewAsType(source, R.id.ivSort1, "field 'ivSort1'", ImageView.class);
    target.ivSort2 = Utils.findRequiredViewAsType(source, R.id.ivSort2, "field 'ivSort2'", ImageView.class);
    target.ivSort3 = Utils.findRequiredViewAsType(source, R.id.ivSort3, "field 'ivSort3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.option1, "field 'option1' and method 'onSortClicked'");
    // option1 is both a fragment field and a click source, so the found View is cast once for the
    // field and kept uncast for the listener.
    target.option1 = Utils.castView(view, R.id.option1, "field 'option1'", LinearLayout.class);
    view7f0a02fc = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, so a double tap
    // reaches onSortClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The three sort headers, filter and display all route to onSortClicked, so the fragment
        // must tell them apart by v's id.
        target.onSortClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.option2, "field 'option2' and method 'onSortClicked'");
    target.option2 = Utils.castView(view, R.id.option2, "field 'option2'", LinearLayout.class);
    view7f0a02fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.option3, "field 'option3' and method 'onSortClicked'");
    target.option3 = Utils.castView(view, R.id.option3, "field 'option3'", LinearLayout.class);
    view7f0a02fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClicked(v);
      }
    });
    // budgetView comes from the relativeLayout2 id and is kept as a plain View, since no type is
    // requested for it.
    target.budgetView = Utils.findRequiredView(source, R.id.relativeLayout2, "field 'budgetView'");
    target.tvTransferringPlayerLeft = Utils.findRequiredViewAsType(source, R.id.tvTransferringPlayerLeft, "field 'tvTransferringPlayerLeft'", ExtTextView.class);
    target.tvTransferringTimeLeft = Utils.findRequiredViewAsType(source, R.id.tvTransferringTimeLeft, "field 'tvTransferringTimeLeft'", ExtTextView.class);
    target.tvTransferringPlayerLeftValue = Utils.findRequiredViewAsType(source, R.id.tvTransferringPlayerLeftValue, "field 'tvTransferringPlayerLeftValue'", ExtTextView.class);
    // The time-left value must be an ExtTextViewCountdown rather than an ExtTextView, and the
    // typed lookup throws if the layout declares another class.
    target.tvTransferringTimeLeftValue = Utils.findRequiredViewAsType(source, R.id.tvTransferringTimeLeftValue, "field 'tvTransferringTimeLeftValue'", ExtTextViewCountdown.class);
    target.tvBudgetValue = Utils.findRequiredViewAsType(source, R.id.tvBudgetValue, "field 'tvBudgetValue'", ExtTextView.class);
    // filter and display have no fragment field, so only their listener holders, view7f0a0133 and
    // view7f0a00f0, keep a reference.
    view = Utils.findRequiredView(source, R.id.filter, "method 'onSortClicked'");
    view7f0a0133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.display, "method 'onSortClicked'");
    view7f0a00f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClicked(v);
      }
    });
    // All three info icons share onInfoClicked, which has to branch on v.
    view = Utils.findRequiredView(source, R.id.ivMoreTransferringPlayerLeft, "method 'onInfoClicked'");
    view7f0a0204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMoreTransferringTimeLeft, "method 'onInfoClicked'");
    view7f0a0205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMoreBudget, "method 'onInfoClicked'");
    view7f0a0202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local so it can be nulled first while the fragment's fields are
    // still cleared below.
    TransferringFragment target = this.target;
    // After the first unbind target is null, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the old hierarchy, and any later
    // use of them in the fragment meets null.
    target.rvPlayer = null;
    target.rvInjured = null;
    target.tvOption1 = null;
    target.tvOption2 = null;
    target.tvOption3 = null;
    target.ivSort1 = null;
    target.ivSort2 = null;
    target.ivSort3 = null;
    target.option1 = null;
    target.option2 = null;
    target.option3 = null;
    target.budgetView = null;
    target.tvTransferringPlayerLeft = null;
    target.tvTransferringTimeLeft = null;
    target.tvTransferringPlayerLeftValue = null;
    target.tvTransferringTimeLeftValue = null;
    target.tvBudgetValue = null;

    // Each listener captured the fragment, so it is removed from its view before the reference is
    // dropped; otherwise the views would keep the fragment reachable.
    view7f0a02fc.setOnClickListener(null);
    view7f0a02fc = null;
    view7f0a02fd.setOnClickListener(null);
    view7f0a02fd = null;
    view7f0a02fe.setOnClickListener(null);
    view7f0a02fe = null;
    view7f0a0133.setOnClickListener(null);
    view7f0a0133 = null;
    view7f0a00f0.setOnClickListener(null);
    view7f0a00f0 = null;
    view7f0a0204.setOnClickListener(null);
    view7f0a0204 = null;
    view7f0a0205.setOnClickListener(null);
    view7f0a0205 = null;
    view7f0a0202.setOnClickListener(null);
    view7f0a0202 = null;
  }
}
