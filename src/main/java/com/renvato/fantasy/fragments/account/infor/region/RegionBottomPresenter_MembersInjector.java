/*
 * Sets the presenter's injected dataModule field from a provider. injectMembers pulls a value from
 * the provider on each call and writes it straight to the field. For that to work, the field must
 * be visible to other classes in the same package.
 */
package com.renvato.fantasy.fragments.account.infor.region;

import com.renvato.interactors.IDataModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegionBottomPresenter_MembersInjector implements MembersInjector<RegionBottomPresenter> {
  private final Provider<IDataModule> dataModuleProvider;

  public RegionBottomPresenter_MembersInjector(Provider<IDataModule> dataModuleProvider) {
    this.dataModuleProvider = dataModuleProvider;
  }

  public static MembersInjector<RegionBottomPresenter> create(
      Provider<IDataModule> dataModuleProvider) {
    return new RegionBottomPresenter_MembersInjector(dataModuleProvider);
  }

  @Override
  public void injectMembers(RegionBottomPresenter instance) {
    injectDataModule(instance, dataModuleProvider.get());
  }

  public static void injectDataModule(RegionBottomPresenter instance, IDataModule dataModule) {
    instance.dataModule = dataModule;
  }
}
