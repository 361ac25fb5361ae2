/*
 * Groups what is shown for one task's record: its attachments, its list of BranchTaskExecute
 * updates and a summary text. All three fields start as null and are only filled through their
 * setters, so a reader must handle null lists as well as empty ones.
 */
package com.pelvivex.zigongapp.entity.task;

import java.util.List;

public class TaskRecordsResult {
    //    附件列表
    private List<TaskRecordPicture> taskPics;
    //    历史记录
    private List<BranchTaskExecute> taskAllUpdate;
    //    任务总结
    private String taskSummary;

    public List<TaskRecordPicture> getTaskPics() {
        return taskPics;
    }

    public void setTaskPics(List<TaskRecordPicture> taskPics) {
        this.taskPics = taskPics;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * every other holder of this object.
     */
    public List<BranchTaskExecute> getTaskAllUpdate() {
        return taskAllUpdate;
    }

    public void setTaskAllUpdate(List<BranchTaskExecute> taskAllUpdate) {
        this.taskAllUpdate = taskAllUpdate;
    }

    /**
     * A plain String with no default; it is null until setTaskSummary is called.
     */
    public String getTaskSummary() {
        return taskSummary;
    }

    public void setTaskSummary(String taskSummary) {
        this.taskSummary = taskSummary;
    }
}
