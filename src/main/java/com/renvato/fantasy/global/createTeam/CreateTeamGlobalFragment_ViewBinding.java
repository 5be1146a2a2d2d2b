/*
 * Connects CreateTeamGlobalFragment to its layout. The constructor finds the name field and avatar
 * image and wires three click views to onClickTeamAvatar, doCloseFragment and doCreateTeam, and
 * unbind undoes all of it.
 */
package com.renvato.fantasy.global.createTeam;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.fantasy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreateTeamGlobalFragment_ViewBinding implements Unbinder {
    private CreateTeamGlobalFragment target;

    /**
     * The clicked views are kept only so that unbind can remove their listeners.
     */
    private View view7f0a00d2;

    private View view7f0a00d3;

    private View view7f0a04d1;

    public CreateTeamGlobalFragment_ViewBinding(final CreateTeamGlobalFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups: a missing or wrongly typed view makes binding fail with a message that
        // names the field or method.
        target.mEdtTeamName = Utils.findRequiredViewAsType(source, R.id.createYourTeamFrg_edt_teamName, "field 'mEdtTeamName'", AppCompatEditText.class);
        target.mImgTeamAvatar = Utils.findRequiredViewAsType(source, R.id.createYourTeamFrg_img_avatar, "field 'mImgTeamAvatar'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.createYourTeamFrg_ll_avatar, "method 'onClickTeamAvatar'");
        view7f0a00d2 = view;
        // Debouncing listeners hold back rapid repeat clicks instead of delivering each one to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTeamAvatar();
            }
        });
        view = Utils.findRequiredView(source, R.id.createYourTeamFrg_tv_cancel, "method 'doCloseFragment'");
        view7f0a00d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doCloseFragment();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCreateTeam, "method 'doCreateTeam'");
        view7f0a04d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doCreateTeam();
            }
        });
    }

    @Override
    public void unbind() {
        CreateTeamGlobalFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment fields and the listeners drops references to views of the
        // destroyed layout.
        target.mEdtTeamName = null;
        target.mImgTeamAvatar = null;

        view7f0a00d2.setOnClickListener(null);
        view7f0a00d2 = null;
        view7f0a00d3.setOnClickListener(null);
        view7f0a00d3 = null;
        view7f0a04d1.setOnClickListener(null);
        view7f0a04d1 = null;
    }
}
