/*
 * Binds a TeamLineupFragment's view fields to views looked up by id inside a source view, and
 * routes clicks on the formation and round views to the fragment's onArrowClicked and onRoundClick
 * handlers. The constructor does every lookup and listener setup at once. unbind reverses this by
 * nulling the fragment's fields and detaching both listeners, and it may run only once per
 * binding.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_lineup;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.lineup.v1.LineupView;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.customizes.textview.NoPaddingTextView;
import com.renvato.fantasy.R;

public class TeamLineupFragment_ViewBinding implements Unbinder {
  private TeamLineupFragment target;

  /**
   * Kept apart from target.formation so unbind can still reach the view after the fragment's field
   * is cleared.
   */
  private View formationView;

  private View llRoundView;

  public TeamLineupFragment_ViewBinding(final TeamLineupFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is absent or the view
    // has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", ExtTextView.class);
    target.tvPitch = Utils.findRequiredViewAsType(source, R.id.tvPitch, "field 'tvPitch'", ExtTextView.class);
    target.tvPitchRound = Utils.findRequiredViewAsType(source, R.id.tvPitchRound, "field 'tvPitchRound'", ExtTextView.class);
    target.tvTotalPoint = Utils.findRequiredViewAsType(source, R.id.tvTotalPoint, "field 'tvTotalPoint'", NoPaddingTextView.class);
    target.ivArrow = Utils.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'");
    view = Utils.findRequiredView(source, R.id.formation, "field 'formation' and method 'onArrowClicked'");
    target.formation = view;
    formationView = view;
    // The debouncing listener drops rapid repeat clicks, so onArrowClicked is not run twice for
    // one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrowClicked();
      }
    });
    target.lineupView = Utils.findRequiredViewAsType(source, R.id.lineupView, "field 'lineupView'", LineupView.class);
    view = Utils.findRequiredView(source, R.id.llRound, "field 'llRound' and method 'onRoundClick'");
    // The untyped view is cast separately because llRoundView stores it as a plain View for
    // listener removal.
    target.llRound = Utils.castView(view, R.id.llRound, "field 'llRound'", LinearLayout.class);
    llRoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoundClick();
      }
    });
    // The field name differs from the layout id rv_minor_player.
    target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.rv_minor_player, "field 'rvPlayer'", ExtRecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamLineupFragment target = this.target;
    // A second unbind call throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPitch = null;
    target.tvPitchRound = null;
    target.tvTotalPoint = null;
    target.ivArrow = null;
    target.formation = null;
    target.lineupView = null;
    target.llRound = null;
    target.rvPlayer = null;

    // Listeners are removed through the stored views because the fragment's fields were already
    // nulled above.
    formationView.setOnClickListener(null);
    formationView = null;
    llRoundView.setOnClickListener(null);
    llRoundView = null;
  }
}
