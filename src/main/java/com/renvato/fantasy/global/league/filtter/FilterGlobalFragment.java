/*
 * Lets the user pick one filter, either a month or a game week, for the league passed in its
 * arguments, and reports it on the event bus. The arguments carry the league plus the earlier type
 * and option. Once the view exists the presenter is asked for options, and displayFilterOption
 * fills both lists and reselects the earlier choice. A click in either list clears both first, so
 * at most one option is selected. Done sends the chosen type and option and then closes the
 * activity.
 */
package com.renvato.fantasy.global.league.filtter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.FilterGlobalAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.events.PointFilterEvent;
import com.renvato.fantasy.R;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.utilities.BarUtils;

import java.util.List;

public class FilterGlobalFragment extends BaseMvpFragment<FilterGlobalGlobalView, FilterGlobalGlobalPresenter<FilterGlobalGlobalView>> implements FilterGlobalGlobalView {

    /**
     * Bundle keys used by both newBundle and getDataFromBundle, so the two sides must agree on
     * these strings.
     */
    private static final String FILTER_TYPE = "type";
    private static final String FILTER_OPTION = "option";
    private static final String LEAGUE_RESPONSE = "league_response";

    @BindView(R.id.rvFilterByGameWeek)
    RecyclerView mRvGameWeek;
    @BindView(R.id.rvFilterByMonth)
    RecyclerView mRvMonth;
    @BindView(R.id.tvDone)
    ExtTextView mTvDone;
    @BindView(R.id.filter_gameweek)
    LinearLayout mLayoutGameWeek;
    @BindView(R.id.filter_position)
    LinearLayout mLayoutPosition;

    /**
     * Selected filter type, -1 for none; otherwise it indexes mAdapterOption, so it must be 0 or
     * 1.
     */
    private Integer mType;
    private ExtKeyValuePair mOptions;
    private LeagueResponse mCurrentLeague;

    private FilterGlobalAdapter mMonthAdapter;
    private FilterGlobalAdapter mGameWeekAdapter;
    private FilterGlobalAdapter[] mAdapterOption;

    /**
     * The league must be present, since onViewCreated reads its start calendar and id for the
     * options request.
     */
    public static Bundle newBundle(Integer type, ExtKeyValuePair options, LeagueResponse response) {
        Bundle args = new Bundle();
        args.putInt(FILTER_TYPE, type);
        args.putSerializable(FILTER_OPTION, options);
        args.putSerializable(LEAGUE_RESPONSE, response);
        return args;
    }


    @Override
    public FilterGlobalGlobalPresenter<FilterGlobalGlobalView> createPresenter() {
        return new FilterGlobalPresenter(getAppComponent());
    }

    @Override
    public void initToolbar(ActionBar actionBar) {
        super.initToolbar(actionBar);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_blue);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onViewCreated needs mCurrentLeague.
        getDataFromBundle();
        BarUtils.setSupportStatusBarColor(mActivity, ContextCompat.getColor(mActivity, R.color.color_white));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Optional.from(mActivity).doIfPresent(v -> v.getAppBarLayout().setVisibility(View.GONE));
        // fillView must run before the request, because it creates the adapters that
        // displayFilterOption fills.
        fillView();
        presenter.doGetGameWeek(mCurrentLeague.getStartAtCalendar(), mCurrentLeague.getId());
    }

    @OnClick(R.id.tvCancel)
    void doCancelFilter() {
        Optional.from(mActivity).doIfPresent(Activity::finish);
    }

    @OnClick(R.id.vReset)
    void doRefreshFilter() {
        // Clears the choice to type -1 and a null option without closing; a later Done then sends
        // exactly that empty pair.
        mOptions = null;
        mType = -1;
        mGameWeekAdapter.clearAllSelected();
        mMonthAdapter.clearAllSelected();
    }

    @OnClick(R.id.tvDone)
    void doFinishFilter() {
        bus.send(new PointFilterEvent(mType, mOptions));
        doCancelFilter();
    }

    private void fillView() {
        // Both sections stay hidden until displayFilterOption has options for them.
        mLayoutGameWeek.setVisibility(View.GONE);
        mLayoutPosition.setVisibility(View.GONE);

        ViewCompat.setNestedScrollingEnabled(mRvGameWeek, false);
        ViewCompat.setNestedScrollingEnabled(mRvMonth, false);

        // Indexed by filter type: 0 = month, 1 = game week
        mAdapterOption = new FilterGlobalAdapter[2];
        mAdapterOption[0] = mMonthAdapter = new FilterGlobalAdapter(0, getContext(), this::handleFilterClick);
        mAdapterOption[1] = mGameWeekAdapter = new FilterGlobalAdapter(1, getContext(), this::handleFilterClick);

        mRvMonth.setAdapter(mMonthAdapter);
        mRvGameWeek.setAdapter(mGameWeekAdapter);
    }

    @Override
    public void displayFilterOption(List<ExtKeyValuePair> options, List<ExtKeyValuePair> options2) {
        mMonthAdapter.setDataSet(options);
        mGameWeekAdapter.setDataSet(options2);

        mLayoutGameWeek.setVisibility(View.VISIBLE);
        mLayoutPosition.setVisibility(View.VISIBLE);

        // Restores the choice from the arguments: type 1 with option key "5" selects key "5" in
        // the game-week adapter.
        if (mType != -1 && mOptions != null) {
            mAdapterOption[mType].setFilterAdapterType(mType);
            mAdapterOption[mType].setSelectedByKey(mOptions.getKey());
        }
    }

    private void getDataFromBundle() {
        if (getArguments() == null) {
            return;
        }
        if (getArguments().containsKey(LEAGUE_RESPONSE)) {
            mCurrentLeague = (LeagueResponse) getArguments().getSerializable(LEAGUE_RESPONSE);
        }

        // A missing type key gives -1, meaning nothing chosen yet.
        mType = getArguments().getInt(FILTER_TYPE, -1);
        mOptions = (ExtKeyValuePair) getArguments().getSerializable(FILTER_OPTION);
    }

    @Override
    public int getResourceId() {
        return R.layout.filter_global_dialog;
    }

    @Override
    public String getTitleString() {
        return "";
    }

    private void handleFilterClick(FilterGlobalAdapter adapter, ExtKeyValuePair option) {
        // Both adapters are cleared on every click, so picking a month drops a selected game week
        // and vice versa; the type comes from the clicked adapter.
        mGameWeekAdapter.clearAllSelected();
        mMonthAdapter.clearAllSelected();
        mTvDone.setVisibility(View.VISIBLE);

        mOptions = option;
        mType = adapter.getFilterAdapterType();
        option.setSelected(true);
        adapter.notifyDataSetChanged();
    }
}
