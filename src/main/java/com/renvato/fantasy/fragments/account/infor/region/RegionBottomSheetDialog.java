/*
 * Bottom sheet that lists one country's cities, searchable and paged, and reports a pick or a skip
 * through callbacks set with chained setters. It creates its presenter in onCreate and feeds a
 * BehaviorSubject with its own lifecycle events so requests can be bound to them. On view creation
 * it wires search, pull-to-refresh and load-more to the presenter. Search and refresh reset paging
 * to page 1 and clear the list, load-more advances the page, and each result page is appended to
 * the recycler view.
 */
package com.renvato.fantasy.fragments.account.infor.region;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.RegionAdapter;
import com.renvato.application.AppContext;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.customizes.searchs.v2.SearchView;
import com.renvato.fantasy.R;
import com.renvato.models.responses.CityDetailResponse;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import java8.util.function.BiConsumer;
import java8.util.function.Consumer;

public class RegionBottomSheetDialog extends BottomSheetDialogFragment implements IRegionBottomSheetView {
    /**
     * Null until setCountryId is called; it is passed unchanged to every request.
     */
    private Integer countryId;
    /**
     * Trimmed search text; it is null until the first search, and then no name filter is sent.
     */
    private String query;
    private Consumer<Boolean> doSkipListener;
    private RegionBottomPresenter presenter;
    private RegionAdapter regionAdapter;
    private BiConsumer<Dialog, CityDetailResponse> onItemSelectedListener;

    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rvRegion)
    ExtRecyclerView<CityDetailResponse> rvRegion;

    /**
     * Replays the latest lifecycle event to new subscribers, which RxLifecycle uses to decide when
     * bound streams end.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        // The application context is cast to AppContext to reach the dependency component that
        // injects the presenter.
        presenter = new RegionBottomPresenter(this, ((AppContext) requireActivity().getApplicationContext()).getComponent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_information_region_fragment, container, false);
        // Binds searchView, rvRegion and the skip button's click to this fragment.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The sheet container is only found once the dialog is showing, so the sizing is done in
        // the show listener.
        dialog.setOnShowListener(d -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) d;
            FrameLayout layout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (layout != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(layout);
                // A peek height of the full screen plus STATE_EXPANDED opens the sheet fully
                // instead of part way.
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        searchView.setSearchConsumer(value -> {
            // A new query restarts paging so results for the old text are not mixed into the list.
            query = value.trim();
            resetPaging();
            loadData();
        });
        // Selecting a row passes the dialog and the city to the listener, if one is set; the
        // dialog is not dismissed here.
        regionAdapter = new RegionAdapter(getContext(), (region) -> Optional.from(onItemSelectedListener).doIfPresent(e -> e.accept(requireDialog(), region)));
        rvRegion.adapter(regionAdapter).refreshListener(() -> {
            resetPaging();
            loadData();
        }).loadMoreListener(() -> {
            // The page is advanced before loading so the presenter asks for the next page rather
            // than repeating the current one.
            presenter.incrementCityPage();
            //Load data
            loadData();
        }).startLoading().build();

        //First Loading
        loadData();
    }

    private void loadData() {
        presenter.getRegionsById(countryId, query);
    }

    @Override
    public void onDestroyView() {
        // DESTROY_VIEW is emitted before the presenter disposes, which ends bound requests before
        // super tears down the view.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        presenter.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    /**
     * Paging must be reset before loadData, because the presenter clears pending requests only
     * when the page is 1.
     */
    private void resetPaging() {
        presenter.setPageCityIndex(1);
        // Clears the shown items and restarts the list's loading state, so the next page replaces
        // the old items instead of extending them.
        Optional.from(rvRegion).doIfPresent(rv -> {
            rv.clear();
            rv.startLoading();
        });
    }

    @Override
    public void showLoading(boolean loading) {

    }

    @Override
    public void displayCities(List<CityDetailResponse> cities) {
        // Appends to the existing items; a fresh list depends on resetPaging having cleared them
        // first.
        rvRegion.addItems(cities);
    }

    @Override
    public RegionBottomSheetDialog setOnSkipListener(Consumer<Boolean> doSkipListener) {
        this.doSkipListener = doSkipListener;
        return this;
    }

    @Override
    public RegionBottomSheetDialog setOnSelectedListener(BiConsumer<Dialog, CityDetailResponse> onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
        return this;
    }

    @Override
    public RegionBottomSheetDialog setCountryId(int countryId) {
        this.countryId = countryId;
        return this;
    }

    @Override
    public void showMessage(int messageId) {

    }

    @OnClick(R.id.btnSkip)
    public void doSkip() {
        // The sheet is dismissed before the skip listener receives true.
        dismiss();
        Optional.from(doSkipListener).doIfPresent(e -> e.accept(true));
    }

    @Override
    @NonNull
    @CheckResult
    public final Observable<FragmentEvent> lifecycle() {
        // hide() exposes the events without letting callers push events of their own.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        // Bound streams complete when the given event is emitted on the subject.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends bound streams at the event that matches the latest one; for example, CREATE_VIEW
        // pairs with DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }
}
