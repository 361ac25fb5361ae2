/*
 * Wraps the list result of collective economy projects in a single field.
 */
package com.pelvivex.zigongapp.entity.collectiveeconomic;

public class EconomicResult {

    private EconomicListResult list;

    public EconomicListResult getList() {
        return list;
    }

    public void setList(EconomicListResult list) {
        this.list = list;
    }
}
