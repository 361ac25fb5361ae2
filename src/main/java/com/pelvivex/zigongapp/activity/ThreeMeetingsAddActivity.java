/*
 * Screen for adding a new three-meetings entry or editing an existing one; edit mode applies when
 * the intent carries a PartyMeeting under key_meeting_modify. initView reads the intent and fills
 * the fields in edit mode. It then calls initToolBar and register, which hook the five check rows
 * to one shared LinearCheckManager so that taps and touches move the checked state between them.
 * Start and end times come from a minute-level TimePickerView, and the sub-type comes from a
 * single-choice dialog over the three_meeting_small_type array. commit checks the inputs in form
 * order, builds a string map and passes it to MeetingModel.saveMeeting, then finishes with
 * RESULT_OK on success.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.Checkable;
import com.pelvivex.zigongapp.base.LinearCheckManager;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.meeting.PartyMeeting;
import com.pelvivex.zigongapp.model.MeetingModel;
import com.pelvivex.zigongapp.util.ActivityUtil;
import com.pelvivex.zigongapp.util.MyStringUtil;
import com.pelvivex.zigongapp.util.ToastUtil;
import com.pelvivex.zigongapp.view.ActivityAddCheckEditText;
import com.pelvivex.zigongapp.view.ActivityAddCheckLayout;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ThreeMeetingsAddActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Appended to each time in commit, because the picker text carries no seconds.
     */
    private static final String SUFFIX = ":00";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.three_meeting_type)
    TextView mType;
    @BindView(R.id.three_meeting_check_title)
    ActivityAddCheckLayout mLayoutTitle;
    @BindView(R.id.three_meeting_check_start_time)
    ActivityAddCheckLayout mLayoutStartTime;
    @BindView(R.id.three_meeting_check_end_time)
    ActivityAddCheckLayout mLayoutEndTime;
    @BindView(R.id.three_meeting_check_address)
    ActivityAddCheckLayout mLayoutAddress;
    @BindView(R.id.three_meeting_check_type)
    ActivityAddCheckLayout mLayoutSmallType;
    @BindView(R.id.three_meeting_check_type_out_layout)
    LinearLayout mSmallTypeOutLayout;
    @BindView(R.id.three_meeting_check_title_text)
    ActivityAddCheckEditText mTextTitle;
    @BindView(R.id.three_meeting_check_start_time_text)
    TextView mTextStartTime;
    @BindView(R.id.three_meeting_check_end_time_text)
    TextView mTextEndTime;
    @BindView(R.id.three_meeting_check_address_text)
    ActivityAddCheckEditText mTextAddress;
    @BindView(R.id.three_meeting_introduction)
    EditText mTextIntroduction;
    @BindView(R.id.three_meeting_check_type_text)
    TextView mSmallType;

    @BindView(R.id.three_meeting_btn_commit)
    Button mBtnCommit;

    private TimePickerView pvTime;

    /**
     * When non-null the screen is in edit mode: the toolbar title and success toast change, and
     * commit adds the meeting id to the request.
     */
    private PartyMeeting meeting;//修改会议对象

    private MeetingModel model;

    /**
     * Falls back to 1 when the intent has no key_meeting_type; in edit mode the meeting's own type
     * replaces it. Type 4 has no sub-type.
     */
    private int meetingType = 1;//会议类型
    private String[] smallType = null;//会议子类型显示列表
    /**
     * A 1-based index into smallType, so the list position is smallTypeId - 1. The value -1 means
     * no sub-type is chosen, and commit rejects that unless meetingType is 4.
     */
    private int smallTypeId = -1;//会议子类型ID

    private LinearCheckManager checkManager;//控制布局选择单选的对象

    @Override
    public int setContentViewId() {
        return R.layout.activity_three_meetings_add;
    }

    @Override
    public void initView() {
        model = new MeetingModel();
        //获取传递过来的Intent
        Intent intent = getIntent();
        // Read before the edit check so that a new meeting takes its type from the caller; edit
        // mode overwrites it below.
        meetingType = intent.getIntExtra("key_meeting_type", 1);
        meeting = intent.getParcelableExtra("key_meeting_modify");
        //获取会议子类型列表
        smallType = mRes.getStringArray(R.array.three_meeting_small_type);
        if (meeting != null) {
            //如果为修改操作，初始化相关参数
            //先从会议对象中获取会议类型
            meetingType = meeting.getMeetingType();
            //初始化大类型
            mType.setText(ThreeMeetingsActivity.MEETING_TYPE.get(meetingType));
            //初始化小类型
            smallTypeId = meeting.getMeetingCategory();
            // A stored category of 0 or less becomes -1, so initSmallType and commit both treat it
            // as unchosen. A category of 2, for example, shows smallType[1].
            if (smallTypeId <= 0) {
                //小于等于0，代表没有小类型
                smallTypeId = -1;
            } else {
                mSmallType.setText(smallType[smallTypeId - 1]);
            }
            //初始化会议标题
            mTextTitle.setText(meeting.getMeetingTopic());
            //初始化开始和结束时间
            mTextStartTime.setText(ActivityUtil.FORMAT_DATE_TIME.format(new Date(meeting.getStartTime())));
            // Both times are shown in FORMAT_DATE_TIME, the same pattern commit parses, so
            // unchanged edit values parse back.
            mTextEndTime.setText(ActivityUtil.FORMAT_DATE_TIME.format(new Date(meeting.getEndTime())));
            //初始化会议地址
            mTextAddress.setText(meeting.getMeetingAddress());
            //初始化会议介绍
            mTextIntroduction.setText(meeting.getMeetingContent());
        } else {
            //处理添加操作动作
            mType.setText(ThreeMeetingsActivity.MEETING_TYPE.get(meetingType));
        }
        //会议类型为4时，隐藏小类型布局
        if (meetingType == 4) {
            // Hiding the row for type 4 matches commit, which skips the category check for that
            // type and sends 0.
            mSmallTypeOutLayout.setVisibility(View.GONE);
        }
        // initToolBar reads meeting to pick its title, so it runs after meeting is set above.
        initToolBar();
        register();
    }

    @Override
    public void onClick(View v) {
        // The title and address cases do nothing here, but those rows still reach the Checkable
        // block below.
        switch (v.getId()) {
            case R.id.three_meeting_check_title:
                break;
            case R.id.three_meeting_check_start_time:
                //选择开始时间
                showDatePicker(mTextStartTime);
                break;
            case R.id.three_meeting_check_end_time:
                //选择结束时间
                showDatePicker(mTextEndTime);
                break;
            case R.id.three_meeting_check_address:
                break;
            case R.id.three_meeting_check_type:
                //选择小类型
                initSmallType();
                break;
        }
        // Each clicked view that implements Checkable is marked checked after clearFocus on the
        // shared manager, and the manager is notified afterwards.
        if (v instanceof Checkable) {
            //如果为选择框布局，则将焦点移除，将当前选择框布局设为选中状态
            checkManager.clearFocus();
            ((Checkable) v).setChecked(true);
            checkManager.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // register attaches this listener to the introduction box alone.
        switch (v.getId()) {
            case R.id.three_meeting_introduction:
                // While the box has text to scroll, the parent is told not to intercept, so the
                // finger scrolls the text and not the page. ACTION_UP lifts the block so that
                // later gestures reach the parent again.
                if (canVerticalScroll(mTextIntroduction)) {
                    //如果本身可以垂直滑动，则不允许父布局拦截事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    //允许父布局拦截事件的条件
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        // Returning false leaves the event to the EditText's own handling.
        return false;
    }

    /**
     * 选择小类型
     */
    private void initSmallType() {
        //首先隐藏IMM
        hideIMM();
        // A position of -1 opens the dialog with nothing preselected; otherwise the 1-based id is
        // converted, so id 3 preselects index 2.
        int pos = -1;
        if (smallTypeId > 0) {
            pos = smallTypeId - 1;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //点击单选按钮选中并消失dialog
        builder.setSingleChoiceItems(smallType, pos, (dialog, which) -> {
            mSmallType.setText(smallType[which]);
            // Stored 1-based, so that 0 and below keep meaning "no category" as initView reads it.
            smallTypeId = which + 1;
            dialog.dismiss();
        });
        builder.show();
    }

    private void register() {
        // One manager is shared by all five rows. The title and address edit texts reach it
        // through TouchListener, and the introduction box through the focus listener below.
        checkManager = new LinearCheckManager();
        //为每个选择性布局设置管理器
        mLayoutTitle.setCheckManager(checkManager);
        mLayoutStartTime.setCheckManager(checkManager);
        mLayoutEndTime.setCheckManager(checkManager);
        mLayoutAddress.setCheckManager(checkManager);
        mLayoutSmallType.setCheckManager(checkManager);
        //设置点击监听，被点击后，其余选择布局失去选择状态
        mLayoutTitle.setOnClickListener(this);
        mLayoutStartTime.setOnClickListener(this);
        mLayoutEndTime.setOnClickListener(this);
        mLayoutAddress.setOnClickListener(this);
        mLayoutSmallType.setOnClickListener(this);
        // A touch on the edit text inside a row checks that row through TouchListener.
        mTextTitle.setOnTouchListener(new TouchListener(mLayoutTitle));
        mTextAddress.setOnTouchListener(new TouchListener(mLayoutAddress));
        mTextIntroduction.setOnTouchListener(this);
        // The introduction box has no row of its own, so gaining focus calls clearFocus and notify
        // without checking any row.
        mTextIntroduction.setOnFocusChangeListener((view, focus) -> {
            if (focus) {
                checkManager.clearFocus();
                checkManager.notifyDataSetChanged();
            }
        });
    }

    /**
     * 工具栏初始化
     */
    private void initToolBar() {
        //若为修改功能，修改工具栏标题
        if (meeting != null) {
            mToolbar.setTitle("修改会议");
        }
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // finish is called without setResult, so the caller gets the default cancelled result.
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @OnClick(R.id.three_meeting_btn_commit)
    public void commit() {
        // The checks run in form order and stop at the first failure with a toast. The category
        // check is skipped for type 4.
        if (meetingType != 4 && smallTypeId < 0) {
            ToastUtil.textToast(this, "请选择会议类别");
            return;
        }
        // Title, address and introduction are trimmed and then passed through filterCharToNormal;
        // the emptiness check applies to the filtered text.
        String title = MyStringUtil.filterCharToNormal(mTextTitle.getText().toString().trim());
        if (TextUtils.isEmpty(title)) {
            ToastUtil.textToast(this, "请输入会议名称");
            return;
        }
        String startTime = mTextStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.textToast(this, "请选择会议开始时间");
            return;
        }
        String endTime = mTextEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.textToast(this, "请选择会议结束时间");
            return;
        }
        String address = MyStringUtil.filterCharToNormal(mTextAddress.getText().toString().trim());
        if (TextUtils.isEmpty(address)) {
            ToastUtil.textToast(this, "请输入会议地址");
            return;
        }
        String introduction = MyStringUtil.filterCharToNormal(mTextIntroduction.getText().toString().trim());
        if (TextUtils.isEmpty(introduction)) {
            ToastUtil.textToast(this, "请输入会议介绍");
            return;
        }
        try {
            // Times are compared in milliseconds after the picker text is parsed.
            long st = ActivityUtil.FORMAT_DATE_TIME.parse(startTime).getTime();
            // The current time is formatted and parsed back with FORMAT_DATE_TIME, the same pattern
            // the picker fills in. This cuts it to that precision, so a start equal to the current
            // value still passes.
            long current = ActivityUtil.FORMAT_DATE_TIME.parse(ActivityUtil.FORMAT_DATE_TIME.format(new Date())).getTime();
            // For example, a start of 10:00 when the clock reads 10:05 is rejected, while a start
            // equal to the current minute passes.
            if (current > st) {
                ToastUtil.textToast(this, "会议开始时间不能早于当前时间");
                return;
            }
            // An end equal to the start passes; only an end earlier than the start is rejected.
            if (ActivityUtil.FORMAT_DATE_TIME.parse(endTime).getTime() < st) {
                ToastUtil.textToast(this, "会议结束时间不能早于开始时间");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //输入验证后，请求
        HashMap<String, String> map = new HashMap<>();
        map.put("meetingType", String.valueOf(meetingType));
        map.put("meetingTopic", title);
        // Type 4 sends category 0, the value initView reads back as having no sub-type.
        if (meetingType != 4) {
            map.put("meetingCategory", String.valueOf(smallTypeId));
        } else {
            map.put("meetingCategory", String.valueOf(0));
        }
        map.put("startTime", startTime + SUFFIX);
        map.put("endTime", endTime + SUFFIX);
        map.put("meetingAddress", address);
        map.put("meetingContent", introduction);
        //如果会议对象不为空，则提交修改
        if (meeting != null) {
            // The id is sent in edit mode alone; both cases use the same saveMeeting call.
            map.put("id", String.valueOf(meeting.getId()));
        }
        //加载进度条展示
        showProgress();
        model.saveMeeting(map, new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity result) {
                if (meeting != null) {
                    ToastUtil.textToast(ThreeMeetingsAddActivity.this, "修改成功");
                } else {
                    ToastUtil.textToast(ThreeMeetingsAddActivity.this, "添加成功");
                }
                // setResult comes before finish so that the caller receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onComplete() {
                // dismiss is kept out of onSuccess, which finishes the activity, so it runs on the
                // completion path.
                super.onComplete();
                //加载进度条结束
                dismiss();
            }
        });
    }

    /**
     * 告诉父布局，自己是否可以垂直滑动
     */
    private boolean canVerticalScroll(EditText editText) {
        // range is how far the text can scroll: the text layout's height minus the visible content
        // height, which is the view height less the top and bottom compound padding. For example,
        // 600px of text in a 300px view with 20px padding at top and bottom gives 600 - 260 = 340.
        int offset = editText.getScrollY();
        int range = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (range == 0) {
            return false;
        }
        // The box counts as scrollable if it is already scrolled down, or if it sits at the top
        // with room below. A negative range, meaning the text is shorter than the box, gives
        // false.
        if (offset > 0) {
            return true;
        } else {
            return offset < range - 1;
        }
    }

    /**
     * 隐藏IMM
     */
    private void hideIMM() {
        //隐藏IMM
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard from the focused view before a dialog or picker opens; if no view has
        // focus, nothing happens.
        if (manager.isActive()) {
            View view = getCurrentFocus();
            if (view != null) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 显示时间选择器
     */
    public void showDatePicker(TextView timeText) {
        hideIMM();
        // Any open picker is closed first, and a fresh one is built for each call and bound to the
        // given TextView, so switching between start and end leaves one picker.
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is written in FORMAT_DATE_TIME, the pattern commit parses.
                timeText.setText(ActivityUtil.FORMAT_DATE_TIME.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false}) //不显示秒
                .setCancelText("取消") //取消按钮文字
                .setSubmitText("确定") //确认按钮文字
                .setOutSideCancelable(true) //点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true) //是否循环滚动
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)//确定和取消按钮文字颜色
                .setLabel("年","月","日","时","分","秒")//设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        pvTime.show();
    }

    /**
     * On finger up it checks its row through the shared manager. It returns false so the EditText
     * still handles the touch.
     */
    private class TouchListener implements View.OnTouchListener {

        Checkable layout;

        TouchListener(Checkable layout) {
            this.layout = layout;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                checkManager.clearFocus();
                layout.setChecked(true);
                checkManager.notifyDataSetChanged();
            }
            return false;
        }
    }
}
