/*
 * Holds the action strings for the app's custom broadcasts; senders set one of them on an Intent,
 * and each receiver in this package compares it with equals or a switch.
 */
package com.pelvivex.zigongapp.receiver;

/**
 * 自定义消息Intent
 */
public class CustomIntent {
    /**
     * Values are compile-time constants; NewCircleCommentReceiver uses two of them as switch
     * labels, which needs that.
     */
    public static final String ACTION_LOGIN = "intent.local.action.USER_LOGIN";
    //UserEntity再更新
    public static final String ACTION_USER_INFO = "intent.local.action.USER_INFO";
    //message 阅读状态捕捉
    public static final String ACTION_MESSAGE_READ = "intent.local.action.MESSAGE_READ";
    //党员活动改变信息接收
    public static final String ACTION_ACTIVITY_CHANGED = "intent.local.action.ACTIVITY_CHANGED";
    //侧滑菜单改变信息接收
    public static final String ACTION_DRAWER_CHANGED = "intent.local.action.DRAWER_CHANGED";
    //会议改变信息接收
    public static final String ACTION_MEETING_CHANGED = "intent.local.action.MEETING_CHANGED";
    //公告改变消息接收
    public static final String ACTION_ANNOUNCEMENT = "intent.local.action.ANNOUNCEMENT";
    //token错误时的广播消息
    public static final String ACTION_TOKEN_ILLEGAL = "intent.local.action.token_illegal";
    public static final String ACTION_NEWS_HIT = "intent.local.action.NEWS_HIT";
    //公告消息接收
    public static final String ACTION_ANNOUNCEMENT_RECEIVED = "intent.local.action.ANNOUNCEMENT_RECEIVED";
    /**
     * From here on the prefix drops the action segment; receivers match the whole string, so
     * senders must use these constants rather than retyping them.
     */
    public static final String ACTION_NEWS_COMMENT = "intent.local.NEWS_COMMENT";
    public static final String ACTION_CIRCLE_CHANGED = "intent.local.CIRCLE_CHANGED";
    /**
     * Distinct from ACTION_CIRCLE_CHANGED; CircleChangedReceiver does not match it.
     */
    public static final String ACTION_CIRCLE_CHANGED_IN_MORE = "intent.local.CIRCLE_CHANGED_IN_MORE";

    public static final String ACTION_CIRCLE_DELETED = "intent.local.CIRCLE_DELETED";

    /**
     * CommentDeletedReceiver reacts to this action as a comment removal.
     */
    public static final String ACTION_CIRCLE_COMMENT_CHANGED = "intent.local.CIRCLE_COMMENT_CHANGED";

    /**
     * Together with ACTION_COMMENT_CLEAR, this is a switch label in NewCircleCommentReceiver.
     */
    public static final String ACTION_NEW_COMMENT_RECEIVED = "intent.local.NEW_COMMENT_RECEIVED";

    public static final String ACTION_BBS_STICK_RECEIVED = "intent.local.BBS_STICK_RECEIVED";

    public static final String ACTION_BBS_TOPIC_ESSENCE = "intent.local.BBS_TOPIC_ESSENCE";

    public static final String ACTION_BBS_TOPIC_DELETED = "intent.local.BBS_TOPIC_DELETED";

    /**
     * ReplyInReplyReceiver reads a ForumReply under its KEY_REPLY_RECEIVED with this action.
     */
    public static final String ACTION_BBS_REPLY_RECEIVED = "intent.local.BBS_REPLY_RECEIVED";

    public static final String ACTION_COMMENT_CLEAR = "intent.local.ACTION_COMMENT_CLEAR";

    public static final String ACTION_QUESTIONNAIRE = "intent.local.QUESTIONNAIRE";

    public static final String ACTION_OPEN_BRANCH_INFO = "intent.local.action.OPEN_BRANCH_INFO";

    /**
     * Read by BacklogRefreshedReceiver with an int count extra; ACTION_TASK_REFRESHED below
     * carries a BranchTask to TaskRefreshReceiver.
     */
    public static final String ACTION_BACKLOG_REFRESHED = "intent.local.BACKLOG_REFRESHED";
    public static final String ACTION_TASK_REFRESHED = "intent.local.TASK_REFRESHED";

    public static final String ACTION_BBS_TOPIC_BLACK_LIST = "intent.local.BBS_TOPIC_BLACK_LIST";


    /**
     * FarmerSchoolRefreshReceiver listens to ACTION_SCHOOL_REFRESHED, not to this action.
     */
    public static final String ACTION_FARMER_CHANGED = "intent.local.action.FARMER_CHANGED";

    public static final String ACTION_BRANCH_MORE_CHANGED = "intent.local.BRANCH_MORE_CHANGED";

    public static final String ACTION_BRANCH_WORK_RECEIVED = "intent.local.BRANCH_WORK_RECEIVED";

    public static final String ACTION_VOTE_REFRESHED = "intent.local.VOTE_REFRESHED";
    public static final String ACTION_TEACHER_REFRESHED = "intent.local.TEACHER_REFRESHED";
    public static final String ACTION_SCHOOL_REFRESHED = "intent.local.SCHOOL_REFRESHED";
}
