/*
 * Holds one to-do entry as four Strings (type, description, start and end time) with plain
 * accessors.
 */
package com.pelvivex.zigongapp.entity.branch;

/**
 * One to-do item. All four texts are shown as given.
 */
public class Backlog {
    //    待办类型
    private String todoListType;
    //    待办内容
    private String todoListDesc;
    //    开始时间
    private String startTime;
    //    结束时间
    private String endTime;

    public String getTodoListType() {
        return todoListType;
    }

    public void setTodoListType(String todoListType) {
        this.todoListType = todoListType;
    }

    public String getTodoListDesc() {
        return todoListDesc;
    }

    public void setTodoListDesc(String todoListDesc) {
        this.todoListDesc = todoListDesc;
    }

    /**
     * Start and end times are kept as text, so this class does no parsing or ordering and does not
     * check that the end follows the start.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
