package com.zenvelio.interfaces;

import androidx.annotation.Nullable;

import java8.util.function.BiConsumer;

/**
 * Holds two values that may be null. doIfBothPresent runs only when neither is null;
 * doIfBothEmpty is its other branch and runs when at least one of them is null.
 */
public class BiOptional<A, B> {

    private final A mFirst;
    private final B mSecond;

    private BiOptional(@Nullable A first, @Nullable B second) {
        mFirst = first;
        mSecond = second;
    }

    public static <A, B> BiOptional<A, B> from(@Nullable A first, @Nullable B second) {
        return new BiOptional<>(first, second);
    }

    public BiOptional<A, B> doIfBothPresent(BiConsumer<? super A, ? super B> consumer) {
        if (isBothPresent()) {
            consumer.accept(mFirst, mSecond);
        }
        return this;
    }

    /**
     * Runs the consumer with both values (either may be null) when they are not both present.
     */
    public BiOptional<A, B> doIfBothEmpty(BiConsumer<? super A, ? super B> consumer) {
        if (!isBothPresent()) {
            consumer.accept(mFirst, mSecond);
        }
        return this;
    }

    private boolean isBothPresent() {
        return mFirst != null && mSecond != null;
    }
}
