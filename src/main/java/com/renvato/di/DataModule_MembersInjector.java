/*
 * Writes the bus, three network services and the db module into a DataModule. It does this either
 * through an instance whose injectMembers pulls one value from each of five providers, or through
 * static setters. DaggerAppComponent calls the static setters directly with values it has already
 * resolved. The instance form holds no state beyond the providers passed in, and the static form
 * needs none.
 */
package com.renvato.di;

import com.zenvelio.event_bus.IEvent;
import com.zenvelio.event_bus.RxBus;
import com.renvato.interactors.database.IDbModule;
import com.renvato.interactors.service.IApiService;
import com.renvato.interactors.service.IFileService;
import com.renvato.interactors.service.ILongApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataModule_MembersInjector implements MembersInjector<DataModule> {
    private final Provider<RxBus<IEvent>> busProvider;

    private final Provider<IApiService> apiServiceProvider;

    private final Provider<ILongApiService> longApiServiceProvider;

    private final Provider<IFileService> fileServiceProvider;

    private final Provider<IDbModule> dbModuleProvider;

    /**
     * Providers are stored as given without null checks, so a null one only fails when
     * injectMembers calls get().
     */
    public DataModule_MembersInjector(
            Provider<RxBus<IEvent>> busProvider,
            Provider<IApiService> apiServiceProvider,
            Provider<ILongApiService> longApiServiceProvider,
            Provider<IFileService> fileServiceProvider,
            Provider<IDbModule> dbModuleProvider) {
        this.busProvider = busProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.longApiServiceProvider = longApiServiceProvider;
        this.fileServiceProvider = fileServiceProvider;
        this.dbModuleProvider = dbModuleProvider;
    }

    /**
     * Static equivalent of the constructor, returning the instance through the MembersInjector
     * interface.
     */
    public static MembersInjector<DataModule> create(
            Provider<RxBus<IEvent>> busProvider,
            Provider<IApiService> apiServiceProvider,
            Provider<ILongApiService> longApiServiceProvider,
            Provider<IFileService> fileServiceProvider,
            Provider<IDbModule> dbModuleProvider) {
        return new DataModule_MembersInjector(
                busProvider, apiServiceProvider, longApiServiceProvider, fileServiceProvider, dbModuleProvider);
    }

    @Override
    public void injectMembers(DataModule instance) {
        // Providers are asked in this fixed order, so any that create a value on get() do so bus
        // first and db module last.
        injectBus(instance, busProvider.get());
        injectApiService(instance, apiServiceProvider.get());
        injectLongApiService(instance, longApiServiceProvider.get());
        injectFileService(instance, fileServiceProvider.get());
        injectDbModule(instance, dbModuleProvider.get());
    }

    /**
     * Writes the field directly, so the DataModule fields must stay visible to com.renvato.di.
     * None of these setters checks for null.
     */
    public static void injectBus(DataModule instance, RxBus<IEvent> bus) {
        instance.bus = bus;
    }

    /**
     * Like injectBus, this overwrites any earlier value, so calling a setter twice keeps the
     * second argument.
     */
    public static void injectApiService(DataModule instance, IApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectLongApiService(DataModule instance, ILongApiService longApiService) {
        instance.longApiService = longApiService;
    }

    public static void injectFileService(DataModule instance, IFileService fileService) {
        instance.fileService = fileService;
    }

    public static void injectDbModule(DataModule instance, IDbModule dbModule) {
        instance.dbModule = dbModule;
    }
}
