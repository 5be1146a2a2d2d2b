package com.zenvelio.customview.listview;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The rows of an {@link ExtPagingListView}: one text line per item, showing its toString().
 */
public class ExtBaseAdapter<T> extends ArrayAdapter<T> {

    public ExtBaseAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }
}
