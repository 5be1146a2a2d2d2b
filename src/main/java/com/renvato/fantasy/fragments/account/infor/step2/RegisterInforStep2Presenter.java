/*
 * Builds the paged club request from a fixed page size and the current page index. It runs the
 * request through RxUtilities with a ClubListCallback and tracks the subscription in the shared
 * composite disposable.
 */
package com.renvato.fantasy.fragments.account.infor.step2;

import com.zenvelio.customview.listview.ExtPagingListView;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.utilities.RxUtilities;

import java.util.HashMap;
import java.util.Map;

public class RegisterInforStep2Presenter extends BaseDataPresenter<IRegisterInforStep2View> implements IRegisterInforStep2Presenter<IRegisterInforStep2View> {

    /**
     * Starts at 0 until setPageIndex or incrementPage changes it, and is read each time a request
     * is built.
     */
    private int page;

    public RegisterInforStep2Presenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getFavoriteClub() {
        Map<String, String> getClubFieldMap = new HashMap<>();
        getClubFieldMap.put("per_page", String.valueOf(ExtPagingListView.NUMBER_PER_PAGE));
        getClubFieldMap.put("page", String.valueOf(page));
        // With no view attached, the request is not sent at all.
        getOptView().doIfPresent(view ->
                mCompositeDisposable.add(RxUtilities.async(
                        view,
                        dataModule.getApiService().getClubs(getClubFieldMap),
                        new ClubListCallback(this, view)
                ))
        );
    }

    @Override
    public void setPageIndex(int pageIndex) {
        this.page = pageIndex;
    }

    @Override
    public void incrementPage() {
        this.page = this.page + 1;
    }
}
