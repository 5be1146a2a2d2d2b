/*
 * Dagger component that joins the API, app, data and db modules under one singleton scope. Its
 * inject methods fill the @Inject fields of the listed types; DataModule and DbModule call theirs
 * from their own constructors.
 */
package com.renvato.di;

import com.renvato.application.AppContext;
import com.renvato.common.activities.BaseAppCompatActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.fantasy.fragments.account.infor.region.RegionBottomPresenter;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = {ApiModule.class, AppModule.class, DataModule.class, DbModule.class})
public interface AppComponent {
    void inject(AppContext appContext);

    void inject(DataModule dataModule);

    void inject(DbModule dbModule);

    void inject(BaseAppCompatActivity baseAppCompatActivity);

    // Takes only this exact parameterized type; passing a subclass fills only the fields declared
    // on BaseDataPresenter and its supertypes.
    void inject(BaseDataPresenter<IBaseMvpView> baseDataPresenter);

    void inject(BaseMvpFragment<IBaseMvpView, BaseDataPresenter<IBaseMvpView>> baseMvpFragment);

    void inject(RegionBottomPresenter regionBottomPresenter);
}
