/*
 * Handles news calls: three paged feeds, collect and cancel, praise, detail, comments, hit
 * counting, liveness, essence and pinning. Each method forwards its arguments to apiService and
 * enqueues the call with the disposer, so callers get results only through disposers.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.comment.CommentDataEntity;
import com.pelvivex.zigongapp.entity.comment.CommentEntity;
import com.pelvivex.zigongapp.entity.comment.CommentResult;
import com.pelvivex.zigongapp.entity.news.ArticleDetailEntity;
import com.pelvivex.zigongapp.entity.news.NewsDataEntity;
import com.pelvivex.zigongapp.entity.news.NewsStickResult;
import com.pelvivex.zigongapp.entity.request.PageRequest;

import java.util.HashMap;

public class NewsModel extends BaseModel {
    /**
     * getNews, getExpressNews and getGrassNews all take a PageRequest and return NewsDataEntity;
     * only the apiService method differs, so one list disposer type serves all three.
     */
    public void getNews(PageRequest request, ResultDisposer<NewsDataEntity> resultDisposer) {
        enqueue(apiService.getNews(request), resultDisposer);
    }
    public void getExpressNews(PageRequest request, ResultDisposer<NewsDataEntity> resultDisposer) {
        enqueue(apiService.getExpressNews(request), resultDisposer);
    }

    public void getGrassNews(PageRequest request, ResultDisposer<NewsDataEntity> resultDisposer) {
        enqueue(apiService.getGrassNews(request), resultDisposer);
    }

    /**
     * collect and cancelCollect take the same (newsId, userId) pair; both are longs, so a swapped
     * order still compiles.
     */
    public void collect(long newsId, long userId, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.collect(newsId,userId), resultDisposer);
    }

    public void cancelCollect(long newsId, long userId, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.cancelCollect(newsId,userId), resultDisposer);
    }

    /**
     * Praise is sent with newsId then userId, and no method in this class reverses a praise,
     * unlike collect.
     */
    public void praise(long newsId, long userId, ResultDisposer<EmptyEntity> resultDisposer){
        enqueue(apiService.praise(newsId,userId),resultDisposer);
    }

    public void getNewsDetail(long newsId, ResultDisposer<ArticleDetailEntity> resultDisposer){
        enqueue(apiService.getNewsDetail(newsId),resultDisposer);
    }

    public void getComments(PageRequest request, ResultDisposer<CommentDataEntity> resultDisposer){
        enqueue(apiService.getComments(request),resultDisposer);
    }

    /**
     * Adding a comment has a response type of CommentResult, while deleteComment returns
     * EmptyEntity and needs the commentId.
     */
    public void addComment(CommentEntity commentEntity, ResultDisposer<CommentResult> resultDisposer){
        enqueue(apiService.addComment(commentEntity),resultDisposer);
    }

    public void deleteComment(long commentId, ResultDisposer<EmptyEntity> resultDisposer){
        enqueue(apiService.deleteComment(commentId),resultDisposer);
    }


    /**
     * The public name is hit but the call goes to apiService.newsHit, so look for newsHit when
     * tracing the endpoint.
     */
    public void hit(long newsId, ResultDisposer<EmptyEntity> emptyEntityResultDisposer) {
        enqueue(apiService.newsHit(newsId),emptyEntityResultDisposer);
    }

    /**
     * Only newsId is forwarded; no user id is passed, unlike collect and praise.
     */
    public void addPartyLiveness(long newsId,ResultDisposer<EmptyEntity> emptyEntityResultDisposer) {
        enqueue(apiService.addPartyLiveness(newsId),emptyEntityResultDisposer);
    }

    public void essenceBranchWork(HashMap<String, String> request, ResultDisposer<EmptyEntity> resultDisposer) {
        enqueue(apiService.essenceBranchWork(request), resultDisposer);
    }

    /**
     * Pinning a news item has a response type of NewsStickResult, whereas essenceBranchWork
     * returns EmptyEntity.
     */
    public void stickNews(HashMap<String,String> request,ResultDisposer<NewsStickResult> resultDisposer){
        enqueue(apiService.stickNews(request),resultDisposer);
    }
}
