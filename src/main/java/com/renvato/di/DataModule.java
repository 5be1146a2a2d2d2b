/*
 * Gets its event bus, services and db module by asking the app component to inject it while it is
 * being built; getApiService() then hands out the injected IApiService.
 */
package com.renvato.di;

import com.renvato.interactors.IDataModule;
import com.renvato.interactors.database.IDbModule;
import com.renvato.interactors.service.IApiService;
import com.renvato.interactors.service.IFileService;
import com.renvato.interactors.service.ILongApiService;
import com.zenvelio.event_bus.IEvent;
import com.zenvelio.event_bus.RxBus;

import javax.inject.Inject;

import dagger.Module;

/**
 * Holds the server services; presenters reach the server through getApiService().
 */
@Module
public class DataModule implements IDataModule {
    /**
     * Package-private so Dagger can set it directly; only apiService is read by this class.
     */
    @Inject
    RxBus<IEvent> bus;
    @Inject
    IApiService apiService;
    @Inject
    ILongApiService longApiService;
    @Inject
    IFileService fileService;
    @Inject
    IDbModule dbModule;

    /**
     * The component must already exist; since injection happens here, every field is set when the
     * constructor returns.
     */
    public DataModule(AppComponent component) {
        component.inject(this);
    }

    @Override
    public IApiService getApiService() {
        return apiService;
    }
}
