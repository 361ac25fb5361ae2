/*
 * Callback that receives the clicked item of type T; CircleMessageActivity uses it to open a
 * detail screen.
 */
package com.pelvivex.zigongapp.base;

public interface OnItemClickListener<T> {

    void onItemClicked(T t);
}
