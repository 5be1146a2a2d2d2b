/*
 * Supplies IFileService to Dagger: get() pulls the logging and access interceptors from their
 * providers and passes them to ApiModule.provideFileService, which builds a long-timeout client
 * and a Retrofit around them. The static provideFileService makes the same call for callers that
 * already hold the parts, and rejects a null result.
 */
package com.renvato.di;

import com.renvato.interactors.service.AccessInterceptor;
import com.renvato.interactors.service.IFileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideFileServiceFactory implements Factory<IFileService> {
    private final ApiModule module;

    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    private final Provider<AccessInterceptor> accessInterceptorProvider;

    public ApiModule_ProvideFileServiceFactory(ApiModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<AccessInterceptor> accessInterceptorProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.accessInterceptorProvider = accessInterceptorProvider;
    }

    @Override
    public IFileService get() {
        // Both interceptors are resolved on each call, and the module builds a new client each
        // time as well.
        return provideFileService(module, loggingInterceptorProvider.get(), accessInterceptorProvider.get());
    }

    public static ApiModule_ProvideFileServiceFactory create(ApiModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<AccessInterceptor> accessInterceptorProvider) {
        return new ApiModule_ProvideFileServiceFactory(module, loggingInterceptorProvider, accessInterceptorProvider);
    }

    public static IFileService provideFileService(ApiModule instance, HttpLoggingInterceptor loggingInterceptor, AccessInterceptor accessInterceptor) {
        return Preconditions.checkNotNullFromProvides(instance.provideFileService(loggingInterceptor, accessInterceptor));
    }
}
