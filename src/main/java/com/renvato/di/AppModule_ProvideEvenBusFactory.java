/*
 * Supplies the RxBus of IEvent to Dagger. AppModule.provideEvenBus makes a new bus on every call,
 * so sharing one bus among its users rests on the method's @Singleton scope.
 */
package com.renvato.di;

import com.zenvelio.event_bus.IEvent;
import com.zenvelio.event_bus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideEvenBusFactory implements Factory<RxBus<IEvent>> {
    private final AppModule module;

    public AppModule_ProvideEvenBusFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public RxBus<IEvent> get() {
        return provideEvenBus(module);
    }

    public static AppModule_ProvideEvenBusFactory create(AppModule module) {
        return new AppModule_ProvideEvenBusFactory(module);
    }

    public static RxBus<IEvent> provideEvenBus(AppModule instance) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideEvenBus());
    }
}
