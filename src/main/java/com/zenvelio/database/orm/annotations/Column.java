package com.zenvelio.database.orm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Maps a field to the column of the given name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    String value();

    /**
     * Read from cursors but never written to ContentValues.
     */
    boolean readonly() default false;

    /**
     * A null field is left out of ContentValues, so the column's default value applies.
     */
    boolean treatNullAsDefault() default false;
}
