/*
 * Callback contract that takes three values and returns no result.
 */
package com.renvato.utilities.function;

public interface TriConsumer<T, U, V> {
  void accept(T t, U u, V v);
}
