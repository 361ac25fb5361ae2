/*
 * Stand-in for ObjectBox 1.x (io.objectbox.internal, not served for this API): reads the key of an
 * entity object.
 */
package io.objectbox.internal;

/**
 * Reads the key (the @Id field) of an entity object; 0 means "not stored yet".
 */
public interface IdGetter<T> {
    long getId(T object);
}
