package com.zenvelio.customview.keyvaluepair;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zenvelio.customview.listview.ExtPagingListView;

import java8.util.function.Consumer;

/**
 * A dialog listing choices that come from the server page by page. When it opens, and whenever
 * the list is scrolled to its end, the page loader is asked for the next page (from 1); the
 * loader hands the items to getPagingListView().addNewItems(...) and stops the paging at the last
 * page. Tapping a choice hands it to the consumer and closes the dialog.
 */
public class ExtKeyValuePairServiceDialogFragment<T> extends DialogFragment {

    private ExtPagingListView<T> mPagingListView;
    private Consumer<Integer> mPageLoader;
    private Consumer<T> mOnSelectedConsumer;

    public static <T> ExtKeyValuePairServiceDialogFragment<T> newInstance() {
        return new ExtKeyValuePairServiceDialogFragment<>();
    }

    public ExtKeyValuePairServiceDialogFragment<T> setPageLoader(Consumer<Integer> pageLoader) {
        mPageLoader = pageLoader;
        return this;
    }

    public ExtKeyValuePairServiceDialogFragment<T> setOnSelectedConsumer(Consumer<T> onSelectedConsumer) {
        mOnSelectedConsumer = onSelectedConsumer;
        return this;
    }

    public ExtPagingListView<T> getPagingListView() {
        return mPagingListView;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPagingListView = new ExtPagingListView<>(requireContext());
        mPagingListView.setOnLoadMoreListener(mPageLoader);
        mPagingListView.setOnItemClickListener((parent, view, position, id) -> {
            @SuppressWarnings("unchecked")
            T selected = (T) parent.getItemAtPosition(position);
            dismiss();
            if (mOnSelectedConsumer != null) {
                mOnSelectedConsumer.accept(selected);
            }
        });
        return mPagingListView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPagingListView.startLoading();
    }
}
