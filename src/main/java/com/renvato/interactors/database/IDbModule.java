package com.renvato.interactors.database;

/**
 * The app's local store. Nothing is kept locally yet, so it declares no operation.
 */
public interface IDbModule {
}
