/*
 * Shows a paged, searchable list of countries and hands the chosen country, and then a region, to
 * the parent fragment's connector. RegisterInforStep1Presenter holds the page counters; this
 * fragment resets or advances them before each getCountries call, and the presenter pushes results
 * back through displayCountries. A SearchEvent from the bus replaces the query and reloads from
 * page 1. Clicking a country opens RegionBottomSheetDialog, whose skip and select callbacks both
 * end in the connector's doSkip. A separate bottom sheet in the layout resets its region search
 * state whenever it collapses.
 */
package com.renvato.fantasy.fragments.account.infor.step1;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvato.adapters.CountriesAdapter;
import com.renvato.adapters.RegionAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.customizes.searchs.v2.SearchView;
import com.renvato.events.SearchEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.account.infor.RegisterInformationConnector;
import com.renvato.fantasy.fragments.account.infor.region.RegionBottomSheetDialog;
import com.renvato.models.responses.CityDetailResponse;
import com.renvato.models.responses.CountryDetailResponse;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import static com.zenvelio.interfaces.Optional.from;

public class RegisterInforStep1Fragment extends BaseMvpFragment<IRegisterInforStep1View, IRegisterInforStep1Presenter<IRegisterInforStep1View>> implements IRegisterInforStep1View {
    @BindView(R.id.bottomSheetContainer)
    FrameLayout bottomSheet;
    @BindView(R.id.searchView)
    SearchView mSearchView;
    @BindView(R.id.rootView)
    CoordinatorLayout rootView;
    @BindView(R.id.rvRegion)
    RecyclerView rvRegion;
    @BindView(R.id.rvCountries)
    ExtRecyclerView<CountryDetailResponse> rvCountry;
    private Integer mScreenHeight;
    /**
     * Current country filter; it stays null until the first SearchEvent, and the presenter leaves
     * out the name parameter when it is null or empty.
     */
    private String query;
    private CountriesAdapter countriesAdapter;
    private RegionAdapter regionAdapter;
    private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    /**
     * Parent fragment when it implements RegisterInformationConnector, otherwise null; every use
     * goes through from(...).doIfPresent, so with no connector the callbacks do nothing.
     */
    private RegisterInformationConnector connector;
    private String regionQuery;
    private Integer regionSelectedId;

    public static RegisterInforStep1Fragment newInstance() {
        return new RegisterInforStep1Fragment();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // getParentFragment() returns null when the fragment sits directly in an activity, and the
        // Optional wrapper skips the check in that case.
        from(getParentFragment()).doIfPresent((final Fragment parentFragment) -> {
            if (parentFragment instanceof RegisterInformationConnector) {
                connector = (RegisterInformationConnector) parentFragment;
            }
        });
    }

    @Override
    public int getResourceId() {
        return R.layout.register_information_step_1_fragment;
    }

    @Override
    public IRegisterInforStep1Presenter<IRegisterInforStep1View> createPresenter() {
        return new RegisterInforStep1Presenter(getAppComponent());
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initParams must run before initView, because initView passes countriesAdapter and builds
        // rvCountry; with the order swapped, the list would be built with a null adapter.
        initParams();
        initView();
        registerBus();
        loadData();
    }

    @Override
    public void initParams() {
        mScreenHeight = ScreenUtils.getAppScreenHeight();

        countriesAdapter = new CountriesAdapter(requireContext(), this::onCountryClickListener);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull final View bottomSheet,
                                       final int newState) {
                // On collapse, the region page counter, query, selected id and search text are all
                // cleared, so the next expansion starts from page 1 with no filter.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    resetRegionPaging();
                    regionQuery = null;
                    regionSelectedId = null;
                    mSearchView.setSearchConsumer(null);
                    mSearchView.getSearchView().setText("");
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    mSearchView.setSearchConsumer(null);
                }
            }

            @Override
            public void onSlide(@NonNull final View bottomSheet,
                                final float slideOffset) {
            }
        });
    }

    @Override
    public void initView() {
        // Stops the enclosing bottom sheet and coordinator from taking the drag, so the region
        // list scrolls itself; the event is forwarded by hand and then reported as consumed.
        rvRegion.setOnTouchListener((v, motionEvent) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            v.onTouchEvent(motionEvent);
            return true;
        });

        rvCountry.adapter(countriesAdapter)
                .refreshListener(() -> {
                    resetPaging();
                    loadData();
                })
                .loadMoreListener(() -> {
                    presenter.incrementPage();
                    loadData();
                })
                .build();
    }

    @Override
    public void displayCountries(List<CountryDetailResponse> countries) {
        // Rows are appended, so it is the clear in resetPaging that keeps a refresh or a new
        // search from repeating earlier rows.
        rvCountry.addItems(countries);
    }

    @Override
    public void displayCities(List<CityDetailResponse> cities) {
    }

    private void resetPaging() {
        presenter.setPageIndex(1);
        from(rvCountry).doIfPresent(ExtRecyclerView::clear);
    }

    private void resetRegionPaging() {
        presenter.setPageCityIndex(1);
    }

    private void loadData() {
        presenter.getCountries(query);
    }

    /**
     * A null country is ignored; otherwise the country is stored on the connector before the
     * region dialog opens, so it is already set when skip or select fires.
     */
    private void onCountryClickListener(CountryDetailResponse country) {
        from(country).doIfPresent(c -> {
            from(connector).doIfPresent(con -> con.setCountry(c));
            new RegionBottomSheetDialog()
                    .setCountryId(c.getId())
                    .setOnSkipListener(clickView -> from(connector).doIfPresent(RegisterInformationConnector::doSkip))
                    .setOnSelectedListener((sheetDialog, region) -> {
                        sheetDialog.dismiss();
                        from(connector).doIfPresent(connector -> {
                            connector.setRegion(region);
                            connector.doSkip();
                        });
                    })
                    .show(getParentFragmentManager(), "");
        });
    }

    private void onRegionLoadMore() {
        presenter.incrementCityPage();
        presenter.getRegionsById(regionSelectedId, regionQuery);
    }

    private void onRegionClickListener(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int index) {

    }

    private void registerBus() {
        onEvent(SearchEvent.class, searchEvent -> {
            // A new query always starts again from page 1 with an empty list, rather than
            // appending results for the new filter to the old ones.
            query = searchEvent.getQuery();
            resetPaging();
            loadData();
        });
    }
}
