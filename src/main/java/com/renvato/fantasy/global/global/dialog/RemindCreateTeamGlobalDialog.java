/*
 * A dialog with a description and one button, both texts set by the caller. A tap on the button
 * passes the dialog and the tapped view to a callback the caller supplies, which decides what
 * happens next, including dismissal. The texts are kept in fields and copied to the bound views
 * only in onViewCreated. The setters must therefore run before the view is created; later calls do
 * not change the screen.
 */
package com.renvato.fantasy.global.global.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelio.interfaces.Optional;
import com.renvato.common.dialog.ExtBaseDialogFragment;
import com.renvato.fantasy.R;

import java8.util.function.BiConsumer;

public class RemindCreateTeamGlobalDialog extends ExtBaseDialogFragment {

    @BindView(R.id.remindCreateDialog_tv_createTeam)
    AppCompatTextView mTvButton;
    @BindView(R.id.remindCreateDialog_tv_description)
    AppCompatTextView mTvDescription;

    private String mButtonText;
    private String mDescription;
    private BiConsumer<DialogFragment, View> mCreateTeamConsumer;

    public static RemindCreateTeamGlobalDialog newInstance() {
        return new RemindCreateTeamGlobalDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.remind_create_team_global_dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A setter that was never called leaves null here, which a TextView shows as empty text.
        mTvButton.setText(mButtonText);
        mTvDescription.setText(mDescription);
    }

    @OnClick(R.id.remindCreateDialog_tv_createTeam)
    void doCreateTeam(View v) {
        // With no listener set, a tap does nothing.
        Optional.from(mCreateTeamConsumer)
                .doIfPresent(it -> mCreateTeamConsumer.accept(RemindCreateTeamGlobalDialog.this, v));
    }

    public RemindCreateTeamGlobalDialog setDescription(String description) {
        mDescription = description;
        return this;
    }

    public RemindCreateTeamGlobalDialog setButtonText(String buttonText) {
        mButtonText = buttonText;
        return this;
    }

    /**
     * Returns this, like the other setters, so the calls can be chained after newInstance.
     */
    public RemindCreateTeamGlobalDialog setCreateTeamListener(BiConsumer<DialogFragment, View> listener) {
        mCreateTeamConsumer = listener;
        return this;
    }

}
