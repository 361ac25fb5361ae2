/*
 * Exposes the check-in endpoints: each method asks apiService for a call and passes it, with the
 * caller's callback, to the inherited enqueue.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.sign.SignResultList;

public class SignModel extends BaseModel{

    /**
     * 签到
     */
    public void sign(ResultDisposer<EmptyEntity> callback){
        enqueue(apiService.sign(),callback);
    }

    /**
     * 签到记录
     */
     public void getSignRecords(int pageIndex,int pageSize,ResultDisposer<SignResultList> callback){
        // pageIndex and pageSize are forwarded as given, with no range check here.
        enqueue(apiService.getSignRecords(pageIndex,pageSize),callback);
    }
}
