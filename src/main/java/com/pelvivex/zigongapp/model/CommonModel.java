/*
 * Looks up a dictionary list by code through apiService and returns it to the disposer as a
 * DicResult.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.DicResult;

public class CommonModel extends BaseModel {

    public void getListByCode(String code, ResultDisposer<DicResult> disposer) {
        enqueue(apiService.getListByCode(code), disposer);
    }
}
