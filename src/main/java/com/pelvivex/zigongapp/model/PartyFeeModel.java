/*
 * Fetches payment detail with a parameterless apiService.getPayDetail call, enqueued with the
 * caller's PayResult disposer.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.partyfee.PayResult;

public class PartyFeeModel extends BaseModel {
    public void getPayDetail(ResultDisposer<PayResult> resultDisposer){
        enqueue(apiService.getPayDetail(),resultDisposer);
    }
}
