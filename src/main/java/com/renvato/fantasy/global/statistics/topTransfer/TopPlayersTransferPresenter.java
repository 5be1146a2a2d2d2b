/*
 * Fetches the three paged player lists from the API service and hands each page to the view. Each
 * public method runs only while a view is attached. It builds the query options for the given page
 * with five players per page, then starts an asynchronous call whose subscription is kept in the
 * shared composite disposable. The callback toggles the paging loader around the call, passes
 * successful data to the matching display method, and shows the error text on failure.
 */
package com.renvato.fantasy.global.statistics.topTransfer;

import com.zenvelio.collection.CollectionUtils;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.utilities.RxUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class TopPlayersTransferPresenter extends BaseDataPresenter<ITopPlayersTransferView>
        implements ITopPlayersTransferPresenter<ITopPlayersTransferView> {

    TopPlayersTransferPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getTopPlayersTransferIn(int page) {
        getOptView().doIfPresent(view -> {
            // The page number is sent as text; for page 3 the map holds page=3 and per_page=5, the
            // fixed page size of all three lists.
            Map<String, String> options = new HashMap<>();
            options.put("page", String.valueOf(page));
            options.put("per_page", "5");
            // Adding the subscription to the composite disposable lets the presenter dispose of it
            // together with other pending calls.
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getGlobalStatisticsTransferIn(options), new ApiCallback<PagingResponse<PlayerResponse>>() {
                @Override
                public void onStart() {
                    // Shows the paging loader while the request runs; onComplete hides it again.
                    view.showLoadingPagingListView(true);
                }

                @Override
                public void onComplete() {
                    view.showLoadingPagingListView(false);
                }

                @Override
                public void onSuccess(PagingResponse<PlayerResponse> responses) {
                    // A null or empty page becomes an empty list, so on success the view is always
                    // called and never receives null.
                    view.displayStatisticPlayersTransferIn(CollectionUtils.isNullOrEmpty(responses.getData()) ? new ArrayList<>() : responses.getData());
                }

                @Override
                public void onError(String error) {
                    // Failures reach the user only as the error text; nothing is added to the
                    // list.
                    view.showMessage(error);
                }
            }));
        });
    }

    @Override
    public void getTopPlayersTransferOut(int page) {
        // Same flow as the transfer-in request, against the transfer-out endpoint.
        getOptView().doIfPresent(view -> {
            Map<String, String> options = new HashMap<>();
            options.put("page", String.valueOf(page));
            options.put("per_page", "5");
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getGlobalStatisticsTransferOut(options), new ApiCallback<PagingResponse<PlayerResponse>>() {
                @Override
                public void onStart() {
                    view.showLoadingPagingListView(true);
                }

                @Override
                public void onComplete() {
                    view.showLoadingPagingListView(false);
                }

                @Override
                public void onSuccess(PagingResponse<PlayerResponse> responses) {
                    view.displayStatisticPlayersTransferOut(CollectionUtils.isNullOrEmpty(responses.getData()) ? new ArrayList<>() : responses.getData());
                }

                @Override
                public void onError(String error) {
                    view.showMessage(error);
                }
            }));
        });
    }

    @Override
    public void getLastInjuries(int page) {
        // Same flow again, against the latest-injuries endpoint.
        getOptView().doIfPresent(view -> {
            Map<String, String> options = new HashMap<>();
            options.put("page", String.valueOf(page));
            options.put("per_page", "5");
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getGlobalStatisticsLastInjuries(options), new ApiCallback<PagingResponse<PlayerResponse>>() {
                @Override
                public void onStart() {
                    view.showLoadingPagingListView(true);
                }

                @Override
                public void onComplete() {
                    view.showLoadingPagingListView(false);
                }

                @Override
                public void onSuccess(PagingResponse<PlayerResponse> responses) {
                    view.displayLastInjuries(CollectionUtils.isNullOrEmpty(responses.getData()) ? new ArrayList<>() : responses.getData());
                }

                @Override
                public void onError(String error) {
                    view.showMessage(error);
                }
            }));
        });
    }
}
