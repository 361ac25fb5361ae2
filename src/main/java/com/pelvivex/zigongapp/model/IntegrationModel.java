/*
 * Reports member credit actions to apiService.addPartyIntegrate through two overloads that differ
 * only in the count argument.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.EmptyEntity;

/**党员积分
 */
public class IntegrationModel extends BaseModel {
    public void addPartyIntegrate(int type,String name, ResultDisposer<EmptyEntity> resultDisposer){
        // The short overload always sends a count of 0: addPartyIntegrate(1, "x", d) makes the
        // same call as addPartyIntegrate(1, "x", 0, d).
        enqueue(apiService.addPartyIntegrate(type,name,0),resultDisposer);
    }
    public void addPartyIntegrate(int type,String name,int count, ResultDisposer<EmptyEntity> resultDisposer){
        enqueue(apiService.addPartyIntegrate(type,name,count),resultDisposer);
    }
}
