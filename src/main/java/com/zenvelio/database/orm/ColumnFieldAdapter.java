/*
 * Binds one field to a single named column. The constructor reads the field's Column annotation
 * once, so its name and flags stay fixed for this adapter. setValueFromCursor stores whatever the
 * type adapter reads into the field. putToContentValues writes the field through that same
 * adapter, unless the column is readonly or a null value is to be left out.
 */
package com.zenvelio.database.orm;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenvelio.database.orm.annotations.Column;

import java.lang.reflect.Field;

/**
 * A field annotated with {@link Column}, read and written through its type's adapter.
 */
public class ColumnFieldAdapter extends FieldAdapter {

    private final TypeAdapter<Object> mTypeAdapter;
    private final String mColumnName;
    private final boolean mReadonly;
    private final boolean mTreatNullAsDefault;

    @SuppressWarnings("unchecked")
    public ColumnFieldAdapter(Field field, TypeAdapter<?> typeAdapter) {
        super(field);
        mTypeAdapter = (TypeAdapter<Object>) typeAdapter;
        // No null check is made here, so a field without a Column annotation throws
        // NullPointerException at this point.
        Column column = field.getAnnotation(Column.class);
        mColumnName = column.value();
        mReadonly = column.readonly();
        mTreatNullAsDefault = column.treatNullAsDefault();
    }

    @Override
    public void setValueFromCursor(Cursor cursor, Object target) throws IllegalAccessException {
        mField.set(target, mTypeAdapter.fromCursor(cursor, mColumnName));
    }

    @Override
    public void putToContentValues(Object source, ContentValues values) throws IllegalAccessException {
        if (mReadonly) {
            return;
        }
        Object value = mField.get(source);
        if (value == null && mTreatNullAsDefault) {
            return;
        }
        mTypeAdapter.toContentValues(values, mColumnName, value);
    }

    @Override
    public String[] getColumnNames() {
        // This adapter adds exactly one name to the owning class's projection.
        return new String[]{mColumnName};
    }
}
