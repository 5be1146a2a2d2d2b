/*
 * A dialog fragment that asks for a league code and hands the trimmed text, together with the
 * dialog, to a callback the caller supplies; the dialog does not dismiss itself. The caller
 * creates it with newInstance, registers the callback through the chainable setter, then shows it.
 * The league-code field and the OK click are wired by the generated binding class. When the view
 * is created, it asks the window to show the soft keyboard.
 */
package com.renvato.fantasy.global.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelio.interfaces.Optional;
import com.zenvelio.logger.Logger;
import com.renvato.common.dialog.ExtBaseDialogFragment;
import com.renvato.fantasy.R;

import java8.util.function.BiConsumer;

public class JoinLeaguesGlobalDialog extends ExtBaseDialogFragment {

    @BindView(R.id.joinLeaguesGlobalDialog_edt_leagueCode)
    AppCompatEditText mEdtLeagueCode;
    private BiConsumer<Dialog, String> mConsumer;

    public static JoinLeaguesGlobalDialog newInstance() {
        return new JoinLeaguesGlobalDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.join_leagues_global_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the untitled style and
        // theme take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.StyleConfirmDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If getDialog returns null here, the call throws; the exception is only logged, so view
        // setup goes on without the keyboard request.
        try {
            Optional.from(getDialog().getWindow())
                    .doIfPresent(window -> window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE));
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }

    @OnClick(R.id.joinLeaguesGlobalDialog_tv_ok)
    void onGetLeaguesCode() {
        // With no callback registered, a tap does nothing; otherwise input such as "  AB12 "
        // arrives as "AB12".
        Optional.from(mConsumer)
                .doIfPresent(it -> it.accept(getDialog(), mEdtLeagueCode.getEditableText().toString().trim()));
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public JoinLeaguesGlobalDialog setLeagueCodeConsumerListener(BiConsumer<Dialog, String> listener) {
        mConsumer = listener;
        return this;
    }

}
