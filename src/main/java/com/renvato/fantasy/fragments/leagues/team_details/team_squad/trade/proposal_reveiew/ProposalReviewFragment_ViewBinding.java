/*
 * Connects a ProposalReviewFragment to its inflated layout using Butter Knife. The constructor
 * looks up each required view by resource id and stores it in the fragment's fields. It also
 * routes clicks on the reject, approve and cancel buttons to the fragment's single onViewClicked
 * handler. unbind reverses this by nulling every bound field and detaching the three listeners.
 * The constructor must run before the fragment reads any bound field, and unbind may succeed only
 * once per binding.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.proposal_reveiew;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.lineup.v1.PlayerView;
import com.renvato.customizes.textview.ExtTextViewCountdown;
import com.renvato.fantasy.R;

public class ProposalReviewFragment_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; a null value marks a binding that is already
     * released, and unbind checks for it.
     */
    private ProposalReviewFragment target;
    /**
     * The button views are kept only so unbind can detach their listeners; the fragment gets no
     * field for them.
     */
    private View viewButtonReject;
    private View viewButtonApprove;
    private View viewButtonCancel;

    public ProposalReviewFragment_ViewBinding(final ProposalReviewFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tvDeadline, "field 'tvDeadline'", ExtTextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tvReject = Utils.findRequiredViewAsType(source, R.id.tvReject, "field 'tvReject'", ExtTextView.class);
        target.tvApprove = Utils.findRequiredViewAsType(source, R.id.tvApprove, "field 'tvApprove'", ExtTextView.class);
        target.tvTitleTeam1 = Utils.findRequiredViewAsType(source, R.id.tvTitleTeam1, "field 'tvTitleTeam1'", ExtTextView.class);

        target.player11 = Utils.findRequiredViewAsType(source, R.id.player11, "field 'player11'", PlayerView.class);
        target.player12 = Utils.findRequiredViewAsType(source, R.id.player12, "field 'player12'", PlayerView.class);
        target.player13 = Utils.findRequiredViewAsType(source, R.id.player13, "field 'player13'", PlayerView.class);

        target.tvTitleTeam2 = Utils.findRequiredViewAsType(source, R.id.tvTitleTeam2, "field 'tvTitleTeam2'", ExtTextView.class);

        target.player21 = Utils.findRequiredViewAsType(source, R.id.player21, "field 'player21'", PlayerView.class);
        target.player22 = Utils.findRequiredViewAsType(source, R.id.player22, "field 'player22'", PlayerView.class);
        target.player23 = Utils.findRequiredViewAsType(source, R.id.player23, "field 'player23'", PlayerView.class);

        // These four are bound as plain View under ids that differ from their field names, for
        // example to_you_buttons into acceptRejectButtons.
        target.acceptRejectButtons = Utils.findRequiredView(source, R.id.to_you_buttons, "field 'acceptRejectButtons'");
        target.byYouButton = Utils.findRequiredView(source, R.id.by_you_buttons, "field 'byYouButton'");
        target.headerRejectApproved = Utils.findRequiredView(source, R.id.header_by_you, "field 'headerRejectApproved'");
        target.headerTimeLeft = Utils.findRequiredView(source, R.id.header_to_you, "field 'headerTimeLeft'");
        target.tvTimeLeft = Utils.findRequiredViewAsType(source, R.id.tvTimeLeft, "field 'tvTimeLeft'", ExtTextViewCountdown.class);

        // All three buttons share onViewClicked, so the handler must tell them apart by the
        // clicked view's id. Debouncing lets a quick double tap reach it only once.
        viewButtonReject = Utils.findRequiredView(source, R.id.buttonReject, "method 'onViewClicked'");
        viewButtonReject.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewButtonApprove = Utils.findRequiredView(source, R.id.buttonApprove, "method 'onViewClicked'");
        viewButtonApprove.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewButtonCancel = Utils.findRequiredView(source, R.id.buttonCancel, "method 'onViewClicked'");
        viewButtonCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ProposalReviewFragment target = this.target;
        // A second call fails fast with an exception instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first; the local copy is still needed to null the fragment's fields
        // below.
        this.target = null;

        target.tvDeadline = null;
        target.progressBar = null;
        target.tvReject = null;
        target.tvApprove = null;
        target.tvTitleTeam1 = null;
        target.player11 = null;
        target.player12 = null;
        target.player13 = null;
        target.tvTitleTeam2 = null;
        target.player21 = null;
        target.player22 = null;
        target.player23 = null;
        target.acceptRejectButtons = null;
        target.byYouButton = null;
        target.headerRejectApproved = null;
        target.headerTimeLeft = null;
        target.tvTimeLeft = null;

        // Listeners are detached before the references are dropped, because each anonymous
        // listener holds the fragment and would keep it reachable from the views.
        viewButtonReject.setOnClickListener(null);
        viewButtonReject = null;
        viewButtonApprove.setOnClickListener(null);
        viewButtonApprove = null;
        viewButtonCancel.setOnClickListener(null);
        viewButtonCancel = null;
    }
}
