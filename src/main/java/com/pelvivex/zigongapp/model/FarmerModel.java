/*
 * Wraps the training-record calls: two permission checks, saving a TrainingRecord, a paged record
 * list, one record's detail and a school-name lookup. Every method forwards its arguments
 * unchanged to the same-named apiService method. Each then passes that call, with the disposer, to
 * the inherited enqueue.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.farmer.FarmerRecordDetail;
import com.pelvivex.zigongapp.entity.farmer.FarmerRecordResult;
import com.pelvivex.zigongapp.entity.farmer.PermissionFarmer;
import com.pelvivex.zigongapp.entity.farmer.SchoolType;
import com.pelvivex.zigongapp.entity.farmer.TrainingRecord;
import com.pelvivex.zigongapp.entity.request.PageRequest;

public class FarmerModel extends BaseModel {
    /**
     * hasSavePermission and isFarmerEveningSchool both produce PermissionFarmer, so a disposer
     * written for one compiles for the other; calling the wrong one is not caught.
     */
    public void hasSavePermission(ResultDisposer<PermissionFarmer> resultDisposer){
        enqueue(apiService.hasSavePermission(),resultDisposer);
    }

    public void isFarmerEveningSchool(ResultDisposer<PermissionFarmer> resultDisposer){
        enqueue(apiService.isFarmerEveningSchool(),resultDisposer);
    }

    public void saveFarmer(TrainingRecord request,ResultDisposer<EmptyEntity> resultDisposer){
        enqueue(apiService.saveFarmer(request),resultDisposer);
    }


    public void getTrainingRecordList(PageRequest request, ResultDisposer<FarmerRecordResult> resultDisposer){
        enqueue(apiService.getTrainingRecordList(request),resultDisposer);
    }

    /**
     * recordId is a primitive long, so it can never be null, and an id of 0 is forwarded like any
     * other.
     */
    public void getTrainingRecordDetail(long recordId , ResultDisposer<FarmerRecordDetail> resultDisposer){
        enqueue(apiService.getTrainingRecordDetail(recordId),resultDisposer);
    }

    public void getDemonstrativeSchoolName(ResultDisposer<SchoolType> resultDisposer){
        enqueue(apiService.getDemonstrativeSchoolName(),resultDisposer);
    }
}
