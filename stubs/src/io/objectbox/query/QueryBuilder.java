/*
 * Stand-in for ObjectBox 1.x (io.objectbox.query, not served for this API): builds a query from
 * equality conditions.
 */
package io.objectbox.query;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.Box;
import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Collects conditions; all of them must hold for an object to be found.
 */
public class QueryBuilder<T> {

    private final Box<T> box;
    private final EntityInfo<T> entityInfo;
    private final List<Property> properties = new ArrayList<>();
    private final List<Long> values = new ArrayList<>();

    public QueryBuilder(Box<T> box, EntityInfo<T> entityInfo) {
        this.box = box;
        this.entityInfo = entityInfo;
    }

    /** The property's value (the key, for the key property) must equal the value. */
    public QueryBuilder<T> equal(Property property, long value) {
        boolean own = false;
        for (Property candidate : entityInfo.getAllProperties()) {
            own |= candidate == property;
        }
        if (!own) {
            throw new IllegalArgumentException(property + " does not belong to " + entityInfo.getEntityName());
        }
        properties.add(property);
        values.add(value);
        return this;
    }

    public Query<T> build() {
        long[] valueArray = new long[values.size()];
        for (int i = 0; i < valueArray.length; i++) {
            valueArray[i] = values.get(i);
        }
        return new Query<>(box, properties.toArray(new Property[0]), valueArray);
    }
}
