/*
 * Supplies the IApiService used for server calls.
 */
package com.renvato.interactors;

import com.renvato.interactors.service.IApiService;

public interface IDataModule {
    IApiService getApiService();
}
