/*
 * Binds a SetUpLeagueFragment's view fields to views found under a root view, and attaches click
 * listeners that forward taps to the fragment's handler methods. The constructor must receive a
 * root that already contains every referenced id; it fills the fragment's fields and keeps its own
 * references to each view that got a listener. unbind() reverses this: it nulls the fragment's
 * fields, detaches the listeners and drops its own references. A second unbind() throws. Several
 * label views send a tap first to the shared onInfoClick(View) and then to a setting-specific
 * handler.
 */
package com.renvato.fantasy.fragments.leagues.action.setup_leagues;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.radiobutton.ExtRadioButton;
import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.edittext_app.EditTextApp;
import com.renvato.customizes.images.CircleImageViewApp;
import com.renvato.customizes.labels.LabelView;
import com.renvato.fantasy.R;

/**
 * Implements ButterKnife's Unbinder, so whoever created the binding keeps this object and calls
 * unbind() when the fragment's views are torn down.
 */
public class SetUpLeagueFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to mean the bindings were
   * already cleared.
   */
  private SetUpLeagueFragment target;

  /**
   * Each clickable* field holds a view that received a listener, so unbind() can detach it. For
   * lvLeagueType this field is the only reference, because the fragment has no field for that
   * view.
   */
  private View clickableIvImagePick;
  private View clickableLvGamePlayOption;
  private View clickableLlTransfer;
  private View clickableLlDraft;
  private View clickableLvNumberOfUsers;
  private View clickableEtNumberOfUser;
  private View clickableLvBudgetOption;
  private View clickableLvTradeReviewSetting;
  private View clickableLvScoringSystem;
  private View clickableLvDraftTime;
  private View clickableEtDraftTime;
  private View clickableLvTimePerDraftPick;
  private View clickableEtTimePerDraftPick;
  private View clickableLvTeamSetupTime;
  private View clickableEtTeamSetupTime;
  private View clickableLvStartTime;
  private View clickableEtStartTime;
  private View clickableTvCreateLeague;
  private View clickableLvLeagueType;

  /**
   * Every lookup is "required": if source lacks an id, or the view there is not of the expected
   * class, ButterKnife's Utils throws and quotes the description string. Construction therefore
   * succeeds fully or fails before the fragment can use half-bound fields.
   */
  public SetUpLeagueFragment_ViewBinding(final SetUpLeagueFragment target, View source) {
    this.target = target;

    // Reused local holding each view that needs both a field and a listener, so the same instance
    // is cast into the field and kept in the matching clickable* field.
    View view;
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", ExtTextView.class);
    target.etLeagueName = Utils.findRequiredViewAsType(source, R.id.etLeagueName, "field 'etLeagueName'", EditTextApp.class);
    // Looked up once as a plain View and then cast, so the listener and the typed field refer to
    // the same object.
    view = Utils.findRequiredView(source, R.id.ivImagePick, "field 'ivImagePick' and method 'onClickImagePick'");
    target.ivImagePick = Utils.castView(view, R.id.ivImagePick, "field 'ivImagePick'", CircleImageViewApp.class);
    clickableIvImagePick = view;
    // ButterKnife's DebouncingOnClickListener drops taps that arrive while an earlier debounced
    // click is still being handled, and this applies across all such listeners. A fast double tap
    // therefore calls onClickImagePick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickImagePick();
      }
    });
    target.rgLeagueType = Utils.findRequiredViewAsType(source, R.id.rgLeagueType, "field 'rgLeagueType'", RadioGroup.class);
    target.rbOpenLeague = Utils.findRequiredViewAsType(source, R.id.rbOpenLeague, "field 'rbOpenLeague'", ExtRadioButton.class);
    target.rbPrivateLeague = Utils.findRequiredViewAsType(source, R.id.rbPrivateLeague, "field 'rbPrivateLeague'", ExtRadioButton.class);
    // This label is wired to two handlers, and the description string names both.
    view = Utils.findRequiredView(source, R.id.lvGamePlayOption, "field 'lvGamePlayOption', method 'onInfoClick', and method 'onClickGamePlayOption'");
    target.lvGamePlayOption = Utils.castView(view, R.id.lvGamePlayOption, "field 'lvGamePlayOption'", LabelView.class);
    clickableLvGamePlayOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onInfoClick always runs before the setting-specific handler and gets the tapped view, so
        // one method can serve every label. In this constructor it is attached to
        // lvGamePlayOption, lvNumberOfUsers, lvBudgetOption, lvTradeReviewSetting,
        // lvScoringSystem, lvDraftTime, lvTimePerDraftPick, lvTeamSetupTime, lvStartTime and
        // lvLeagueType.
        target.onInfoClick(clickedView);
        target.onClickGamePlayOption();
      }
    });
    // The transfer and draft layouts each get their own handler. Neither goes through onInfoClick.
    view = Utils.findRequiredView(source, R.id.llTransfer, "field 'llTransfer' and method 'onClickTransfer'");
    target.llTransfer = Utils.castView(view, R.id.llTransfer, "field 'llTransfer'", LinearLayout.class);
    clickableLlTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTransfer();
      }
    });
    view = Utils.findRequiredView(source, R.id.llDraft, "field 'llDraft' and method 'onClickDraft'");
    target.llDraft = Utils.castView(view, R.id.llDraft, "field 'llDraft'", LinearLayout.class);
    clickableLlDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDraft();
      }
    });
    // This label only triggers onInfoClick. Taps on the value field below go to
    // onClickNumberOfUser instead.
    view = Utils.findRequiredView(source, R.id.lvNumberOfUsers, "field 'lvNumberOfUsers' and method 'onInfoClick'");
    target.lvNumberOfUsers = Utils.castView(view, R.id.lvNumberOfUsers, "field 'lvNumberOfUsers'", LabelView.class);
    clickableLvNumberOfUsers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInfoClick(clickedView);
      }
    });
    // A click listener on an EditTextApp, so a tap on the field runs onClickNumberOfUser() as well
    // as whatever the field does on its own.
    view = Utils.findRequiredView(source, R.id.etNumberOfUser, "field 'etNumberOfUser' and method 'onClickNumberOfUser'");
    target.etNumberOfUser = Utils.castView(view, R.id.etNumberOfUser, "field 'etNumberOfUser'", EditTextApp.class);
    clickableEtNumberOfUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNumberOfUser();
      }
    });
    // Same two-step routing as lvGamePlayOption: onInfoClick(view), then onClickBudgetOption().
    view = Utils.findRequiredView(source, R.id.lvBudgetOption, "field 'lvBudgetOption', method 'onInfoClick', and method 'onClickBudgetOption'");
    target.lvBudgetOption = Utils.castView(view, R.id.lvBudgetOption, "field 'lvBudgetOption'", LabelView.class);
    clickableLvBudgetOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInfoClick(clickedView);
        target.onClickBudgetOption();
      }
    });
    // The recycler and trade-review layout are bound with no listener. Any interaction with them
    // must be wired by the fragment itself.
    target.rvBudgetOption = Utils.findRequiredViewAsType(source, R.id.rvBudgetOption, "field 'rvBudgetOption'", RecyclerView.class);
    target.llTradeReview = Utils.findRequiredViewAsType(source, R.id.llTradeReview, "field 'llTradeReview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lvTradeReviewSetting, "field 'lvTradeReviewSetting', method 'onInfoClick', and method 'onClickTradeReviewSetting'");
    target.lvTradeReviewSetting = Utils.castView(view, R.id.lvTradeReviewSetting, "field 'lvTradeReviewSetting'", LabelView.class);
    clickableLvTradeReviewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInfoClick(clickedView);
        target.onClickTradeReviewSetting();
      }
    });
    // The radio groups and buttons get no listeners here. Their checked state is read or observed
    // in the fragment's own code.
    target.rgTradeReviewSetting = Utils.findRequiredViewAsType(source, R.id.rgTradeReviewSetting, "field 'rgTradeReviewSetting'", RadioGroup.class);
    target.rbNoTradeReview = Utils.findRequiredViewAsType(source, R.id.rbNoTradeReview, "field 'rbNoTradeReview'", ExtRadioButton.class);
    target.rbTradeReviewCreator = Utils.findRequiredViewAsType(source, R.id.rbTradeReviewCreator, "field 'rbTradeReviewCreator'", ExtRadioButton.class);
    target.rbTradeReviewUsers = Utils.findRequiredViewAsType(source, R.id.rbTradeReviewUsers, "field 'rbTradeReviewUsers'", ExtRadioButton.class);
    view = Utils.findRequiredView(source, R.id.lvScoringSystem, "field 'lvScoringSystem', method 'onInfoClick', and method 'onClickScoringSystem'");
    target.lvScoringSystem = Utils.castView(view, R.id.lvScoringSystem, "field 'lvScoringSystem'", LabelView.class);
    clickableLvScoringSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInfoClick(clickedView);
        target.onClickScoringSystem();
      }
    });
    target.rgScoringSystem = Utils.findRequiredViewAsType(source, R.id.rgScoringSystem, "field 'rgScoringSystem'", RadioGroup.class);
    target.rbRegular = Utils.findRequiredViewAsType(source, R.id.rbRegular, "field 'rbRegular'", ExtRadioButton.class);
    target.rbPointPerStats = Utils.findRequiredViewAsType(source, R.id.rbPointPerStats, "field 'rbPointPerStats'", ExtRadioButton.class);
    // From here to the start time, each setting is a pair of views. The label view calls only
    // onInfoClick, and the EditTextApp beside it calls that setting's own onClick* method.
    view = Utils.findRequiredView(source, R.id.lvDraftTime, "field 'lvDraftTime' and method 'onInfoClick'");
    target.lvDraftTime = Utils.castView(view, R.id.lvDraftTime, "field 'lvDraftTime'", LabelView.class);
    clickableLvDraftTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInfoClick(clickedView);
      }
    });
    // The draft-time field's tap goes to onClickDraftTime(), separate from the label's info tap
    // above.
    view = Utils.findRequiredView(source, R.id.etDraftTime, "field 'etDraftTime' and method 'onClickDraftTime'");
    target.etDraftTime = Utils.castView(view, R.id.etDraftTime, "field 'etDraftTime'", EditTextApp.class);
    clickableEtDraftTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDraftTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.lvTimePerDraftPick, "field 'lvTimePerDraftPick' and method 'onInfoClick'");
    target.lvTimePerDraftPick = Utils.castView(view, R.id.lvTimePerDraftPick, "field 'lvTimePerDraftPick'", LabelView.class);
    clickableLvTimePerDraftPick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInfoClick(clickedView);
      }
    });
    // Same label/field split as draft time, for the per-pick time.
    view = Utils.findRequiredView(source, R.id.etTimePerDraftPick, "field 'etTimePerDraftPick' and method 'onClickTimePerDraftPick'");
    target.etTimePerDraftPick = Utils.castView(view, R.id.etTimePerDraftPick, "field 'etTimePerDraftPick'", EditTextApp.class);
    clickableEtTimePerDraftPick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTimePerDraftPick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lvTeamSetupTime, "field 'lvTeamSetupTime' and method 'onInfoClick'");
    target.lvTeamSetupTime = Utils.castView(view, R.id.lvTeamSetupTime, "field 'lvTeamSetupTime'", LabelView.class);
    clickableLvTeamSetupTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInfoClick(clickedView);
      }
    });
    // Same label/field split, for team setup time.
    view = Utils.findRequiredView(source, R.id.etTeamSetupTime, "field 'etTeamSetupTime' and method 'onClickTeamSetupTime'");
    target.etTeamSetupTime = Utils.castView(view, R.id.etTeamSetupTime, "field 'etTeamSetupTime'", EditTextApp.class);
    clickableEtTeamSetupTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTeamSetupTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.lvStartTime, "field 'lvStartTime' and method 'onInfoClick'");
    target.lvStartTime = Utils.castView(view, R.id.lvStartTime, "field 'lvStartTime'", LabelView.class);
    clickableLvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInfoClick(clickedView);
      }
    });
    // Same label/field split, for start time.
    view = Utils.findRequiredView(source, R.id.etStartTime, "field 'etStartTime' and method 'onClickStartTime'");
    target.etStartTime = Utils.castView(view, R.id.etStartTime, "field 'etStartTime'", EditTextApp.class);
    clickableEtStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickStartTime();
      }
    });
    // The description field is bound without a listener.
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditTextApp.class);
    // The create button is bound through the same debouncing listener, so a quick double tap calls
    // onClickCreateLeague() once.
    view = Utils.findRequiredView(source, R.id.tvCreateLeague, "field 'tvCreateLeague' and method 'onClickCreateLeague'");
    target.tvCreateLeague = Utils.castView(view, R.id.tvCreateLeague, "field 'tvCreateLeague'", ExtTextView.class);
    clickableTvCreateLeague = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCreateLeague();
      }
    });
    // Bound as a plain View, with no cast and no listener.
    target.vKeyBoard = Utils.findRequiredView(source, R.id.vKeyBoard, "field 'vKeyBoard'");
    // The description names only a method. The view is found and given a listener but assigned to
    // no fragment field.
    view = Utils.findRequiredView(source, R.id.lvLeagueType, "method 'onInfoClick'");
    clickableLvLeagueType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInfoClick(clickedView);
      }
    });
    // findRequiredView throws instead of returning null, so the filter removes nothing and the
    // array always holds these 14 views in this order. They are the same instances already stored
    // in the individual fields, so code changing the array's elements also changes those fields'
    // views.
    target.viewsOngoing = Utils.arrayFilteringNull(
      Utils.findRequiredView(source, R.id.rbOpenLeague, "field 'viewsOngoing'"), 
      Utils.findRequiredView(source, R.id.rbPrivateLeague, "field 'viewsOngoing'"), 
      Utils.findRequiredView(source, R.id.llTransfer, "field 'viewsOngoing'"), 
      Utils.findRequiredView(source, R.id.llDraft, "field 'viewsOngoing'"), 
      Utils.findRequiredView(source, R.id.etNumberOfUser, "field 'viewsOngoing'"), 
      Utils.findRequiredView(source, R.id.rvBudgetOption, "field 'viewsOngoing'"), 
      Utils.findRequiredView(source, R.id.rbNoTradeReview, "field 'viewsOngoing'"), 
      Utils.findRequiredView(source, R.id.rbTradeReviewCreator, "field 'viewsOngoing'"), 
      Utils.findRequiredView(source, R.id.rbTradeReviewUsers, "field 'viewsOngoing'"), 
      Utils.findRequiredView(source, R.id.rbRegular, "field 'viewsOngoing'"), 
      Utils.findRequiredView(source, R.id.rbPointPerStats, "field 'viewsOngoing'"), 
      Utils.findRequiredView(source, R.id.etDraftTime, "field 'viewsOngoing'"), 
      Utils.findRequiredView(source, R.id.etTimePerDraftPick, "field 'viewsOngoing'"), 
      Utils.findRequiredView(source, R.id.etTeamSetupTime, "field 'viewsOngoing'"));
  }

  /**
   * After this returns, any fragment code that reads the bound fields sees null. Handlers must not
   * touch these views once the fragment's view is gone.
   */
  @Override
  public void unbind() {
    SetUpLeagueFragment target = this.target;
    // Guards against a double call. The second call throws instead of failing later with a
    // NullPointerException on an already-cleared clickable* field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other work, so even if a later step throws, a repeated call hits the
    // guard above.
    this.target = null;

    // Nulling the fragment's fields stops the fragment from keeping the destroyed view hierarchy
    // reachable. It also makes a late access show up as null instead of touching stale views.
    target.tvHeader = null;
    target.etLeagueName = null;
    target.ivImagePick = null;
    target.rgLeagueType = null;
    target.rbOpenLeague = null;
    target.rbPrivateLeague = null;
    target.lvGamePlayOption = null;
    target.llTransfer = null;
    target.llDraft = null;
    target.lvNumberOfUsers = null;
    target.etNumberOfUser = null;
    target.lvBudgetOption = null;
    target.rvBudgetOption = null;
    target.llTradeReview = null;
    target.lvTradeReviewSetting = null;
    target.rgTradeReviewSetting = null;
    target.rbNoTradeReview = null;
    target.rbTradeReviewCreator = null;
    target.rbTradeReviewUsers = null;
    target.lvScoringSystem = null;
    target.rgScoringSystem = null;
    target.rbRegular = null;
    target.rbPointPerStats = null;
    target.lvDraftTime = null;
    target.etDraftTime = null;
    target.lvTimePerDraftPick = null;
    target.etTimePerDraftPick = null;
    target.lvTeamSetupTime = null;
    target.etTeamSetupTime = null;
    target.lvStartTime = null;
    target.etStartTime = null;
    target.etDescription = null;
    target.tvCreateLeague = null;
    target.vKeyBoard = null;
    target.viewsOngoing = null;

    // Each anonymous listener captures target, so detaching it breaks the link from the view back
    // to the fragment. It also stops a queued tap from calling a handler on a fragment whose
    // fields are now null.
    clickableIvImagePick.setOnClickListener(null);
    clickableIvImagePick = null;
    clickableLvGamePlayOption.setOnClickListener(null);
    clickableLvGamePlayOption = null;
    clickableLlTransfer.setOnClickListener(null);
    clickableLlTransfer = null;
    clickableLlDraft.setOnClickListener(null);
    clickableLlDraft = null;
    clickableLvNumberOfUsers.setOnClickListener(null);
    clickableLvNumberOfUsers = null;
    clickableEtNumberOfUser.setOnClickListener(null);
    clickableEtNumberOfUser = null;
    clickableLvBudgetOption.setOnClickListener(null);
    clickableLvBudgetOption = null;
    clickableLvTradeReviewSetting.setOnClickListener(null);
    clickableLvTradeReviewSetting = null;
    clickableLvScoringSystem.setOnClickListener(null);
    clickableLvScoringSystem = null;
    clickableLvDraftTime.setOnClickListener(null);
    clickableLvDraftTime = null;
    clickableEtDraftTime.setOnClickListener(null);
    clickableEtDraftTime = null;
    clickableLvTimePerDraftPick.setOnClickListener(null);
    clickableLvTimePerDraftPick = null;
    clickableEtTimePerDraftPick.setOnClickListener(null);
    clickableEtTimePerDraftPick = null;
    clickableLvTeamSetupTime.setOnClickListener(null);
    clickableLvTeamSetupTime = null;
    clickableEtTeamSetupTime.setOnClickListener(null);
    clickableEtTeamSetupTime = null;
    clickableLvStartTime.setOnClickListener(null);
    clickableLvStartTime = null;
    clickableEtStartTime.setOnClickListener(null);
    clickableEtStartTime = null;
    clickableTvCreateLeague.setOnClickListener(null);
    clickableTvCreateLeague = null;
    // This listener must be removed here too: its view has no fragment field, so this binding
    // holds the only reference needed to detach it.
    clickableLvLeagueType.setOnClickListener(null);
    clickableLvLeagueType = null;
  }
}
