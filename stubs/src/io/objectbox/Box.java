/*
 * Stand-in for ObjectBox 1.x (io.objectbox, not served for this API): puts, reads, queries and
 * removes the objects of one entity class in a BoxStore.
 */
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.query.QueryBuilder;

/**
 * Access to the stored objects of one entity class. put() goes through the entity's generated
 * cursor, which records the property values and sets the assigned key on the object.
 */
public class Box<T> {

    private final BoxStore store;
    private final EntityInfo<T> entityInfo;
    private final Class<T> entityClass;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
        this.entityClass = entityInfo.getEntityClass();
    }

    /**
     * Stores the object: a new one (key 0) gets the next key, one with a key replaces the stored
     * object with that key. Returns the key.
     */
    public long put(T entity) {
        Transaction tx = store.beginTx();
        try {
            Cursor<T> cursor = tx.createCursor(entityInfo);
            long key = cursor.putEntity(entity);
            cursor.close();
            tx.commit();
            return key;
        } finally {
            tx.close();
        }
    }

    /** The object stored under the key, or null. */
    @SuppressWarnings("unchecked")
    public T get(long key) {
        BoxStore.Row row = store.read(entityClass, key);
        return row != null ? (T) row.entity : null;
    }

    /** All stored objects in key order, in a new list. */
    @SuppressWarnings("unchecked")
    public List<T> getAll() {
        List<T> result = new ArrayList<>();
        for (BoxStore.Row row : store.readAll(entityClass)) {
            result.add((T) row.entity);
        }
        return result;
    }

    public long count() {
        return store.count(entityClass);
    }

    public QueryBuilder<T> query() {
        store.checkOpen();
        return new QueryBuilder<>(this, entityInfo);
    }

    /** Removes the object stored under the key, if any. */
    public void remove(long key) {
        store.delete(entityClass, key);
    }

    public void remove(long... keys) {
        for (long key : keys) {
            store.delete(entityClass, key);
        }
    }

    /** Removes the stored object with this object's key. */
    public void remove(T entity) {
        store.delete(entityClass, entityInfo.getIdGetter().getId(entity));
    }

    public void removeAll() {
        store.deleteAll(entityClass);
    }

    /**
     * For queries (not app code): the stored objects, in key order, whose recorded value of each
     * given property equals the given number. Ints and booleans are recorded as longs (true = 1);
     * the key property compares with the row key. A property with no recorded value (a null
     * String) never matches.
     */
    @SuppressWarnings("unchecked")
    public List<T> internalFind(Property[] properties, long[] values) {
        int keyId = entityInfo.getIdProperty().id;
        List<T> result = new ArrayList<>();
        for (BoxStore.Row row : store.readAll(entityClass)) {
            boolean matches = true;
            for (int i = 0; i < properties.length && matches; i++) {
                if (properties[i].id == keyId) {
                    matches = row.key == values[i];
                } else {
                    Object recorded = row.values.get(properties[i].id);
                    matches = recorded instanceof Long && (Long) recorded == values[i];
                }
            }
            if (matches) {
                result.add((T) row.entity);
            }
        }
        return result;
    }
}
