/*
 * Stand-in for ObjectBox 1.x (io.objectbox, not served for this API): the store. Rows are kept in
 * memory for as long as this store object lives (one store per Application instance).
 */
package io.objectbox;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds one table per registered entity class: rows by key, each row holding the stored object
 * and the property values its generated cursor recorded (by property id).
 */
public class BoxStore implements Closeable {

    private final String name;
    private final Map<Class<?>, EntityInfo<?>> entityInfos = new HashMap<>();
    private final Map<Class<?>, Table> tables = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private long lastCursorHandle;
    private boolean closed;

    BoxStore(BoxStoreBuilder builder) {
        this.name = builder.name;
        for (EntityInfo<?> info : builder.entityInfos) {
            entityInfos.put(info.getEntityClass(), info);
            tables.put(info.getEntityClass(), new Table());
        }
    }

    /** The box for a registered entity class; the same box is returned on every call. */
    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        checkOpen();
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entityInfos.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not registered with this store (see MyObjectBox.builder())");
            }
            box = new Box<>(this, info);
            boxes.put(entityClass, box);
        }
        return box;
    }

    /** Closes the store; its rows are dropped and later use throws. */
    @Override
    public synchronized void close() {
        closed = true;
        tables.clear();
        boxes.clear();
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    synchronized void checkOpen() {
        if (closed) {
            throw new IllegalStateException("Store " + name + " is closed");
        }
    }

    Transaction beginTx() {
        checkOpen();
        return new Transaction(this);
    }

    synchronized long nextCursorHandle() {
        return ++lastCursorHandle;
    }

    /** Gives a new key for key 0 and keeps any other key; later new keys stay above it. */
    synchronized long assignKey(Class<?> entityClass, long key) {
        Table table = table(entityClass);
        if (key == 0) {
            return ++table.lastKey;
        }
        if (key > table.lastKey) {
            table.lastKey = key;
        }
        return key;
    }

    synchronized void write(Class<?> entityClass, Row row) {
        table(entityClass).rows.put(row.key, row);
    }

    synchronized Row read(Class<?> entityClass, long key) {
        return table(entityClass).rows.get(key);
    }

    /** The rows in key order, as a copy. */
    synchronized List<Row> readAll(Class<?> entityClass) {
        return new ArrayList<>(table(entityClass).rows.values());
    }

    synchronized boolean delete(Class<?> entityClass, long key) {
        return table(entityClass).rows.remove(key) != null;
    }

    synchronized void deleteAll(Class<?> entityClass) {
        table(entityClass).rows.clear();
    }

    synchronized long count(Class<?> entityClass) {
        return table(entityClass).rows.size();
    }

    private Table table(Class<?> entityClass) {
        checkOpen();
        Table table = tables.get(entityClass);
        if (table == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return table;
    }

    /** The rows of one entity class and the highest key handed out so far. */
    private static final class Table {
        final TreeMap<Long, Row> rows = new TreeMap<>();
        long lastKey;
    }

    /** One stored object with the values its cursor recorded, by property id. */
    static final class Row {
        final long key;
        final Map<Integer, Object> values;
        Object entity;

        Row(long key, Map<Integer, Object> values) {
            this.key = key;
            this.values = values;
        }
    }
}
