/*
 * Lets the user set a task's execute progress on a discrete seek bar, write a description and
 * submit both after confirming. initView reads the task id, department id and starting progress
 * from the launching intent. It then seeds the seek bar and its label and attaches a live
 * character counter to the description. commit() opens a confirmation dialog, and only its
 * positive button calls commitContent, which builds the request map and calls
 * TaskModel.updateProgress. On success the activity returns RESULT_OK and finishes; the progress
 * dialog is dismissed in onComplete.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.model.TaskModel;
import com.pelvivex.zigongapp.util.MyStringUtil;

import java.util.HashMap;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * 任务更新
 */

public class TaskUpdateActivity extends BaseActivity {

    Toolbar mToolbar;

    TextView mCurrentText;

    DiscreteSeekBar mProgress;

    EditText mDescription;

    TextView mDescriptionCount;

    Button mBtnUpdate;

    /**
     * Defaults to -1 when the intent lacks the extra. No check follows, so a missing id is sent to
     * the server as "-1".
     */
    private long id;
    /**
     * Starting percentage from the intent, defaulting to 0. It is not changed afterwards; the
     * value submitted comes from the seek bar.
     */
    private int progress;
    private long deptId;

    private TaskModel model;

    @Override
    public int setContentViewId() {
        return R.layout.activity_task_update;
    }

    @Override
    public void initView() {

        // The toolbar is set up before anything else so the back navigation works even if later
        // setup stops early.
        initToolBar();

        model = new TaskModel();

        Intent intent = getIntent();
        id = intent.getLongExtra("key_task_detail", -1);
        deptId = intent.getLongExtra("key_task_detail_dept_id", -1);
        progress = intent.getIntExtra("key_task_detail_progress", 0);

        // Must run after the extras are read, because it seeds the label and the seek bar from
        // progress.
        initProgress();

        initDescription();
    }

    private void initProgress() {

        // For example, a starting progress of 40 makes the label end in "40%".
        mCurrentText.setText("当前进度 " + progress + "%");

        mProgress.setProgress(progress);

        mProgress.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int i, boolean b) {
                // The fromUser flag is ignored, so the label follows every progress change the
                // seek bar reports.
                mCurrentText.setText("当前进度 " + i + "%");
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {
            }
        });

    }

    private void initDescription() {

        mDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


                // Counts characters after each edit, so 12 characters show "12/500". The 500 is
                // only displayed here; this listener does not cut longer text.
                int length = editable.length();

                mDescriptionCount.setText(length + "/500");

            }
        });


    }

    public void commit() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("提示");
        builder.setMessage("您确定要更新任务吗？");

        // A null listener means cancelling just closes the dialog and sends nothing.
        builder.setNegativeButton("取消", null);

        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            commitContent();
        });

        builder.show();

    }

    private void commitContent() {

        // The progress dialog shown here is closed in onComplete below, not in onSuccess.
        showProgress("更新中...");

        HashMap<String, String> params = getParams_2();

        model.updateProgress(params, new BaseActivity.ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity result) {
                // Tells the activity that started this screen for a result that the update went
                // through, before the screen closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }
        });

    }

    private HashMap<String, String> getParams_2() {

        HashMap<String, String> params = new HashMap<>();

        params.put("taskId", String.valueOf(id));

        params.put("deptId", String.valueOf(deptId));

        // Reads the seek bar's current value rather than the progress field, which still holds the
        // value from the intent.
        params.put("executeProgress", String.valueOf(mProgress.getProgress()));

        // The description is trimmed and passed through MyStringUtil.filterCharToNormal before it
        // is put into the request.
        String s = mDescription.getText().toString().trim();
        params.put("executeDescription", MyStringUtil.filterCharToNormal(s));

        return params;
    }


    private void initToolBar() {
        setSupportActionBar(mToolbar);
        // Valid only after setSupportActionBar above; called earlier, getSupportActionBar would
        // return no toolbar to configure.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }
}
