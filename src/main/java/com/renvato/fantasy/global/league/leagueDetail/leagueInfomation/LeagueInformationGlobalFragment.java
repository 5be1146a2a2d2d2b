/*
 * Shows a league's name, code, start game week, description and logo, taken from the league passed
 * in at creation. The league is read from the arguments in onCreate and drawn in onViewCreated;
 * after that, any LeagueEvent with action 0 replaces it and redraws the screen. Only the league
 * owner sees the code row, and tapping the code copies it to the clipboard.
 */
package com.renvato.fantasy.global.league.leagueDetail.leagueInfomation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.image.ImageLoaderUtils;
import com.zenvelio.interfaces.Optional;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.events.LeagueEvent;
import com.renvato.fantasy.R;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.utilities.AppUtilities;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeagueInformationGlobalFragment extends BaseMvpFragment<ILeagueInformationGlobalView, ILeagueInformationGlobalPresenter<ILeagueInformationGlobalView>> implements ILeagueInformationGlobalView {

    @BindView(R.id.globalLeagueInfoGlobal_tv_teamName)
    ExtTextView mTvName;

    @BindView(R.id.globalLeagueInfoGlobal_tv_code)
    ExtTextView mTvCode;

    @BindView(R.id.globalLeagueInfoGlobal_tv_startGW)
    ExtTextView mTvStartGW;

    @BindView(R.id.globalLeagueInfoGlobal_tv_description)
    ExtTextView mTvDescription;

    @BindView(R.id.globalLeagueInfoGlobal_root_code)
    ConstraintLayout mRootCode;

    @BindView(R.id.ivAvatar)
    CircleImageView mImgAvatar;

    /**
     * Must match the key that newInstance writes and getDataFromBundle reads.
     */
    private static final String LEAGUE_RESPONSE = "league_response";

    /**
     * Replaced whenever an action-0 LeagueEvent arrives, so it may differ from the league in the
     * arguments.
     */
    private LeagueResponse mLeagueResponse;

    public static LeagueInformationGlobalFragment newInstance(LeagueResponse response) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(LEAGUE_RESPONSE, response);
        LeagueInformationGlobalFragment fragment = new LeagueInformationGlobalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDataFromBundle();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreate runs before onViewCreated in the fragment lifecycle, so the league is already
        // loaded when fillView reads it here.
        fillView();
    }

    @Override
    protected void initialized() {
        super.initialized();
        registerEvent();
    }

    @Override
    public ILeagueInformationGlobalPresenter<ILeagueInformationGlobalView> createPresenter() {
        return new LeagueInformationGlobalPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.global_league_information_global_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.global_leagues_cr4;
    }

    @Override
    public void initToolbar(ActionBar actionBar) {
        super.initToolbar(actionBar);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_blue);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }


    @OnClick(R.id.globalLeagueInfoGlobal_tv_code)
    void copyCodeToClipboard() {
        // The clipboard service may come back null, in which case neither the toast nor the copy
        // happens.
        Optional.from((ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE)).doIfPresent(clipboard -> {
            Toast.makeText(mActivity, R.string.global_copy_code_to_clipboard, Toast.LENGTH_SHORT).show();
            // Copies what the code view currently shows, which is an empty string when the league
            // has no code.
            ClipData clip = ClipData.newPlainText("Global_League_Code", mTvCode.getText().toString());
            clipboard.setPrimaryClip(clip);
        });
    }

    private void registerEvent() {
        onEvent(LeagueEvent.class, event -> {
            // Only action 0 refreshes this screen; any other action, such as the 4 sent after an
            // invite, is ignored here.
            if (event.getAction() == 0) {
                mLeagueResponse = event.getLeague();
                fillView();
            }
        });
    }

    private void fillView() {
        mTvName.setText(mLeagueResponse.getName());
        mTvCode.setText(String.valueOf(TextUtils.isEmpty(mLeagueResponse.getCode()) ? "" : mLeagueResponse.getCode()));
        // The code row is shown only when AppUtilities.isOwner matches the league's user id; for
        // everyone else it is gone.
        mRootCode.setVisibility(AppUtilities.isOwner(getContext(), mLeagueResponse.getUserId()) ? View.VISIBLE : View.GONE);
        mTvDescription.setText(TextUtils.isEmpty(mLeagueResponse.getDescription()) ? "" : mLeagueResponse.getDescription());
        // With a start game week, a round such as 3 is formatted through format_game_week; without
        // one, the text is "--".
        Optional.from(mLeagueResponse.getStartGameWeek()).doIfPresent(gameWeek -> mTvStartGW.setText(getString(R.string.format_game_week, String.valueOf(gameWeek.getRound()))))
                .doIfEmpty(gameWeek -> mTvStartGW.setText("--"));
        // A null or empty logo is passed as an empty string, with bg_no_image given as the
        // fallback drawable.
        ImageLoaderUtils.displayImage(!TextUtils.isEmpty(mLeagueResponse.getLogo()) ? mLeagueResponse.getLogo() : "", mImgAvatar, R.drawable.bg_no_image);
    }

    private void getDataFromBundle() {
        // Needs the arguments set by newInstance; otherwise getArguments() is null and this line
        // throws.
        mLeagueResponse = (LeagueResponse) getArguments().getSerializable(LEAGUE_RESPONSE);
    }
}
