/*
 * Looks up the views of a global league fragment's layout by id, stores them in the fragment's
 * fields, and attaches click listeners that forward taps on five of those views to fragment
 * methods. The constructor does all of the binding at once. Unbind later clears every bound field
 * and detaches the five listeners, whose views this object keeps in its own fields for that
 * purpose. Unbind may run only once per instance, since a second call finds the target already
 * cleared and throws.
 */
package com.renvato.fantasy.global.global.v1;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GlobalLeagueFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; it is null after unbind, which is how a repeated unbind is detected.
     */
    private GlobalLeagueFragment target;

    /**
     * Views that received click listeners, kept only so unbind can detach them; the redeem code,
     * create league and second create team views have no fragment field and would otherwise be
     * unreachable.
     */
    private View imgBackView;
    private View blMyTeamView;
    private View redeemCodeView ;
    private View createLeagueView;
    private View createTeam2View ;

    public GlobalLeagueFragment_ViewBinding(GlobalLeagueFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from source or the view is not of the
        // requested class, and the error message includes the quoted field description, so a
        // layout mismatch shows up at bind time.
        target.mReloadLayout = Utils.findRequiredViewAsType(source, R.id.globalLeague_srl, "field 'mReloadLayout'", SwipeRefreshLayout.class);
        target.mTvEdtTeam = Utils.findRequiredViewAsType(source, R.id.globalLeague_tv_editTeam, "field 'mTvEdtTeam'", AppCompatImageView.class);
        target.mTvNameOfTeam = Utils.findRequiredViewAsType(source, R.id.globalLeague_tv_nameOfTeam, "field 'mTvNameOfTeam'", ExtTextView.class);
        target.mTvMyLeagueTitle = Utils.findRequiredViewAsType(source, R.id.globalLeague_tv_myLeaguesTitle, "field 'mTvMyLeagueTitle'", ExtTextView.class);
        target.mTvCreateTeam = Utils.findRequiredViewAsType(source, R.id.globalLeague_tv_createTeam, "field 'mTvCreateTeam'", ExtTextView.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.globalLeague_tv_description, "field 'mTvDescription'", ExtTextView.class);
        target.mMyTeamLabel = Utils.findRequiredViewAsType(source, R.id.text9, "field 'mMyTeamLabel'", ExtTextView.class);
        target.mRccvMyLeague = Utils.findRequiredViewAsType(source, R.id.globalLeague_rcv_myLeagues, "field 'mRccvMyLeague'", RecyclerView.class);
        target.mRccvMyTeam = Utils.findRequiredViewAsType(source, R.id.globalLeague_rcv_myTeam, "field 'mRccvMyTeam'", RecyclerView.class);
        target.mImgTeamAvatar = Utils.findRequiredViewAsType(source, R.id.globalLeague_img_avatarTeam, "field 'mImgTeamAvatar'", CircleImageView.class);
        target.mClLeagueDetail = Utils.findRequiredViewAsType(source, R.id.globalLeague_cl_leagueDetail, "field 'mClLeagueDetail'", ConstraintLayout.class);
        target.mFLRemindBloc = Utils.findRequiredViewAsType(source, R.id.globalLeague_fl_blockCreateTeam, "field 'mFLRemindBloc'", NestedScrollView.class);

        View view;
        // The back button is both a field and a click target, so it is found first as a plain
        // View, then cast for the field, and that same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.globalLeague_img_back, "field 'mImgBack' and method 'doBackToNewHome'");
        target.mImgBack = Utils.castView(view, R.id.globalLeague_img_back, "field 'mImgBack'", AppCompatImageView.class);
        imgBackView = view;
        // The debouncing listener drops taps that arrive before the previous click has finished
        // being handled, so one quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doBackToNewHome();
            }
        });

        view = Utils.findRequiredView(source, R.id.blMyTeam, "field 'mBlockMyTeam' and method 'doEditTeam'");
        target.mBlockMyTeam = Utils.castView(view, R.id.blMyTeam, "field 'mBlockMyTeam'", RelativeLayout.class);
        blMyTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doEditTeam();
            }
        });

        target.mBlockHeader = Utils.findRequiredViewAsType(source, R.id.blockHeader, "field 'mBlockHeader'", RelativeLayout.class);
        target.mImgDescription = Utils.findRequiredViewAsType(source, R.id.globalLeague_img_description, "field 'mImgDescription'", RoundedImageView.class);
        // These views only get listeners and the fragment has no field for them; the method name
        // in the description string appears in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.globalLeague_tv_redeemCode, "method 'doRedeemCode'");
        redeemCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doRedeemCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.globalLeague_tv_createLeague, "method 'doCreateLeague'");
        createLeagueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doCreateLeague();
            }
        });
        view = Utils.findRequiredView(source, R.id.globalLeague_tv_createTeam2, "method 'onCreateNewTeam'");
        createTeam2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCreateNewTeam();
            }
        });
    }

    @Override
    public void unbind() {
        GlobalLeagueFragment target = this.target;
        // A null target means unbind already ran, and throwing here stops a second call from
        // touching fields and listeners that were already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mReloadLayout = null;
        target.mTvEdtTeam = null;
        target.mTvNameOfTeam = null;
        target.mTvMyLeagueTitle = null;
        target.mTvCreateTeam = null;
        target.mTvDescription = null;
        target.mMyTeamLabel = null;
        target.mRccvMyLeague = null;
        target.mRccvMyTeam = null;
        target.mImgTeamAvatar = null;
        target.mClLeagueDetail = null;
        target.mFLRemindBloc = null;
        target.mImgBack = null;
        target.mBlockMyTeam = null;
        target.mBlockHeader = null;
        target.mImgDescription = null;
        // Each listener captures the fragment, so removing it from the view drops the view's path
        // back to the fragment, and nulling the field releases the view itself.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        blMyTeamView.setOnClickListener(null);
        blMyTeamView = null;
        redeemCodeView.setOnClickListener(null);
        redeemCodeView = null;
        createLeagueView.setOnClickListener(null);
        createLeagueView = null;
        createTeam2View.setOnClickListener(null);
        createTeam2View = null;
    }
}
