// Stand-in for Realm Java's RealmQuery (io.realm): filters the stored objects of one model class by
// field name, on a snapshot taken by Realm.where.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final Class<E> mClass;
    private final List<Object> mObjects;

    RealmQuery(Class<E> clazz, List<Object> objects) {
        mClass = clazz;
        mObjects = objects;
    }

    public RealmQuery<E> equalTo(String fieldName, long value) {
        Field field = field(fieldName);
        mObjects.removeIf(object -> ((Number) get(field, object)).longValue() != value);
        return this;
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        Field field = field(fieldName);
        mObjects.removeIf(object -> get(field, object) == null || !((String) get(field, object)).contains(value));
        return this;
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        return mObjects.isEmpty() ? null : (E) mObjects.get(0);
    }

    @SuppressWarnings("unchecked")
    public List<E> findAll() {
        // This stub returns a plain copied list that never changes afterwards, whereas Realm
        // returns live RealmResults that follow later writes.
        return new ArrayList<>((List<E>) (List<?>) mObjects);
    }

    private Field field(String name) {
        for (Field field : Realm.fields(mClass)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: " + name);
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
