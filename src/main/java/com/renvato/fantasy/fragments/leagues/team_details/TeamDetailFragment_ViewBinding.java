/*
 * Butter Knife binding for the team detail fragment. It finds its header, team info views and
 * action blocks in a source view, stores them in the fragment's fields and wires click listeners.
 * The edit icon calls onEditClick. The line-up, squad, statistics and game play option blocks all
 * call onBlockClicked with the clicked view, so the fragment tells them apart by that argument.
 * The constructor does every lookup, and unbind, called once afterwards, nulls the fields and
 * removes each listener. A second unbind throws.
 */
package com.renvato.fantasy.fragments.leagues.team_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.images.CircleImageViewApp;
import com.renvato.fantasy.R;

public class TeamDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is nulled by unbind, which is how a repeated unbind is caught.
   */
  private TeamDetailFragment target;

  /**
   * Each clickable view is kept so unbind can detach its listener, including the game play block,
   * which has no field on the fragment.
   */
  private View view7f0a01f3;

  private View view7f0a026a;

  private View view7f0a026b;

  private View view7f0a0268;

  private View view7f0a025c;

  public TeamDetailFragment_ViewBinding(final TeamDetailFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the layout lacks the id, so every id named here must exist in the
    // source view.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", ExtTextView.class);
    view = Utils.findRequiredView(source, R.id.ivEdit, "field 'ivEdit' and method 'onEditClick'");
    target.ivEdit = Utils.castView(view, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    view7f0a01f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", ExtTextView.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tvOwner, "field 'tvOwner'", ExtTextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageViewApp.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", ExtTextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", ExtTextView.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", ExtTextView.class);
    // budget is stored as a plain View with no cast, so the fragment's field can have any View
    // type.
    target.budget = Utils.findRequiredView(source, R.id.llBudget, "field 'budget'");
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", ExtTextView.class);
    // Three blocks share one handler. The view passed in is the only thing that tells the fragment
    // which block was tapped.
    view = Utils.findRequiredView(source, R.id.llTeamLineUp, "field 'llTeamLineUp' and method 'onBlockClicked'");
    target.llTeamLineUp = Utils.castView(view, R.id.llTeamLineUp, "field 'llTeamLineUp'", LinearLayout.class);
    view7f0a026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBlockClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTeamSquad, "field 'llTeamSquad' and method 'onBlockClicked'");
    target.llTeamSquad = Utils.castView(view, R.id.llTeamSquad, "field 'llTeamSquad'", LinearLayout.class);
    view7f0a026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBlockClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStatistics, "field 'llStatistics' and method 'onBlockClicked'");
    target.llStatistics = Utils.castView(view, R.id.llStatistics, "field 'llStatistics'", LinearLayout.class);
    view7f0a0268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBlockClicked(v);
      }
    });
    target.tvGamePlayOption = Utils.findRequiredViewAsType(source, R.id.tvGamePlayOption, "field 'tvGamePlayOption'", ExtTextView.class);
    // Only the click is bound here. The fragment gets no field for this block, so unbind has no
    // field to null and only clears the listener.
    view = Utils.findRequiredView(source, R.id.llGamePlayOption, "method 'onBlockClicked'");
    view7f0a025c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBlockClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TeamDetailFragment target = this.target;
    // Throws on a second call, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment does not keep views alive after it lets go of its
    // layout.
    target.tvHeader = null;
    target.ivEdit = null;
    target.tvName = null;
    target.tvOwner = null;
    target.ivAvatar = null;
    target.tvRank = null;
    target.tvPoints = null;
    target.tvBudget = null;
    target.budget = null;
    target.tvDescription = null;
    target.llTeamLineUp = null;
    target.llTeamSquad = null;
    target.llStatistics = null;
    target.tvGamePlayOption = null;

    // Clearing the listeners breaks their references back to the fragment held by the anonymous
    // classes.
    view7f0a01f3.setOnClickListener(null);
    view7f0a01f3 = null;
    view7f0a026a.setOnClickListener(null);
    view7f0a026a = null;
    view7f0a026b.setOnClickListener(null);
    view7f0a026b = null;
    view7f0a0268.setOnClickListener(null);
    view7f0a0268 = null;
    view7f0a025c.setOnClickListener(null);
    view7f0a025c = null;
  }
}
