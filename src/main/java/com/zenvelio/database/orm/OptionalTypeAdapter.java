package com.zenvelio.database.orm;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Wraps an adapter so that a NULL column reads as null and a null value is written as NULL.
 */
public class OptionalTypeAdapter<T> implements TypeAdapter<T> {

    private final TypeAdapter<T> mWrappedAdapter;

    public OptionalTypeAdapter(TypeAdapter<T> wrappedAdapter) {
        mWrappedAdapter = wrappedAdapter;
    }

    @Override
    public T fromCursor(Cursor cursor, String columnName) {
        if (cursor.isNull(cursor.getColumnIndexOrThrow(columnName))) {
            return null;
        }
        return mWrappedAdapter.fromCursor(cursor, columnName);
    }

    @Override
    public void toContentValues(ContentValues values, String columnName, T value) {
        if (value == null) {
            values.putNull(columnName);
        } else {
            mWrappedAdapter.toContentValues(values, columnName, value);
        }
    }
}
