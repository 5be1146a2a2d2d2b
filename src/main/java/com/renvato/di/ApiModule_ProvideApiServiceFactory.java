/*
 * Supplies IApiService to Dagger by taking a Retrofit from its provider on each get() and letting
 * ApiModule create the service from it.
 */
package com.renvato.di;

import com.renvato.interactors.service.IApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiServiceFactory implements Factory<IApiService> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideApiServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public IApiService get() {
        return provideApiService(module, retrofitProvider.get());
    }

    public static ApiModule_ProvideApiServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideApiServiceFactory(module, retrofitProvider);
    }

    public static IApiService provideApiService(ApiModule instance, Retrofit retrofit) {
        // A null from the module becomes a NullPointerException here instead of reaching an
        // @Inject field.
        return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
    }
}
