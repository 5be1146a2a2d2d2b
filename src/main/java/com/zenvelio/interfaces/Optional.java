package com.zenvelio.interfaces;

import androidx.annotation.Nullable;

import java8.util.function.Consumer;

/**
 * Holds a value that may be null and runs an action only in the matching case. Each doIf... call
 * returns this holder, so a present and an empty branch can be chained.
 */
public class Optional<T> {

    private final T mValue;

    private Optional(@Nullable T value) {
        mValue = value;
    }

    public static <T> Optional<T> from(@Nullable T value) {
        return new Optional<>(value);
    }

    /**
     * Runs the consumer with the value when it is not null.
     */
    public Optional<T> doIfPresent(Consumer<? super T> consumer) {
        if (mValue != null) {
            consumer.accept(mValue);
        }
        return this;
    }

    /**
     * Runs the consumer when the value is null; the consumer is handed that null.
     */
    public Optional<T> doIfEmpty(Consumer<? super T> consumer) {
        if (mValue == null) {
            consumer.accept(null);
        }
        return this;
    }

    /**
     * The held value, null when empty.
     */
    public T get() {
        return mValue;
    }
}
