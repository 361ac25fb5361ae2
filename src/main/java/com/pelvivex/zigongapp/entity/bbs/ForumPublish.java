package com.pelvivex.zigongapp.entity.bbs;

import java.util.List;

/**
 * Request body of publishing a forum topic: category, text, whether to show the nickname, and the
 * uploaded image paths.
 */
public class ForumPublish {
    //    分类
    private String categoryId;
    //    内容
    private String content;
    //    是否使用昵称
    private boolean useNickName;
    //    图片
    private List<ForumImage> forumImageList;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isUseNickName() {
        return useNickName;
    }

    public void setUseNickName(boolean useNickName) {
        this.useNickName = useNickName;
    }

    public List<ForumImage> getForumImageList() {
        return forumImageList;
    }

    public void setForumImageList(List<ForumImage> forumImageList) {
        this.forumImageList = forumImageList;
    }
}
