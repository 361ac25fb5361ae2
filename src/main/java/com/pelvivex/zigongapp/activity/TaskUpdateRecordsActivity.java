/*
 * Shows a task's update records in a vertical list. initView reads the task id and department id
 * from the intent and requests the records through TaskModel.allUpdateRecord. The RecyclerView
 * gets its layout manager and adapter only when that request succeeds, so the list stays empty
 * until a result arrives.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.TaskRecordsAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.task.TaskRecordsResult;
import com.pelvivex.zigongapp.model.TaskModel;

public class TaskUpdateRecordsActivity extends BaseActivity {

    RecyclerView recyclerView;

    Toolbar mToolbar;

    /**
     * Both ids default to -1 when the intent lacks them, which the guard in getRecords rejects.
     */
    private long id;
    private long deptId;

    private TaskModel model;

    @Override
    public int setContentViewId() {
        return R.layout.activity_task_update_records;
    }

    @Override
    public void initView() {

        initToolBar();

        model = new TaskModel();

        Intent intent = getIntent();
        id = intent.getLongExtra("key_task_detail", -1);
        deptId = intent.getLongExtra("key_task_detail_dept_id", -1);

        getRecords();

    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void getRecords() {

        // Both ids must be positive. When an extra is missing (-1) or is 0, no request is sent and
        // the list stays empty, with no adapter.
        if (id > 0 && deptId > 0) {
            model.allUpdateRecord(id, deptId, new BaseActivity.ActivityResultDisposer<TaskRecordsResult>() {
                @Override
                public void onSuccess(TaskRecordsResult result) {
                    initRecordsList(result);
                }
            });
        }

    }

    private void initRecordsList(TaskRecordsResult result) {

        // The layout manager is set here, not in initView, so before a result arrives the
        // RecyclerView has none and draws nothing.
        LinearLayoutManager manager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter receives the whole result object rather than an extracted list.
        TaskRecordsAdapter adapter = new TaskRecordsAdapter(this, result);
        recyclerView.setAdapter(adapter);


    }


}
