/*
 * Shows the current sort column and direction taken from the arguments, and lets each be changed
 * through a key-value picker dialog. Both pickers go through choose, which stores the picked key
 * in a field and then redraws both labels. Apply returns the column key and a boolean direction as
 * the activity's result and finishes it. Nothing is validated, so the initial values go back
 * unchanged if the user picks nothing.
 */
package com.renvato.fantasy.fragments.leagues.player_pool.sort;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePairDialogFragment;
import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.adapters.PlayerPoolAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.edittext_app.EditTextApp;
import com.renvato.fantasy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Sorts the player pool by one of its columns, ascending or descending; the choice goes back as
 * the screen's result.
 */
public class SortFragment extends BaseMvpFragment<ISortView, ISortPresenter<ISortView>> implements ISortView {
    /**
     * Result extras: the chosen column key, and a boolean that is true for ascending.
     */
    public static final String RESULT_COLUMN = "result_column";
    public static final String RESULT_ASCENDING = "result_ascending";
    private static final String KEY_COLUMNS = "key_columns";
    private static final String KEY_COLUMN = "key_column";
    private static final String KEY_ASCENDING = "key_ascending";

    ExtTextView tvHeader;
    EditTextApp tvSortByColumn;
    EditTextApp tvSortByValue;
    ExtTextView tvSortTheTable;

    /**
     * Working choice, seeded from the arguments in onViewCreated and changed by the pickers until
     * apply.
     */
    private String column;
    private boolean ascending;

    public static Bundle newBundle(String[] columns, String column, boolean ascending) {
        Bundle bundle = new Bundle();
        bundle.putStringArray(KEY_COLUMNS, columns);
        bundle.putString(KEY_COLUMN, column);
        bundle.putBoolean(KEY_ASCENDING, ascending);
        return bundle;
    }

    @Override
    public ISortPresenter<ISortView> createPresenter() {
        return new SortPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.sort_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.playerpool_sort;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        column = requireArguments().getString(KEY_COLUMN);
        ascending = requireArguments().getBoolean(KEY_ASCENDING);
        showChoice();
    }

    private void showChoice() {
        // columnName turns the key into a string resource, so the column has to be one the adapter
        // knows.
        tvSortByColumn.setContent(getString(PlayerPoolAdapter.columnName(column)));
        tvSortByValue.setContent(getString(ascending ? R.string.playerpool_ascending : R.string.playerpool_descending));
    }

    private void choose(List<ExtKeyValuePair> pairs, String value, java8.util.function.Consumer<ExtKeyValuePair> consumer) {
        ExtKeyValuePairDialogFragment.newInstance()
                .setExtKeyValuePairs(pairs)
                .setValue(value)
                .setOnSelectedConsumer(pair -> {
                    // The consumer updates the field before showChoice runs, so both labels
                    // reflect the new pick.
                    consumer.accept(pair);
                    showChoice();
                })
                .show(getChildFragmentManager(), "sort");
    }

    void onClickSortByColumn() {
        List<ExtKeyValuePair> pairs = new ArrayList<>();
        // Only the columns passed in are offered, each labelled with the adapter's name for it.
        for (String key : requireArguments().getStringArray(KEY_COLUMNS)) {
            pairs.add(new ExtKeyValuePair(key, getString(PlayerPoolAdapter.columnName(key))));
        }
        choose(pairs, column, pair -> column = pair.getKey());
    }

    void onClickSortByValue() {
        List<ExtKeyValuePair> pairs = new ArrayList<>();
        // The keys asc and desc exist only inside this dialog. Picking one turns it back into the
        // boolean.
        pairs.add(new ExtKeyValuePair("desc", getString(R.string.playerpool_descending)));
        pairs.add(new ExtKeyValuePair("asc", getString(R.string.playerpool_ascending)));
        // Any picked key other than asc sets descending.
        choose(pairs, ascending ? "asc" : "desc", pair -> ascending = "asc".equals(pair.getKey()));
    }

    void onClickSortTheTable() {
        mActivity.setResult(Activity.RESULT_OK, new Intent()
                .putExtra(RESULT_COLUMN, column)
                .putExtra(RESULT_ASCENDING, ascending));
        mActivity.finish();
    }
}
