/*
 * Maps Cursor rows and ContentValues to and from plain Java objects by reflecting over fields
 * marked with Column or Embedded. Each target class gets one DaoAdapter, built on first use and
 * kept in a per-instance cache. Embedded fields reuse the adapter of their own type. Value
 * conversion comes from a table that maps each class to a TypeAdapter; it holds defaults for
 * primitives, boxed numbers and String, and the Builder can extend it. The conversion methods
 * catch any exception, log it and return null rather than throwing.
 */
package com.zenvelio.database.orm;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenvelio.database.orm.annotations.Column;
import com.zenvelio.database.orm.annotations.Embedded;
import com.zenvelio.logger.Logger;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

public class MicroOrm {

  /**
   * Second step of getColumn: it picks the Java type the named column is read as and yields a
   * function over a cursor.
   */
  public interface ColumnFunctionBuilder {
    <T> Function<Cursor, T> as(Class<T> tClass);
  }

  private static final String TAG = MicroOrm.class.getSimpleName();
  /**
   * Shared instance created lazily by getInstance; it always uses the default adapter table.
   */
  private static MicroOrm microOrm;
  /**
   * Guarded by the synchronized getAdapter. A class whose build failed is stored as null, and the
   * null check then treats it as absent.
   */
  private final Map<Class<?>, DaoAdapter<?>> mDaoAdapterCache = Maps.newHashMap();
  /**
   * Keyed by exact class; a field type missing here gives its ColumnFieldAdapter a null
   * TypeAdapter.
   */
  private final ImmutableMap<Class<?>, TypeAdapter<?>> mTypeAdapters;
  private static final ImmutableMap<Class<?>, TypeAdapter<?>> TYPE_ADAPTERS;
  static {
    Map<Class<?>, TypeAdapter<?>> typeAdaptersMap = Maps.newHashMap();

    // primitive
    typeAdaptersMap.put(short.class, new TypeAdapters.ShortAdapter());
    typeAdaptersMap.put(int.class, new TypeAdapters.IntegerAdapter());
    typeAdaptersMap.put(long.class, new TypeAdapters.LongAdapter());
    typeAdaptersMap.put(boolean.class, new TypeAdapters.BooleanAdapter());
    typeAdaptersMap.put(float.class, new TypeAdapters.FloatAdapter());
    typeAdaptersMap.put(double.class, new TypeAdapters.DoubleAdapter());

    // boxed
    typeAdaptersMap.put(Short.class, new OptionalTypeAdapter<Short>(new TypeAdapters.ShortAdapter()));
    typeAdaptersMap.put(Integer.class, new OptionalTypeAdapter<Integer>(new TypeAdapters.IntegerAdapter()));
    typeAdaptersMap.put(Long.class, new OptionalTypeAdapter<Long>(new TypeAdapters.LongAdapter()));
    typeAdaptersMap.put(Boolean.class, new OptionalTypeAdapter<Boolean>(new TypeAdapters.BooleanAdapter()));
    typeAdaptersMap.put(Float.class, new OptionalTypeAdapter<Float>(new TypeAdapters.FloatAdapter()));
    typeAdaptersMap.put(Double.class, new OptionalTypeAdapter<Double>(new TypeAdapters.DoubleAdapter()));

    // string
    typeAdaptersMap.put(String.class, new OptionalTypeAdapter<String>(new TypeAdapters.StringAdapter()));

    // Builder starts from a mutable copy of this immutable default table.
    TYPE_ADAPTERS = ImmutableMap.copyOf(typeAdaptersMap);
  }

  private MicroOrm(ImmutableMap<Class<?>, TypeAdapter<?>> typeAdapters) {
    mTypeAdapters = typeAdapters;
  }

  /**
   * Double-checked locking: the outer check skips the lock once the instance exists, and the inner
   * check stops two threads that both saw null from creating two instances.
   */
  public static MicroOrm getInstance() {
    if (microOrm == null) {
      synchronized (MicroOrm.class) {
        if (microOrm == null) {
          microOrm = new MicroOrm();
        }
      }
    }
    return microOrm;
  }

  /**
   * Instances made here behave like the shared one but keep their own adapter cache.
   */
  public MicroOrm(){
    this(TYPE_ADAPTERS);
  }

  public static class Builder {
    /**
     * Because this starts from the defaults, registering a class that is already present replaces
     * its default adapter.
     */
    private final Map<Class<?>, TypeAdapter<?>> mTypeAdapters = Maps.newHashMap(TYPE_ADAPTERS);

    public <T> Builder registerTypeAdapter(Class<T> clazz, TypeAdapter<T> typeAdapter) {
      try {
        mTypeAdapters.put(clazz, typeAdapter);
      } catch (Exception e) {
        Logger.e(TAG, e);
      }
      return this;
    }

    public MicroOrm build() {
      try {
        // ImmutableMap.copyOf rejects null keys and values, so a null class or adapter registered
        // earlier makes build log the error and return null.
        return new MicroOrm(ImmutableMap.copyOf(mTypeAdapters));
      } catch (Exception e) {
        Logger.e(TAG, e);
        return null;
      }
    }
  }

  /**
   * Creates a new instance and fills it from the cursor's current row without moving the cursor.
   */
  public <T> T fromCursor(Cursor cursor, Class<T> clazz) {
    try {
      final DaoAdapter<T> daoAdapter = getAdapter(clazz);
      // A null adapter, which comes from a class whose fields fail validation, ends here as a
      // logged exception and a null result.
      return daoAdapter.fromCursor(cursor, daoAdapter != null ? daoAdapter.createInstance() : null);
    } catch (Exception e) {
      Logger.e(TAG, e);
      return null;
    }
  }

  /**
   * Fills the given object in place. Its runtime class, not the declared T, selects the adapter,
   * so a subclass instance gets the subclass's mapping.
   */
  public <T> T fromCursor(Cursor cursor, T o) {
    try {
      final DaoAdapter<T> daoAdapter = getAdapter((Class<T>)o.getClass());
      return daoAdapter.fromCursor(cursor, o);
    } catch (Exception e) {
      Logger.e(TAG, e);
      return null;
    }
  }

  public <T> ContentValues toContentValues(T o) {
    try {
      final DaoAdapter<T> daoAdapter = getAdapter((Class<T>)o.getClass());
      return daoAdapter.toContentValues(daoAdapter != null ? daoAdapter.createContentValues() : null, o);
    } catch (Exception e) {
      Logger.e(TAG, e);
      return null;
    }
  }

  /**
   * Reads every row from the first, adding one new instance per row. A null or empty cursor gives
   * an empty list, and the cursor is not closed here.
   */
  public <T> List<T> listFromCursor(Cursor cursor, Class<T> clazz) {
    try {
      final List<T> list = Lists.newArrayList();
      if (cursor != null && cursor.moveToFirst()) {
        // The adapter is looked up only once a row exists, so an empty cursor never triggers
        // reflection.
        final DaoAdapter<T> daoAdapter = getAdapter(clazz);
        do {
          list.add(daoAdapter.fromCursor(cursor, daoAdapter != null ? daoAdapter.createInstance() : null));
        } while (cursor.moveToNext());
      }
      return list;
    } catch (Exception e) {
      Logger.e(TAG, e);
      return null;
    }
  }

  public <T> Function<Cursor, T> getFunctionFor(final Class<T> tClass) {
    try {
      return new Function<Cursor, T>() {
        // Resolved once, when the function is created; each apply then builds a new instance from
        // the cursor's current row.
        private final DaoAdapter<T> mAdapter = getAdapter(tClass);

        @Override
        public T apply(Cursor cursor) {
          try {
            return mAdapter.fromCursor(cursor, mAdapter.createInstance());
          } catch (Exception e) {
            Logger.e(TAG, e);
            return null;
          }
        }
      };
    } catch (Exception e) {
      Logger.e(TAG, e);
      return null;
    }
  }

  /**
   * Two-step reader: getColumn("name").as(Long.class) yields a function that reads that column
   * from a cursor's current row.
   */
  public ColumnFunctionBuilder getColumn(String columnName) {
    try {
      // A null name throws here, and the catch below turns that into a null builder.
      Preconditions.checkNotNull(columnName);

      return new ColumnFunctionBuilder() {
        @Override
        public <T> Function<Cursor, T> as(Class<T> clazz) {
          try {
            // Only classes in this instance's table are accepted; for example, as(Date.class) with
            // no registered adapter logs the error and returns null.
            Preconditions.checkArgument(mTypeAdapters.containsKey(clazz));
            @SuppressWarnings("unchecked")
            final TypeAdapter<T> adapter = (TypeAdapter<T>) mTypeAdapters.get(clazz);
            return cursor -> {
              try {
                return adapter.fromCursor(cursor, columnName);
              } catch (Exception e) {
                Logger.e(TAG, e);
                return null;
              }
            };
          } catch (Exception e) {
            Logger.e(TAG, e);
            return null;
          }
        }
      };
    } catch (Exception e) {
      Logger.e(TAG, e);
      return null;
    }
  }

  public <T> String[] getProjection(final Class<T> clazz) {
    try {
      return getAdapter(clazz).getProjection();
    } catch (Exception e) {
      Logger.e(TAG, e);
      return null;
    }
  }

  /**
   * Synchronized so concurrent callers share one cache. Java monitors are re-entrant, which lets
   * buildDaoAdapter call back in here for Embedded fields.
   */
  @SuppressWarnings("unchecked")
  private synchronized <T> DaoAdapter<T> getAdapter(final Class<T> clazz) {
    try {
      final DaoAdapter<T> cachedAdapter = (DaoAdapter<T>) mDaoAdapterCache.get(clazz);
      if (cachedAdapter != null) {
        return cachedAdapter;
      }

      // A null result is cached too, so a failed build is attempted again on the next lookup.
      final DaoAdapter<T> newAdapter = buildDaoAdapter(clazz);
      mDaoAdapterCache.put(clazz, newAdapter);
      return newAdapter;
    } catch (Exception e) {
      Logger.e(TAG, e);
      return null;
    }
  }

  private <T> DaoAdapter<T> buildDaoAdapter(final Class<T> clazz) {
    try {
      final ImmutableList.Builder<FieldAdapter> adapterBuilder = ImmutableList.builder();
      final ImmutableList.Builder<FieldInitializer> initializerBuilder = ImmutableList.builder();

      for (final Field f : Fields.allFieldsIncludingPrivateAndSuper(clazz)) {
        // Lets the adapters read and write private fields through reflection.
        f.setAccessible(true);

        final Column column = f.getAnnotation(Column.class);
        if (column != null) {
          // The IllegalArgumentException from either check is caught below, which leaves the whole
          // class without an adapter.
          if (f.getType().isPrimitive() && column.treatNullAsDefault()) {
            throw new IllegalArgumentException("Cannot set treatNullAsDefault on primitive members");
          }
          if (column.treatNullAsDefault() && column.readonly()) {
            throw new IllegalArgumentException("It doesn't make sense to set treatNullAsDefault on readonly column");
          }

          // The adapter is looked up by exact declared field type, so an unregistered type yields
          // a null TypeAdapter.
          adapterBuilder.add(new ColumnFieldAdapter(f, mTypeAdapters.get(f.getType())));
        }

        // A field may carry both annotations, and it then receives both kinds of adapter.
        final Embedded embedded = f.getAnnotation(Embedded.class);
        if (embedded != null) {
          // The embedded type's adapter comes through the cache and is shared by the field adapter
          // and the initializer.
          final DaoAdapter<?> embeddedAdapter = getAdapter(f.getType());
          adapterBuilder.add(new EmbeddedFieldAdapter(f, embeddedAdapter));
          initializerBuilder.add(new EmbeddedFieldInitializer(f, embeddedAdapter));
        }
      }

      return new ReflectiveDaoAdapter<T>(clazz, adapterBuilder.build(), initializerBuilder.build());
    } catch (IllegalArgumentException e) {
      Logger.e(TAG, e);
      return null;
    }
  }
}
