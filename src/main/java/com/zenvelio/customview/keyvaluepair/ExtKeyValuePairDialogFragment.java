/*
 * The dialog is configured through chained setters before it is shown. onCreateView builds a
 * single-choice ListView over the stored list, colours each row from its item and checks the
 * matching rows. A click dismisses the dialog, then calls the consumer.
 */
package com.zenvelio.customview.keyvaluepair;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import java8.util.function.Consumer;

/**
 * A dialog listing key/value choices by their labels. The choice whose key equals the given value
 * (or that is marked selected) shows checked. Tapping a choice hands it to the consumer and
 * closes the dialog.
 */
public class ExtKeyValuePairDialogFragment extends DialogFragment {

    /**
     * Starts empty, so without a list the dialog shows no rows; the setter needs a non-null list,
     * because onCreateView iterates it.
     */
    private List<ExtKeyValuePair> mExtKeyValuePairs = new ArrayList<>();
    private String mValue;
    /**
     * Optional; a click with no consumer set still closes the dialog.
     */
    private Consumer<ExtKeyValuePair> mOnSelectedConsumer;

    public static ExtKeyValuePairDialogFragment newInstance() {
        return new ExtKeyValuePairDialogFragment();
    }

    /**
     * The key of the current choice; null or empty checks none by key.
     */
    public ExtKeyValuePairDialogFragment setValue(String value) {
        mValue = value;
        return this;
    }

    public ExtKeyValuePairDialogFragment setExtKeyValuePairs(List<ExtKeyValuePair> extKeyValuePairs) {
        mExtKeyValuePairs = extKeyValuePairs;
        return this;
    }

    public ExtKeyValuePairDialogFragment setOnSelectedConsumer(Consumer<ExtKeyValuePair> onSelectedConsumer) {
        mOnSelectedConsumer = onSelectedConsumer;
        return this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(requireContext());
        // Single-choice mode makes setItemChecked below show the radio mark of
        // simple_list_item_single_choice.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<ExtKeyValuePair>(requireContext(),
                android.R.layout.simple_list_item_single_choice, mExtKeyValuePairs) {
            // The text colours of the first row built, kept so rows without their own colour can
            // be reset to them.
            private ColorStateList mDefaultColors;

            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                ExtKeyValuePair item = getItem(position);
                if (mDefaultColors == null) {
                    mDefaultColors = row.getTextColors();
                }
                // 0 means no own colour. Recycled rows may still carry another item's colour, so
                // the else branch restores the default.
                if (item.getTextColor() != 0) {
                    row.setTextColor(item.getTextColor());
                } else {
                    row.setTextColor(mDefaultColors);
                }
                return row;
            }
        });
        // In single-choice mode each setItemChecked(true) replaces the previous check, so if
        // several items match, only the last stays checked.
        for (int i = 0; i < mExtKeyValuePairs.size(); i++) {
            ExtKeyValuePair item = mExtKeyValuePairs.get(i);
            // The isEmpty test keeps an empty value from matching an empty key; value "b" with
            // keys a, b, c checks index 1.
            if (item.isSelected() || (!TextUtils.isEmpty(mValue) && mValue.equals(item.getKey()))) {
                listView.setItemChecked(i, true);
            }
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes the list directly, as the ListView has no header rows.
            ExtKeyValuePair selected = mExtKeyValuePairs.get(position);
            dismiss();
            if (mOnSelectedConsumer != null) {
                mOnSelectedConsumer.accept(selected);
            }
        });
        return listView;
    }
}
