/*
 * Stand-in for ObjectBox 1.x (io.objectbox.query, not served for this API): a built query over
 * one box.
 */
package io.objectbox.query;

import java.util.List;

import io.objectbox.Box;
import io.objectbox.Property;

/**
 * Finds the stored objects matching every condition of its builder, reading the box each time.
 */
public class Query<T> {

    private final Box<T> box;
    private final Property[] properties;
    private final long[] values;

    Query(Box<T> box, Property[] properties, long[] values) {
        this.box = box;
        this.properties = properties;
        this.values = values;
    }

    /** The matching objects in key order, in a new list (empty if none). */
    public List<T> find() {
        return box.internalFind(properties, values);
    }

    /** The first matching object in key order, or null if none. */
    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }
}
