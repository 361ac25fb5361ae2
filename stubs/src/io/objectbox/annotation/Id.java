/*
 * Stand-in for ObjectBox 1.x (io.objectbox.annotation, not served for this API): marks the key
 * field of an entity.
 */
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks the long field that holds the store key (0 = new, assigned on put).
 */
@Target(ElementType.FIELD)
public @interface Id {
}
