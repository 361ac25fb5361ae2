package com.pelvivex.zigongapp.entity.comment;

import com.pelvivex.zigongapp.entity.BaseData;

/**
 * Article comment: the request body of addArticleComment (articleId, URL-encoded content) and a
 * row of the comment list. end is local and marks the closing row of the list.
 */
public class CommentEntity extends BaseData {
    //    文章id
    private long articleId;
    //    评论内容（URL 编码）
    private String content;
    //    评论人头像
    private String avatar;
    //    评论人姓名
    private String partyName;
    //    是否本人评论 "1"
    private String isOwner;
    //    本地：列表结尾行
    private boolean end;

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(String isOwner) {
        this.isOwner = isOwner;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }
}
