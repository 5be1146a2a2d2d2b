/*
 * Binds the league information fragment's text, layout and image views, and wires the code text to
 * copyCodeToClipboard. Unbind clears each field and removes the click listener, and it may run
 * only once.
 */
package com.renvato.fantasy.global.league.leagueDetail.leagueInfomation;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeagueInformationGlobalFragment_ViewBinding implements Unbinder {
  private LeagueInformationGlobalFragment target;

  /**
   * Keeps the code view so that unbind can detach the listener set on it.
   */
  private View view7f0a015b;

  public LeagueInformationGlobalFragment_ViewBinding(final LeagueInformationGlobalFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.globalLeagueInfoGlobal_tv_teamName, "field 'mTvName'", ExtTextView.class);
    // One lookup serves both the field and the click handler; the description string appears in
    // the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.globalLeagueInfoGlobal_tv_code, "field 'mTvCode' and method 'copyCodeToClipboard'");
    target.mTvCode = Utils.castView(view, R.id.globalLeagueInfoGlobal_tv_code, "field 'mTvCode'", ExtTextView.class);
    view7f0a015b = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a quick
    // double tap copies only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.copyCodeToClipboard();
      }
    });
    target.mTvStartGW = Utils.findRequiredViewAsType(source, R.id.globalLeagueInfoGlobal_tv_startGW, "field 'mTvStartGW'", ExtTextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.globalLeagueInfoGlobal_tv_description, "field 'mTvDescription'", ExtTextView.class);
    target.mRootCode = Utils.findRequiredViewAsType(source, R.id.globalLeagueInfoGlobal_root_code, "field 'mRootCode'", ConstraintLayout.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mImgAvatar'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    LeagueInformationGlobalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvCode = null;
    target.mTvStartGW = null;
    target.mTvDescription = null;
    target.mRootCode = null;
    target.mImgAvatar = null;

    // Detaching matters because the anonymous listener captures the fragment; leaving it in place
    // would keep the fragment reachable from the view.
    view7f0a015b.setOnClickListener(null);
    view7f0a015b = null;
  }
}
