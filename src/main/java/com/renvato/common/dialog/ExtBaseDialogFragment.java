/*
 * Base for dialog fragments whose subclasses supply only a layout resource: onCreateView inflates
 * it and binds ButterKnife fields to it. The hosting dialog's window is centred, given a
 * transparent background, an animation style and a no-title request. Window setup runs in both
 * onViewCreated and onActivityCreated, and any exception there is logged under TAG rather than
 * thrown.
 */
package com.renvato.common.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.zenvelio.interfaces.Optional;
import com.zenvelio.logger.Logger;
import com.renvato.common.fragments.BaseDialogFragment;
import com.renvato.fantasy.R;

public abstract class ExtBaseDialogFragment extends BaseDialogFragment {
    protected static final String TAG = "ExtBaseDialogFragment";

    /**
     * Layout resource inflated by onCreateView each time the view is created.
     */
    public abstract int getLayoutId();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // getDialog() is null when the fragment is not shown as a dialog; the resulting
            // exception is caught and logged below, leaving the window unstyled.
            Optional.from(getDialog().getWindow())
                    .doIfPresent(window -> {
                                window.setGravity(Gravity.CENTER);
                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }
                    );
        } catch (Exception ex) {
            Logger.e(TAG, ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            Optional.from(getDialog().getWindow())
                    .doIfPresent(window -> {
                                window.setGravity(Gravity.CENTER);
                                window.setWindowAnimations(R.style.BaseDialogAnimation);
                                // Window.requestFeature throws if content was already added to the
                                // window; that exception is caught and logged instead of crashing.
                                window.requestFeature(Window.FEATURE_NO_TITLE);
                            }
                    );
        } catch (Exception ex) {
            Logger.e(TAG, ex);
        }
    }
}
