/*
 * Callback that hands back the result of a data request as an untyped Object.
 */
package com.pelvivex.zigongapp.circle.listener;

public interface IDataRequestListener {
    void loadSuccess(Object object);
}
