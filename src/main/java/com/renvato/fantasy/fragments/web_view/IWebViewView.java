/*
 * View contract for the web view screen, adding no methods to the base MVP view.
 */
package com.renvato.fantasy.fragments.web_view;

import com.renvato.common.views.IBaseMvpView;

public interface IWebViewView extends IBaseMvpView {
}
