/*
 * Connects CreateLeagueGlobalFragment to its layout: the constructor finds each view by id, stores
 * it in the fragment's fields and attaches click listeners that call the fragment's handlers. The
 * three clickable views are also kept here so that unbind can remove their listeners. unbind
 * clears every field and must run only once.
 */
package com.renvato.fantasy.global.league.createLeague;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.edittext_app.EditTextApp;
import com.renvato.fantasy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreateLeagueGlobalFragment_ViewBinding implements Unbinder {
  private CreateLeagueGlobalFragment target;

  private View viewCreateTeam;

  private View viewGameWeek;

  private View viewAvatar;

  /**
   * findRequiredView throws when an id is missing from the layout and names the field and method
   * in its message; castView throws if the view has the wrong type.
   */
  public CreateLeagueGlobalFragment_ViewBinding(final CreateLeagueGlobalFragment target,
                                                View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCreateTeam, "field 'mTvCreatedButton' and method 'doCreateGlobalLeague'");
    target.mTvCreatedButton = Utils.castView(view, R.id.tvCreateTeam, "field 'mTvCreatedButton'", ExtTextView.class);
    viewCreateTeam = view;
    // DebouncingOnClickListener ignores a second click that comes right after the first, so a
    // double tap sends one create or update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doCreateGlobalLeague();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.createLeagueFragment_tv_title, "field 'mTvTitle'", ExtTextView.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.createLeagueFragment_img_avatar, "field 'mImgAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.createLeagueFragment_edt_gameWeek, "field 'mTvFormation' and method 'showSelectGameWeekDialog'");
    target.mTvFormation = Utils.castView(view, R.id.createLeagueFragment_edt_gameWeek, "field 'mTvFormation'", EditTextApp.class);
    viewGameWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showSelectGameWeekDialog();
      }
    });
    target.mTvLeagueName = Utils.findRequiredViewAsType(source, R.id.createLeagueFragment_edt_teamName, "field 'mTvLeagueName'", EditTextApp.class);
    target.mTvLeagueDescription = Utils.findRequiredViewAsType(source, R.id.createLeagueFragment_edt_description, "field 'mTvLeagueDescription'", EditTextApp.class);
    // The avatar container only carries a click handler, so no fragment field is set for it.
    view = Utils.findRequiredView(source, R.id.createLeagueFragment_ll_avatar, "method 'onClickTeamAvatar'");
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTeamAvatar();
      }
    });
  }

  @Override
  public void unbind() {
    CreateLeagueGlobalFragment target = this.target;
    // A second unbind throws IllegalStateException, because target was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCreatedButton = null;
    target.mTvTitle = null;
    target.mImgAvatar = null;
    target.mTvFormation = null;
    target.mTvLeagueName = null;
    target.mTvLeagueDescription = null;

    // Removing the listeners drops their references to the fragment, so the views no longer reach
    // it after unbinding.
    viewCreateTeam.setOnClickListener(null);
    viewCreateTeam = null;
    viewGameWeek.setOnClickListener(null);
    viewGameWeek = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
  }
}
