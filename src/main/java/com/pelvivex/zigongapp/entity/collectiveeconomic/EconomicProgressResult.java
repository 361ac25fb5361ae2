/*
 * Wraps the progress list of collective economy projects in a single result field.
 */
package com.pelvivex.zigongapp.entity.collectiveeconomic;

public class EconomicProgressResult {

    private EconomicProgressList list;

    public EconomicProgressList getList() {
        return list;
    }

    public void setList(EconomicProgressList list) {
        this.list = list;
    }
}
