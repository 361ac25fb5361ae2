/*
 * Submits a Feedback object through apiService.saveFeedBack and enqueues the call with the
 * disposer; the response type is EmptyEntity, so no data comes back.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.Feedback;

/**意见反馈
 */
public class FeedbackModel extends BaseModel {

    public void saveFeedBack(Feedback feedback, ResultDisposer<EmptyEntity> resultDisposer){
        enqueue(apiService.saveFeedBack(feedback),resultDisposer);
    }

}
