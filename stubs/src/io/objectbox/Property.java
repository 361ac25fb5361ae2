/*
 * Stand-in for ObjectBox 1.x (io.objectbox, not served for this API): describes one property of an
 * entity as the generated *_ classes declare it.
 */
package io.objectbox;

/**
 * One property (column) of an entity: its position in the entity's property list, its model id,
 * its Java type and its name. The id is what the store records values under.
 */
public class Property {

    public final int ordinal;
    public final int id;
    public final Class<?> type;
    public final String name;
    public final boolean isId;
    public final String dbName;

    public Property(int ordinal, int id, Class<?> type, String name) {
        this(ordinal, id, type, name, false, name);
    }

    public Property(int ordinal, int id, Class<?> type, String name, boolean isId, String dbName) {
        this.ordinal = ordinal;
        this.id = id;
        this.type = type;
        this.name = name;
        this.isId = isId;
        this.dbName = dbName;
    }

    @Override
    public String toString() {
        return "Property \"" + name + "\" (id " + id + ")";
    }
}
