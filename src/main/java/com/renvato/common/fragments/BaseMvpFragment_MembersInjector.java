/*
 * Dagger members injector that fills four BaseMvpFragment fields (event bus, data module, database
 * module, API service) from providers captured at construction. injectMembers asks each provider
 * for a value in a fixed order and hands it to the matching static setter. The setters can also be
 * called alone to set one field. The fragment fields must be visible to this package because they
 * are assigned directly.
 */
package com.renvato.common.fragments;

import com.zenvelio.event_bus.IEvent;
import com.zenvelio.event_bus.RxBus;
import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.interactors.IDataModule;
import com.renvato.interactors.database.IDbModule;
import com.renvato.interactors.service.IApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpFragment_MembersInjector<V extends IBaseMvpView, P extends IBaseDataPresenter<V>> implements MembersInjector<BaseMvpFragment<V, P>> {

  /**
   * Providers are kept rather than their values, so every injectMembers call asks them again;
   * whether that gives a new or shared instance depends on the provider's scope.
   */
  private final Provider<RxBus<IEvent>> busProvider;

  private final Provider<IDataModule> dataModuleProvider;

  private final Provider<IDbModule> dbModuleProvider;

  private final Provider<IApiService> apiServiceProvider;

  public BaseMvpFragment_MembersInjector(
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
   * Factory used by the generated component; V and P exist only for compile-time type checks, so
   * one injector class serves every view/presenter pair.
   */
  public static <V extends IBaseMvpView, P extends IBaseDataPresenter<V>> MembersInjector<BaseMvpFragment<V, P>> create(
      Provider<RxBus<IEvent>> busProvider,
      Provider<IDataModule> dataModuleProvider,
      Provider<IDbModule> dbModuleProvider,
      Provider<IApiService> apiServiceProvider) {
    return new BaseMvpFragment_MembersInjector<V, P>(
        busProvider, dataModuleProvider, dbModuleProvider, apiServiceProvider);
  }

  /**
   * Each provider's get() is called once per injection; a null result simply leaves the field
   * null.
   */
  @Override
  public void injectMembers(BaseMvpFragment<V, P> instance) {
    injectBus(instance, busProvider.get());
    injectDataModule(instance, dataModuleProvider.get());
    injectDbModule(instance, dbModuleProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Plain field assignment with no null check; it overwrites any value already set.
   */
  public static <V extends IBaseMvpView, P extends IBaseDataPresenter<V>> void injectBus(
      BaseMvpFragment<V, P> instance, RxBus<IEvent> bus) {
    instance.bus = bus;
  }

  public static <V extends IBaseMvpView, P extends IBaseDataPresenter<V>> void injectDataModule(
      BaseMvpFragment<V, P> instance, IDataModule dataModule) {
    instance.dataModule = dataModule;
  }

  public static <V extends IBaseMvpView, P extends IBaseDataPresenter<V>> void injectDbModule(
      BaseMvpFragment<V, P> instance, IDbModule dbModule) {
    instance.dbModule = dbModule;
  }

  public static <V extends IBaseMvpView, P extends IBaseDataPresenter<V>> void injectApiService(
      BaseMvpFragment<V, P> instance, IApiService apiService) {
    instance.apiService = apiService;
  }
}
