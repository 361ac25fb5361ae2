/*
 * Fetches the FAQ through apiService.getFaq with no arguments and enqueues it with the QAResult
 * disposer.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.QAResult;

/**常见问题
 */
public class QAModel extends BaseModel {
    public void getFaq(ResultDisposer<QAResult> resultDisposer){
        enqueue(apiService.getFaq(),resultDisposer);
    }
}
