package com.pelvivex.zigongapp.entity;

/**
 * One entry of a function grid: label, icon resource id and unread badge count. Built locally,
 * never parsed.
 */
public class NewsAggregationFunEntity {
    //    功能名称
    private String name;
    //    图标资源id
    private int image;
    //    未读数量
    private int unreadCount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    /**
     * Zero hides the badge; the adapters treat a negative value as a plain dot.
     */
    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
