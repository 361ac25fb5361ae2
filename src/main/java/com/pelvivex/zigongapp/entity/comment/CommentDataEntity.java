/*
 * Wraps a single CommentList in the articleList field, with a plain getter and setter and no
 * checks.
 */
package com.pelvivex.zigongapp.entity.comment;

public class CommentDataEntity {
    private CommentList articleList;

    public CommentList getArticleList() {
        return articleList;
    }

    public void setArticleList(CommentList articleList) {
        this.articleList = articleList;
    }
}
