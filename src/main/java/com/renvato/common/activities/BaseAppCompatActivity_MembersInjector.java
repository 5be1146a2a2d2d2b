/*
 * Fills the four injected fields of a BaseAppCompatActivity (event bus, data module, database
 * module, API service) from Dagger providers. The constructor or create stores the providers.
 * injectMembers then asks each provider for a value in a fixed order (bus, data module, database
 * module, API service) and hands it to the matching static setter, which writes the field
 * directly. Each static setter can also be called on its own to set a single field.
 */
package com.renvato.common.activities;

import com.zenvelio.event_bus.IEvent;
import com.zenvelio.event_bus.RxBus;
import com.renvato.interactors.IDataModule;
import com.renvato.interactors.database.IDbModule;
import com.renvato.interactors.service.IApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAppCompatActivity_MembersInjector implements MembersInjector<BaseAppCompatActivity> {
  private final Provider<RxBus<IEvent>> busProvider;

  private final Provider<IDataModule> dataModuleProvider;

  private final Provider<IDbModule> dbModuleProvider;

  private final Provider<IApiService> apiServiceProvider;

  public BaseAppCompatActivity_MembersInjector(
      Provider<RxBus<IEvent>> busProvider,
      Provider<IDataModule> dataModuleProvider,
      Provider<IDbModule> dbModuleProvider,
      Provider<IApiService> apiServiceProvider) {
    this.busProvider = busProvider;
    this.dataModuleProvider = dataModuleProvider;
    this.dbModuleProvider = dbModuleProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Only wraps the constructor, so each call builds a new injector with no caching.
   */
  public static MembersInjector<BaseAppCompatActivity> create(
      Provider<RxBus<IEvent>> busProvider,
      Provider<IDataModule> dataModuleProvider,
      Provider<IDbModule> dbModuleProvider,
      Provider<IApiService> apiServiceProvider) {
    return new BaseAppCompatActivity_MembersInjector(
        busProvider, dataModuleProvider, dbModuleProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(BaseAppCompatActivity instance) {
    // Calls get() once per field for each injected activity; the provider decides whether that
    // value is new or shared.
    injectBus(instance, busProvider.get());
    injectDataModule(instance, dataModuleProvider.get());
    injectDbModule(instance, dbModuleProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Assigns the field directly, so bus on BaseAppCompatActivity must not be private for this
   * package to reach it.
   */
  public static void injectBus(BaseAppCompatActivity instance, RxBus<IEvent> bus) {
    instance.bus = bus;
  }

  public static void injectDataModule(BaseAppCompatActivity instance, IDataModule dataModule) {
    instance.dataModule = dataModule;
  }

  public static void injectDbModule(BaseAppCompatActivity instance, IDbModule dbModule) {
    instance.dbModule = dbModule;
  }

  public static void injectApiService(BaseAppCompatActivity instance, IApiService apiService) {
    instance.apiService = apiService;
  }
}
