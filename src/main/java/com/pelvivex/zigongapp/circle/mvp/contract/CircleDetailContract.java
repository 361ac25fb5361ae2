/*
 * Links the post detail presenter and its view: the presenter deletes a comment by id and drops
 * its view in recycle, and the view is told which comment to remove.
 */
package com.pelvivex.zigongapp.circle.mvp.contract;

public interface CircleDetailContract {

    interface CircleDetailPresenter extends BasePresenter {
        /**
         * 回收资源
         */
        void recycle();

        /**
         * 删除评论
         *
         * @param commentId
         */
        void deleteComment( long commentId);

    }

    interface View extends BaseView {
        /**
         * 删除评论
         *
         * @param commentId
         */
        void update2DeleteComment(long commentId);
    }
}
