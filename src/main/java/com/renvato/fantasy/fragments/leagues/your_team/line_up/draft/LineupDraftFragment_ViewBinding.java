/*
 * Binds the draft lineup fragment's views from the inflated layout onto its fields and routes taps
 * on the end-turn view to onClicked, on top of what the parent lineup binding sets up. The
 * constructor runs the parent binding first, then looks up each view by resource id; a missing
 * view or one of the wrong type makes the lookup throw. unbind reverses this: it nulls each field
 * it set, detaches the click listener and only then lets the parent clear its own bindings.
 */
package com.renvato.fantasy.fragments.leagues.your_team.line_up.draft;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.progress.ExtProgress;
import com.renvato.customizes.textview.ExtTextViewCountdown;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.your_team.line_up.LineUpFragment_ViewBinding;

public class LineupDraftFragment_ViewBinding extends LineUpFragment_ViewBinding {
  /**
   * Kept so unbind can clear the fragment's fields; unbind sets it to null, which marks the
   * binding as already cleared.
   */
  private LineupDraftFragment target;

  /**
   * The end-turn view, kept only so unbind can remove the click listener set on it.
   */
  private View view7f0a04da;

  public LineupDraftFragment_ViewBinding(final LineupDraftFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source, and the string names the field
    // in that error.
    target.draftCountdown = Utils.findRequiredView(source, R.id.draft_countdown, "field 'draftCountdown'");
    target.draftLoading = Utils.findRequiredView(source, R.id.draft_loading, "field 'draftLoading'");
    target.textLineupCompleted = Utils.findRequiredView(source, R.id.text_lineup_completed, "field 'textLineupCompleted'");
    target.draftYourTurn = Utils.findRequiredView(source, R.id.draft_your_turn, "field 'draftYourTurn'");
    target.draftTeam = Utils.findRequiredView(source, R.id.draft_team, "field 'draftTeam'");
    target.textCountdown = Utils.findRequiredViewAsType(source, R.id.text_countdown, "field 'textCountdown'", ExtTextViewCountdown.class);
    target.tvDraftYourTurnTimeLeft = Utils.findRequiredViewAsType(source, R.id.tvDraftYourTurnTimeLeft, "field 'tvDraftYourTurnTimeLeft'", ExtTextViewCountdown.class);
    target.tvDraftYourTurnTimeUnit = Utils.findRequiredViewAsType(source, R.id.tvDraftYourTurnTimeUnit, "field 'tvDraftYourTurnTimeUnit'", ExtTextView.class);
    target.textYourTurn = Utils.findRequiredViewAsType(source, R.id.text_your_turn, "field 'textYourTurn'", ExtTextView.class);
    target.progressDraft = Utils.findRequiredViewAsType(source, R.id.progress_draft, "field 'progressDraft'", ExtProgress.class);
    target.tvDraftCurrentTimeLeft = Utils.findRequiredViewAsType(source, R.id.tvDraftCurrentTimeLeft, "field 'tvDraftCurrentTimeLeft'", ExtTextViewCountdown.class);
    target.tvDraftCurrentTeam = Utils.findRequiredViewAsType(source, R.id.tvDraftCurrentTeam, "field 'tvDraftCurrentTeam'", ExtTextView.class);
    target.tvDraftNextTeam = Utils.findRequiredViewAsType(source, R.id.tvDraftNextTeam, "field 'tvDraftNextTeam'", ExtTextView.class);
    // Looked up once and used twice: cast to ExtTextView for the field, and kept as the click
    // target.
    view = Utils.findRequiredView(source, R.id.tvDraftEndTurn, "field 'tvDraftEndTurn' and method 'onClicked'");
    target.tvDraftEndTurn = Utils.castView(view, R.id.tvDraftEndTurn, "field 'tvDraftEndTurn'", ExtTextView.class);
    view7f0a04da = view;
    // The debouncing listener ignores repeat taps in quick succession, so a fast double tap
    // reaches onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    target.draftHeader = Utils.findRequiredViewAsType(source, R.id.draft_header, "field 'draftHeader'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LineupDraftFragment target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.draftCountdown = null;
    target.draftLoading = null;
    target.textLineupCompleted = null;
    target.draftYourTurn = null;
    target.draftTeam = null;
    target.textCountdown = null;
    target.tvDraftYourTurnTimeLeft = null;
    target.tvDraftYourTurnTimeUnit = null;
    target.textYourTurn = null;
    target.progressDraft = null;
    target.tvDraftCurrentTimeLeft = null;
    target.tvDraftCurrentTeam = null;
    target.tvDraftNextTeam = null;
    target.tvDraftEndTurn = null;
    target.draftHeader = null;

    // The listener is detached before the reference is dropped so the view no longer calls back
    // into the fragment.
    view7f0a04da.setOnClickListener(null);
    view7f0a04da = null;

    // The parent clears its bindings last, after this class's own fields.
    super.unbind();
  }
}
