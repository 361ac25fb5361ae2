/*
 * Fetches a paged list of material files by passing the caller's PageRequest to
 * apiService.getFileList and enqueuing the call with the disposer.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.materialtransfer.MaterialFileResult;
import com.pelvivex.zigongapp.entity.request.PageRequest;

public class MaterialFileModel extends BaseModel {
    public void getFileList(PageRequest request, ResultDisposer<MaterialFileResult> resultDisposer) {
        enqueue(apiService.getFileList(request), resultDisposer);
    }

}
