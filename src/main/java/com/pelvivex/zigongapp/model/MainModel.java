/*
 * Forwards a string map of parameters to apiService.latestScan and enqueues the call; the
 * ResultScan response reaches the caller through the disposer.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.ResultScan;

import java.util.HashMap;

public class MainModel extends BaseModel{
    public void latestScan(HashMap<String,String> paras, ResultDisposer<ResultScan> resultDisposer){
        enqueue(apiService.latestScan(paras),resultDisposer);
    }
}
