/*
 * Contract for base fragments: ButterKnife binding to a parent view, action-bar setup, and access
 * to the app component, app context and title as resource id or string.
 */
package com.renvato.common.fragments;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.renvato.application.AppContext;
import com.renvato.di.AppComponent;

public interface IBaseFragment {
  void bindButterKnife(@NonNull View parentView);
  void initToolbar(@NonNull ActionBar actionBar);
  AppComponent getAppComponent();
  int getTitleId();
  String getTitleString();
  AppContext getAppContext();
}
