/*
 * Stand-in for ObjectBox 1.x (io.objectbox.annotation, not served for this API): marks a class as
 * a stored entity. No annotation processor runs; the *_ and *Cursor classes are written by hand.
 */
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a class whose objects are kept in the store.
 */
@Target(ElementType.TYPE)
public @interface Entity {
}
