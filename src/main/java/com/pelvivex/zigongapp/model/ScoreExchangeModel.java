/*
 * Lists exchangeable goods and submits an exchange, passing each apiService call with its disposer
 * to the inherited enqueue.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.scoreexchange.GoodsExchangeResult;

import java.util.HashMap;

public class ScoreExchangeModel extends BaseModel {
    public void getGoodsList(ResultDisposer<GoodsExchangeResult> resultDisposer){
        enqueue(apiService.getGoodsList(),resultDisposer);
    }

    //商品兑换
    public void exchangeGoods(HashMap<String,String> paras,ResultDisposer<EmptyEntity> resultDisposer){
        // paras is a free-form string map forwarded unchanged; the response type is EmptyEntity,
        // so no goods data comes back after an exchange.
        enqueue(apiService.exchangeGoods(paras),resultDisposer);
    }
}
