/*
 * Binds the squad screen's views onto a TeamSquadFragment. The constructor looks up each view in
 * the given source view and stores it on the fragment's fields. It also wires four of those views
 * to click handlers on the fragment. Those four clickable views are kept in this object's own
 * fields so unbind can remove their listeners. The constructor must run first, and unbind may run
 * only once.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.edittext_app.EditTextApp;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class TeamSquadFragment_ViewBinding implements Unbinder {
  private TeamSquadFragment target;

  private View view7f0a026c;

  private View view7f0a052d;

  private View view7f0a052e;

  private View view7f0a0521;

  /**
   * Each lookup is required: if the id is missing from source or the view has the wrong type, the
   * Butterknife Utils call throws instead of leaving a null field on the fragment.
   */
  public TeamSquadFragment_ViewBinding(final TeamSquadFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", ExtTextView.class);
    // The view is looked up once as a plain View so the same reference can be cast into the
    // fragment field, remembered for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.llTrade, "field 'llTrade' and method 'onClickTrade'");
    target.llTrade = Utils.castView(view, R.id.llTrade, "field 'llTrade'", LinearLayout.class);
    view7f0a026c = view;
    // DebouncingOnClickListener ignores a repeat tap that comes right after a handled one, so a
    // quick double tap calls onClickTrade once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSortByColumn, "field 'tvSortByColumn' and method 'onClickSortByColumn'");
    target.tvSortByColumn = Utils.castView(view, R.id.tvSortByColumn, "field 'tvSortByColumn'", EditTextApp.class);
    view7f0a052d = view;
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
    // rvPlayer gets no listener, so this object keeps no field for it and unbind only clears the
    // fragment's reference.
    target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.rvPlayer, "field 'rvPlayer'", ExtRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvRound, "field 'tvRound' and method 'onClickShowRound'");
    target.tvRound = Utils.castView(view, R.id.tvRound, "field 'tvRound'", EditTextApp.class);
    view7f0a0521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShowRound();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target cleared before anything else, so a second
    // unbind hits the null check and throws rather than clearing again.
    TeamSquadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llTrade = null;
    target.tvSortByColumn = null;
    target.tvSortByValue = null;
    target.rvPlayer = null;
    target.tvRound = null;

    // Listeners are detached before the view fields are dropped, so the views stop holding
    // anonymous listeners that refer back to the fragment.
    view7f0a026c.setOnClickListener(null);
    view7f0a026c = null;
    view7f0a052d.setOnClickListener(null);
    view7f0a052d = null;
    view7f0a052e.setOnClickListener(null);
    view7f0a052e = null;
    view7f0a0521.setOnClickListener(null);
    view7f0a0521 = null;
  }
}
