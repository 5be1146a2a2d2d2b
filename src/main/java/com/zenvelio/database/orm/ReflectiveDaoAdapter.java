/*
 * Maps a whole class through its ordered list of field adapters. The constructor joins each
 * adapter's column names into the projection, in list order. createInstance builds an object and
 * runs the field initializers on it. fromCursor and toContentValues walk the field adapters in
 * that same order. Reflection failures come out as IllegalStateException.
 */
package com.zenvelio.database.orm;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.common.collect.ImmutableList;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A DaoAdapter working through the class's annotated fields. The class needs a no-argument
 * constructor (it may be private).
 */
public class ReflectiveDaoAdapter<T> implements DaoAdapter<T> {

    private final Class<T> mClass;
    private final ImmutableList<FieldAdapter> mFieldAdapters;
    private final ImmutableList<FieldInitializer> mFieldInitializers;
    private final String[] mProjection;

    public ReflectiveDaoAdapter(Class<T> clazz, ImmutableList<FieldAdapter> fieldAdapters,
                                ImmutableList<FieldInitializer> fieldInitializers) {
        mClass = clazz;
        mFieldAdapters = fieldAdapters;
        mFieldInitializers = fieldInitializers;
        // For example, column adapters for "id" and "name" followed by an embedded adapter
        // projecting "lat" and "lng" give {"id", "name", "lat", "lng"}.
        List<String> projection = new ArrayList<>();
        for (FieldAdapter fieldAdapter : fieldAdapters) {
            projection.addAll(Arrays.asList(fieldAdapter.getColumnNames()));
        }
        mProjection = projection.toArray(new String[0]);
    }

    @Override
    public T createInstance() {
        try {
            Constructor<T> constructor = mClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T instance = constructor.newInstance();
            // Initializers run before the instance is returned, so an EmbeddedFieldAdapter reading
            // into this object finds its embedded object already in place.
            for (FieldInitializer initializer : mFieldInitializers) {
                initializer.initField(instance);
            }
            return instance;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + mClass.getName(), e);
        }
    }

    @Override
    public T fromCursor(Cursor cursor, T object) {
        try {
            for (FieldAdapter fieldAdapter : mFieldAdapters) {
                fieldAdapter.setValueFromCursor(cursor, object);
            }
            return object;
        } catch (IllegalAccessException e) {
            // The checked exception from the field adapters is wrapped, because the DaoAdapter
            // methods declare none.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ContentValues createContentValues() {
        return new ContentValues();
    }

    @Override
    public ContentValues toContentValues(ContentValues values, T object) {
        try {
            for (FieldAdapter fieldAdapter : mFieldAdapters) {
                fieldAdapter.putToContentValues(object, values);
            }
            return values;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String[] getProjection() {
        // A copy is returned so that a caller changing the array cannot alter the projection this
        // adapter keeps.
        return mProjection.clone();
    }
}
