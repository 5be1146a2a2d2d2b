package com.zenvelio.database.orm;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;

/**
 * A field annotated with Embedded: its object's columns are part of the same row.
 */
public class EmbeddedFieldAdapter extends FieldAdapter {

    private final DaoAdapter<Object> mDaoAdapter;

    @SuppressWarnings("unchecked")
    public EmbeddedFieldAdapter(Field field, DaoAdapter<?> daoAdapter) {
        super(field);
        mDaoAdapter = (DaoAdapter<Object>) daoAdapter;
    }

    /**
     * Fills the object already in the field (see {@link EmbeddedFieldInitializer}), or a new one.
     */
    @Override
    public void setValueFromCursor(Cursor cursor, Object target) throws IllegalAccessException {
        Object embedded = mField.get(target);
        if (embedded == null) {
            embedded = mDaoAdapter.createInstance();
        }
        mField.set(target, mDaoAdapter.fromCursor(cursor, embedded));
    }

    /**
     * A null embedded object writes nothing.
     */
    @Override
    public void putToContentValues(Object source, ContentValues values) throws IllegalAccessException {
        Object embedded = mField.get(source);
        if (embedded != null) {
            mDaoAdapter.toContentValues(values, embedded);
        }
    }

    @Override
    public String[] getColumnNames() {
        return mDaoAdapter.getProjection();
    }
}
