package com.zenvelio.database.orm;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Reads a value of one type from a cursor column and writes it to ContentValues.
 */
public interface TypeAdapter<T> {

    T fromCursor(Cursor cursor, String columnName);

    void toContentValues(ContentValues values, String columnName, T value);
}
