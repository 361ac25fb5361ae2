/*
 * Collects the calls for a member's own data: messages and unread count, collections, password,
 * avatar, member profile, activity, points ranks and nickname. Each method only forwards its
 * arguments to one apiService method and passes the returned call, with the callback, to the
 * inherited enqueue. The callback's type parameter fixes the entity the caller receives.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.bbs.Nickname;
import com.pelvivex.zigongapp.entity.message.MessageCount;
import com.pelvivex.zigongapp.entity.message.MessageResult;
import com.pelvivex.zigongapp.entity.news.NewsDataEntity;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.entity.user.IntegrationRank;
import com.pelvivex.zigongapp.entity.user.Liveness;
import com.pelvivex.zigongapp.entity.user.UserResult;

import java.util.HashMap;

public class UserModel extends BaseModel{


    /**
     * 获取消息列表
     */
    public void getMyMessage(PageRequest pageRequest, ResultDisposer<MessageResult> callback){
        enqueue(apiService.getMessageList(pageRequest),callback);
    }

    /**
     * Reads the unread message count for userId; the id is not checked here, so 0 or a negative
     * value goes through as given.
     */
    public void getMessageCount(long userId, ResultDisposer<MessageCount> callback){
        enqueue(apiService.getUnreadMsgCount(userId),callback);
    }

    /**
     * 获取收藏列表
     */
    public void getCollection(PageRequest pageRequest, ResultDisposer<NewsDataEntity> callback){
        enqueue(apiService.getCollection(pageRequest),callback);
    }

    /**
     * 修改密码
     */
    public void changePassword(String oldPassword, String newPassword,String confirmedPassword, ResultDisposer<EmptyEntity> callback){
        // No comparison of newPassword and confirmedPassword is made here; all three strings go to
        // apiService unchanged.
        enqueue(apiService.changePassword(oldPassword,newPassword,confirmedPassword),callback);
    }

    /**
     * 修改头像
     */
    public void changeAvatar(HashMap map, ResultDisposer<EmptyEntity> callback){
        // Untyped map forwarded unchanged.
        enqueue(apiService.changeAvatar(map),callback);
    }


    /**
     * 获取党员信息信息
     */
     public void getPartyMember(long id,ResultDisposer<UserResult> callback){
        enqueue(apiService.getPartyMember(id),callback);
    }


    /**
     * 查看活跃度
     */
     public void getPartyLiveness(ResultDisposer<Liveness> callback){
        enqueue(apiService.getPartyLiveness(),callback);
    }


    /**
     * 我的积分榜
     */
    public void getPartyIntegrate(ResultDisposer<IntegrationRank> callback){
        // Returns the same IntegrationRank type as getPartyRank, so one callback type can handle
        // both rank lists.
        enqueue(apiService.getPartyIntegrate(),callback);
    }


    /**
     * 单位内部排名
     */
    public void getPartyRank(ResultDisposer<IntegrationRank> callback){
        enqueue(apiService.getPartyRank(),callback);
    }

    /**
     * 修改党员昵称
     */
    public void changePartyMemberNickName(HashMap<String,String> params,ResultDisposer<Nickname> callback){
        enqueue(apiService.changePartyMemberNickName(params),callback);
    }


}
