/*
 * Butter Knife binding for SelectedPlayerGlobalDialog. The constructor finds the RecyclerView and
 * the cancel view in the inflated layout and wires the cancel click. unbind clears both.
 * ButterKnife.bind in the dialog's onCreateView creates it.
 */
package com.renvato.fantasy.global.pickTeam.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.fantasy.R;

public class SelectedPlayerGlobalDialog_ViewBinding implements Unbinder {
    private SelectedPlayerGlobalDialog target;

    /**
     * Kept so that unbind can remove the click listener from the cancel view.
     */
    private View view2131362785;

    public SelectedPlayerGlobalDialog_ViewBinding(SelectedPlayerGlobalDialog target, View source) {
        this.target = target;

        View view;
        target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.rv_minor_player, "field 'rvPlayer'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.selectedPlayerDialog_tv_cancel, "method 'doClickCancelButton'");
        view2131362785 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls
        // doClickCancelButton only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doClickCancelButton();
            }
        });
    }

    @Override
    public void unbind() {
        SelectedPlayerGlobalDialog target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPlayer = null;

        view2131362785.setOnClickListener(null);
        view2131362785 = null;
    }
}
