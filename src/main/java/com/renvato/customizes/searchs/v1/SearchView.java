/*
 * Builds a search row from an EditText and a hidden filter ImageView, and debounces the typed
 * text. Each edit cancels the pending search and posts it again after a pause, while the
 * keyboard's search key cancels it and searches at once. Both paths end in search(), which reads
 * the text when it runs, so the consumer gets the text as it stands then.
 */
package com.renvato.customizes.searchs.v1;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renvato.fantasy.R;

import java8.util.function.Consumer;

/**
 * A search box: the text typed is handed to the search consumer once typing pauses (or at once on
 * the keyboard's search action). An optional filter button shows when a filter consumer is set.
 */
public class SearchView extends LinearLayout {

    /**
     * Example: typing "a", then "ab" 300 ms later, cancels the first post and searches for "ab"
     * 500 ms after the second edit.
     */
    private static final long SEARCH_DELAY_MS = 500;

    private EditText mEdtSearch;
    private ImageView mImgFilter;
    private Consumer<String> mSearchConsumer;
    private Consumer<View> mFilterConsumer;
    /**
     * Kept as a single instance so removeCallbacks can match the posted runnable; a fresh
     * this::search each time would not match.
     */
    private final Runnable mSearchRunnable = this::search;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mEdtSearch = new EditText(context);
        mEdtSearch.setSingleLine(true);
        mEdtSearch.setHint(R.string.global_search_hint);
        mEdtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Width 0 with weight 1 lets the field take all the width the filter button leaves.
        addView(mEdtSearch, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mImgFilter = new ImageView(context);
        mImgFilter.setImageResource(R.drawable.ic_filter_white);
        mImgFilter.setVisibility(GONE);
        mImgFilter.setOnClickListener(v -> {
            if (mFilterConsumer != null) mFilterConsumer.accept(mImgFilter);
        });
        addView(mImgFilter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling first keeps only the last edit's post alive; with no consumer set,
                // nothing is posted.
                removeCallbacks(mSearchRunnable);
                if (mSearchConsumer != null) postDelayed(mSearchRunnable, SEARCH_DELAY_MS);
            }
        });
        mEdtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Other actions return false, which leaves them to the default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            removeCallbacks(mSearchRunnable);
            search();
            return true;
        });
    }

    private void search() {
        if (mSearchConsumer != null) mSearchConsumer.accept(mEdtSearch.getText().toString());
    }

    /** The filter button, whose icon a screen may set. */
    public ImageView getFilter() {
        return mImgFilter;
    }

    public EditText getSearchView() {
        return mEdtSearch;
    }

    /** null stops the searching. */
    public void setSearchConsumer(Consumer<String> searchConsumer) {
        this.mSearchConsumer = searchConsumer;
        // Clearing the consumer also drops a pending post. Setting one starts no search until the
        // next edit.
        if (searchConsumer == null) removeCallbacks(mSearchRunnable);
    }

    /** Shows the filter button, which hands itself to the consumer when tapped; null hides it. */
    public void setFilerConsumer(Consumer<View> filterConsumer) {
        this.mFilterConsumer = filterConsumer;
        // GONE rather than INVISIBLE, so the hidden button gives its width to the field.
        mImgFilter.setVisibility(filterConsumer != null ? VISIBLE : GONE);
    }
}
