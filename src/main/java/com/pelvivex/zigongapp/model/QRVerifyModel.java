/*
 * Passes data, mac and key unchanged, in that order, to apiService.verify and enqueues the call;
 * the response type is EmptyEntity, so only the outcome comes back.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.EmptyEntity;

public class QRVerifyModel extends BaseModel{
    public void verify(String data,String mac,String key, ResultDisposer<EmptyEntity> resultDisposer){
        enqueue(apiService.verify(data,mac,key),resultDisposer);
    }
}
