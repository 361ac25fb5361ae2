/*
 * Holds the meeting calls: saving and listing meetings, status changes, leaving, attendee and flow
 * lists, details, image upload, rename, delete and listing, file lists, attendance detail and
 * record images. Each method builds one apiService call from its arguments and passes it, with the
 * disposer, to the inherited enqueue, so results reach callers only through disposers. Ids are
 * primitive longs. Map-based requests are loose HashMap<String,String> values whose keys the
 * callers set.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.activities.ActSituationImageResult;
import com.pelvivex.zigongapp.entity.activities.ActivityPhotoResult;
import com.pelvivex.zigongapp.entity.activities.PhotoResult;
import com.pelvivex.zigongapp.entity.meeting.MeetingAttendanceResult;
import com.pelvivex.zigongapp.entity.meeting.MeetingDetailResult;
import com.pelvivex.zigongapp.entity.meeting.MeetingFileResult;
import com.pelvivex.zigongapp.entity.meeting.MeetingFlowResult;
import com.pelvivex.zigongapp.entity.meeting.MeetingJoinInfo;
import com.pelvivex.zigongapp.entity.meeting.MeetingJoinUserResult;
import com.pelvivex.zigongapp.entity.meeting.MeetingResult;
import com.pelvivex.zigongapp.entity.request.PageRequest;

import java.util.HashMap;

public class MeetingModel extends BaseModel {
    public void saveMeeting(HashMap<String, String> request, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.saveMeeting(request), resultDisposer);
    }

    /**
     * Both longs are forwarded in the order meetingId, userId; since they share a type, arguments
     * swapped at the call site still compile and go unnoticed.
     */
    public void leaveMeeting(long meetingId,long userId, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.leaveMeeting(meetingId,userId), resultDisposer);
    }

    public void getMeetingList(PageRequest request,ResultDisposer<MeetingResult> resultDisposer){
        enqueue(apiService.getMeetingList(request),resultDisposer);
    }

    //修改会议状态
    public void changeMeetingStatus(long meetingId,int status,ResultDisposer<EmptyEntity> resultDisposer){
        // status is an int forwarded unchanged, and no range is checked here.
        enqueue(apiService.changeMeetingStatus(meetingId,status),resultDisposer);
    }

    //获取详情
    public void getMeetingDetail(long meetingId,ResultDisposer<MeetingDetailResult> resultDisposer){
        enqueue(apiService.getMeetingDetail(meetingId),resultDisposer);
    }


    //获取参会人员
    public void getMeetingJoinList(long meetingId,ResultDisposer<MeetingJoinUserResult> resultDisposer){
        enqueue(apiService.getMeetingJoinList(meetingId),resultDisposer);
    }

    public void getMeetingFlowPartyJoinList(long meetingId,ResultDisposer<MeetingFlowResult> resultDisposer){
        // This takes the same meetingId as getMeetingJoinList but returns MeetingFlowResult
        // instead of MeetingJoinUserResult, so the two need different disposers.
        enqueue(apiService.getMeetingFlowPartyJoinList(meetingId),resultDisposer);
    }

    //上传会议图片
    public void saveMeetingImage(HashMap<String, String> request, ResultDisposer<ActivityPhotoResult> resultDisposer) {
        enqueue(apiService.saveMeetingImage(request), resultDisposer);
    }

    //上传图片
    public void saveMeetingSingImage(HashMap<String, String> request, ResultDisposer<ActivityPhotoResult> resultDisposer){
        // saveMeetingImage, saveMeetingSingImage and saveMeetingRecordImage all take a string map
        // and return ActivityPhotoResult; they differ only in the apiService method called.
        enqueue(apiService.saveMeetingSingImage(request),resultDisposer);
    }

    /**
     * This deletes by the image id actImageId, not by the meeting id the list methods take.
     */
    public void delMeetingImage(long actImageId,ResultDisposer<EmptyEntity> resultDisposer){
        enqueue(apiService.delMeetingImage(actImageId),resultDisposer);
    }

    public void changeMeetingImageName(HashMap<String,String> request,ResultDisposer<EmptyEntity> resultDisposer){
        enqueue(apiService.changeMeetingImageName(request),resultDisposer);
    }


    public void getMeetingImageList(long meetingId, ResultDisposer<PhotoResult> resultDisposer){
        enqueue(apiService.getMeetingImageList(meetingId),resultDisposer);
    }

    public void getMeetingFileList(long meetingId,ResultDisposer<MeetingFileResult> resultDisposer){
        enqueue(apiService.getMeetingFileList(meetingId),resultDisposer);
    }

    //参会签到
    public void getMeetingAttendanceDetail(long meetingUserId,ResultDisposer<MeetingAttendanceResult> resultDisposer){
        // This takes meetingUserId, a different id from the meetingId that the list and detail
        // methods take.
        enqueue(apiService.getMeetingAttendanceDetail(meetingUserId),resultDisposer);
    }

    /**
     * This sends a MeetingJoinInfo object rather than a string map, and the response type is
     * EmptyEntity.
     */
    public void saveMeetingUserDetail(MeetingJoinInfo meetingJoinInfo, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.saveMeetingUserDetail(meetingJoinInfo), resultDisposer);
    }


    public void getMeetingSingImageList(long meetingId,ResultDisposer<PhotoResult> resultDisposer){
        enqueue(apiService.getMeetingSingImageList(meetingId),resultDisposer);
    }

    /**
     * getMeetingImageList and getMeetingSingImageList take a meetingId and return PhotoResult;
     * this method instead takes a meetingRecordId and returns ActSituationImageResult.
     */
    public void getMeetingRecordImageList(long meetingRecordId,ResultDisposer<ActSituationImageResult> resultDisposer){
        enqueue(apiService.getMeetingRecordImageList(meetingRecordId),resultDisposer);
    }

    public void saveMeetingRecordImage(HashMap<String, String> map, ResultDisposer<ActivityPhotoResult> resultDisposer) {
        enqueue(apiService.saveMeetingRecordImage(map), resultDisposer);
    }
}
