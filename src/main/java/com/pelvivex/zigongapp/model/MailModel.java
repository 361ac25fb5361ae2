/*
 * Covers mail and suggestion calls: adding a mail, replying, a paged suggestion list, deleting a
 * reply and fetching one mail's detail. Each method forwards its arguments to the same-named
 * apiService method and enqueues the call with the disposer.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.mail.MailDetail;
import com.pelvivex.zigongapp.entity.mail.MailResult;
import com.pelvivex.zigongapp.entity.request.PageRequest;

import java.util.HashMap;

public class MailModel extends BaseModel{
    /**
     * addMail and replyMail take free-form string maps, so the field names must match what the
     * server reads; nothing here validates them.
     */
    public void addMail(HashMap<String, String> request, ResultDisposer<EmptyEntity> resultDisposer){
        enqueue(apiService.addMail(request),resultDisposer);
    }

    public void replyMail(HashMap<String, String> request, ResultDisposer<EmptyEntity> resultDisposer){
        enqueue(apiService.replyMail(request),resultDisposer);
    }

    public void getSuggestionList(PageRequest request, ResultDisposer<MailResult> resultDisposer){
        enqueue(apiService.getSuggestionList(request),resultDisposer);
    }

    /**
     * This takes a reply id, not a mail id; getMailDetail is the method that takes the mail id.
     */
    public void deleteReply(long replyId, ResultDisposer<EmptyEntity> resultDisposer){
        enqueue(apiService.deleteReply(replyId),resultDisposer);
    }

    public void getMailDetail(long mailId, ResultDisposer<MailDetail> resultDisposer){
        enqueue(apiService.getMailDetail(mailId),resultDisposer);
    }
}
