/*
 * Supplies IDbModule to Dagger through AppModule.provideDbModule, which builds a DbModule from the
 * app component, so that component must exist first.
 */
package com.renvato.di;

import com.renvato.interactors.database.IDbModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDbModuleFactory implements Factory<IDbModule> {
    private final AppModule module;

    public AppModule_ProvideDbModuleFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public IDbModule get() {
        return provideDbModule(module);
    }

    public static AppModule_ProvideDbModuleFactory create(AppModule module) {
        return new AppModule_ProvideDbModuleFactory(module);
    }

    public static IDbModule provideDbModule(AppModule instance) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideDbModule());
    }
}
