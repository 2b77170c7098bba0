// Stand-in for Realm Java's Realm (io.realm): the served library is native Android code that cannot
// load on this JVM. An in-memory store that keeps the app's model objects for the app's life.
// Stored ("managed") objects are the instances queries return, so changes made to them stick;
// CampaignPlan rows are io.realm.CampaignPlanRealmProxy instances, as with the real library.
package io.realm;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class Realm {
    /** Model class → its stored objects. */
    private static final Map<Class<?>, List<Object>> sStore = new HashMap<>();

    /** Called once by the Application: the store starts empty with the app. */
    public static void init(Context context) {
        synchronized (sStore) {
            sStore.clear();
        }
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm();
    }

    public void close() {
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        synchronized (sStore) {
            return new RealmQuery<>(clazz, new ArrayList<>(table(clazz)));
        }
    }

    public void deleteAll() {
        synchronized (sStore) {
            sStore.clear();
        }
    }

    public void insertOrUpdate(RealmObject object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) {
            copyToRealmOrUpdate(object);
        }
    }

    /** Stores a copy (replacing the stored object with the same @PrimaryKey) and returns it. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        synchronized (sStore) {
            return store(object);
        }
    }

    /** A detached deep copy, of the model class itself. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        synchronized (sStore) {
            return copy(object);
        }
    }

    static void delete(RealmObject object) {
        synchronized (sStore) {
            List<Object> table = table(modelClass(object));
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    return;
                }
            }
        }
    }

    private static List<Object> table(Class<?> clazz) {
        List<Object> table = sStore.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            sStore.put(clazz, table);
        }
        return table;
    }

    private static Class<?> modelClass(Object object) {
        return object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
    }

    @SuppressWarnings("unchecked")
    private static <E> E store(E object) {
        Class<?> clazz = modelClass(object);
        List<Object> table = table(clazz);
        for (Object stored : table) {
            if (stored == object) {
                return object;
            }
        }
        try {
            Object target = null;
            for (Field field : fields(clazz)) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    for (Object stored : table) {
                        if (Objects.equals(field.get(stored), field.get(object))) {
                            target = stored;
                        }
                    }
                }
            }
            if (target == null) {
                target = newInstance(clazz, true);
                table.add(target);
            }
            copyFields(object, target, true);
            return (E) target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            Object copy = newInstance(modelClass(object), false);
            copyFields(object, copy, false);
            return (E) copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A managed CampaignPlan is made as io.realm.CampaignPlanRealmProxy, where such a class exists. */
    private static Object newInstance(Class<?> clazz, boolean managed) throws ReflectiveOperationException {
        if (managed) {
            try {
                clazz = Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy", true, clazz.getClassLoader());
            } catch (ClassNotFoundException e) {
                // no proxy class: the model class itself
            }
        }
        Constructor<?> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /** Linked model objects are stored too (managed) or copied (detached), as Realm does. */
    private static void copyFields(Object from, Object to, boolean managed) throws IllegalAccessException {
        for (Field field : fields(modelClass(from))) {
            Object value = field.get(from);
            if (value instanceof RealmObject) {
                value = managed ? store(value) : copy(value);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (RealmList<?>) value) {
                    list.add(!(item instanceof RealmObject) ? item : managed ? store(item) : copy(item));
                }
                value = list;
            }
            field.set(to, value);
        }
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (; clazz != RealmObject.class && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
