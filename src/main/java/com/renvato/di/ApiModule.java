/*
 * Supplies the app's network stack to Dagger: a Jackson converter, logging and access
 * interceptors, a default OkHttp client and Retrofit for IApiService, and separate long-timeout
 * clients behind ILongApiService and IFileService. Every Retrofit built here uses the baseUrl
 * given at construction and an RxJava2 call adapter. Only the converter and the two interceptors
 * are marked @Singleton; the clients, Retrofit instances and services are built anew each time
 * they are resolved.
 */
package com.renvato.di;

import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvato.interactors.service.AccessInterceptor;
import com.renvato.interactors.service.IApiService;
import com.renvato.interactors.service.IFileService;
import com.renvato.interactors.service.ILongApiService;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Builds the HTTP clients and Retrofit services against the server's base URL, which the app
 * passes in from its settings. The long and file services get longer timeouts.
 */
@Module
public class ApiModule {
    /**
     * Used for the connect, read and write timeouts of the long clients; the default client keeps
     * OkHttp's own defaults.
     */
    private static final long LONG_TIMEOUT_SECONDS = 120;

    /**
     * Read only when a Retrofit is built, so a bad value surfaces only then.
     */
    private final String baseUrl;

    /**
     * Without a base URL no service can be built; the app gives one through ApiModule(String).
     */
    public ApiModule() {
        this(null);
    }

    public ApiModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Both are application interceptors and run in the order added, so logging sees the request
     * after AccessInterceptor has handled it.
     */
    @Provides
    OkHttpClient provideOkHttp(HttpLoggingInterceptor loggingInterceptor, AccessInterceptor accessInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(accessInterceptor)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    /**
     * Joins the shared converter with the default client; IApiService is created from the result.
     */
    @Provides
    Retrofit provideRetrofit(JacksonConverterFactory converterFactory, OkHttpClient client) {
        return retrofit(converterFactory, client);
    }

    @Provides
    IApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(IApiService.class);
    }

    /**
     * Builds its own client and Retrofit on each call instead of taking injected ones, which gives
     * this service the 120-second timeouts. It calls provideJacksonConverterFactory() directly,
     * which yields a new converter rather than the component's single one.
     */
    @Provides
    ILongApiService provideLongService(HttpLoggingInterceptor loggingInterceptor, AccessInterceptor accessInterceptor) {
        return retrofit(provideJacksonConverterFactory(), longClient(loggingInterceptor, accessInterceptor))
                .create(ILongApiService.class);
    }

    /**
     * Built the same way as the long service, with a separate client of its own.
     */
    @Provides
    IFileService provideFileService(HttpLoggingInterceptor loggingInterceptor, AccessInterceptor accessInterceptor) {
        return retrofit(provideJacksonConverterFactory(), longClient(loggingInterceptor, accessInterceptor))
                .create(IFileService.class);
    }

    @Provides
    @Singleton
    JacksonConverterFactory provideJacksonConverterFactory() {
        // Models map only the fields the app reads.
        ObjectMapper mapper = new ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // Retrofit uses this mapper both to read response bodies and to write request bodies.
        return JacksonConverterFactory.create(mapper);
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor provideLoggingInterceptor() {
        // BASIC logs request lines only, never the token header or bodies.
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
    }

    @Provides
    @Singleton
    AccessInterceptor provideAccessInterceptor(Context context) {
        return new AccessInterceptor(context);
    }

    /**
     * Keeps the same interceptor order as provideOkHttp and raises all three timeouts.
     */
    private OkHttpClient longClient(HttpLoggingInterceptor loggingInterceptor, AccessInterceptor accessInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(accessInterceptor)
                .addInterceptor(loggingInterceptor)
                .connectTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Used by every Retrofit here. A base URL that has a path must end in "/" or Retrofit.Builder
     * throws; the RxJava2 adapter lets service methods return RxJava 2 types.
     */
    private Retrofit retrofit(JacksonConverterFactory converterFactory, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
