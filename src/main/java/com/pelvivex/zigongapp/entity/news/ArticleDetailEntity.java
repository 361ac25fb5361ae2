/*
 * Wraps a single CmsArticle in one settable field, giving an article detail a container object.
 */
package com.pelvivex.zigongapp.entity.news;

public class ArticleDetailEntity {

    private CmsArticle article;

    public CmsArticle getArticle() {
        return article;
    }

    public void setArticle(CmsArticle article) {
        this.article = article;
    }

}
