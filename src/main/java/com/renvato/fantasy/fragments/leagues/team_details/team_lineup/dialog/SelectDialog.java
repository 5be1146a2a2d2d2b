/*
 * Shows a list of players in a three-column grid and hands the tapped one to a consumer after
 * dismissing itself; cancel only dismisses.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_lineup.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.renvato.adapters.TeamLineupPlayerAdapter;
import com.renvato.common.dialog.ExtBaseDialogFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;
import com.renvato.models.responses.PlayerResponse;

import java.util.ArrayList;
import java.util.List;

import java8.util.function.Consumer;

/**
 * Picks one player of a list; the dialog closes before the choice is handed on.
 */
public class SelectDialog extends ExtBaseDialogFragment {
    private static final int COLUMNS = 3;

    ExtRecyclerView<PlayerResponse> rvPlayer;

    private List<PlayerResponse> mPlayers = new ArrayList<>();
    private Consumer<PlayerResponse> mSelectedConsumer;

    public static SelectDialog newInstance(List<PlayerResponse> players, Consumer<PlayerResponse> selectedConsumer) {
        SelectDialog dialog = new SelectDialog();
        // The list is copied, so later changes to the caller's list do not reach the dialog.
        // Players and consumer are kept only in fields, not in the arguments, so they exist only
        // as long as this instance does.
        dialog.mPlayers = new ArrayList<>(players);
        dialog.mSelectedConsumer = selectedConsumer;
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TeamLineupPlayerAdapter adapter = new TeamLineupPlayerAdapter(getContext(), true, false, rvPlayer.getRecyclerView(), player -> {
            // The dialog is dismissed first and then the consumer runs; with no consumer, a tap
            // only closes the dialog.
            dismiss();
            if (mSelectedConsumer != null) mSelectedConsumer.accept(player);
        });
        rvPlayer.adapter(adapter).layoutManager(new GridLayoutManager(getContext(), COLUMNS)).build();
        rvPlayer.addItems(mPlayers);
    }

    void onViewClicked(View view) {
        // Only the cancel view is handled; any other id does nothing.
        if (view.getId() == R.id.tvCancel) {
            dismiss();
        }
    }
}
