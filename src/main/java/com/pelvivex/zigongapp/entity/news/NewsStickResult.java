package com.pelvivex.zigongapp.entity.news;

/**
 * Answer of the stick call: the article as it is now; null until set.
 */
public class NewsStickResult {
    //    文章
    private CmsArticle article;

    public CmsArticle getArticle() {
        return article;
    }

    public void setArticle(CmsArticle article) {
        this.article = article;
    }
}
