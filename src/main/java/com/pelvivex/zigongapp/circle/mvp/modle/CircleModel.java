/*
 * Passes each post-related API call on to the server. Every method builds a call through
 * apiService and hands it to enqueue along with the caller's ResultDisposer, so results arrive
 * only through that listener and no method returns data. Callers fill in the request parameters;
 * the model adds none of its own.
 */
package com.pelvivex.zigongapp.circle.mvp.modle;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.circle.bean.CircleCommentListResult;
import com.pelvivex.zigongapp.circle.bean.CircleCommentResult;
import com.pelvivex.zigongapp.circle.bean.CircleDetailResult;
import com.pelvivex.zigongapp.circle.bean.CircleItem;
import com.pelvivex.zigongapp.circle.bean.CirclePublishEntity;
import com.pelvivex.zigongapp.circle.bean.CircleResult;
import com.pelvivex.zigongapp.circle.bean.LikeResult;
import com.pelvivex.zigongapp.circle.bean.StickResult;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.circle.RelativeDeptList;
import com.pelvivex.zigongapp.entity.request.PageRequest;

import java.util.HashMap;

//装请求参数
public class CircleModel extends BaseModel {

    /**
     * 发布新动态
     */
    public void publishCircle(CirclePublishEntity entity, ResultDisposer<EmptyEntity> listener) {
        enqueue(apiService.publishCircle(entity), listener);
    }

    /**
     * 获取活动下的动态列表
     */
    public void getBranchMomentList(PageRequest request, ResultDisposer<CircleResult> listener) {
        // Serves both the pinned-post query and the paged list in CirclePresenter; the whereMap
        // inside the request decides which posts come back.
        enqueue(apiService.getBranchMomentList(request), listener);
    }

    /**
     * 关注/取消关注频道
     */
    public void follow(HashMap<String, String> params, ResultDisposer<EmptyEntity> listener) {
        // One endpoint both follows and unfollows: CirclePresenter puts deptId and status 1 or 0
        // into params.
        enqueue(apiService.follow(params), listener);
    }

    /**
     * 点赞动态（点赞/取消点赞）
     */
    public void circleLike(HashMap<String, String> params, ResultDisposer<LikeResult> listener) {
        // Likes and unlikes share this endpoint; CirclePresenter sends momentId with status 1 to
        // like and 0 to unlike, and the response carries the like record.
        enqueue(apiService.circleLike(params), listener);
    }

    /**
     * 动态评论(新建)
     */
    public void circleComment(HashMap<String, String> params, ResultDisposer<CircleCommentResult> listener) {
        // params carry momentId and URL-encoded content; the response holds the new comment.
        enqueue(apiService.circleComment(params), listener);
    }

    /**
     * 动态评论(删除)
     */
    public void deleteCircleComment(long commentId, ResultDisposer<EmptyEntity> listener) {
        enqueue(apiService.deleteCircleComment(commentId), listener);
    }

    /**
     * 删除动态
     */
    public void deleteMoment(long commentId, ResultDisposer<EmptyEntity> listener) {
        enqueue(apiService.deleteMoment(commentId), listener);
    }

    /**
     * 动态的评论列表
     */
    public void getBranchMomentCommentList(PageRequest request, ResultDisposer<CircleCommentListResult> listener) {
        enqueue(apiService.getBranchMomentCommentList(request), listener);
    }

    /**
     * 根据管理组织-导航栏组织关系接口
     */
    public void getUserPartyInfoByPartyId(ResultDisposer<RelativeDeptList> listener) {
        enqueue(apiService.getUserPartyInfoByPartyId(), listener);
    }

    /**
     * 精华
     */
    public void addBoutique(HashMap<String, String> params, ResultDisposer<CircleItem> listener) {
        // Sets or clears the essence mark; params carry the post id and essence 1 or 0.
        enqueue(apiService.addBoutique(params), listener);
    }


    /**
     * 置顶
     */
    public void stick(HashMap<String, String> params, ResultDisposer<StickResult> listener) {
        // Sends to the circleSticky endpoint; params carry the post id and sticky 1 or 0.
        enqueue(apiService.circleSticky(params), listener);
    }

    /**
     * 动态详情
     */
    public void getDetailById(HashMap<String, String> params, ResultDisposer<CircleDetailResult> listener) {
        enqueue(apiService.getDetailById(params), listener);
    }
}
