/*
 * Groups the branch-task calls: listing, filter options, detail, submission, progress updates and
 * update history. Every method forwards its arguments to the matching apiService method and passes
 * the returned call, with the callback, to the inherited enqueue.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.entity.task.BranchTaskDetailResult;
import com.pelvivex.zigongapp.entity.task.BranchTaskDictionary;
import com.pelvivex.zigongapp.entity.task.BranchTaskResult;
import com.pelvivex.zigongapp.entity.task.TaskRecordsResult;

import java.util.HashMap;

public class TaskModel extends BaseModel{


    /**
     * 获取任务列表
     */
    public void getTaskList(PageRequest request, ResultDisposer<BranchTaskResult > callback){
        enqueue(apiService.getTaskList(request),callback);
    }

    /**
     * 获取筛选条件
     */
    public void getFilterCondition(ResultDisposer<BranchTaskDictionary> callback){
        enqueue(apiService.getFilterCondition(),callback);
    }


    /**
     * 获取任务详情
     */
    public void getTaskDetail(long id, long schemeId, ResultDisposer<BranchTaskDetailResult> callback){
        // id and schemeId are passed in this order; allUpdateRecord takes the same pair as taskId
        // and schemeId.
        enqueue(apiService.getTaskDetail(id,schemeId),callback);
    }

    /**
     * 提交任务
     */
    public void submitTask(HashMap infoMap,ResultDisposer<EmptyEntity> callback){
        // The raw map is forwarded as is, so its keys and values must already match what
        // apiService.submitTask expects.
        enqueue(apiService.submitTask(infoMap),callback);
    }



    /**
     * 更新任务进度
     */
     public void updateProgress(HashMap infoMap,ResultDisposer<EmptyEntity> callback){
        // Same map contract as submitTask: nothing is added or checked here.
        enqueue(apiService.updateProgress(infoMap),callback);
    }

    /**
     * 获取更新记录
     */
    public void allUpdateRecord(long taskId, long schemeId, ResultDisposer<TaskRecordsResult> callback){
        enqueue(apiService.allUpdateRecord(taskId,schemeId),callback);
    }
}
