package com.renvato.interactors.service;

/**
 * Calls that need longer timeouts than IApiService. No such call is made yet.
 */
public interface ILongApiService {
}
