package com.zenvelio.database.orm;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Converts objects of one class from cursor rows and to ContentValues.
 */
public interface DaoAdapter<T> {

    T createInstance();

    /**
     * Fills the object from the cursor's current row and returns it.
     */
    T fromCursor(Cursor cursor, T object);

    ContentValues createContentValues();

    /**
     * Puts the object's writable columns into the values and returns them.
     */
    ContentValues toContentValues(ContentValues values, T object);

    String[] getProjection();
}
