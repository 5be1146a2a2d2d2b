package com.renvato.common.fragments;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

/**
 * Base of the top-level screens that hold their own pages (child fragments in a pager); it has the
 * whole {@link BaseMvpFragment} contract.
 */
public abstract class BaseMainMvpFragment<V extends IBaseMvpView, P extends IBaseDataPresenter<V>> extends BaseMvpFragment<V, P> {
}
