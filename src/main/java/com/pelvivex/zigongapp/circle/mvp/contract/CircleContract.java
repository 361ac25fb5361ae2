package com.pelvivex.zigongapp.circle.mvp.contract;

import com.pelvivex.zigongapp.circle.bean.CircleItem;
import com.pelvivex.zigongapp.circle.bean.CommentConfig;
import com.pelvivex.zigongapp.circle.bean.CommentItem;
import com.pelvivex.zigongapp.circle.bean.FavortItem;

import java.util.HashMap;
import java.util.List;

/**
 * Pairs the moment-list presenter with its view. Positions are indexes into the view's list.
 */
public interface CircleContract {

    /**
     * 朋友圈Presenter接口
     */
    interface Presenter extends BasePresenter {
        /**
         * 加载动态
         *
         * @param loadType 是否刷新
         */
        void loadData(int loadType);

        /**
         * 删除朋友圈
         *
         * @param circleId
         */
        void deleteCircle(long circleId);

        /**
         * 点赞
         *
         * @param circlePosition
         * @param momentId
         */
        void addFavort(int circlePosition, long momentId);

        /**
         * 取消点赞
         *
         * @param circlePosition
         * @param id
         * @param momentId
         */
        void deleteFavort(int circlePosition, long id, long momentId);

        /**
         * 删除评论
         *
         * @param circlePosition
         * @param commentId
         */
        void deleteComment(int circlePosition, long commentId);

        /**
         * 筛选活动
         */
        void filter();

        /**
         * 关注
         *
         * @param deptId
         */
        void follow(long deptId);

        /**
         * 取消关注
         *
         * @param deptId
         */
        void unFollow(long deptId);

        /***
         * 跳转朋友圈详情
         * @param item
         */
        void startDetail(CircleItem item);

        /**
         * 添加精华
         *
         * @param circlePosition
         * @param isBoutique
         */
        void addBoutique(int circlePosition, long id, boolean isBoutique);

        /**
         * 置顶 取消置顶
         *
         * @param circlePosition
         * @param stick
         */
        void stick(int circlePosition, long id, boolean stick);
    }

    /**
     * 朋友圈View接口
     */
    interface View extends BaseView {
        /**
         * 更新数据
         *
         * @param data
         */
        void update2loadData(int loadType, List<CircleItem> data);

        /**
         * 删除朋友圈
         *
         * @param circleId
         */
        void update2DeleteCircle(long circleId);

        /**
         * 点赞
         *
         * @param circlePosition
         * @param addItem
         */
        void update2AddFavorite(int circlePosition, FavortItem addItem);

        /**
         * 取消点赞
         *
         * @param circlePosition
         * @param id
         */
        void update2DeleteFavort(int circlePosition, long id);

        /**
         * 添加评论
         *
         * @param circlePosition
         * @param addItem
         */
        void update2AddComment(int circlePosition, CommentItem addItem);

        /**
         * 删除评论
         *
         * @param circlePosition
         * @param commentId
         */
        void update2DeleteComment(int circlePosition, long commentId);

        /**
         * 筛选
         */
        void updateFilterTag();

        /**
         * 添加精华
         *
         * @param id
         */
        void updateEssence(boolean id);

        /**
         * 是否显示
         *
         * @param visibility
         * @param commentConfig
         */
        void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig);

        /**
         * get筛选参数
         *
         * @return
         */
        HashMap<String, String> getWhereMap();

        /**
         * 关注频道
         *
         * @param deptId
         */
        void follow(long deptId);

        /**
         * 取消关注
         *
         * @param deptId
         */
        void unFollow(long deptId);

        /**
         * 朋友圈详情
         *
         * @param item
         */
        void startDetail(CircleItem item);

        /**
         * 精华
         *
         * @param circlePosition
         * @param isBoutique
         */
        void updateBoutique(int circlePosition, boolean isBoutique);

        /**
         * 置顶状态更新
         *
         * @param circlePosition
         * @param success
         */
        void updateStick(int circlePosition, boolean success);

        /**
         * 请求失败时的异常处理
         */
        void onError();
    }
}
