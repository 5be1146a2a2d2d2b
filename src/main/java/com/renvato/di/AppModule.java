package com.renvato.di;

import android.content.Context;

import com.renvato.application.AppContext;
import com.renvato.interactors.IDataModule;
import com.renvato.interactors.database.IDbModule;
import com.zenvelio.event_bus.IEvent;
import com.zenvelio.event_bus.RxBus;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * App-wide singletons. The data and db modules are filled through the application's component,
 * so they are first asked for after AppContext has built it.
 */
@Module
public class AppModule {
    private final AppContext appContext;

    public AppModule(AppContext appContext) {
        this.appContext = appContext;
    }

    @Provides
    @Singleton
    RxBus<IEvent> provideEvenBus() {
        return new RxBus<>();
    }

    @Provides
    @Singleton
    Context provideContext() {
        return appContext;
    }

    @Provides
    @Singleton
    IDbModule provideDbModule() {
        return new DbModule(appContext.getComponent());
    }

    @Provides
    @Singleton
    IDataModule provideDataModule() {
        return new DataModule(appContext.getComponent());
    }
}
