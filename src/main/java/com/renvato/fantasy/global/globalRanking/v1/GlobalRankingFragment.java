/*
 * Full-screen ranking for one scope: global, club, city or country. The scope comes from the type
 * argument, and the team whose league is ranked comes from the team argument. onCreate reads both
 * arguments. onViewCreated binds the views, sets the header and the paged list, then asks the
 * presenter for page 1. The presenter appends rows through displayRanking and fills the highlight
 * row through displayHighlight. The highlight shows the team's scope-specific rank when that rank
 * is present. Tapping a row opens the point pitch screen for that team.
 */
package com.renvato.fantasy.global.globalRanking.v1;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.pitchView.point.PointPitchViewGlobalFragment;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.BarUtils;

import java.util.List;

/**
 * Global Ranking Views
 */

public class GlobalRankingFragment
        extends BaseMvpFragment<IGlobalRankingV1View, IGlobalRankingV1Presenter<IGlobalRankingV1View>>
        implements IGlobalRankingV1View {
    //=================================================
    //             Constants
    //=================================================
    private static final String KEY_TYPE = "types";
    /**
     * Keys for the arguments built by newBundle and read back by getDataFromBundle.
     */
    private static final String KEY_TEAM_RESPONSE = "team_response";
    /**
     * Allowed type values; they pick both the header text and which rank the highlight row shows.
     */
    public static final String TYPE_GLOBAL = "global";
    public static final String TYPE_CLUB = "club";
    public static final String TYPE_CITY = "city";
    public static final String TYPE_COUNTRY = "country";


    //=================================================
    //              Variable
    //=================================================

    //-------------------------------------------------
    //              View
    //-------------------------------------------------
    @BindView(R.id.globalRanking_tv_headerTitle)
    ExtTextView mTvHeader;

    @BindView(R.id.globalRanking_rv_ranking)
    ExtRecyclerView<TeamResponse> mRvRanking;

    @BindView(R.id.globalRanking_ll_highlight)
    LinearLayout mLlHighLight;
    @BindView(R.id.globalRanking_tv_totalPoint)
    ExtTextView mTvCurrentPoint;
    @BindView(R.id.globalRanking_tv_currentRank)
    ExtTextView mTvCurrentRank;
    @BindView(R.id.globalRanking_img_currentRank)
    AppCompatImageView mImgRankIcon;
    @BindView(R.id.globalRanking_tv_currentTeamName)
    ExtTextView mTvCurrentTeamName;

    /**
     * Both fields stay null unless the matching argument was set. onViewCreated dereferences
     * teamResponse and switches on type, so the fragment must be started with newBundle arguments.
     */
    private String type;
    private TeamResponse teamResponse;

    /**
     * One-based page counter, moved by load-more and reset by refresh.
     */
    private int page = 1;

    //=================================================
    //             Function
    //=================================================
    //-------------------------------------------------
    //              SetupView
    //-------------------------------------------------
    public static GlobalRankingFragment newInstance() {
        // Creates the fragment with no arguments; callers supply newBundle through the hosting
        // activity's parameters.
        return new GlobalRankingFragment();
    }

    public static Bundle newBundle(String type, TeamResponse teamResponse) {
        Bundle args = new Bundle();
        args.putString(KEY_TYPE, type);
        args.putSerializable(KEY_TEAM_RESPONSE, teamResponse);
        return args;
    }

    //-------------------------------------------------
    //              Life Cycle Fragment
    //-------------------------------------------------
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns the status bar white whenever this screen is created.
        BarUtils.setSupportStatusBarColor(mActivity, ContextCompat.getColor(mActivity, R.color.color_white));
        getDataFromBundle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initView touches the header and list, and the list must be
        // built before the first page's rows arrive.
        bindButterKnife(view);
        initView();
        presenter.getRanking(teamResponse.getLeagueId(), type, page);
    }

    @Nullable
    @Override
    public IGlobalRankingV1Presenter<IGlobalRankingV1View> createPresenter() {
        return new GlobalRankingV1Presenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.global_ranking_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.global_leagues_cr4;
    }

    //-------------------------------------------------
    //              Override Function MVP View
    //-------------------------------------------------
    @Override
    public void displayRanking(List<TeamResponse> response) {
        // Appends rows, which is why the refresh listener clears the list first.
        mRvRanking.addItems(response);
    }

    @Override
    public void displayHighlight(TeamResponse currentTeam) {
        // A null team hides the whole highlight row.
        if (currentTeam == null) {
            mLlHighLight.setVisibility(View.GONE);
            return;
        }
        // The overall rank is shown first as a fallback. The switch below may overwrite it. For
        // example, with type country, overall rank 120 and country rank 4, it shows 120 and then
        // 4. If the country entry is missing, 120 stays.
        displayRanking(currentTeam.getRank());
        mTvCurrentPoint.setText(String.valueOf(currentTeam.getTotalPoint()));
        mTvCurrentTeamName.setText(currentTeam.getName());

        // An unrecognised type matches no case, so the overall rank set above stays.
        switch (type) {
            case TYPE_GLOBAL:
                displayRanking(currentTeam.getRank());
                break;
            case TYPE_COUNTRY:
                Optional.from(currentTeam.getGlobalRanking()).doIfPresent(globalRanking ->
                        Optional.from(globalRanking.getCountry()).doIfPresent(countryDetailResponse ->
                                displayRanking(countryDetailResponse.getRank())));
                break;
            case TYPE_CLUB:
                Optional.from(currentTeam.getGlobalRanking()).doIfPresent(globalRanking ->
                        Optional.from(globalRanking.getClub()).doIfPresent(clubDetailResponse ->
                                displayRanking(clubDetailResponse.getRank())));
                break;
            case TYPE_CITY:
                Optional.from(currentTeam.getGlobalRanking()).doIfPresent(globalRanking ->
                        Optional.from(globalRanking.getCity()).doIfPresent(cityDetailResponse ->
                                displayRanking(cityDetailResponse.getRank())));
                break;
        }
    }

    //-------------------------------------------------
    //              Override Function Callback
    //-------------------------------------------------
    @Override
    public void initToolbar(ActionBar actionBar) {
        super.initToolbar(actionBar);
        // Shows a back arrow in the action bar with the screen's own icon.
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_blue);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void gotoPointScreen(TeamResponse teamResponse) {
        AloneFragmentActivity.with(this)
                .parameters(PointPitchViewGlobalFragment.newBundle(teamResponse, teamResponse.getLeague()))
                .start(PointPitchViewGlobalFragment.class);
    }

    //-------------------------------------------------
    //             Function
    //-------------------------------------------------
    private void initView() {
        // Any type other than the four constants gets the global header.
        switch (type) {
            case TYPE_GLOBAL:
                mTvHeader.setText(R.string.global_ranking_cr4);
                break;
            case TYPE_CLUB:
                mTvHeader.setText(R.string.global_club_ranking);
                break;
            case TYPE_CITY:
                mTvHeader.setText(R.string.global_city_ranking);
                break;
            case TYPE_COUNTRY:
                mTvHeader.setText(R.string.global_country_ranking);
                break;
            default:
                mTvHeader.setText(R.string.global_ranking_cr4);
                break;
        }

        // Row taps reach gotoPointScreen through the adapter's click consumer.
        mRvRanking.adapter(new GlobalRankingAdapter(requireContext(), this::gotoPointScreen))
                .refreshListener(() -> {
                    // Page resets to 1 and the list is cleared before the request, so refreshed
                    // rows replace the old ones.
                    page = 1;
                    mRvRanking.clear();
                    presenter.getRanking(teamResponse.getLeagueId(), type, page);
                })
                .loadMoreListener(() -> {
                    // Moves to the next page and asks for it with the same league and type.
                    page++;
                    presenter.getRanking(teamResponse.getLeagueId(), type, page);
                })
                .build();
    }

    /**
     * Same rule as the adapter rows: ranks 1 to 3 show a medal, and anything else, including 0 or
     * negative values, is shown as text.
     */
    private void displayRanking(int rank) {
        if (rank <= 3 && rank > 0) {
            mTvCurrentRank.setVisibility(View.GONE);
            mImgRankIcon.setVisibility(View.VISIBLE);
            if (rank == 1) {
                mImgRankIcon.setImageResource(R.drawable.ic_rank_1);
            } else if (rank == 2) {
                mImgRankIcon.setImageResource(R.drawable.ic_rank_2);
            } else {
                mImgRankIcon.setImageResource(R.drawable.ic_rank_3);
            }
        } else {
            mTvCurrentRank.setText(String.valueOf(rank));
            mTvCurrentRank.setVisibility(View.VISIBLE);
            mImgRankIcon.setVisibility(View.GONE);
        }
    }

    private void getDataFromBundle() {
        // With no arguments, type and teamResponse remain null.
        if (getArguments() == null) return;
        if (getArguments().containsKey(KEY_TYPE)) {
            // The empty-string default only applies when the key is present but mapped to null; an
            // empty type then gets the default header.
            type = getArguments().getString(KEY_TYPE, "");
        }
        if (getArguments().containsKey(KEY_TEAM_RESPONSE)) {
            teamResponse = (TeamResponse) getArguments().getSerializable(KEY_TEAM_RESPONSE);
        }

    }
}
