/*
 * Lets the user edit the situation record of an activity passed in under the "key_activity" extra,
 * with a live counter that counts down from 5000. initView loads the stored record into the edit
 * box. saveRecord asks for confirmation, then sends the id and the filtered text through
 * ActivitiesModel.addActivity. On success it hands the text back to the caller with RESULT_OK and
 * finishes. The view fields are filled by SituationActivity_ViewBinding before initView uses them.
 */
package com.pelvivex.zigongapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.activities.ActivityEntity;
import com.pelvivex.zigongapp.model.ActivitiesModel;
import com.pelvivex.zigongapp.util.MyStringUtil;
import com.pelvivex.zigongapp.util.ToastUtil;

import java.util.HashMap;

public class SituationActivity extends BaseActivity {
    public static final String KEY_NEW_CONTENT = "key_new_content";
    Toolbar mToolbar;
    TextView mTextLeft;
    EditText mTextContent;

    private ActivityEntity entity;
    private ActivitiesModel model;

    @Override
    public int setContentViewId() {
        return R.layout.activity_situation;
    }

    @Override
    public void initView() {
        initToolBar();
        model = new ActivitiesModel();

        // May be null when the extra is absent, in which case the edit box starts empty.
        entity = getIntent().getParcelableExtra("key_activity");

        mTextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts trimmed text, so leading and trailing spaces do not count: 12 visible
                // characters show "-4988", with the minus sign as part of the string.
                String text = editable.toString().trim();
                mTextLeft.setText("-" + (5000 - text.length()));
            }
        });

        // The watcher is attached above, before setText, so loading the stored record also
        // refreshes the counter.
        if (entity != null) {
            String content = entity.getSituationRecord();
            mTextContent.setText(content);
            // Moves the cursor to the end of the loaded text; the check keeps length() from being
            // called on a null record.
            if (!TextUtils.isEmpty(content)) {
                mTextContent.setSelection(content.length());
            }
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    public void saveRecord(View view) {
        String content = MyStringUtil.filterCharToNormal(mTextContent.getText().toString());
        // The empty check runs on the filtered text, so input that the filter reduces to nothing
        // gets a toast and nothing is sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.textToast(this, "请输入情况记录");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定要保存吗？");
        builder.setNegativeButton("取消", null);
        // The request is built only after the user confirms; the negative button has no handler
        // and only closes the dialog.
        builder.setPositiveButton("确定", (DialogInterface dialog, int which) -> {
            HashMap<String, String> map = new HashMap<>();
            // The id comes from the passed entity, so this path relies on the key_activity extra
            // having been supplied.
            map.put("id", String.valueOf(entity.getId()));
            map.put("situationRecord", content);
            showProgress();
            model.addActivity(map, new ActivityResultDisposer<EmptyEntity>() {
                @Override
                public void onSuccess(EmptyEntity data) {
                    ToastUtil.textToast(SituationActivity.this, "保存成功");
                    Intent intent = new Intent();
                    // The caller can read the saved text under KEY_NEW_CONTENT in its
                    // onActivityResult instead of reloading it.
                    intent.putExtra(KEY_NEW_CONTENT, content);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // Hides the progress opened by showProgress before the request was sent.
                    dismiss();
                }
            });
        });
        builder.show();
    }
}
