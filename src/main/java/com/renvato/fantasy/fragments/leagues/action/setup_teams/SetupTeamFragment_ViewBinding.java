/*
 * Wires a SetupTeamFragment's form views to its fields and click handlers, and later undoes that
 * wiring. The constructor finds the team-name and description edit texts, the create button and
 * the image picker in the source view. It keeps the two clickable views so unbind can detach their
 * listeners. unbind may run only once; a second call throws because target is already null.
 */
package com.renvato.fantasy.fragments.leagues.action.setup_teams;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.edittext_app.EditTextApp;
import com.renvato.customizes.images.CircleImageViewApp;
import com.renvato.fantasy.R;

public class SetupTeamFragment_ViewBinding implements Unbinder {
    private SetupTeamFragment target;

    private View view7f0a04d1;

    private View view7f0a01fc;

    public SetupTeamFragment_ViewBinding(final SetupTeamFragment target, View source) {
        this.target = target;

        View view;
        target.etTeamName = Utils.findRequiredViewAsType(source, R.id.etTeamName, "field 'etTeamName'", EditTextApp.class);
        view = Utils.findRequiredView(source, R.id.tvCreateTeam, "field 'tvCreateTeam' and method 'onCreateTeamClicked'");
        // The view found above is cast, so the field and the click target are the same object;
        // castView fails if it is not an ExtTextView.
        target.tvCreateTeam = Utils.castView(view, R.id.tvCreateTeam, "field 'tvCreateTeam'", ExtTextView.class);
        view7f0a04d1 = view;
        // The debouncing listener drops rapid repeat taps, so one tap triggers a single
        // onCreateTeamClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCreateTeamClicked();
            }
        });
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditTextApp.class);
        view = Utils.findRequiredView(source, R.id.ivImagePick, "field 'ivImagePick' and method 'onClickImagePick'");
        target.ivImagePick = Utils.castView(view, R.id.ivImagePick, "field 'ivImagePick'", CircleImageViewApp.class);
        view7f0a01fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickImagePick();
            }
        });
    }

    @Override
    public void unbind() {
        SetupTeamFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first marks the binding as released, so a later unbind call hits the
        // exception above.
        this.target = null;

        target.etTeamName = null;
        target.tvCreateTeam = null;
        target.etDescription = null;
        target.ivImagePick = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the released fragment.
        view7f0a04d1.setOnClickListener(null);
        view7f0a04d1 = null;
        view7f0a01fc.setOnClickListener(null);
        view7f0a01fc = null;
    }
}
