/*
 * Forwards the announcement list, unread count and mark-read calls to apiService through the
 * inherited enqueue, keeping no state of its own.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.annoucement.AnnouncementResult;
import com.pelvivex.zigongapp.entity.annoucement.UnreadCount;
import com.pelvivex.zigongapp.entity.request.PageRequest;

public class AnnouncementModel extends BaseModel {

    public void getAnnouncementList(PageRequest request, ResultDisposer<AnnouncementResult> disposer) {
        enqueue(apiService.getAnnouncementList(request), disposer);
    }

    public void getUnreadCount(long userId, ResultDisposer<UnreadCount> disposer) {
        enqueue(apiService.getUnreadCount(userId), disposer);
    }

    public void markAsRead(long noticeId, long userId, ResultDisposer<EmptyEntity> disposer) {
        // Both ids are passed in the same order they are received, noticeId first and userId
        // second.
        enqueue(apiService.markAsRead(noticeId, userId), disposer);
    }
}
