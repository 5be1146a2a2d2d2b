/*
 * Binds the league info fragment's layout. The constructor looks up fourteen required views and
 * stores them on the fragment. For four of them (info icon, setup team, start, join) it also
 * installs debounced click listeners that call the fragment's handlers. Each lookup throws an
 * IllegalStateException naming the field if its id is missing from the inflated layout, so the
 * layout and the fragment fields must change together. unbind clears every fragment field and
 * every listener, and it may be called only once per binding.
 */
package com.renvato.fantasy.fragments.leagues.league_details.league_info;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeagueInfoFragment_ViewBinding implements Unbinder {
  private LeagueInfoFragment target;

  /**
   * The four retained views let unbind remove their listeners even after the fragment's own fields
   * have been nulled.
   */
  private View ivInfoTransferDeadlineView;

  private View tvSetupTeamView;

  private View tvStartLeagueView;

  private View tvJoinLeagueView;

  public LeagueInfoFragment_ViewBinding(final LeagueInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once as a plain View, then cast wherever the
    // fragment field needs an ExtTextView.
    View view;
    target.tvTimeLabel = Utils.findRequiredViewAsType(source, R.id.tvTimeLabel, "field 'tvTimeLabel'", ExtTextView.class);
    // The info icon is stored on the fragment as a plain View, so no cast is needed here, unlike
    // the text buttons below.
    view = Utils.findRequiredView(source, R.id.ivInfoTransferDeadline, "field 'ivInfoTransferDeadline' and method 'onInfoClicked'");
    target.ivInfoTransferDeadline = view;
    ivInfoTransferDeadlineView = view;
    // Debounced so that rapid repeated taps don't each fire the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInfoClicked();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", ExtTextView.class);
    target.ivLeague = Utils.findRequiredViewAsType(source, R.id.ivLeague, "field 'ivLeague'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tvSetupTeam, "field 'tvSetupTeam' and method 'onClickSetupTeam'");
    // castView throws an IllegalStateException naming the field if the view with this id isn't an
    // ExtTextView.
    target.tvSetupTeam = Utils.castView(view, R.id.tvSetupTeam, "field 'tvSetupTeam'", ExtTextView.class);
    tvSetupTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSetupTeam();
      }
    });
    target.tvLeagueType = Utils.findRequiredViewAsType(source, R.id.tvLeagueType, "field 'tvLeagueType'", ExtTextView.class);
    target.tvMaxNumberOfTeam = Utils.findRequiredViewAsType(source, R.id.tvMaxNumberOfTeam, "field 'tvMaxNumberOfTeam'", ExtTextView.class);
    target.tvGamePlayOptions = Utils.findRequiredViewAsType(source, R.id.tvGamePlayOptions, "field 'tvGamePlayOptions'", ExtTextView.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", ExtTextView.class);
    target.tvBudgetValue = Utils.findRequiredViewAsType(source, R.id.tvBudgetValue, "field 'tvBudgetValue'", ExtTextView.class);
    target.tvScoringSystem = Utils.findRequiredViewAsType(source, R.id.tvScoringSystem, "field 'tvScoringSystem'", ExtTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", ExtTextView.class);
    view = Utils.findRequiredView(source, R.id.tvStartLeague, "field 'tvStartLeague' and method 'onClickStartLeague'");
    target.tvStartLeague = Utils.castView(view, R.id.tvStartLeague, "field 'tvStartLeague'", ExtTextView.class);
    tvStartLeagueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickStartLeague();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJoinLeague, "field 'tvJoinLeague' and method 'onClickJoinLeague'");
    target.tvJoinLeague = Utils.castView(view, R.id.tvJoinLeague, "field 'tvJoinLeague'", ExtTextView.class);
    tvJoinLeagueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickJoinLeague();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled,
    // which makes a repeat call throw instead of running twice.
    LeagueInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeLabel = null;
    target.ivInfoTransferDeadline = null;
    target.tvTime = null;
    target.ivLeague = null;
    target.tvSetupTeam = null;
    target.tvLeagueType = null;
    target.tvMaxNumberOfTeam = null;
    target.tvGamePlayOptions = null;
    target.tvBudget = null;
    target.tvBudgetValue = null;
    target.tvScoringSystem = null;
    target.tvDescription = null;
    target.tvStartLeague = null;
    target.tvJoinLeague = null;

    // Each listener captures the fragment, so detaching it removes the view's reference back to
    // the fragment.
    ivInfoTransferDeadlineView.setOnClickListener(null);
    ivInfoTransferDeadlineView = null;
    tvSetupTeamView.setOnClickListener(null);
    tvSetupTeamView = null;
    tvStartLeagueView.setOnClickListener(null);
    tvStartLeagueView = null;
    tvJoinLeagueView.setOnClickListener(null);
    tvJoinLeagueView = null;
  }
}
