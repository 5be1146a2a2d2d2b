/*
 * Wires the app's shared objects into activities, fragments, presenters and the two data classes.
 * The Builder collects an ApiModule and an AppModule, and the constructor hands them to
 * initialize, which wraps each module factory in a DoubleCheck provider. That way the event bus,
 * converter factory, interceptors, context, db module and data module are each created once per
 * component. The network services are instead resolved on each request. Each public inject method
 * delegates to a private helper that writes dependencies into the target through its members
 * injector.
 */
package com.renvato.di;

import android.content.Context;

import com.zenvelio.event_bus.IEvent;
import com.zenvelio.event_bus.RxBus;
import com.renvato.application.AppContext;
import com.renvato.common.activities.BaseAppCompatActivity;
import com.renvato.common.activities.BaseAppCompatActivity_MembersInjector;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.common.fragments.BaseMvpFragment_MembersInjector;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.common.presenters.BaseDataPresenter_MembersInjector;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.fantasy.fragments.account.infor.region.RegionBottomPresenter;
import com.renvato.fantasy.fragments.account.infor.region.RegionBottomPresenter_MembersInjector;
import com.renvato.interactors.IDataModule;
import com.renvato.interactors.database.IDbModule;
import com.renvato.interactors.service.AccessInterceptor;
import com.renvato.interactors.service.IApiService;
import com.renvato.interactors.service.IFileService;
import com.renvato.interactors.service.ILongApiService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Each provider field is assigned once in initialize and holds a DoubleCheck wrapper, so get()
     * returns the same instance for the life of this component.
     */
    private Provider<RxBus<IEvent>> provideEvenBusProvider;

    private Provider<Context> provideContextProvider;

    private Provider<JacksonConverterFactory> provideJacksonConverterFactoryProvider;

    private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    private Provider<AccessInterceptor> provideAccessInterceptorProvider;

    private Provider<IDataModule> provideDataModuleProvider;

    private Provider<IDbModule> provideDbModuleProvider;

    /**
     * Kept as a field because the network helpers below call module methods directly on every
     * request rather than going through a cached provider.
     */
    private final ApiModule apiModule;

    /**
     * initialize must run here before any inject call, since until then every provider field is
     * null.
     */
    private DaggerAppComponent(ApiModule apiModuleParam, AppModule appModuleParam) {
        this.apiModule = apiModuleParam;
        initialize(apiModuleParam, appModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a client from the shared logging and access interceptors; nothing here caches it, so
     * each call reaches the module method again.
     */
    private OkHttpClient okHttpClient() {
        return ApiModule_ProvideOkHttpFactory.provideOkHttp(apiModule, provideLoggingInterceptorProvider.get(), provideAccessInterceptorProvider.get());
    }

    /**
     * Chains on okHttpClient, so one call to retrofit produces a client through the module and
     * pairs it with the shared converter factory.
     */
    private Retrofit retrofit() {
        return ApiModule_ProvideRetrofitFactory.provideRetrofit(apiModule, provideJacksonConverterFactoryProvider.get(), okHttpClient());
    }

    /**
     * Called by three inject helpers, and each injection walks iApiService, retrofit and
     * okHttpClient in turn, passing through the module methods anew every time.
     */
    private IApiService iApiService() {
        return ApiModule_ProvideApiServiceFactory.provideApiService(apiModule, retrofit());
    }

    /**
     * Unlike iApiService, this goes straight to the module with the two shared interceptors and
     * skips retrofit and okHttpClient.
     */
    private ILongApiService iLongApiService() {
        return ApiModule_ProvideLongServiceFactory.provideLongService(apiModule, provideLoggingInterceptorProvider.get(), provideAccessInterceptorProvider.get());
    }

    private IFileService iFileService() {
        return ApiModule_ProvideFileServiceFactory.provideFileService(apiModule, provideLoggingInterceptorProvider.get(), provideAccessInterceptorProvider.get());
    }

    private void initialize(final ApiModule apiModuleParam, final AppModule appModuleParam) {
        // DoubleCheck.provider makes the first get() call the factory and caches the result, so
        // the bus given to a DbModule and to an activity is the same object.
        this.provideEvenBusProvider = DoubleCheck.provider(AppModule_ProvideEvenBusFactory.create(appModuleParam));
        this.provideJacksonConverterFactoryProvider = DoubleCheck.provider(ApiModule_ProvideJacksonConverterFactoryFactory.create(apiModuleParam));
        this.provideLoggingInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideLoggingInterceptorFactory.create(apiModuleParam));
        this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
        // provideContextProvider must already be assigned here because this factory receives that
        // provider object; swapping the two lines would pass null.
        this.provideAccessInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideAccessInterceptorFactory.create(apiModuleParam, provideContextProvider));
        this.provideDbModuleProvider = DoubleCheck.provider(AppModule_ProvideDbModuleFactory.create(appModuleParam));
        this.provideDataModuleProvider = DoubleCheck.provider(AppModule_ProvideDataModuleFactory.create(appModuleParam));
    }


    @Override
    public void inject(DataModule dataModule) {
        injectDataModule(dataModule);
    }

    @Override
    public void inject(DbModule dbModule) {
        injectDbModule(dbModule);
    }

    @Override
    public void inject(BaseAppCompatActivity baseAppCompatActivity) {
        injectBaseAppCompatActivity(baseAppCompatActivity);
    }

    @Override
    public void inject(BaseDataPresenter<IBaseMvpView> baseDataPresenter) {
        injectBaseDataPresenter(baseDataPresenter);
    }

    @Override
    public void inject(BaseMvpFragment<IBaseMvpView, BaseDataPresenter<IBaseMvpView>> baseMvpFragment) {
        injectBaseMvpFragment(baseMvpFragment);
    }

    @Override
    public void inject(RegionBottomPresenter regionBottomPresenter) {
        injectRegionBottomPresenter(regionBottomPresenter);
    }

    /**
     * Bus and db module come from the cached providers, while the three service calls each go
     * through the module methods again.
     */
    private DataModule injectDataModule(DataModule instance) {
        DataModule_MembersInjector.injectBus(instance, provideEvenBusProvider.get());
        DataModule_MembersInjector.injectApiService(instance, iApiService());
        DataModule_MembersInjector.injectLongApiService(instance, iLongApiService());
        DataModule_MembersInjector.injectFileService(instance, iFileService());
        DataModule_MembersInjector.injectDbModule(instance, provideDbModuleProvider.get());
        return instance;
    }

    private DbModule injectDbModule(DbModule instance) {
        DbModule_MembersInjector.injectBus(instance, provideEvenBusProvider.get());
        return instance;
    }

    /**
     * Activities receive the bus, data module and db module, all shared, plus an api service
     * resolved for this injection.
     */
    private BaseAppCompatActivity injectBaseAppCompatActivity(BaseAppCompatActivity instance) {
        BaseAppCompatActivity_MembersInjector.injectBus(instance, provideEvenBusProvider.get());
        BaseAppCompatActivity_MembersInjector.injectDataModule(instance, provideDataModuleProvider.get());
        BaseAppCompatActivity_MembersInjector.injectDbModule(instance, provideDbModuleProvider.get());
        BaseAppCompatActivity_MembersInjector.injectApiService(instance, iApiService());
        return instance;
    }

    /**
     * Presenters get no api service, only the cached data module, db module and bus.
     */
    private BaseDataPresenter<IBaseMvpView> injectBaseDataPresenter(BaseDataPresenter<IBaseMvpView> instance) {
        BaseDataPresenter_MembersInjector.injectDataModule(instance, provideDataModuleProvider.get());
        BaseDataPresenter_MembersInjector.injectDbModule(instance, provideDbModuleProvider.get());
        BaseDataPresenter_MembersInjector.injectBus(instance, provideEvenBusProvider.get());
        return instance;
    }

    private BaseMvpFragment<IBaseMvpView, BaseDataPresenter<IBaseMvpView>> injectBaseMvpFragment(BaseMvpFragment<IBaseMvpView, BaseDataPresenter<IBaseMvpView>> instance) {
        BaseMvpFragment_MembersInjector.injectBus(instance, provideEvenBusProvider.get());
        BaseMvpFragment_MembersInjector.injectDataModule(instance, provideDataModuleProvider.get());
        BaseMvpFragment_MembersInjector.injectDbModule(instance, provideDbModuleProvider.get());
        BaseMvpFragment_MembersInjector.injectApiService(instance, iApiService());
        return instance;
    }

    /**
     * Only the shared data module is written into this presenter.
     */
    private RegionBottomPresenter injectRegionBottomPresenter(RegionBottomPresenter instance) {
        RegionBottomPresenter_MembersInjector.injectDataModule(instance, provideDataModuleProvider.get());
        return instance;
    }

    @Override
    public void inject(AppContext target) {
    }

    /**
     * Collects the modules before construction; apiModule is optional while appModule is
     * mandatory.
     */
    public static final class Builder {
        private ApiModule apiModule;

        private AppModule appModule;

        private Builder() {
        }

        /**
         * Rejects null at once with a NullPointerException rather than deferring the failure to
         * build.
         */
        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        @Deprecated
        public Builder dbModule(DbModule dbModule) {
            Preconditions.checkNotNull(dbModule);
            return this;
        }

        @Deprecated
        public Builder dataModule(DataModule dataModule) {
            Preconditions.checkNotNull(dataModule);
            return this;
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * A missing apiModule is replaced by a new default ApiModule, but appModule has no default
         * and checkBuilderRequirement throws IllegalStateException naming AppModule when it is
         * null.
         */
        public AppComponent build() {
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerAppComponent(apiModule, appModule);
        }
    }
}
