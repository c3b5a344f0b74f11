/*
 * Stand-in for the Realm database, in memory: one database for the app's process, a table for
 * each RealmObject subclass, keyed by its @PrimaryKey field. Readers see the last committed data;
 * a write transaction works on its own copy of the tables it touches, which commitTransaction
 * publishes and cancelTransaction drops. One write transaction runs at a time: another thread's
 * beginTransaction waits for it, as Realm's does.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

public class Realm {

    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new HashMap<>();

    /** Committed tables; a published list is never changed again. Null until init. */
    private static volatile Map<Class<?>, List<RealmObject>> committed;
    private static RealmConfiguration defaultConfiguration;

    /** This instance's write transaction: the tables it has copied, or null outside one. */
    private Map<Class<?>, List<RealmObject>> working;
    private boolean closed;

    private Realm() {
    }

    /**
     * Starts the database empty.
     */
    public static synchronized void init(Context context) {
        committed = new HashMap<>();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (committed == null) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
        }
        return new Realm();
    }

    /**
     * Releases this instance; an open write transaction is cancelled.
     */
    public void close() {
        if (working != null) {
            cancelTransaction();
        }
        closed = true;
    }

    public void beginTransaction() {
        checkOpen();
        if (working != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        WRITE_LOCK.lock();
        working = new HashMap<>();
    }

    public void commitTransaction() {
        checkInTransaction();
        Map<Class<?>, List<RealmObject>> tables = new HashMap<>(committed);
        tables.putAll(working);
        committed = tables;
        endTransaction();
    }

    public void cancelTransaction() {
        checkInTransaction();
        endTransaction();
    }

    public boolean isInTransaction() {
        return working != null;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(clazz, table(clazz));
    }

    /**
     * Adds a new row with every field at its default value. A class with a primary key needs
     * createObject(Class, Object), as in Realm.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        for (Field field : fields(clazz).values()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                throw new IllegalArgumentException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
            }
        }
        E object = newInstance(clazz);
        writableTable(clazz).add(object);
        return object;
    }

    /**
     * Adds a new row with the given primary key and every other field at its default value; a key
     * already stored throws.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        List<RealmObject> rows = writableTable(clazz);
        Field key = primaryKey(clazz);
        for (RealmObject row : rows) {
            if (equalValues(read(key, row), primaryKeyValue)) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
            }
        }
        E object = newInstance(clazz);
        write(key, object, primaryKeyValue);
        rows.add(object);
        return object;
    }

    /**
     * Removes every row of the class.
     */
    public void delete(Class<? extends RealmObject> clazz) {
        writableTable(clazz).clear();
    }

    public <E extends RealmObject> void createOrUpdateAllFromJson(Class<E> clazz, JSONArray json) {
        if (json == null) {
            return;
        }
        for (int i = 0; i < json.length(); i++) {
            createOrUpdateObjectFromJson(clazz, json.optJSONObject(i));
        }
    }

    /**
     * Updates the stored row whose primary key equals the JSON's, else adds a new one. Each field
     * named by a JSON key is set; fields whose key is absent keep their value.
     */
    public <E extends RealmObject> E createOrUpdateObjectFromJson(Class<E> clazz, JSONObject json) {
        if (json == null) {
            return null;
        }
        List<RealmObject> rows = writableTable(clazz);
        Field key = primaryKey(clazz);
        Object keyValue = json.has(key.getName())
                ? convert(key, json.opt(key.getName())) : read(key, newInstance(clazz));
        E object = null;
        for (RealmObject row : rows) {
            if (equalValues(read(key, row), keyValue)) {
                object = clazz.cast(row);
                break;
            }
        }
        if (object == null) {
            object = newInstance(clazz);
            rows.add(object);
        }
        Iterator<String> names = json.keys();
        while (names.hasNext()) {
            String name = names.next();
            Field field = fields(clazz).get(name);
            if (field != null) {
                Object value = convert(field, json.opt(name));
                if (value != null || !field.getType().isPrimitive()) {
                    write(field, object, value);
                }
            }
        }
        return object;
    }

    private List<RealmObject> table(Class<?> clazz) {
        if (working != null && working.containsKey(clazz)) {
            return working.get(clazz);
        }
        List<RealmObject> rows = committed.get(clazz);
        return rows != null ? rows : new ArrayList<RealmObject>();
    }

    /** The transaction's own copy of the table, made on first use. */
    private List<RealmObject> writableTable(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        List<RealmObject> rows = working.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            List<RealmObject> stored = committed.get(clazz);
            if (stored != null) {
                for (RealmObject row : stored) {
                    rows.add(copy(row));
                }
            }
            working.put(clazz, rows);
        }
        return rows;
    }

    private void endTransaction() {
        working = null;
        WRITE_LOCK.unlock();
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (working == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static RealmObject copy(RealmObject row) {
        RealmObject copy = newInstance(row.getClass());
        for (Field field : fields(row.getClass()).values()) {
            write(field, copy, read(field, row));
        }
        return copy;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            return clazz.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a public constructor with no arguments.", e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz).values()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key.");
    }

    /** The stored fields of a class, by name. */
    static synchronized Map<String, Field> fields(Class<?> clazz) {
        Map<String, Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new HashMap<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                        field.setAccessible(true);
                        fields.put(field.getName(), field);
                    }
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    /** The named field of a class; a name that the class lacks throws, as Realm does. */
    static Field field(Class<?> clazz, String name) {
        Field field = fields(clazz).get(name);
        if (field == null) {
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
        }
        return field;
    }

    static Object read(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object row, Object value) {
        try {
            field.set(row, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean equalValues(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    /** A JSON value as the field's type: null for JSON null, numbers converted to the field's. */
    private static Object convert(Field field, Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        Class<?> type = field.getType();
        if (type == String.class) {
            return String.valueOf(value);
        }
        if (type == boolean.class || type == Boolean.class) {
            return value instanceof Boolean ? value : Boolean.valueOf(String.valueOf(value));
        }
        Number number;
        try {
            number = value instanceof Number ? (Number) value : Double.valueOf(String.valueOf(value));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Field '" + field.getName() + "' is not a number: " + value, e);
        }
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        } else if (type == long.class || type == Long.class) {
            return number.longValue();
        } else if (type == float.class || type == Float.class) {
            return number.floatValue();
        } else if (type == double.class || type == Double.class) {
            return number.doubleValue();
        }
        throw new IllegalArgumentException("Field '" + field.getName() + "' has an unsupported type " + type);
    }
}
