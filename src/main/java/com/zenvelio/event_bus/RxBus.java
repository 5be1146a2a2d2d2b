package com.zenvelio.event_bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus. Every event sent reaches the subscribers that are subscribed at that moment
 * and whose class filter the event matches; nothing is kept for later subscribers.
 */
public class RxBus<T> {

    private final Subject<T> mBus = PublishSubject.<T>create().toSerialized();

    public void send(T event) {
        mBus.onNext(event);
    }

    /**
     * The events of the given class (and its subclasses), cast to it.
     */
    public <E extends T> Observable<E> toObservable(Class<E> eventClass) {
        return mBus.ofType(eventClass);
    }
}
