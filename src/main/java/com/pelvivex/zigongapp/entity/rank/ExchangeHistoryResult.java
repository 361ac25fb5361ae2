/*
 * Wraps a list of PartyGoodsExchangeDetail records; getList returns null until setList runs.
 */
package com.pelvivex.zigongapp.entity.rank;

import java.util.List;

public class ExchangeHistoryResult {
    private List<PartyGoodsExchangeDetail> list;

    public List<PartyGoodsExchangeDetail> getList() {
        return list;
    }

    public void setList(List<PartyGoodsExchangeDetail> list) {
        this.list = list;
    }
}
