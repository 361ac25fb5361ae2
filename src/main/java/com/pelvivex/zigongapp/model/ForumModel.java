/*
 * Groups the forum calls: publishing, paged topic and reply lists, replying, reporting, blocking,
 * deleting, marking as essence, moderator lookup and pinning. Each method builds one apiService
 * call from its arguments and gives it, with the disposer, to the inherited enqueue. Several
 * methods take a loose HashMap<String,String>, so callers alone set the key names and nothing here
 * checks them.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.bbs.ForumBlackListResult;
import com.pelvivex.zigongapp.entity.bbs.ForumComplaintResult;
import com.pelvivex.zigongapp.entity.bbs.ForumListResult;
import com.pelvivex.zigongapp.entity.bbs.ForumPublish;
import com.pelvivex.zigongapp.entity.bbs.ForumStickResult;
import com.pelvivex.zigongapp.entity.bbs.ForumTopicOwnerList;
import com.pelvivex.zigongapp.entity.bbs.ReplyListResult;
import com.pelvivex.zigongapp.entity.bbs.ReplyResult;
import com.pelvivex.zigongapp.entity.request.PageRequest;

import java.util.HashMap;

/**论坛
 */
public class ForumModel extends BaseModel {
    public void saveForum(ForumPublish forumPublish, ResultDisposer<EmptyEntity> resultDisposer){
        enqueue(apiService.saveForum(forumPublish),resultDisposer);
    }

    public void getForumTopicList(PageRequest request,ResultDisposer<ForumListResult> resultDisposer){
        enqueue(apiService.getForumTopicList(request),resultDisposer);
    }

    /**
     * getForumReplyList and getSubForumReplyListByParam share the PageRequest input and the
     * ReplyListResult output; only the apiService method differs, so the caller chooses the
     * endpoint by choosing the method.
     */
    public void getForumReplyList(PageRequest request,ResultDisposer<ReplyListResult> resultDisposer){
        enqueue(apiService.getForumReplyList(request),resultDisposer);
    }

    public void getSubForumReplyListByParam(PageRequest request,ResultDisposer<ReplyListResult> resultDisposer){
        enqueue(apiService.getSubForumReplyListByParam(request),resultDisposer);
    }

    /**
     * Unlike most of the write calls here, a reply has a response type of ReplyResult rather than
     * EmptyEntity.
     */
    public void reply(HashMap<String,String> request, ResultDisposer<ReplyResult> resultDisposer){
        enqueue(apiService.reply(request),resultDisposer);
    }


    //添加举报
    public void complaint(HashMap<String,String> request, ResultDisposer<ForumComplaintResult> resultDisposer){
        enqueue(apiService.complaint(request),resultDisposer);
    }

    //加入黑名单
    public void deFriend(HashMap<String,String> request,ResultDisposer<ForumBlackListResult> resultDisposer){
        enqueue(apiService.deFriend(request),resultDisposer);
    }

    //删除回复
    public void deleteBBSReply(long bbsId, ResultDisposer<EmptyEntity> resultDisposer){
        // deleteBBSReply and deleteForumTopic both take a long bbsId, so passing a topic id to the
        // reply deletion, or the reverse, still compiles and is not caught here.
        enqueue(apiService.deleteBBSReply(bbsId),resultDisposer);
    }

    //删除帖子
    public void deleteForumTopic(long bbsId,ResultDisposer<EmptyEntity> resultDisposer){
        enqueue(apiService.deleteForumTopic(bbsId),resultDisposer);
    }

    //帖子加精
    public void essence(HashMap<String,String> request, ResultDisposer<EmptyEntity> resultDisposer){
        enqueue(apiService.essence(request),resultDisposer);
    }

    //获取版主列表
    public void getForumModeratorList(ResultDisposer<ForumTopicOwnerList> resultDisposer){
        enqueue(apiService.getForumModeratorList(),resultDisposer);
    }

    //帖子置顶
    public void stick(HashMap<String,String> request, ResultDisposer<ForumStickResult> resultDisposer){
        // Pinning has a response type of ForumStickResult, while essence returns EmptyEntity, so
        // only pinning gives the disposer a non-empty entity.
        enqueue(apiService.stick(request),resultDisposer);
    }




}
