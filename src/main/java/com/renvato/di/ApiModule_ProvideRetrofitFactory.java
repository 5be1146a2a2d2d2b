/*
 * Supplies the default Retrofit to Dagger: get() takes the converter and the default OkHttp client
 * from their providers, and ApiModule.provideRetrofit joins them under the module's base URL.
 * IApiService is created from this Retrofit; the long and file services do not use it.
 */
package com.renvato.di;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final ApiModule module;

    private final Provider<JacksonConverterFactory> converterFactoryProvider;

    private final Provider<OkHttpClient> clientProvider;

    public ApiModule_ProvideRetrofitFactory(ApiModule module, Provider<JacksonConverterFactory> converterFactoryProvider, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.converterFactoryProvider = converterFactoryProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        // The converter comes before the client, matching the module method's parameter order;
        // each call yields a new Retrofit.
        return provideRetrofit(module, converterFactoryProvider.get(), clientProvider.get());
    }

    public static ApiModule_ProvideRetrofitFactory create(ApiModule module, Provider<JacksonConverterFactory> converterFactoryProvider, Provider<OkHttpClient> clientProvider) {
        return new ApiModule_ProvideRetrofitFactory(module, converterFactoryProvider, clientProvider);
    }

    public static Retrofit provideRetrofit(ApiModule instance, JacksonConverterFactory converterFactory, OkHttpClient client) {
        // A null base URL fails inside the module's Retrofit.Builder before this check is reached.
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(converterFactory, client));
    }
}
