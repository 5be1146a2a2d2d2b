/*
 * Holds the app-wide event bus, which the app component injects from within the constructor.
 */
package com.renvato.di;

import com.renvato.interactors.database.IDbModule;
import com.zenvelio.event_bus.IEvent;
import com.zenvelio.event_bus.RxBus;

import javax.inject.Inject;

import dagger.Module;

@Module
public class DbModule implements IDbModule {
    @Inject
    RxBus<IEvent> bus;

    public DbModule(AppComponent component) {
        component.inject(this);
    }
}
