/*
 * Mosby presenter contract extended with saving and restoring state through a Bundle, reading
 * fragment arguments and releasing event subscriptions.
 */
package com.renvato.common.presenters;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.renvato.common.views.IBaseMvpView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public interface IBaseDataPresenter<V extends IBaseMvpView> extends MvpPresenter<V> {
    void saveInstanceState(@NonNull Bundle bundle);

    void restoreInstanceState(@NonNull Bundle bundle);

    /**
     * Unlike the state methods, this bundle is not marked non-null.
     */
    void processArguments(Bundle bundle);

    void unbindEvent();
}
