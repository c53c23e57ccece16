// Stand-in for Realm Java (Realm's native core is built for Android's own C library and loads in
// no JVM here): an in-memory database that lives as long as the app's process, with the members
// this app calls. Storing an object stores the models it holds too, as Realm does.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    private static Map<String, Map<Class<?>, List<Object>>> databases;
    private final Map<Class<?>, List<Object>> tables;
    private boolean closed;

    private Realm(Map<Class<?>, List<Object>> tables) {
        this.tables = tables;
    }

    /** A new process starts with nothing in memory. */
    public static synchronized void init(Context context) {
        // Unlike Realm, whose default database is a file kept across calls, calling init again
        // here empties every database.
        databases = new HashMap<>();
    }

    public static Realm getDefaultInstance() {
        return getInstance(new RealmConfiguration("default.realm"));
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (databases == null) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm");
        }
        Map<Class<?>, List<Object>> tables = databases.get(configuration.name);
        if (tables == null) {
            tables = new HashMap<>();
            databases.put(configuration.name, tables);
        }
        return new Realm(tables);
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<E>(this, clazz);
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    @SuppressWarnings("unchecked")
    <E> List<E> table(Class<E> clazz) {
        synchronized (tables) {
            List<Object> rows = tables.get(clazz);
            return rows == null ? new ArrayList<E>() : new ArrayList<E>((List<E>) rows);
        }
    }

    /**
     * Unlike Realm, whose copyToRealm needs an open write transaction and returns a managed copy,
     * this stub checks neither transaction nor closed instance and stores the caller's own object,
     * so later changes to it show in the table.
     */
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        store(object, false);
        return object;
    }

    /** An object whose primary key is stored already replaces the stored one. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        store(object, true);
        return object;
    }

    /**
     * Realm refuses a delete outside a write transaction; this stub removes the class's objects at
     * any time.
     */
    public void delete(Class<? extends RealmModel> clazz) {
        synchronized (tables) {
            tables.remove(clazz);
        }
    }

    /** Runs the transaction; when it throws, what it changed is undone. */
    public void executeTransaction(Transaction transaction) {
        synchronized (tables) {
            Map<Class<?>, List<Object>> before = new HashMap<>();
            for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
                before.put(table.getKey(), new ArrayList<>(table.getValue()));
            }
            try {
                transaction.execute(this);
            } catch (RuntimeException e) {
                tables.clear();
                tables.putAll(before);
                throw e;
            }
        }
    }

    @Override
    public void close() {
        closed = true;
    }

    private void store(Object object, boolean update) {
        try {
            Field key = null;
            for (Field field : object.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(object);
                if (value instanceof RealmModel) {
                    store(value, update);
                } else if (value instanceof RealmList) {
                    for (Object element : (RealmList<?>) value) {
                        store(element, update);
                    }
                }
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    key = field;
                }
            }
            synchronized (tables) {
                List<Object> rows = tables.get(object.getClass());
                if (rows == null) {
                    rows = new ArrayList<>();
                    tables.put(object.getClass(), rows);
                }
                for (int i = 0; key != null && i < rows.size(); i++) {
                    if (key.get(rows.get(i)).equals(key.get(object))) {
                        if (!update) {
                            throw new IllegalArgumentException("Primary key value already exists: " + key.get(object));
                        }
                        rows.set(i, object);
                        return;
                    }
                }
                rows.add(object);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
