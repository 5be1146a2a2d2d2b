package com.renvato.listeners;

/**
 * Receives the outcome of one request sent through RxUtilities. onStart and onComplete are
 * optional; onComplete also follows onError.
 */
public abstract class ApiCallback<T> {

    public void onStart() {
    }

    public abstract void onSuccess(T data);

    public abstract void onError(String message);

    public void onComplete() {
    }
}
