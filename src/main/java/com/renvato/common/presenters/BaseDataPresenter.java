package com.renvato.common.presenters;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zenvelio.event_bus.IEvent;
import com.zenvelio.event_bus.RxBus;
import com.zenvelio.interfaces.Optional;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.di.AppComponent;
import com.renvato.interactors.IDataModule;
import com.renvato.interactors.database.IDbModule;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of every presenter: gets its modules from the component, holds the attached view weakly and
 * ends its requests when the view goes.
 */
public class BaseDataPresenter<V extends IBaseMvpView> implements IBaseDataPresenter<V> {
    @Inject
    protected IDataModule dataModule;
    @Inject
    protected IDbModule dbModule;
    @Inject
    protected RxBus<IEvent> bus;

    protected final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private WeakReference<V> viewRef;

    @SuppressWarnings("unchecked")
    public BaseDataPresenter(AppComponent component) {
        component.inject((BaseDataPresenter<IBaseMvpView>) this);
    }

    /**
     * The attached view, empty before attachView and after detachView.
     */
    public Optional<V> getOptView() {
        return Optional.from(viewRef == null ? null : viewRef.get());
    }

    @Override
    public void attachView(@NonNull V view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView(boolean retainInstance) {
        detachView();
    }

    @Override
    public void detachView() {
        unbindEvent();
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    @Override
    public void destroy() {
        detachView();
        mCompositeDisposable.dispose();
    }

    /**
     * Hook: this base keeps no state of its own.
     */
    @Override
    public void saveInstanceState(@NonNull Bundle bundle) {
    }

    /**
     * Hook: this base keeps no state of its own.
     */
    @Override
    public void restoreInstanceState(@NonNull Bundle bundle) {
    }

    /**
     * Hook for presenters that read the screen's arguments.
     */
    @Override
    public void processArguments(Bundle bundle) {
    }

    /**
     * Ends the requests and subscriptions made for the current view; the presenter stays usable.
     */
    @Override
    public void unbindEvent() {
        mCompositeDisposable.clear();
    }
}
