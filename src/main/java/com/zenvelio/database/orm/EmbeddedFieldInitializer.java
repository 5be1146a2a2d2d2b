package com.zenvelio.database.orm;

import java.lang.reflect.Field;

/**
 * Puts a new instance of the embedded type into the field of a newly created object.
 */
public class EmbeddedFieldInitializer implements FieldInitializer {

    private final Field mField;
    private final DaoAdapter<?> mDaoAdapter;

    public EmbeddedFieldInitializer(Field field, DaoAdapter<?> daoAdapter) {
        mField = field;
        mDaoAdapter = daoAdapter;
    }

    @Override
    public void initField(Object target) throws IllegalAccessException {
        mField.set(target, mDaoAdapter.createInstance());
    }
}
