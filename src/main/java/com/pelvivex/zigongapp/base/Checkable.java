/*
 * Declares two methods: setChecked, which takes a boolean, and update, which takes no arguments.
 */
package com.pelvivex.zigongapp.base;

public interface Checkable {
    void setChecked(boolean checked);

    void update();
}
