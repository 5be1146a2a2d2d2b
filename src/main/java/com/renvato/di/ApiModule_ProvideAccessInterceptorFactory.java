/*
 * Supplies an AccessInterceptor to Dagger: get() fetches a Context from its provider and passes
 * it, with the ApiModule, to the static provideAccessInterceptor, which calls the module's method
 * and checks the result.
 */
package com.renvato.di;

import android.content.Context;
import com.renvato.interactors.service.AccessInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideAccessInterceptorFactory implements Factory<AccessInterceptor> {
    private final ApiModule module;

    private final Provider<Context> contextProvider;

    public ApiModule_ProvideAccessInterceptorFactory(ApiModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AccessInterceptor get() {
        return provideAccessInterceptor(module, contextProvider.get());
    }

    public static ApiModule_ProvideAccessInterceptorFactory create(ApiModule module, Provider<Context> contextProvider) {
        return new ApiModule_ProvideAccessInterceptorFactory(module, contextProvider);
    }

    public static AccessInterceptor provideAccessInterceptor(ApiModule instance, Context context) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null; this
        // factory caches nothing itself.
        return Preconditions.checkNotNullFromProvides(instance.provideAccessInterceptor(context));
    }
}
