package com.zenvelio.database.orm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Fields {

    private Fields() {
    }

    /**
     * The fields declared by the class and by each of its superclasses, whatever their access.
     */
    public static List<Field> allFieldsIncludingPrivateAndSuper(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            fields.addAll(Arrays.asList(c.getDeclaredFields()));
        }
        return fields;
    }
}
