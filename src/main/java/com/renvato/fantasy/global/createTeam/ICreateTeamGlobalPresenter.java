/*
 * Presenter operations the create-team screen calls: create a team with an optional avatar, or
 * update an existing team by its id.
 */
package com.renvato.fantasy.global.createTeam;

import androidx.annotation.Nullable;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

import java.io.File;

interface ICreateTeamGlobalPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void createUserTeam(String teamName, @Nullable File teamAvatar);

    void updateGlobalTeam(Integer globalTeamId, String teamName, File teamLogo);
}
