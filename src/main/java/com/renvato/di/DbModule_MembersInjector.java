/*
 * Supplies a DbModule with the event bus, either by pulling from a stored provider in
 * injectMembers or through the static injectBus that DaggerAppComponent calls with the component's
 * cached bus.
 */
package com.renvato.di;

import com.zenvelio.event_bus.IEvent;
import com.zenvelio.event_bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DbModule_MembersInjector implements MembersInjector<DbModule> {
    private final Provider<RxBus<IEvent>> busProvider;

    public DbModule_MembersInjector(Provider<RxBus<IEvent>> busProvider) {
        this.busProvider = busProvider;
    }

    public static MembersInjector<DbModule> create(Provider<RxBus<IEvent>> busProvider) {
        return new DbModule_MembersInjector(busProvider);
    }

    @Override
    public void injectMembers(DbModule instance) {
        injectBus(instance, busProvider.get());
    }

    /**
     * Assigns the field directly, replacing any previous bus without a null check.
     */
    public static void injectBus(DbModule instance, RxBus<IEvent> bus) {
        instance.bus = bus;
    }
}
