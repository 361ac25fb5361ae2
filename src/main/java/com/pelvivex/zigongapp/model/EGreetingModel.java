/*
 * Sends greeting-card calls through apiService: one submits an EGreeting and the other fetches the
 * card list. Both pass their call and disposer to the inherited enqueue.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.greeting.EGreeting;
import com.pelvivex.zigongapp.entity.greeting.EGreetingList;

public class EGreetingModel extends BaseModel {
    /**
     * The response is typed EmptyEntity, so no stored card comes back; getGreetingList is the only
     * method here that returns cards.
     */
    public void addCard(EGreeting request, ResultDisposer<EmptyEntity> resultDisposer){
        enqueue(apiService.addCard(request),resultDisposer);
    }

    public void getGreetingList(ResultDisposer<EGreetingList> resultDisposer){
        enqueue(apiService.getGreetingList(),resultDisposer);
    }
}
