/*
 * Supplies the JacksonConverterFactory to Dagger by calling
 * ApiModule.provideJacksonConverterFactory, which has no dependencies, so this factory needs only
 * the module.
 */
package com.renvato.di;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.jackson.JacksonConverterFactory;

public final class ApiModule_ProvideJacksonConverterFactoryFactory implements Factory<JacksonConverterFactory> {
    private final ApiModule module;

    public ApiModule_ProvideJacksonConverterFactoryFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public JacksonConverterFactory get() {
        return provideJacksonConverterFactory(module);
    }

    public static ApiModule_ProvideJacksonConverterFactoryFactory create(ApiModule module) {
        return new ApiModule_ProvideJacksonConverterFactoryFactory(module);
    }

    public static JacksonConverterFactory provideJacksonConverterFactory(ApiModule instance) {
        // Each call reaches the module, which builds a new mapper and converter.
        return Preconditions.checkNotNullFromProvides(instance.provideJacksonConverterFactory());
    }
}
