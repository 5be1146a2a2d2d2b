/*
 * Supplies the default OkHttpClient to Dagger: get() resolves both interceptors, and
 * ApiModule.provideOkHttp adds them, access first, to a client with OkHttp's default timeouts.
 * This is the only OkHttpClient binding in the modules, so the Retrofit factory's client comes
 * from here.
 */
package com.renvato.di;

import com.renvato.interactors.service.AccessInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
    private final ApiModule module;

    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    private final Provider<AccessInterceptor> accessInterceptorProvider;

    public ApiModule_ProvideOkHttpFactory(ApiModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<AccessInterceptor> accessInterceptorProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.accessInterceptorProvider = accessInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // A new client, with its own connection pool, is built on every call.
        return provideOkHttp(module, loggingInterceptorProvider.get(), accessInterceptorProvider.get());
    }

    public static ApiModule_ProvideOkHttpFactory create(ApiModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<AccessInterceptor> accessInterceptorProvider) {
        return new ApiModule_ProvideOkHttpFactory(module, loggingInterceptorProvider, accessInterceptorProvider);
    }

    public static OkHttpClient provideOkHttp(ApiModule instance, HttpLoggingInterceptor loggingInterceptor, AccessInterceptor accessInterceptor) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideOkHttp(loggingInterceptor, accessInterceptor));
    }
}
