package com.pelvivex.zigongapp.entity;

/**
 * EventBus event: the messages of one kind have all been read. Fields are public and set by the
 * sender.
 */
public class EventAllMsgRead {
    //    是否已读
    public boolean isRead;
    //    消息类型
    public int type;

    public EventAllMsgRead() {
    }
}
