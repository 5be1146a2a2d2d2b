/*
 * Supplies IDataModule to Dagger through AppModule.provideDataModule, which builds a DataModule
 * from the app component, so the component must exist before get() runs.
 */
package com.renvato.di;

import com.renvato.interactors.IDataModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDataModuleFactory implements Factory<IDataModule> {
    private final AppModule module;

    public AppModule_ProvideDataModuleFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public IDataModule get() {
        return provideDataModule(module);
    }

    public static AppModule_ProvideDataModuleFactory create(AppModule module) {
        return new AppModule_ProvideDataModuleFactory(module);
    }

    public static IDataModule provideDataModule(AppModule instance) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideDataModule());
    }
}
