/*
 * Asks apiService for the latest version for the given typeId and appId, and passes that call with
 * the callback to the inherited enqueue.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.version.VersionResult;

public class VersionModel extends BaseModel{


    /**
     * 检查更新
     */
    public void getLatestVersion(int typeId,int appId, ResultDisposer<VersionResult> callback){
        enqueue(apiService.getLatestVersion(typeId,appId),callback);
    }
}
