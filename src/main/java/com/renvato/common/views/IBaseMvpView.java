/*
 * Mosby view contract that is also an RxLifecycle provider of fragment lifecycle events, so
 * streams can be bound to the view's lifecycle. It adds message display with optional confirm and
 * cancel buttons, loading indicators, the shared event bus and the hosting activity.
 */
package com.renvato.common.views;

import androidx.annotation.StringRes;

import com.zenvelio.event_bus.IEvent;
import com.zenvelio.event_bus.RxBus;
import com.renvato.common.activities.BaseAppCompatActivity;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java8.util.function.Consumer;

public interface IBaseMvpView extends MvpView, LifecycleProvider<FragmentEvent> {
    void showMessage(String message);

    /**
     * Consumer<Void> callbacks carry no value; the only argument they can receive is null.
     */
    void showMessage(String message, @StringRes int btnTitleRes, Consumer<Void> consumer);

    void showMessage(@StringRes int messageRes, @StringRes int btnTitleRes, Consumer<Void> consumer);

    void showMessage(String message, @StringRes int btnTitleRes, @StringRes int btnCancelTitleRes, Consumer<Void> consumer, Consumer<Void> cancelConsumer);

    void showMessage(@StringRes int messageRes, @StringRes int btnTitleRes, @StringRes int btnCancelTitleRes, Consumer<Void> consumer, Consumer<Void> cancelConsumer);

    RxBus<IEvent> getRxBus();

    void showLoading(boolean show);

    void showLoadingPagingListView(boolean isVisible);

    BaseAppCompatActivity getAppActivity();
}
