/*
 * Presenter for the web view screen that only passes the app component on to the base data
 * presenter and adds no behaviour.
 */
package com.renvato.fantasy.fragments.web_view;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;

public class WebViewDataPresenter extends BaseDataPresenter<IWebViewView> implements IWebViewPresenter<IWebViewView> {
	protected WebViewDataPresenter(AppComponent appComponent) {
		super(appComponent);
	}
}
