/*
 * Wraps a list of EGreeting entries; the list is null until set.
 */
package com.pelvivex.zigongapp.entity.greeting;

import java.util.List;

public class EGreetingList {

    private List<EGreeting> list;

    public List<EGreeting> getList() {
        return list;
    }

    public void setList(List<EGreeting> list) {
        this.list = list;
    }
}
