/*
 * Holds one ArticleList in a single field with a getter and setter, wrapping a list of news
 * articles.
 */
package com.pelvivex.zigongapp.entity.news;

public class NewsDataEntity {

    private ArticleList articleList;

    public ArticleList getArticleList() {
        return articleList;
    }

    public void setArticleList(ArticleList articleList) {
        this.articleList = articleList;
    }

}
