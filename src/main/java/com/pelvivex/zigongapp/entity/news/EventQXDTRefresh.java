/*
 * An empty type with no fields; an instance carries meaning only through its class.
 */
package com.pelvivex.zigongapp.entity.news;

public class EventQXDTRefresh {
    public EventQXDTRefresh() {
    }
}
