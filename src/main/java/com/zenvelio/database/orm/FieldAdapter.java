package com.zenvelio.database.orm;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;

/**
 * Moves one field of an object between a cursor row and ContentValues.
 */
public abstract class FieldAdapter {

    protected final Field mField;

    protected FieldAdapter(Field field) {
        mField = field;
    }

    public abstract void setValueFromCursor(Cursor cursor, Object target) throws IllegalAccessException;

    public abstract void putToContentValues(Object source, ContentValues values) throws IllegalAccessException;

    public abstract String[] getColumnNames();
}
