/*
 * Gives onFailure, onComplete and onException empty bodies, so subclasses only supply onSuccess
 * and failures pass silently.
 */
package com.pelvivex.zigongapp.base;

public abstract class CommonResultDisposer<T> implements ResultDisposer<T> {
    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onException(Exception e) {
    }


}
