package com.zenvelio.database.orm;

/**
 * Prepares a field of a newly created object.
 */
public interface FieldInitializer {

    void initField(Object target) throws IllegalAccessException;
}
