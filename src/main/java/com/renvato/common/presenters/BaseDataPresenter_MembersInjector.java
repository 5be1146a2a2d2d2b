/*
 * Dagger members injector for BaseDataPresenter that sets its data module, database module and
 * event bus from three providers held since construction. injectMembers reads each provider once,
 * in that order, and passes the value to a static setter that assigns the presenter field
 * directly. Those setters may also be used on their own.
 */
package com.renvato.common.presenters;

import com.zenvelio.event_bus.IEvent;
import com.zenvelio.event_bus.RxBus;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.interactors.IDataModule;
import com.renvato.interactors.database.IDbModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDataPresenter_MembersInjector<V extends IBaseMvpView> implements MembersInjector<BaseDataPresenter<V>> {

  private final Provider<IDataModule> dataModuleProvider;

  private final Provider<IDbModule> dbModuleProvider;

  private final Provider<RxBus<IEvent>> busProvider;

  public BaseDataPresenter_MembersInjector(
      Provider<IDataModule> dataModuleProvider,
      Provider<IDbModule> dbModuleProvider,
      Provider<RxBus<IEvent>> busProvider) {
    this.dataModuleProvider = dataModuleProvider;
    this.dbModuleProvider = dbModuleProvider;
    this.busProvider = busProvider;
  }

  /**
   * Static factory matching the constructor; V is not checked at runtime.
   */
  public static <V extends IBaseMvpView> MembersInjector<BaseDataPresenter<V>> create(
      Provider<IDataModule> dataModuleProvider,
      Provider<IDbModule> dbModuleProvider,
      Provider<RxBus<IEvent>> busProvider) {
    return new BaseDataPresenter_MembersInjector<V>(
        dataModuleProvider, dbModuleProvider, busProvider);
  }

  /**
   * Unlike the fragment injector, no API service is injected; the presenter receives only these
   * three dependencies.
   */
  @Override
  public void injectMembers(BaseDataPresenter<V> instance) {
    injectDataModule(instance, dataModuleProvider.get());
    injectDbModule(instance, dbModuleProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static <V extends IBaseMvpView> void injectDataModule(
      BaseDataPresenter<V> instance, IDataModule dataModule) {
    instance.dataModule = dataModule;
  }

  public static <V extends IBaseMvpView> void injectDbModule(
      BaseDataPresenter<V> instance, IDbModule dbModule) {
    instance.dbModule = dbModule;
  }

  public static <V extends IBaseMvpView> void injectBus(
      BaseDataPresenter<V> instance, RxBus<IEvent> bus) {
    // Direct field write, so bus must be non-private and in this package; no null check is done.
    instance.bus = bus;
  }
}
