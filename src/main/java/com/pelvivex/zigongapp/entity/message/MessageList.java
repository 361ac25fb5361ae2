/*
 * Holds one page of MessageEntity rows together with a has-next-page flag, through plain accessors
 * only.
 */
package com.pelvivex.zigongapp.entity.message;

import java.util.List;

/**
 * One page of push messages, newest first.
 */
public class MessageList {
    //    当前页数据
    private List<MessageEntity> list;
    //    是否还有下一页
    private boolean hasNextPage;

    public List<MessageEntity> getList() {
        return list;
    }

    public void setList(List<MessageEntity> list) {
        this.list = list;
    }

    /**
     * Defaults to false when the flag is never set.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
