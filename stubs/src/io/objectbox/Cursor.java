/*
 * Stand-in for ObjectBox 1.x (io.objectbox, not served for this API): base of the generated
 * cursors. The collect* calls of a generated put() record property values by property id into a
 * row; the call flagged "complete" hands out the key and closes the row.
 */
package io.objectbox;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes objects of one entity class within a transaction. A generated put(entity) makes a
 * sequence of collect calls: the first one carries flag PUT_FLAG_FIRST, the last one
 * PUT_FLAG_COMPLETE together with the object's key (0 for a new object). Each call passes pairs of
 * property id and value; a pair with id 0 is an unused slot and is skipped.
 */
public abstract class Cursor<T> implements Closeable {

    /** Flag of the first collect call of a put. */
    protected static final int PUT_FLAG_FIRST = 1;
    /** Flag of the last collect call of a put; its key argument is the object's key. */
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    protected final Transaction tx;
    /** Handle naming this cursor. */
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStore;

    private Map<Integer, Object> collecting;
    private BoxStore.Row completed;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        if (tx == null) {
            throw new IllegalArgumentException("Transaction is null");
        }
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStore = boxStore;
    }

    /** The key of the given object (0 if it was never put). */
    protected abstract long getId(T entity);

    /** Records all properties of the object through collect calls and returns its key. */
    public abstract long put(T entity);

    /** Four String properties. */
    protected long collect400000(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idStr4, String valueStr4) {
        Map<Integer, Object> row = begin(flags);
        record(row, idStr1, valueStr1);
        record(row, idStr2, valueStr2);
        record(row, idStr3, valueStr3);
        record(row, idStr4, valueStr4);
        return end(keyIfComplete, flags);
    }

    /** Three Strings, one byte array, three longs, three ints, one float and one double. */
    protected long collect313311(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idBytes1, byte[] valueBytes1,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idLong3, long valueLong3,
                                 int idInt1, int valueInt1, int idInt2, int valueInt2,
                                 int idInt3, int valueInt3,
                                 int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        Map<Integer, Object> row = begin(flags);
        record(row, idStr1, valueStr1);
        record(row, idStr2, valueStr2);
        record(row, idStr3, valueStr3);
        record(row, idBytes1, valueBytes1 != null ? valueBytes1.clone() : null);
        record(row, idLong1, valueLong1);
        record(row, idLong2, valueLong2);
        record(row, idLong3, valueLong3);
        record(row, idInt1, (long) valueInt1);
        record(row, idInt2, (long) valueInt2);
        record(row, idInt3, (long) valueInt3);
        record(row, idFloat1, (double) valueFloat1);
        record(row, idDouble1, valueDouble1);
        return end(keyIfComplete, flags);
    }

    /** Four long properties (ints and booleans are passed widened to long). */
    protected long collect004000(long cursor, long keyIfComplete, int flags,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idLong3, long valueLong3, int idLong4, long valueLong4) {
        Map<Integer, Object> row = begin(flags);
        record(row, idLong1, valueLong1);
        record(row, idLong2, valueLong2);
        record(row, idLong3, valueLong3);
        record(row, idLong4, valueLong4);
        return end(keyIfComplete, flags);
    }

    @Override
    public void close() {
        collecting = null;
        completed = null;
    }

    /**
     * Puts the object through the generated put() and stages the completed row, holding the
     * object, in the transaction.
     */
    final long putEntity(T entity) {
        long key = put(entity);
        BoxStore.Row row = completed;
        completed = null;
        if (row == null || row.key != key) {
            throw new IllegalStateException("put() of " + entityInfo.getEntityName() + " did not complete a row");
        }
        row.entity = entity;
        tx.stage(entityInfo.getEntityClass(), row);
        return key;
    }

    private Map<Integer, Object> begin(int flags) {
        if ((flags & PUT_FLAG_FIRST) != 0) {
            collecting = new HashMap<>();
            completed = null;
        } else if (collecting == null) {
            throw new IllegalStateException("collect without a first call");
        }
        return collecting;
    }

    private static void record(Map<Integer, Object> row, int propertyId, Object value) {
        if (propertyId != 0) {
            row.put(propertyId, value);
        }
    }

    private long end(long keyIfComplete, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        long key = boxStore.assignKey(entityInfo.getEntityClass(), keyIfComplete);
        completed = new BoxStore.Row(key, collecting);
        collecting = null;
        return key;
    }
}
