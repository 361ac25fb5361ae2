/*
 * Shows a form for creating a public activity or, when an ActivityEntity arrives under the
 * "key_modify" extra, editing that one, and sends it through ActivitiesModel.addActivity. initView
 * creates the model, wires row selection through register and, in edit mode, fills every field
 * from the entity before initToolBar reads it to pick the title. Six rows share one
 * LinearCheckManager, and taps on rows or their text fields run the same clear, check, notify
 * sequence. Time rows open a picker that writes formatted text back into the row; commit parses
 * that same text, validates the fields in order and finishes with RESULT_OK on success.
 */
package com.pelvivex.zigongapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.Checkable;
import com.pelvivex.zigongapp.base.LinearCheckManager;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.activities.ActivityEntity;
import com.pelvivex.zigongapp.model.ActivitiesModel;
import com.pelvivex.zigongapp.util.ActivityUtil;
import com.pelvivex.zigongapp.util.LogWrapper;
import com.pelvivex.zigongapp.util.MyStringUtil;
import com.pelvivex.zigongapp.util.ToastUtil;
import com.pelvivex.zigongapp.view.ActivityAddCheckEditText;
import com.pelvivex.zigongapp.view.ActivityAddCheckLayout;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;

public class OrganizeAddActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Fields without modifiers are package-private because OrganizeAddActivity_ViewBinding assigns
     * them directly by id; they are null before binding and after unbind.
     */
    Toolbar mToolbar;
    //组织发起公共活动添加界面
    //管理获取数据
    private ActivitiesModel model;

    ActivityAddCheckLayout checkTitle;
    ActivityAddCheckLayout checkStartTime;
    ActivityAddCheckLayout checkEndTime;
    ActivityAddCheckLayout checkDeadline;
    ActivityAddCheckLayout checkOutCount;
    ActivityAddCheckLayout checkAddress;
    ActivityAddCheckEditText mTextAddress;
    ActivityAddCheckEditText mTextTitle;
    ActivityAddCheckEditText mTextOutCount;
    ActivityAddCheckEditText mTextIntroduction;
    TextView mTextStartTime;
    TextView mTextEndTime;
    TextView mTextDeadline;
    Button mBtnCommit;
    ImageView mImageStartTime;
    ImageView mImageEndTime;
    ImageView mImageDeadline;
    //管理单选
    private LinearCheckManager checkManager;
    //时间选择器
    private TimePickerView pvTime;
    /**
     * Non-null only in edit mode; it decides the toolbar title, the button text branch, the
     * participant-limit check, the success toast and whether an id is sent.
     */
    private ActivityEntity activityEntity;
    /**
     * Appended to each of the three time strings when sending, so a value ending in "10:15" goes
     * out as "10:15:00"; the picker hides its seconds column.
     */
    private static final String SUFFIX = ":00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogWrapper.d("onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogWrapper.d("onPause");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the introduction box is handled: while its text can scroll, each touch asks the
        // parent to stop intercepting so a drag scrolls the text instead of the page, and the
        // request is withdrawn on ACTION_UP. Returning false leaves the event to the EditText
        // itself.
        switch (v.getId()) {
            case R.id.activity_add_introduction:
                if (canVerticalScroll(mTextIntroduction)) {
                    //内容可滚动时阻止父布局拦截触摸事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
        }
        return false;
    }

    /**
     * 判断垂直方向是否可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;
        // Example: layout height 500, view height 300 with 20 px top and bottom compound padding
        // gives extent 260 and difference 240; scrollY 0 gives 0 < 239, so true. Content shorter
        // than the box gives a negative difference, and with scrollY 0 both tests fail, so false.
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    public void initView() {
        // The model must exist before commit or onDestroy use it; register wires the rows before
        // the edit-mode text is filled in.
        model = new ActivitiesModel();
        register();
        Intent intent = getIntent();
        mTextIntroduction.setOnTouchListener(this);
        if (intent != null) {
            // An entity under "key_modify" switches the screen to edit mode; without one, only the
            // commit button text is set and the fields stay empty.
            activityEntity = intent.getParcelableExtra("key_modify");
            if (activityEntity != null) {
                //恢复数据
                mTextTitle.setText(activityEntity.getActivitiesTitle());
                // Stored times are epoch milliseconds, shown in the same FORMAT_DATE_TIME pattern
                // that commit later parses.
                mTextStartTime.setText(ActivityUtil.FORMAT_DATE_TIME.format(new Date(activityEntity.getStartTime())));
                mTextEndTime.setText(ActivityUtil.FORMAT_DATE_TIME.format(new Date(activityEntity.getEndTime())));
                mTextDeadline.setText(ActivityUtil.FORMAT_DATE_TIME.format(new Date(activityEntity.getActivitiesDeadline())));
                mTextOutCount.setText(String.valueOf(activityEntity.getPersonLimit()));
                mTextAddress.setText(activityEntity.getActivitiesAddress());
                mTextIntroduction.setText(activityEntity.getActivitiesContent());
            } else {
                mBtnCommit.setText("确定");
            }
        }
        //初始化toolbar
        initToolBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // model is created in initView, so this relies on initView having run before the activity
        // is destroyed.
        model.cancel();
    }

    /**
     * Only edit mode overrides the title; add mode keeps whatever the layout sets. The navigation
     * arrow finishes without setting a result.
     */
    private void initToolBar() {
        if (activityEntity != null) {
            mToolbar.setTitle("修改主题党日活动");
        }
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    public void register() {
        // One manager is shared by all six rows; every selection path calls clearFocus on it,
        // checks one row, then notifies it. Focusing the introduction box, which has no row, only
        // clears and notifies.
        checkManager = new LinearCheckManager();
        checkTitle.setCheckManager(checkManager);
        checkStartTime.setCheckManager(checkManager);
        checkEndTime.setCheckManager(checkManager);
        checkDeadline.setCheckManager(checkManager);
        checkOutCount.setCheckManager(checkManager);
        checkAddress.setCheckManager(checkManager);
        checkTitle.setOnClickListener(this);
        checkStartTime.setOnClickListener(this);
        checkEndTime.setOnClickListener(this);
        checkDeadline.setOnClickListener(this);
        checkOutCount.setOnClickListener(this);
        checkAddress.setOnClickListener(this);
        mTextTitle.setOnTouchListener(new TouchListener(checkTitle));
        mTextOutCount.setOnTouchListener(new TouchListener(checkOutCount));
        mTextAddress.setOnTouchListener(new TouchListener(checkAddress));
        mTextIntroduction.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                checkManager.clearFocus();
                checkManager.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_add_check_start_time:
                showDatePicker(mTextStartTime);
                break;
            case R.id.activity_add_check_end_time:
                showDatePicker(mTextEndTime);
                break;
            case R.id.activity_add_check_deadline_time:
                showDatePicker(mTextDeadline);
                break;
        }
        // Any clicked Checkable view, including the three time rows after their picker opens,
        // becomes the selected row.
        if (v instanceof Checkable) {
            checkManager.clearFocus();
            ((Checkable) v).setChecked(true);
            checkManager.notifyDataSetChanged();
        }
    }

    public void commit() {
        //检查各项内容，并提交
        //1、标题
        String title = mTextTitle.getText().toString().trim();
        title = MyStringUtil.filterCharToNormal(title);
        if (TextUtils.isEmpty(title)) {
            ToastUtil.textToast(this, "请输入活动主题");
            return;
        }
        // 2、3、4
        String startTime = mTextStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.textToast(this, "请选择活动开始时间");
            return;
        }
        String endTime = mTextEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.textToast(this, "请选择活动结束时间");
            return;
        }
        String deadLineTime = mTextDeadline.getText().toString().trim();
        if (TextUtils.isEmpty(deadLineTime)) {
            ToastUtil.textToast(this, "请选择活动截止时间");
            return;
        }
        // 5
        String outCount = mTextOutCount.getText().toString().trim();
        try {
            // A blank or non-numeric count, or unparsable counts on the entity, throws and lands
            // in the catch below with a single number-format toast.
            int limit = Integer.parseInt(outCount);
            if (activityEntity != null) {
                //修改，校验人数上限
                int deptCount = Integer.parseInt(activityEntity.getDeptCount());
                int currentNum = Integer.parseInt(activityEntity.getJoinCount()) + deptCount;
                // Adding deptCount to both sides makes this equivalent to joinCount > limit: with
                // deptCount 3, joinCount 5 and limit 4, 8 > 7 rejects the edit, while limit 5
                // gives 8 > 8 and passes.
                if (currentNum > limit + deptCount) {
                    ToastUtil.textToast(this, "外支部报名人数上限不能少于外支部已报名人数");
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.textToast(this, "请输入正确的数字");
            return;
        }
        //6
        String address = mTextAddress.getText().toString().trim();
        address = MyStringUtil.filterCharToNormal(address);
        if (TextUtils.isEmpty(address)) {
            ToastUtil.textToast(this, "请输入活动地址");
            return;
        }
        //7
        String content = mTextIntroduction.getText().toString().trim();
        content = MyStringUtil.filterCharToNormal(content);
        if (TextUtils.isEmpty(content)) {
            ToastUtil.textToast(this, "请输入活动介绍");
            return;
        }
        try {
            long st = ActivityUtil.FORMAT_DATE_TIME.parse(startTime).getTime();
            // The current time goes through format and parse so it is cut to the same fields as
            // the picker text; a start time equal to the current displayed value then passes,
            // since only now > st is rejected.
            String nowS = ActivityUtil.FORMAT_DATE_TIME.format(new Date());
            long now = ActivityUtil.FORMAT_DATE_TIME.parse(nowS).getTime();
            if (now > st) {
                ToastUtil.textToast(this, "活动开始时间不能早于当前时间");
                return;
            }
            long et = ActivityUtil.FORMAT_DATE_TIME.parse(endTime).getTime();
            long dt = ActivityUtil.FORMAT_DATE_TIME.parse(deadLineTime).getTime();
            // An end equal to the start and a deadline equal to the start are both allowed; only a
            // strictly earlier end or strictly later deadline is rejected.
            if (et < st) {
                ToastUtil.textToast(this, "活动结束时间不能早于开始时间");
                return;
            }
            if (dt > st) {
                ToastUtil.textToast(this, "活动报名截止时间不能晚于开始时间");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //提交
        HashMap<String, String> map = new HashMap<>();
        map.put("activitiesTitle", title);
        map.put("startTime", startTime + SUFFIX);
        map.put("endTime", endTime + SUFFIX);
        map.put("activitiesDeadline", deadLineTime + SUFFIX);
        map.put("personLimit", outCount);
        map.put("activitiesAddress", address);
        map.put("activitiesContent", content);
        if (activityEntity != null) {
            map.put("id", String.valueOf(activityEntity.getId()));
        }
        // The progress shown here is dismissed only in onComplete; onSuccess sets RESULT_OK before
        // finishing so the caller can tell a save happened.
        showProgress();
        model.addActivity(map, new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity entity) {
                if (activityEntity != null) {
                    ToastUtil.textToast(OrganizeAddActivity.this, "修改成功");
                } else {
                    ToastUtil.textToast(OrganizeAddActivity.this, "添加成功");
                }
                OrganizeAddActivity.this.setResult(Activity.RESULT_OK);
                OrganizeAddActivity.this.finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                OrganizeAddActivity.this.dismiss();
            }
        });
    }

    public void showDatePicker(final TextView timeText) {
        // Hides the soft keyboard first so it does not cover the picker, and closes any picker
        // still showing before building a new one bound to this TextView.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            //关闭软键盘
            View currentView = getCurrentFocus();
            if (currentView != null) {
                inputMethodManager.hideSoftInputFromWindow(currentView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                timeText.setText(ActivityUtil.FORMAT_DATE_TIME.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_organize_add;
    }

    /**
     * 手指抬起时将对应的选项设为选中状态。
     */
    private class TouchListener implements View.OnTouchListener {
        Checkable layout;

        TouchListener(Checkable layout) {
            this.layout = layout;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Reacting only on ACTION_UP means one tap makes one selection change, and returning
            // false still lets the EditText take focus and place the cursor.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                checkManager.clearFocus();
                layout.setChecked(true);
                checkManager.notifyDataSetChanged();
            }
            return false;
        }
    }
}
