/*
 * Holds one page of CmsArticle rows and a flag saying whether another page follows.
 */
package com.pelvivex.zigongapp.entity.news;

import java.util.List;

/**
 * One page of articles.
 */
public class ArticleList {
    //    当前页数据
    private List<CmsArticle> list;
    //    是否还有下一页
    private boolean hasNextPage;

    /**
     * Returns the stored list itself, null until set.
     */
    public List<CmsArticle> getList() {
        return list;
    }

    public void setList(List<CmsArticle> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
