/*
 * Lets the user tick exactly three columns of the player pool out of every column the adapter
 * knows. The columns passed in start out ticked. Taps flip rows freely, and the count is checked
 * only when the user applies. On a valid apply, the selected keys are set as the hosting
 * activity's result and the activity finishes.
 */
package com.renvato.fantasy.fragments.leagues.player_pool.display;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.adapters.FilterGlobalAdapter;
import com.renvato.adapters.PlayerPoolAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.fantasy.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Chooses which three values the player pool's columns show; the choice goes back as the
 * screen's result, in the order the list shows them.
 */
public class DisplayConfigFragment extends BaseMvpFragment<IDisplayConfigView, IDisplayConfigPresenter<IDisplayConfigView>>
        implements IDisplayConfigView {
    /**
     * Intent extra under which the chosen column keys go back, as a String array.
     */
    public static final String RESULT_COLUMNS = "result_columns";
    private static final String KEY_COLUMNS = "key_columns";
    /**
     * Exact number of ticked rows needed before apply succeeds.
     */
    private static final int COLUMNS = 3;

    ExtTextView tvHeader;
    RecyclerView rvRecyclerView;
    ExtTextView tvApplyToTable;

    private FilterGlobalAdapter adapter;

    public static Bundle newBundle(String[] columns) {
        Bundle bundle = new Bundle();
        bundle.putStringArray(KEY_COLUMNS, columns);
        return bundle;
    }

    @Override
    public IDisplayConfigPresenter<IDisplayConfigView> createPresenter() {
        return new DisplayConfigPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.display_config_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.playerpool_display;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the column array put in by newBundle. It serves only the membership test that
        // decides which rows start ticked.
        List<String> shown = Arrays.asList(requireArguments().getStringArray(KEY_COLUMNS));
        // A tap flips only its own row and nothing else is cleared, so any number of rows can be
        // ticked until apply checks the count.
        adapter = new FilterGlobalAdapter(0, requireContext(), (a, pair) -> {
            pair.setSelected(!pair.isSelected());
            a.notifyDataSetChanged();
        });
        // Every known column is listed, each labelled with the adapter's name resource for it.
        for (String column : PlayerPoolAdapter.ALL_COLUMNS) {
            adapter.getDataSet().add(new ExtKeyValuePair(column, getString(PlayerPoolAdapter.columnName(column)),
                    shown.contains(column)));
        }
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvRecyclerView.setAdapter(adapter);
    }

    void onClickApplyToTable() {
        List<String> columns = new ArrayList<>();
        for (ExtKeyValuePair pair : adapter.getDataSet()) {
            if (pair.isSelected()) {
                columns.add(pair.getKey());
            }
        }
        // With two or four rows ticked, for example, a message is shown and the screen stays open
        // with the ticks kept.
        if (columns.size() != COLUMNS) {
            showMessage(getString(R.string.playerpool_choose_three));
            return;
        }
        mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_COLUMNS, columns.toArray(new String[0])));
        mActivity.finish();
    }
}
