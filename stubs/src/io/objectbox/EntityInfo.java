/*
 * Stand-in for ObjectBox 1.x (io.objectbox, not served for this API): the description of an entity
 * that the generated *_ classes implement.
 */
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Everything the store needs to know about one entity class.
 */
public interface EntityInfo<T> {

    Class<T> getEntityClass();

    String getEntityName();

    String getDbName();

    Property[] getAllProperties();

    /** The key property; its value is the row key. */
    Property getIdProperty();

    IdGetter<T> getIdGetter();

    CursorFactory<T> getCursorFactory();

    /** The entity id of the model. */
    int getEntityId();
}
