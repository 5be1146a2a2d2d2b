/*
 * Bridges a Play Services task failure into an RxJava completable, so the exception given to the
 * listener becomes the emitter's error.
 */
package com.renvato.utilities.rxTask;

import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.CompletableEmitter;

class CompletableEmitterFailureListener implements OnFailureListener {
  private final CompletableEmitter emitter;

  CompletableEmitterFailureListener(CompletableEmitter emitter) {
    this.emitter = emitter;
  }

  @Override
  public void onFailure(Exception e) {
    emitter.onError(e);
  }
}
