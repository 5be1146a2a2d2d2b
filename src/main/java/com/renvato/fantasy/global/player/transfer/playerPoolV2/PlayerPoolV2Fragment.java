/*
 * Bottom sheet that lists players in a PlayerPoolV2Adapter and shows the bank balance. Callers
 * configure it through chained setters: setPlayers and setCurrentBank must run before onCreate and
 * onViewCreated read them. updatePlayers can run only after onCreate has built the adapter.
 * Tapping a row's add icon passes that row's player to the transfer callback.
 */
package com.renvato.fantasy.global.player.transfer.playerPoolV2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.renvato.fantasy.R;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.utilities.AppUtilities;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import java8.util.function.Consumer;

public class PlayerPoolV2Fragment extends BottomSheetDialogFragment implements OnItemChildClickListener  {

    @BindView(R.id.playerPools)
    RecyclerView mPlayerPool;

    @BindView(R.id.bankValue)
    ExtTextView mBankValue;

    private PlayerPoolV2Adapter playerPoolV2Adapter;
    private Consumer<PlayerResponse> transferCallBack;
    private Consumer<PlayerResponse> reloadCallBack;
    private List<PlayerResponse> players;
    /**
     * Balance shown in the bank text. It is read only in onViewCreated, so a later setCurrentBank
     * call does not change the text.
     */
    private Long bankValue;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playerPoolV2Adapter = new PlayerPoolV2Adapter();
        // The adapter starts with whatever list setPlayers stored before this point.
        playerPoolV2Adapter.setNewInstance(players);
        playerPoolV2Adapter.setOnItemChildClickListener(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.player_pool_v2_dialog_fragment ,container , false);
        ButterKnife.bind(this , rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Nested scrolling is turned off for the list inside the bottom sheet.
        ViewCompat.setNestedScrollingEnabled(mPlayerPool, false);
        mPlayerPool.setAdapter(playerPoolV2Adapter);
        mPlayerPool.setHasFixedSize(true);
        // The text is set only when the bank view was bound.
        if (mBankValue  != null) {
            mBankValue.setText(AppUtilities.getMoney(bankValue));
        }
    }

    public PlayerPoolV2Fragment setTransferCallBack(Consumer<PlayerResponse> transferCallBack) {
        this.transferCallBack = transferCallBack;
        return this;
    }

    public PlayerPoolV2Fragment reloadCallBack(Consumer<PlayerResponse> reloadCallBack) {
        this.reloadCallBack = reloadCallBack;
        return this;
    }

    public PlayerPoolV2Fragment setPlayers(List<PlayerResponse> players) {
        // A null or empty input is replaced with a new empty list, so players is never null after
        // this call.
        if (!CollectionUtils.isNullOrEmpty(players)) {
          this.players = players;
        } else {
          this.players = new ArrayList<>();
        }

        return this;
    }

    public PlayerPoolV2Fragment setCurrentBank(Long bank) {
        bankValue = bank;
        return this;
    }

    public PlayerPoolV2Fragment updatePlayers(List<PlayerResponse> players) {
        // A null or empty input is ignored, leaving the current list and adapter contents
        // unchanged.
        if (!CollectionUtils.isNullOrEmpty(players)) {
            this.players = players;
            playerPoolV2Adapter.setNewInstance(players);
        }
        return this;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.playerPoolV2_img_add) {
            // The position comes from the tapped row. If no transfer callback was set, nothing
            // happens.
            Optional.from(transferCallBack).doIfPresent(c -> c.accept(playerPoolV2Adapter.getItem(position)));
        }
    }
}
