/*
 * Supplies ILongApiService to Dagger: get() resolves the logging and access interceptors and
 * passes them to ApiModule.provideLongService. That method wraps them in a client with 120-second
 * timeouts and a Retrofit of its own. It differs from the IFileService factory only in the service
 * it returns.
 */
package com.renvato.di;

import com.renvato.interactors.service.AccessInterceptor;
import com.renvato.interactors.service.ILongApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideLongServiceFactory implements Factory<ILongApiService> {
    private final ApiModule module;

    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    private final Provider<AccessInterceptor> accessInterceptorProvider;

    public ApiModule_ProvideLongServiceFactory(ApiModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<AccessInterceptor> accessInterceptorProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.accessInterceptorProvider = accessInterceptorProvider;
    }

    @Override
    public ILongApiService get() {
        // The order of these two provider calls does not set the interceptor order; the module
        // adds the access interceptor before the logging one.
        return provideLongService(module, loggingInterceptorProvider.get(), accessInterceptorProvider.get());
    }

    public static ApiModule_ProvideLongServiceFactory create(ApiModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<AccessInterceptor> accessInterceptorProvider) {
        return new ApiModule_ProvideLongServiceFactory(module, loggingInterceptorProvider, accessInterceptorProvider);
    }

    public static ILongApiService provideLongService(ApiModule instance, HttpLoggingInterceptor loggingInterceptor, AccessInterceptor accessInterceptor) {
        // Rejects a null service with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideLongService(loggingInterceptor, accessInterceptor));
    }
}
