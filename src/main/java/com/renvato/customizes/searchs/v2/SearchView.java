package com.renvato.customizes.searchs.v2;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The search box of the newer screens; it behaves as the first one.
 */
public class SearchView extends com.renvato.customizes.searchs.v1.SearchView {

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
