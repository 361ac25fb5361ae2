/*
 * Stand-in for ObjectBox 1.x (io.objectbox.internal, not served for this API): creates the generated
 * cursor of an entity.
 */
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Creates the generated cursor that writes objects of one entity class.
 */
public interface CursorFactory<T> {
    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore);
}
