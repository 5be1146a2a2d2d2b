/*
 * Contract for the view of the club-choice step: two setup hooks, plus a sink for each loaded list
 * of clubs.
 */
package com.renvato.fantasy.fragments.account.infor.step2;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.ClubDetailResponse;

import java.util.List;

public interface IRegisterInforStep2View extends IBaseMvpView {
    void initParams();

    void initView();

    void displayClubs(List<ClubDetailResponse> list);
}
