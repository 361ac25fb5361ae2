/*
 * Groups three lists of DictionaryType entries under taskType, taskAuditStatus and
 * taskStatsStatus, each with a plain getter and setter. Any list is null until set. The setters
 * store the given list reference without copying or checking it.
 */
package com.pelvivex.zigongapp.entity.task;

import com.pelvivex.zigongapp.entity.course.DictionaryType;

import java.util.List;

public class BranchTaskDictionary{
    private List<DictionaryType> taskType;
    private List<DictionaryType> taskAuditStatus;
    private List<DictionaryType> taskStatsStatus;

    public List<DictionaryType> getTaskType() {
        return taskType;
    }

    public void setTaskType(List<DictionaryType> taskType) {
        this.taskType = taskType;
    }

    public List<DictionaryType> getTaskAuditStatus() {
        return taskAuditStatus;
    }

    public void setTaskAuditStatus(List<DictionaryType> taskAuditStatus) {
        this.taskAuditStatus = taskAuditStatus;
    }

    public List<DictionaryType> getTaskStatsStatus() {
        return taskStatsStatus;
    }

    public void setTaskStatsStatus(List<DictionaryType> taskStatsStatus) {
        this.taskStatsStatus = taskStatsStatus;
    }
}
