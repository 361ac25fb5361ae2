/*
 * Wraps a list of PartyIntegralGoods; getList returns the same reference setList stored.
 */
package com.pelvivex.zigongapp.entity.scoreexchange;

import java.util.List;

public class GoodsExchangeResult {

    private List<PartyIntegralGoods> list;

    public List<PartyIntegralGoods> getList() {
        return list;
    }

    public void setList(List<PartyIntegralGoods> list) {
        this.list = list;
    }
}
