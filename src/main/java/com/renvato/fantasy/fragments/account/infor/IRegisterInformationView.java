/*
 * View callbacks for the registration information screen; onCompleted is called once the profile
 * update succeeds.
 */
package com.renvato.fantasy.fragments.account.infor;

import com.renvato.common.views.IBaseMvpView;

public interface IRegisterInformationView extends IBaseMvpView {
  void initView();

  void nextPage();

  void onCompleted();
}
