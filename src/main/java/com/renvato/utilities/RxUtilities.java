/*
 * Runs an Observable on the IO scheduler and delivers its results on the main thread to an
 * optional ApiCallback. The stream is bound to the view so that it ends at DESTROY_VIEW. Each
 * method calls onStart synchronously before subscribing. Errors become display text through
 * ErrorHelper and are followed by onComplete, so the callback gets onComplete on both success and
 * failure. A null callback skips every notification, but the request still runs and the Disposable
 * is still returned.
 */
package com.renvato.utilities;

import com.zenvelio.interfaces.Optional;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.BaseResponse;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxUtilities {
    public static <T> Disposable async(
            final IBaseMvpView mvpView,
            final Observable<BaseResponse<T>> observable,
            final ApiCallback<T> apiCallback) {
        Optional.from(apiCallback).doIfPresent(c -> c.onStart());
        // delay postpones items and completion by 500 ms; by default an error is not delayed.
        return observable.compose(mvpView.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponse<T>>() {
                    @Override
                    public void onNext(BaseResponse<T> baseResponse) {
                        Optional.from(apiCallback).doIfPresent(c -> Optional.from(baseResponse).doIfPresent(object -> {
                            // A reply the server marks as failed goes to onError with text built
                            // from its message. onComplete still comes later, when the stream
                            // completes.
                            if (object.isSuccess()) {
                                c.onSuccess(object.getResponse());
                            } else {
                                c.onError(ErrorHelper.getBaseErrorText(mvpView, ErrorHelper.getErrorBodyApp(object.getMessage())));
                            }
                        }));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Optional.from(apiCallback).doIfPresent(c -> {
                            // onComplete is called here by hand because an Rx error ends the
                            // stream without an onComplete signal.
                            c.onError(ErrorHelper.getBaseErrorText(mvpView, ErrorHelper.createErrorBody(e)));
                            c.onComplete();
                        });
                    }

                    @Override
                    public void onComplete() {
                        Optional.from(apiCallback).doIfPresent(c -> c.onComplete());
                    }
                });
    }

    /**
     * Works like async, but for streams not wrapped in BaseResponse: every item goes straight to
     * onSuccess with no success check.
     */
    public static <T> Disposable asyncNonBase(
            final IBaseMvpView mvpView,
            final Observable<T> observable,
            final ApiCallback<T> apiCallback) {
        Optional.from(apiCallback).doIfPresent(ApiCallback::onStart);
        return observable.compose(mvpView.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<T>() {
                    @Override
                    public void onNext(T t) {
                        Optional.from(apiCallback).doIfPresent(c -> c.onSuccess(t));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same error path as async: text from createErrorBody, then a manual
                        // onComplete.
                        Optional.from(apiCallback).doIfPresent(c -> {
                            c.onError(ErrorHelper.getBaseErrorText(mvpView, ErrorHelper.createErrorBody(e)));
                            c.onComplete();
                        });
                    }

                    @Override
                    public void onComplete() {
                        Optional.from(apiCallback).doIfPresent(ApiCallback::onComplete);
                    }
                });
    }

    /**
     * Works like async, but replaces the fixed delay with a debounce of time milliseconds. A
     * response is delivered only if no newer one arrives within that window. For example, with
     * time 300, items at 0 ms and 100 ms deliver only the second, at about 400 ms.
     */
    public static <T> Disposable asyncDelay(
            final IBaseMvpView mvpView,
            final Observable<BaseResponse<T>> observable,
            final ApiCallback<T> apiCallback,
            final long time) {
        Optional.from(apiCallback).doIfPresent(c -> c.onStart());
        return observable.compose(mvpView.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .debounce(time, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponse<T>>() {
                    @Override
                    public void onNext(BaseResponse<T> baseResponse) {
                        Optional.from(apiCallback).doIfPresent(c -> Optional.from(baseResponse).doIfPresent(object -> {
                            if (object.isSuccess()) {
                                c.onSuccess(object.getResponse());
                            } else {
                                // Same failure mapping as async: the message is turned into an app
                                // error body before becoming display text.
                                c.onError(ErrorHelper.getBaseErrorText(mvpView, ErrorHelper.getErrorBodyApp(object.getMessage())));
                            }
                        }));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Optional.from(apiCallback).doIfPresent(c -> {
                            c.onError(ErrorHelper.getBaseErrorText(mvpView, ErrorHelper.createErrorBody(e)));
                            c.onComplete();
                        });
                    }

                    @Override
                    public void onComplete() {
                        Optional.from(apiCallback).doIfPresent(c -> c.onComplete());
                    }
                });
    }
}
