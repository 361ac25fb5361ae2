/*
 * Callbacks for an operation's outcome: a value on success, a message on failure, a thrown
 * exception, and completion.
 */
package com.pelvivex.zigongapp.base;

public interface ResultDisposer<T> {

    void onSuccess(T t);

    void onFailure(String msg);

    void onException(final Exception e);

    void onComplete();

}
