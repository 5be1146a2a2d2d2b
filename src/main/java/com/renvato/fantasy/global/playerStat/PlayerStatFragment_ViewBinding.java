/*
 * Connects PlayerStatFragment's annotated view fields and back-button handler to the views of its
 * inflated layout, and releases them on unbind. The constructor fills the four view fields and
 * wires the back button. unbind clears both and may be called only once.
 */
package com.renvato.fantasy.global.playerStat;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.customizes.searchs.v2.SearchView;
import com.renvato.fantasy.R;

public class PlayerStatFragment_ViewBinding implements Unbinder{
    private PlayerStatFragment target;
    /**
     * Held so that unbind can remove the click listener set on it.
     */
    private View backView;

    public PlayerStatFragment_ViewBinding(final PlayerStatFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the view is missing or has a
        // different type.
        target.mBackground = Utils.findRequiredViewAsType(source, R.id.statBackground, "field 'mBackground'", AppCompatImageView.class);
        target.mStatList = Utils.findRequiredViewAsType(source, R.id.playerStartList, "field 'mStatList'", RecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.playerStart_tv_title, "field 'mTitle'", TextView.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.svSearchView, "field 'mSearchView'", SearchView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.playerStart_img_back, "method 'doBack'");
        backView = view;
        // Debouncing ignores further taps arriving in quick succession, so a fast double tap runs
        // doBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doBack();
            }
        });
    }

    @Override
    public void unbind() {
        PlayerStatFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackground = null;
        target.mStatList = null;
        target.mTitle = null;
        target.mSearchView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
