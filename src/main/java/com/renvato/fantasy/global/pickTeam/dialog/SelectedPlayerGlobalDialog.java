/*
 * Bottom-sheet dialog that lists players in a RecyclerView and reports the tapped player, together
 * with the dialog itself, to a callback set by the caller. Callers create it with newInstances,
 * then call setPlayerList and setPlayerCallBack before showing it, because onViewCreated hands the
 * list to the adapter only once. The adapter's countdown starts on the first resume, is refreshed
 * on later resumes and stops on each pause.
 */
package com.renvato.fantasy.global.pickTeam.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvelio.fragment.ExtBaseBottomDialogFragment;
import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.TeamLineupPlayerAdapter;
import com.renvato.fantasy.R;
import com.renvato.models.responses.PlayerResponse;

import java.util.ArrayList;
import java.util.List;

import java8.util.function.BiConsumer;

public class SelectedPlayerGlobalDialog extends ExtBaseBottomDialogFragment {

    private TeamLineupPlayerAdapter mPlayerAdapter;
    private List<PlayerResponse> mPlayerList = new ArrayList<>();
    private BiConsumer<DialogFragment, PlayerResponse> playerCallBack;
    /**
     * Records whether startCountdown has already run, so later resumes call updateCountdown
     * instead of starting again.
     */
    private boolean isStartCountDown;
    @BindView(R.id.rv_minor_player)
    RecyclerView rvPlayer;

    public static SelectedPlayerGlobalDialog newInstances() {
        return new SelectedPlayerGlobalDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_a_player_global_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback is read at tap time, so one set after the view exists still takes effect.
        // With none set, taps are ignored. The dialog is passed first, so the callback can act on
        // it, e.g. dismiss it.
        mPlayerAdapter = new TeamLineupPlayerAdapter(requireContext(), true, true, rvPlayer, playerSelected -> {
            Optional.from(playerCallBack).doIfPresent(playerResponseConsumer -> playerResponseConsumer.accept(this, playerSelected));
        });
        mPlayerAdapter.setShowH2HName(true);
        rvPlayer.setAdapter(mPlayerAdapter);
        // The adapter gets the list reference held at this moment. A later setPlayerList only
        // replaces the field and does not reach the adapter.
        mPlayerAdapter.setDataSet(mPlayerList);
        mPlayerAdapter.initCountdownTimer();
    }

    public SelectedPlayerGlobalDialog setPlayerCallBack(BiConsumer<DialogFragment, PlayerResponse> playerCallBack) {
        this.playerCallBack = playerCallBack;
        return this;
    }

    public SelectedPlayerGlobalDialog setPlayerList(List<PlayerResponse> playerList) {
        this.mPlayerList = playerList;
        return SelectedPlayerGlobalDialog.this;
    }

    @OnClick(R.id.selectedPlayerDialog_tv_cancel)
    void doClickCancelButton() {
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the countdown when the adapter has not been built.
        if (null == mPlayerAdapter) return;
        // Only the first resume starts the countdown. Later resumes, for example after returning
        // from the background, refresh it instead.
        if (!isStartCountDown) {
            isStartCountDown = true;
            mPlayerAdapter.startCountdown();
        } else {
            mPlayerAdapter.updateCountdown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null == mPlayerAdapter) return;
        // Stopping on each pause pairs with the restart or refresh in onResume.
        mPlayerAdapter.stopCountdown();
    }
}
