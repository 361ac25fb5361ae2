/*
 * Lets the user edit and save a meeting's situation record. initView takes the PartyMeeting from
 * the Intent, shows its current record with the cursor at the end, and keeps a counter of
 * characters left out of 5000. saveRecord filters the text, asks for confirmation, and sends the
 * meeting id and text through MeetingModel. On success it returns the saved text to the caller
 * under KEY_MEETING_NEW_CONTENT with RESULT_OK.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.meeting.PartyMeeting;
import com.pelvivex.zigongapp.model.MeetingModel;
import com.pelvivex.zigongapp.util.MyStringUtil;
import com.pelvivex.zigongapp.util.ToastUtil;

import java.util.HashMap;

/**
 * 会议情况记录页面
 */

public class MeetingSituationActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.activity_situation_text_left)
    TextView mTextLeft;
    @BindView(R.id.activity_situation_text)
    EditText mTextContent;

    /**
     * Result extra key under which the saved, filtered record is sent back to the starting
     * activity.
     */
    public static final String KEY_MEETING_NEW_CONTENT = "key_meeting_new_content";

    private PartyMeeting entity;
    private MeetingModel model;

    @Override
    public void initView() {
        initToolBar();
        model = new MeetingModel();
        Intent intent = getIntent();
        entity = intent.getParcelableExtra("key_meeting");
        // The watcher is added before the existing record is set below, so that setText also runs
        // it and the counter is correct as soon as the page opens.
        mTextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                 String s = editable.toString().trim();
                 // Counts trimmed characters, so leading and trailing spaces don't use up the
                 // 5000. For example, 120 characters shows "-4880".
                 int count = 5000 - s.length();
                 mTextLeft.setText("-"+ String.valueOf(count));
            }
        });

        if (null != entity) {

            String situation = entity.getSituationRecord();
            mTextContent.setText(situation);
            // The cursor is moved only when there is text; a null or empty record leaves it at the
            // start.
            if(!TextUtils.isEmpty(situation)){
                mTextContent.setSelection(situation.length());
            }
        }

    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> {
            //返回上一页面
            finish();
        });
    }

    public void saveRecord(View view){
        //不为空，保存，可以编辑
        if(null == entity){
            return;
        }

        String s = mTextContent.getText().toString();
        // The emptiness check runs on the filtered text, so input that filters down to nothing is
        // rejected the same way as blank input.
        s = MyStringUtil.filterCharToNormal(s);
        if(TextUtils.isEmpty(s)){
            ToastUtil.textToast(this, "请输入会议记录");
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("确定要保存吗？");
            builder.setNegativeButton("取消",null);
            // s is reassigned above, so a final copy is needed for the lambda. This filtered value
            // is both sent to the server and returned to the caller.
            final String finalS = s;
            builder.setPositiveButton("确定",(dialog, which) -> {
                HashMap<String,String> map = new HashMap<>();
                map.put("id",String.valueOf(entity.getId()));
                map.put("situationRecord",finalS);
                // The progress shown here is closed in the onComplete override below.
                showProgress();
                model.saveMeeting(map, new ActivityResultDisposer<EmptyEntity>(){
                    @Override
                    public void onSuccess(EmptyEntity response) {
                        ToastUtil.textToast(MeetingSituationActivity.this, "保存成功");
                        Intent intent = new Intent();
                        intent.putExtra(KEY_MEETING_NEW_CONTENT, finalS);
                        setResult(RESULT_OK,intent);
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismiss();
                    }
                });
            });
            builder.show();

        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_meeting_situation;
    }
}
