/*
 * Wraps the activity endpoints of the inherited apiService so that callers never build requests
 * themselves. Each method turns its arguments into one service call and passes it, with the
 * caller's ResultDisposer, to the inherited enqueue. The disposer's type parameter fixes the
 * result type the caller receives. No state is kept and nothing is checked between calls, so the
 * methods can be called in any order and each request stands alone.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.activities.ActJoinInfo;
import com.pelvivex.zigongapp.entity.activities.ActSituationImageResult;
import com.pelvivex.zigongapp.entity.activities.ActivityDetailResult;
import com.pelvivex.zigongapp.entity.activities.ActivityFlowResult;
import com.pelvivex.zigongapp.entity.activities.ActivityPhotoResult;
import com.pelvivex.zigongapp.entity.activities.ActivityResult;
import com.pelvivex.zigongapp.entity.activities.ActivityUserResult;
import com.pelvivex.zigongapp.entity.activities.AttendanceResult;
import com.pelvivex.zigongapp.entity.activities.PhotoResult;
import com.pelvivex.zigongapp.entity.request.PageRequest;

import java.util.HashMap;

public class ActivitiesModel extends BaseModel {

    public void getActivityList(PageRequest request, ResultDisposer<ActivityResult> disposer) {
        // The PageRequest is passed through untouched, so paging and any filters are exactly what
        // the caller set on it.
        enqueue(apiService.getActivityList(request), disposer);
    }

    public void joinActivity(long actId, ResultDisposer<EmptyEntity> disposer) {
        // Only the activity id is sent here. leaveActivity below also passes a userId, but this
        // method adds none of its own.
        enqueue(apiService.joinActivity(actId), disposer);
    }

    public void leaveActivity(long actId, long userId, ResultDisposer<EmptyEntity> disposer) {
        enqueue(apiService.leaveActivity(actId, userId), disposer);
    }

    public void addActivity(HashMap<String, String> param, ResultDisposer<EmptyEntity> disposer) {
        // The map is forwarded as it stands, with no key or value checks, so an empty or
        // incomplete map reaches the service unchanged.
        enqueue(apiService.addActivity(param), disposer);
    }

    public void getActJoinList(long actId, ResultDisposer<ActivityUserResult> disposer) {
        enqueue(apiService.getActJoinList(actId), disposer);
    }

    public void saveActImage(HashMap<String, String> param, ResultDisposer<ActivityPhotoResult> disposer) {
        // Both image saves take a loose string map and resolve to ActivityPhotoResult rather than
        // EmptyEntity, so the caller gets a result body back, unlike delActImage and
        // changeImageName.
        enqueue(apiService.saveActImage(param), disposer);
    }

    public void saveSingImage(HashMap<String, String> param, ResultDisposer<ActivityPhotoResult> disposer) {
        enqueue(apiService.saveSingImage(param), disposer);
    }

    public void getActImageList(long actId, ResultDisposer<PhotoResult> disposer) {
        enqueue(apiService.getActImageList(actId), disposer);
    }

    public void getSingImageList(long dangtyId, ResultDisposer<PhotoResult> disposer) {
        // This list is keyed by dangtyId rather than an activity id, so it is a separate lookup
        // from getActImageList even though both yield PhotoResult.
        enqueue(apiService.getSingImageList(dangtyId), disposer);
    }

    public void delActImage(long activityImageId, ResultDisposer<EmptyEntity> disposer) {
        enqueue(apiService.delActImage(activityImageId), disposer);
    }

    public void changeImageName(HashMap<String, String> param, ResultDisposer<EmptyEntity> disposer) {
        enqueue(apiService.changeImageName(param), disposer);
    }

    public void changeActivityStatus(long activityId, int status, ResultDisposer<EmptyEntity> disposer) {
        // status is a plain int with no range check here, so any value the caller passes reaches
        // apiService.
        enqueue(apiService.changeActivityStatus(activityId, status), disposer);
    }

    public void getActivityDetail(long activityId, ResultDisposer<ActivityDetailResult> disposer) {
        enqueue(apiService.getActivityDetail(activityId), disposer);
    }

    public void getFlowList(long activityId, ResultDisposer<ActivityFlowResult> disposer) {
        enqueue(apiService.getFlowList(activityId), disposer);
    }

    public void saveAcUserDetail(ActJoinInfo entity, ResultDisposer<EmptyEntity> disposer) {
        // Unlike the other saves, this one sends a typed ActJoinInfo object instead of a string
        // map.
        enqueue(apiService.saveAcUserDetail(entity), disposer);
    }

    public void getAttendanceDetail(long activityId, ResultDisposer<AttendanceResult> disposer) {
        enqueue(apiService.getAttendanceDetail(activityId), disposer);
    }

    public void getRecordImageList(long pushId, ResultDisposer<ActSituationImageResult> disposer) {
        // Record images are fetched by pushId, not by activity id. The read yields
        // ActSituationImageResult, while saveRecordImage below yields ActivityPhotoResult.
        enqueue(apiService.getRecordImageList(pushId), disposer);
    }

    public void saveRecordImage(HashMap<String, String> param, ResultDisposer<ActivityPhotoResult> disposer) {
        enqueue(apiService.saveRecordImage(param), disposer);
    }

}
