/*
 * Holds one TypeAdapter per boxed primitive type and for String. Each adapter finds its column by
 * name through getColumnIndexOrThrow, so a column missing from the cursor throws
 * IllegalArgumentException. Each one writes through the ContentValues.put overload that matches
 * its type.
 */
package com.zenvelio.database.orm;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * The adapters of the basic column types. They read non-null values; {@link OptionalTypeAdapter}
 * adds null handling.
 */
public final class TypeAdapters {

    /**
     * The class cannot be instantiated; it only groups the nested adapters.
     */
    private TypeAdapters() {
    }

    public static class ShortAdapter implements TypeAdapter<Short> {
        @Override
        public Short fromCursor(Cursor cursor, String columnName) {
            return cursor.getShort(cursor.getColumnIndexOrThrow(columnName));
        }

        @Override
        public void toContentValues(ContentValues values, String columnName, Short value) {
            // The boxed Short goes to the matching put overload as it is, with no unboxing in this
            // method.
            values.put(columnName, value);
        }
    }

    public static class IntegerAdapter implements TypeAdapter<Integer> {
        @Override
        public Integer fromCursor(Cursor cursor, String columnName) {
            return cursor.getInt(cursor.getColumnIndexOrThrow(columnName));
        }

        @Override
        public void toContentValues(ContentValues values, String columnName, Integer value) {
            // Unlike BooleanAdapter, this method does not unbox the value; the boxed Integer is
            // handed to put unchanged.
            values.put(columnName, value);
        }
    }

    public static class LongAdapter implements TypeAdapter<Long> {
        @Override
        public Long fromCursor(Cursor cursor, String columnName) {
            return cursor.getLong(cursor.getColumnIndexOrThrow(columnName));
        }

        @Override
        public void toContentValues(ContentValues values, String columnName, Long value) {
            values.put(columnName, value);
        }
    }

    /**
     * Stored as an integer: any value other than 0 reads as true.
     */
    public static class BooleanAdapter implements TypeAdapter<Boolean> {
        @Override
        public Boolean fromCursor(Cursor cursor, String columnName) {
            // For example, a stored 2 or -1 reads as true, and only 0 reads as false.
            return cursor.getInt(cursor.getColumnIndexOrThrow(columnName)) != 0;
        }

        @Override
        public void toContentValues(ContentValues values, String columnName, Boolean value) {
            // The conditional unboxes the value, so a null Boolean throws NullPointerException
            // here; a nullable field needs OptionalTypeAdapter around this adapter.
            values.put(columnName, value ? 1 : 0);
        }
    }

    public static class FloatAdapter implements TypeAdapter<Float> {
        @Override
        public Float fromCursor(Cursor cursor, String columnName) {
            return cursor.getFloat(cursor.getColumnIndexOrThrow(columnName));
        }

        @Override
        public void toContentValues(ContentValues values, String columnName, Float value) {
            // The boxed Float is passed straight to the Float overload of put.
            values.put(columnName, value);
        }
    }

    public static class DoubleAdapter implements TypeAdapter<Double> {
        @Override
        public Double fromCursor(Cursor cursor, String columnName) {
            return cursor.getDouble(cursor.getColumnIndexOrThrow(columnName));
        }

        @Override
        public void toContentValues(ContentValues values, String columnName, Double value) {
            // The boxed Double is passed straight to the Double overload of put.
            values.put(columnName, value);
        }
    }

    public static class StringAdapter implements TypeAdapter<String> {
        @Override
        public String fromCursor(Cursor cursor, String columnName) {
            return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
        }

        @Override
        public void toContentValues(ContentValues values, String columnName, String value) {
            // The text is stored as it is, with no trimming or conversion.
            values.put(columnName, value);
        }
    }
}
