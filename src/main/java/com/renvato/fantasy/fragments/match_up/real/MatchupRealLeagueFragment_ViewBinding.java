/*
 * Connects a MatchupRealLeagueFragment to its layout: it looks up the list and the round label by
 * id into the fragment's fields, and routes clicks on the round control to onRoundClicked; unbind
 * reverses all of this.
 */
package com.renvato.fantasy.fragments.match_up.real;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class MatchupRealLeagueFragment_ViewBinding implements Unbinder {
    private MatchupRealLeagueFragment target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View view8f7;

    public MatchupRealLeagueFragment_ViewBinding(final MatchupRealLeagueFragment target, View source) {
        this.target = target;

        View view;
        target.rvRealLeague = Utils.findRequiredViewAsType(source, R.id.rvRealLeague, "field 'rvRealLeague'", ExtRecyclerView.class);
        target.tvRound = Utils.findRequiredViewAsType(source, R.id.tvRound, "field 'tvRound'", ExtTextView.class);
        view = Utils.findRequiredView(source, R.id.round, "method 'onRoundClicked'");
        view8f7 = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // does not fire onRoundClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRoundClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MatchupRealLeagueFragment target = this.target;
        // Because target is cleared here, a second unbind call fails with this exception instead
        // of silently repeating the teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRealLeague = null;
        target.tvRound = null;

        view8f7.setOnClickListener(null);
        view8f7 = null;
    }
}
