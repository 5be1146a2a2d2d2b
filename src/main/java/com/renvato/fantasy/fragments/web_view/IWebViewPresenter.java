/*
 * Presenter contract for the web view screen that adds nothing to the base data presenter.
 */
package com.renvato.fantasy.fragments.web_view;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IWebViewPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
}
