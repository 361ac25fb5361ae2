/*
 * Fetches management-rule data through two parameterless apiService calls, one typed
 * ManagementRuleResult and one typed ManagementRuleListResult, each enqueued with the caller's
 * disposer.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.managementrule.ManagementRuleListResult;
import com.pelvivex.zigongapp.entity.managementrule.ManagementRuleResult;

public class ManagementRuleModel extends BaseModel {
    public void getManagerRule(ResultDisposer<ManagementRuleResult> resultDisposer){
        enqueue(apiService.getManagerRule(),resultDisposer);
    }

    /**
     * Despite the method name, the response type is ManagementRuleListResult.
     */
    public void getManagerList(ResultDisposer<ManagementRuleListResult> resultDisposer){
        enqueue(apiService.getManagerList(),resultDisposer);
    }
}
