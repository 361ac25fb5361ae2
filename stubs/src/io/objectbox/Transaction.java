/*
 * Stand-in for ObjectBox 1.x (io.objectbox, not served for this API): a write transaction. Rows
 * written through its cursors reach the store on commit().
 */
package io.objectbox;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the rows that cursors complete and writes them to the store on commit; close() without
 * commit drops them.
 */
public class Transaction implements Closeable {

    private final BoxStore store;
    private final List<Object[]> pending = new ArrayList<>();
    private boolean closed;

    Transaction(BoxStore store) {
        this.store = store;
    }

    <T> Cursor<T> createCursor(EntityInfo<T> info) {
        checkOpen();
        return info.getCursorFactory().createCursor(this, store.nextCursorHandle(), store);
    }

    void stage(Class<?> entityClass, BoxStore.Row row) {
        checkOpen();
        pending.add(new Object[]{entityClass, row});
    }

    public void commit() {
        checkOpen();
        for (Object[] write : pending) {
            store.write((Class<?>) write[0], (BoxStore.Row) write[1]);
        }
        pending.clear();
    }

    @Override
    public void close() {
        pending.clear();
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("Transaction is closed");
        }
    }
}
