/*
 * Adapts a Play-services Task to a Single. Each subscription adds a success and a failure listener
 * to the task, which forward its result or exception to that subscriber's emitter.
 */
package com.renvato.utilities.rxTask;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

/**
 * Bridges Play-services Tasks to RxJava.
 */
public final class RxTasks {
  private RxTasks() {
  }

  /**
   * Emits the task's result, or its exception as the error.
   */
  public static <T> Single<T> single(Task<T> task) {
    // Listeners are added per subscriber, so every subscription hears the outcome of the same
    // task.
    return Single.create(emitter -> {
      SingleListenerFactory<T> factory = new SingleListenerFactory<>();
      task.addOnSuccessListener(factory.createOnSuccessListener(emitter));
      task.addOnFailureListener(factory.createOnFailureListener(emitter));
    });
  }

  /**
   * Turns an emitter into the two Task listeners; the method references pass the value or
   * exception on unchanged.
   */
  private static class SingleListenerFactory<T> implements TaskListenerFactory<T, SingleEmitter<T>> {
    @Override
    public OnSuccessListener<T> createOnSuccessListener(SingleEmitter<T> emitter) {
      return emitter::onSuccess;
    }

    @Override
    public OnFailureListener createOnFailureListener(SingleEmitter<T> emitter) {
      return emitter::onError;
    }
  }
}
