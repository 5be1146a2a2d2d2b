/*
 * Connects a GlobalLeagueV2Fragment to its inflated layout with Butter Knife. The constructor
 * looks up each required view in source and stores it in the fragment's fields. It also installs
 * click handlers that call fragment methods such as showFormation, doTransfer and openRanking.
 * Every view that gets a listener is also kept in this object's own fields, so unbind can detach
 * it later. The constructor needs a layout that already contains every ID, and unbind works once.
 * After unbind the fragment's view fields are null.
 */
package com.renvato.fantasy.global.global.v2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.lineupV2.LineupView2;
import com.renvato.fantasy.R;

public class GlobalLeagueV2Fragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses it both as the object to clear and as
     * the marker showing that clearing already happened.
     */
    private GlobalLeagueV2Fragment target;

    /**
     * Each of these fields keeps one view that received a click listener here, whether or not the
     * fragment also holds it, so unbind can remove that listener.
     */
    private View view7f0a0451;

    private View view7f0a0452;

    private View view7f0a0152;

    private View view7f0a0086;

    private View view7f0a0082;

    private View view7f0a0087;

    private View view7f0a0081;

    private View view7f0a0083;

    private View view7f0a0179;

    private View view7f0a0572;

    /**
     * source is the root that every lookup searches. All lookups are required, so a layout that
     * lacks any of these IDs makes construction throw instead of leaving a null field.
     */
    public GlobalLeagueV2Fragment_ViewBinding(final GlobalLeagueV2Fragment target, View source) {
        this.target = target;

        View view;
        // The quoted description is used only in the error message when the view is missing or has
        // the wrong type, so it names the field that failed.
        target.mGlobalBudget = Utils.findRequiredViewAsType(source, R.id.globalBudget, "field 'mGlobalBudget'", ExtTextView.class);
        target.mGlobalRanking = Utils.findRequiredViewAsType(source, R.id.globalRanking, "field 'mGlobalRanking'", ExtTextView.class);
        target.mGlobalWeekScore = Utils.findRequiredViewAsType(source, R.id.globalWeekScore, "field 'mGlobalWeekScore'", ExtTextView.class);
        target.mGlobalScore = Utils.findRequiredViewAsType(source, R.id.globalTotalScore, "field 'mGlobalScore'", ExtTextView.class);
        target.mGlobalBudgetUnit = Utils.findRequiredViewAsType(source, R.id.globalBudgetUnit, "field 'mGlobalBudgetUnit'", ExtTextView.class);
        target.mBlockPlayer = Utils.findRequiredViewAsType(source, R.id.blockPlayer, "field 'mBlockPlayer'", LinearLayoutCompat.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // cast, so the same instance gets the listener and is stored for unbind.
        view = Utils.findRequiredView(source, R.id.teamFormation, "field 'mTeamFormation' and method 'showFormation'");
        target.mTeamFormation = Utils.castView(view, R.id.teamFormation, "field 'mTeamFormation'", ExtTextView.class);
        view7f0a0451 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap does not call showFormation twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showFormation();
            }
        });
        target.mPlayerPitchRcv = Utils.findRequiredViewAsType(source, R.id.playerInThePitchRcv, "field 'mPlayerPitchRcv'", RecyclerView.class);
        target.mPlayerBenchRcv = Utils.findRequiredViewAsType(source, R.id.playerInTheBenchRcv, "field 'mPlayerBenchRcv'", RecyclerView.class);
        // mPlayerBenchDivider stays a plain View, so no cast or listener is needed.
        target.mPlayerBenchDivider = Utils.findRequiredView(source, R.id.benchDivider, "field 'mPlayerBenchDivider'");
        view = Utils.findRequiredView(source, R.id.teamName, "field 'mTeamName' and method 'showSelectionTeam'");
        target.mTeamName = Utils.castView(view, R.id.teamName, "field 'mTeamName'", ExtTextView.class);
        view7f0a0452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showSelectionTeam();
            }
        });
        view = Utils.findRequiredView(source, R.id.gameWeek, "field 'mGameWeek' and method 'showSelectionGameWeek'");
        target.mGameWeek = Utils.castView(view, R.id.gameWeek, "field 'mGameWeek'", ExtTextView.class);
        view7f0a0152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showSelectionGameWeek();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnTeamOTWeek, "field 'mTeamOfTheWeek' and method 'getGameOfTheWeek'");
        target.mTeamOfTheWeek = Utils.castView(view, R.id.btnTeamOTWeek, "field 'mTeamOfTheWeek'", ExtTextView.class);
        view7f0a0086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getGameOfTheWeek();
            }
        });
        target.mLineUp = Utils.findRequiredViewAsType(source, R.id.globalLineup, "field 'mLineUp'", LineupView2.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.globalLeague_srl, "field 'mRefreshView'", SwipeRefreshLayout.class);
        // From here on the views are not stored in the fragment at all. Only the local field keeps
        // each one, so its listener can be removed in unbind.
        view = Utils.findRequiredView(source, R.id.btnHome, "method 'goToHomeScreen'");
        view7f0a0082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToHomeScreen();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnTransfer, "method 'doTransfer'");
        view7f0a0087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doTransfer();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFlowPlayDay, "method 'getMatchWeekData'");
        view7f0a0081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getMatchWeekData();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPlayerStats, "method 'openPlayStat'");
        view7f0a0083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openPlayStat();
            }
        });
        view = Utils.findRequiredView(source, R.id.globalRankingContainer, "method 'openRanking'");
        view7f0a0179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openRanking();
            }
        });
        view = Utils.findRequiredView(source, R.id.weekScoreContainer, "method 'openRankingPerPlayDay'");
        view7f0a0572 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openRankingPerPlayDay();
            }
        });
    }

    /**
     * Reverses the constructor. It clears the fragment's view fields first, then removes each
     * click listener and drops this object's references, so neither side keeps the old view
     * hierarchy reachable.
     */
    @Override
    public void unbind() {
        GlobalLeagueV2Fragment target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work, so even if a step below fails, this binding stays marked
        // as released.
        this.target = null;

        target.mGlobalBudget = null;
        target.mGlobalRanking = null;
        target.mGlobalWeekScore = null;
        target.mGlobalScore = null;
        target.mGlobalBudgetUnit = null;
        target.mBlockPlayer = null;
        target.mTeamFormation = null;
        target.mPlayerPitchRcv = null;
        target.mPlayerBenchRcv = null;
        target.mPlayerBenchDivider = null;
        target.mTeamName = null;
        target.mGameWeek = null;
        target.mTeamOfTheWeek = null;
        target.mLineUp = null;
        target.mRefreshView = null;

        // Setting the listener to null means a later click on this view no longer calls into the
        // fragment.
        view7f0a0451.setOnClickListener(null);
        view7f0a0451 = null;
        view7f0a0452.setOnClickListener(null);
        view7f0a0452 = null;
        view7f0a0152.setOnClickListener(null);
        view7f0a0152 = null;
        view7f0a0086.setOnClickListener(null);
        view7f0a0086 = null;
        view7f0a0082.setOnClickListener(null);
        view7f0a0082 = null;
        view7f0a0087.setOnClickListener(null);
        view7f0a0087 = null;
        view7f0a0081.setOnClickListener(null);
        view7f0a0081 = null;
        view7f0a0083.setOnClickListener(null);
        view7f0a0083 = null;
        view7f0a0179.setOnClickListener(null);
        view7f0a0179 = null;
        view7f0a0572.setOnClickListener(null);
        view7f0a0572 = null;
    }
}
