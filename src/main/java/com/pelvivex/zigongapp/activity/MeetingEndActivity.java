/*
 * Runs the end-of-meeting attendance screen in one of two modes, chosen by the boolean extra
 * "key_meeting_check_in". In edit mode the user picks a presenter, a recorder and the members for
 * each attendance group, adds sign-in photos and confirms, which sends a MeetingJoinInfo of user
 * ids through MeetingModel.saveMeetingUserDetail. In check mode every select control is hidden,
 * and the attendance detail is fetched from the server and shown read-only. Selections live in
 * public static fields that must be filled before the screen opens, with entity set; each onResume
 * re-reads them through CalculateUserTask. The photo flow goes from the PhotoSelector dialog to
 * camera or gallery, then to MeetingEditPhotoActivity, and its returned document is appended to
 * the photo adapter.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.ActivityPhotoAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.activities.ActivityDocument;
import com.pelvivex.zigongapp.entity.activities.ActivityPojoUser;
import com.pelvivex.zigongapp.entity.activities.PhotoResult;
import com.pelvivex.zigongapp.entity.meeting.MeetingAttendance;
import com.pelvivex.zigongapp.entity.meeting.MeetingAttendanceResult;
import com.pelvivex.zigongapp.entity.meeting.MeetingJoinInfo;
import com.pelvivex.zigongapp.entity.meeting.PartyMeeting;
import com.pelvivex.zigongapp.model.MeetingModel;
import com.pelvivex.zigongapp.util.PhotoSelector;
import com.pelvivex.zigongapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

/**
 * Implements the photo adapter's callbacks: the add tile calls onPhotoSelect, an emptied list
 * calls onNoPhoto, and a tapped photo calls onItemClick to open a preview.
 */
public class MeetingEndActivity extends BaseActivity implements ActivityPhotoAdapter.OnPhotoSelect, ActivityPhotoAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.presenter)
    TextView mPresenterMembers;
    @BindView(R.id.recorder)
    TextView mRecordMembers;
    @BindView(R.id.btn_count)
    TextView mPresenterCount;
    TextView mRecordCount;
    @BindView(R.id.btn_presenter_select)
    TextView mPresenterSelect;
    @BindView(R.id.btn_recorder_select)
    TextView mRecordSelect;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.list_photos)
    RecyclerView mPhotosList;
    @BindView(R.id.photo_empty)
    ImageView mBtnEditPhoto;
    @BindView(R.id.btn_edit_cancel)
    TextView mBtnCancelEditPhoto;
    @BindView(R.id.btn_absence_select)
    TextView mAbsenceSelect;
    @BindView(R.id.btn_absence_members)
    TextView mAbsenceMembers;
    @BindView(R.id.btn_flow_select)
    TextView mFlowSelect;
    @BindView(R.id.btn_flow_members)
    TextView mFlowMembers;
    @BindView(R.id.btn_sick_leave_select)
    TextView mSickLeaveSelect;
    @BindView(R.id.btn_sick_leave_members)
    TextView mSickLeaveMembers;
    @BindView(R.id.operate_layout)
    LinearLayout mLayoutOperate;
    @BindView(R.id.layout_flow)
    LinearLayout mLayoutFlow;
    @BindView(R.id.btn_comm_leave_members)
    TextView mCommMembers;
    @BindView(R.id.btn_comm_leave_select)
    TextView mCommLeaveSelect;
    @BindView(R.id.btn_affair_leave_select)
    TextView mAffairsSelect;
    @BindView(R.id.btn_affair_leave_members)
    TextView mAffairsMembers;
    @BindView(R.id.absence_count)
    TextView mAbsenceCount;
    @BindView(R.id.leave_count)
    TextView mLeaveCount;
    @BindView(R.id.sick_leave_count)
    TextView mSickLeaveCount;
    @BindView(R.id.comm_leave_count)
    TextView mCommLeaveCount;
    @BindView(R.id.affair_leave_count)
    TextView mAffairsCount;
    @BindView(R.id.btn_late_select)
    TextView mLateSelect;
    @BindView(R.id.btn_late_members)
    TextView mLateMembers;
    @BindView(R.id.late_count)
    TextView mLateCount;
    @BindView(R.id.layout_teacher)
    LinearLayout mLayoutTeacher;
    @BindView(R.id.tag_flow)
    TextView mTagFlow;
    @BindView(R.id.tag_recorder)
    TextView mTagRecorder;
    @BindView(R.id.tag_presenter)
    TextView mTagPresenter;
    @BindView(R.id.tag_sign)
    TextView mTagSign;
    @BindView(R.id.text_teacher)
    EditText mTextTeacher;
    @BindView(R.id.flow_count)
    TextView mFlowCount;

    /**
     * The meeting being ended. It is static, so it must be assigned before this activity starts;
     * if it is null, initView sets up only the toolbar.
     */
    public static PartyMeeting entity;
    /**
     * Their ids become the participants list on confirm, followed by the ids in flowSelectList.
     */
    public static ArrayList<ActivityPojoUser> unSelectedUsers = new ArrayList<>();//参加人员
    public static ActivityPojoUser presenter;
    public static ActivityPojoUser recorder;
    public static ArrayList<ActivityPojoUser> absenceUser = new ArrayList<>();//无故缺席
    public static ArrayList<ActivityPojoUser> sickLeaveUser = new ArrayList<>();//病假
    public static ArrayList<ActivityPojoUser> commonLeaveUser = new ArrayList<>();//公假
    public static ArrayList<ActivityPojoUser> affairLeaveUser = new ArrayList<>();//事假
    public static ArrayList<ActivityPojoUser> lateLeaveUser = new ArrayList<>();//迟到
    public static List<ActivityPojoUser> users;
    public static ArrayList<ActivityPojoUser> flowList = new ArrayList<>();//流动党员
    /**
     * Shown in the flow members text, counted in the flow label, and appended to participants on
     * confirm.
     */
    public static ArrayList<ActivityPojoUser> flowSelectList = new ArrayList<>();//选中的流动党员
    /**
     * Kept in step with the lecturer EditText by the watcher in initTeacher. On confirm it must be
     * non-empty when the meeting type is 4, and it is always sent as the lecturer.
     */
    public static String teacher = "";

    private PhotoSelector photoSelector;
    private ActivityPhotoAdapter photoAdapter;
    private MeetingModel model;
    /**
     * True selects the read-only attendance view. It is read by the toolbar, photo and member
     * setup, so it is assigned before any of them run.
     */
    private boolean isCheck = false;

    /**
     * Request codes that onActivityResult uses to tell the upload and preview results apart from
     * PhotoSelector's camera and gallery codes.
     */
    private static final int REQUEST_CODE_UPLOAD_PHOTO = 3333;
    public static final String KEY_PHOTO_URL = "key_photo_url";
    /**
     * Carries the numeric group code passed by the select* methods to
     * MeetingEndSelectUserActivity.
     */
    public static final String KEY_SELECT_TYPE = "key_select_type";
    public static final String KEY_MEETING_IS_SIGN = "key_meeting_is_sign";
    public static final String KEY_MEETING_ID = "key_meeting_id";
    private static final int REQUEST_CODE_PREVIEW_PHOTO = 4444;

    @Override
    public int setContentViewId() {
        return R.layout.activity_meeting_end;
    }

    @Override
    public void initView() {
        // The model and the selector are created first because getPhoto and initCheckIn use the
        // model, and onPhotoSelect uses the selector.
        model = new MeetingModel();
        photoSelector = new PhotoSelector(this);
        isCheck = getIntent().getBooleanExtra("key_meeting_check_in", false);
        initToolBar();
        // Every init below dereferences entity, so none of them runs without it.
        if (entity != null) {
            initViewType();
            initTeacher();
            if (isCheck) {
                initCheckIn();
            } else {
                initButton();
            }

            initPhotos();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initMembers();
    }

    @Override
    public void onPhotoSelect(boolean isAdd) {
        photoSelector.showDialog();
    }

    @Override
    public void onNoPhoto() {
        mBtnEditPhoto.setVisibility(View.GONE);
        mBtnCancelEditPhoto.setVisibility(View.GONE);
        photoAdapter.edit(false);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, ActivitiesPhotoActivity.class);
        intent.putExtra("key_photos", photoAdapter.getPhotoData());
        intent.putExtra("key_current_index", position);
        intent.putExtra("key_edit_enable", false);
        intent.putExtra("key_check_in", true);
        intent.putExtra("key_is_meeting", true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // 1: photo taken with the camera
            if (PhotoSelector.REQUEST_CODE_CAMERA == requestCode) {
                // The camera path takes the uri that PhotoSelector stored, while the gallery path
                // below takes it from data.getData(). Both forward the uri, the meeting id and the
                // sign flag to the edit screen.
                if (photoSelector.getFileUri() != null && entity != null) {
                    Intent intent = new Intent(MeetingEndActivity.this, MeetingEditPhotoActivity.class);
                    intent.putExtra(KEY_PHOTO_URL, photoSelector.getFileUri());
                    intent.putExtra(KEY_MEETING_ID, entity.getId());
                    intent.putExtra(KEY_MEETING_IS_SIGN, true);
                    startActivityForResult(intent, REQUEST_CODE_UPLOAD_PHOTO);
                }
            }
            // 2: photo picked from the gallery
            if (PhotoSelector.REQUEST_CODE_FOR_IMAGE == requestCode) {
                if (entity != null) {
                    Intent intent = new Intent(MeetingEndActivity.this, MeetingEditPhotoActivity.class);
                    intent.putExtra(KEY_PHOTO_URL, data.getData());
                    intent.putExtra(KEY_MEETING_ID, entity.getId());
                    intent.putExtra(KEY_MEETING_IS_SIGN, true);
                    startActivityForResult(intent, REQUEST_CODE_UPLOAD_PHOTO);
                }
            }
            if (REQUEST_CODE_UPLOAD_PHOTO == requestCode) {
                // The edit screen returns the uploaded photo as a parcelable under
                // "key_photo_document", and it is appended locally without a refetch.
                ActivityDocument photo = data.getParcelableExtra("key_photo_document");
                photoAdapter.addItem(photo);
                // A visible cancel button means the adapter is in edit mode, so the edit button is
                // shown again only when the user is not already editing.
                if (mBtnCancelEditPhoto.getVisibility() != View.VISIBLE) {
                    mBtnEditPhoto.setVisibility(View.VISIBLE);
                }
            }
            if (REQUEST_CODE_PREVIEW_PHOTO == requestCode) {
                // After a preview, the list is fetched again from the server instead of being
                // patched locally.
                getPhoto();
            }
        }
    }

    private void initTeacher() {
        // The text is set before the watcher is attached, so the initial value does not trigger
        // it. Later edits are stored trimmed, so "  ab " becomes "ab".
        mTextTeacher.setText(teacher);
        mTextTeacher.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                teacher = editable.toString().trim();
            }
        });
    }

    private void initPhotos() {
        // A four-column grid with no photo limit. In check mode the upload tile is disabled, so
        // only viewing is possible.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mPhotosList.setLayoutManager(layoutManager);
        photoAdapter = new ActivityPhotoAdapter(this);
        photoAdapter.setMaxPhoto(Integer.MAX_VALUE);
        if (isCheck) {
            photoAdapter.setUploadEnable(false);
        } else {
            photoAdapter.setUploadEnable(true);
        }
        photoAdapter.setListener(this);
        photoAdapter.setCheckIn(true);
        photoAdapter.setMeeting(true);
        mPhotosList.setItemAnimator(new DefaultItemAnimator());
        mPhotosList.setAdapter(photoAdapter);
        // The edit and cancel buttons swap visibility, so only one is shown at a time, and each
        // also switches the adapter's edit mode.
        mBtnEditPhoto.setOnClickListener(view -> {
            mBtnCancelEditPhoto.setVisibility(View.VISIBLE);
            mBtnEditPhoto.setVisibility(View.GONE);
            photoAdapter.edit(true);
        });
        mBtnCancelEditPhoto.setOnClickListener(view -> {
            mBtnEditPhoto.setVisibility(View.VISIBLE);
            mBtnCancelEditPhoto.setVisibility(View.GONE);
            photoAdapter.edit(false);
        });
        // Loaded last, because the callback writes into photoAdapter, which must already exist.
        getPhoto();
    }

    private void getPhoto() {
        // Inside onSuccess the parameter named entity is the PhotoResult and shadows the static
        // meeting field. The server list replaces the adapter's data.
        model.getMeetingSingImageList(entity.getId(), new ActivityResultDisposer<PhotoResult>() {
            @Override
            public void onSuccess(PhotoResult entity) {
                List<ActivityDocument> list = entity.getGetActImageList();
                photoAdapter.setNewData(list);
            }
        });
    }

    private void initViewType() {
        // Types 1 and 2 hide the flow section and set the sign tag to 6. Type 4 shows the teacher
        // section and renumbers the tags to 5 through 8. Any other type keeps the layout's
        // defaults.
        switch (entity.getMeetingType()) {
            case 1:
                mLayoutFlow.setVisibility(View.GONE);
                mTagSign.setText(String.valueOf(6));
                break;
            case 2:
                mLayoutFlow.setVisibility(View.GONE);
                mTagSign.setText(String.valueOf(6));
                break;
            case 4:
                mLayoutTeacher.setVisibility(View.VISIBLE);
                mTagPresenter.setText(String.valueOf(5));
                mTagRecorder.setText(String.valueOf(6));
                mTagFlow.setText(String.valueOf(7));
                mTagSign.setText(String.valueOf(8));
                break;
        }
    }

    /**
     * 考勤记录
     */
    private void initCheckIn() {
        if (isCheck) {
            mLayoutOperate.setVisibility(View.GONE);
            mBtnEditPhoto.setVisibility(View.GONE);
            mFlowSelect.setVisibility(View.GONE);
            mRecordSelect.setVisibility(View.GONE);
            mPresenterSelect.setVisibility(View.GONE);
            mLateSelect.setVisibility(View.GONE);
            mAffairsSelect.setVisibility(View.GONE);
            mCommLeaveSelect.setVisibility(View.GONE);
            mSickLeaveSelect.setVisibility(View.GONE);
            mAbsenceSelect.setVisibility(View.GONE);
            model.getMeetingAttendanceDetail(entity.getId(), new ActivityResultDisposer<MeetingAttendanceResult>() {
                @Override
                public void onSuccess(MeetingAttendanceResult entity) {
                    MeetingAttendance attendance = entity.getMeetingAttendanceDetail();
                    mAbsenceMembers.setText(attendance.getAbsentUser());
                    mSickLeaveMembers.setText(attendance.getSickLeaveUser());
                    mCommMembers.setText(attendance.getPublicLeaveUser());
                    mAffairsMembers.setText(attendance.getCompassionateLeaveUser());
                    mLateMembers.setText(attendance.getLateUser());
                    mPresenterMembers.setText(attendance.getHostName());
                    mRecordMembers.setText(attendance.getRecorderName());
                    mFlowMembers.setText(attendance.getFlowPartyParticipants());
                    // The watcher added in initTeacher is already attached, so this setText also
                    // writes the trimmed lecturer into the static teacher field.
                    mTextTeacher.setText(attendance.getLecturer());
                    mTextTeacher.setCursorVisible(false);
                    // TYPE_NULL together with a hidden cursor stops keyboard input, which keeps
                    // the lecturer field display-only.
                    mTextTeacher.setInputType(InputType.TYPE_NULL);
                    String discredit = attendance.getAbsentUser();
                    if (!TextUtils.isEmpty(discredit)) {
                        String[] s = discredit.split(",");
                        mAbsenceCount.setText("无故缺席（" + s.length + "）人");
                    }
                    String sick = attendance.getSickLeaveUser();
                    int sickLeave = 0;
                    if (!TextUtils.isEmpty(sick)) {
                        String[] s = sick.split(",");
                        sickLeave = s.length;
                        mSickLeaveCount.setText("病假（" + sickLeave + "）人");
                    }
                    String comm = attendance.getPublicLeaveUser();
                    int commLeave = 0;
                    if (!TextUtils.isEmpty(comm)) {
                        String[] s = comm.split(",");
                        commLeave = s.length;
                        mCommLeaveCount.setText("公假（" + commLeave + "）人");
                    }
                    String affair = attendance.getCompassionateLeaveUser();
                    int affairLeave = 0;
                    if (!TextUtils.isEmpty(affair)) {
                        String[] s = affair.split(",");
                        affairLeave = s.length;
                        mAffairsCount.setText("事假（" + affairLeave + "）人");
                    }
                    // Leave is the sum of the three leave groups. For example, sick "a" (1),
                    // public "b,c" (2) and empty affair (0) give 请假（3）人.
                    mLeaveCount.setText("请假（" + (sickLeave + commLeave + affairLeave) + "）人");
                    String late = attendance.getLateUser();
                    if (!TextUtils.isEmpty(late)) {
                        String[] s = late.split(",");
                        mLateCount.setText("迟到（" + s.length + "）人");
                    }
                    String flow = attendance.getFlowPartyParticipants();
                    if (!TextUtils.isEmpty(flow)) {
                        String[] s = flow.split(",");
                        mFlowCount.setText("本支部流动党员参会（" + s.length + "）人");
                    }
                }
            });
        }
    }

    private void initMembers() {
        // In check mode the server values from initCheckIn stay in place, because this task would
        // otherwise overwrite them with the static lists.
        if (!isCheck) {
            new CalculateUserTask().execute();
        }
    }

    private void initButton() {
        // Confirm checks, in order, for a presenter, a recorder, at least one photo and, for type
        // 4, a teacher. The first one missing shows a toast and stops the submit.
        mBtnCancel.setOnClickListener(view -> finish());
        mBtnConfirm.setOnClickListener(view -> {
            if (presenter == null) {
                ToastUtil.textToast(this, "请选择主持人");
                return;
            }
            if (recorder == null) {
                ToastUtil.textToast(this, "请选择记录人");
                return;
            }
            if (photoAdapter.getPhotoData().size() == 0) {
                ToastUtil.textToast(this, "请添加签到表");
                return;
            }
            if (entity.getMeetingType() == 4) {
                if (TextUtils.isEmpty(teacher)) {
                    ToastUtil.textToast(this, "请填写主讲人姓名");
                    return;
                }
            }
            try {
                MeetingJoinInfo info = new MeetingJoinInfo();
                // Each static group list is mapped to a list of user ids in the same order; an
                // empty group sends an empty list.
                ArrayList<Long> absenceUsers = new ArrayList<>();
                for (ActivityPojoUser user : absenceUser) {
                    absenceUsers.add(user.getId());
                }
                info.setAbsentUser(absenceUsers);//无故缺席
                ArrayList<Long> sickLeaveUsers = new ArrayList<>();
                for (ActivityPojoUser user : sickLeaveUser) {
                    sickLeaveUsers.add(user.getId());
                }
                info.setSickLeaveUser(sickLeaveUsers);//病假
                info.setMeetingId(entity.getId());
                ArrayList<Long> affairLeaveUsers = new ArrayList<>();
                for (ActivityPojoUser user : affairLeaveUser) {
                    affairLeaveUsers.add(user.getId());
                }
                info.setCompassionateLeaveUser(affairLeaveUsers);//事假
                info.setHost(presenter.getId());
                ArrayList<Long> lateLeaveUsers = new ArrayList<>();
                for (ActivityPojoUser user : lateLeaveUser) {
                    lateLeaveUsers.add(user.getId());
                }
                info.setLateUser(lateLeaveUsers);//迟到
                ArrayList<Long> participants = new ArrayList<>();
                // Participants are the unSelectedUsers ids followed by the flowSelectList ids,
                // with no removal of duplicates.
                for (ActivityPojoUser user : unSelectedUsers) {
                    participants.add(user.getId());
                }
                for (ActivityPojoUser user : flowSelectList) {
                    participants.add(user.getId());
                }
                info.setParticipants(participants);//参加人员
                ArrayList<Long> commLeaveUsers = new ArrayList<>();
                for (ActivityPojoUser user : commonLeaveUser) {
                    commLeaveUsers.add(user.getId());
                }
                info.setPublicLeaveUser(commLeaveUsers);//公假
                info.setLecturer(teacher);
                info.setRecorder(recorder.getId());
                // The progress shown here is dismissed from onComplete, not from onSuccess.
                showProgress();
                model.saveMeetingUserDetail(info, new ActivityResultDisposer<EmptyEntity>() {
                    @Override
                    public void onSuccess(EmptyEntity entity) {
                        ToastUtil.textToast(MeetingEndActivity.this, "结束活动成功");
                        // Returns RESULT_OK so that a caller which started this screen for a
                        // result can react to the meeting being ended.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismiss();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Each select* method passes a fixed group code: 1 absence, 2 sick leave, 3 public leave, 4
     * affair leave, 5 late, 7 presenter, 8 recorder, 9 flow.
     */
    public void selectAbsence() {
        startSelectUser(1);
    }

    public void selectSickLeave() {
        startSelectUser(2);
    }

    public void selectCommonLeave() {
        startSelectUser(3);
    }

    public void selectAffairLeave() {
        startSelectUser(4);
    }

    public void selectLate() {
        startSelectUser(5);
    }


    public void selectPresenter() {
        startSelectUser(7);
    }

    public void selectRecord() {
        startSelectUser(8);
    }

    public void selectFlow() {
        startSelectUser(9);
    }

    private void startSelectUser(int selectType) {
        // The selection screen is started without a result code, so its choices reach this screen
        // only through the static fields that onResume re-reads.
        Intent intent = new Intent(this, MeetingEndSelectUserActivity.class);
        intent.putExtra(KEY_SELECT_TYPE, selectType);
        startActivity(intent);
    }

    private void initToolBar() {
        // The title changes only in check mode; otherwise the layout's title stays. The navigation
        // arrow closes the screen in both modes.
        if (isCheck) {
            mToolbar.setTitle("考勤记录");
        }
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    /**
     * Builds the display text for every selection off the main thread, then writes the results to
     * the views in onPostExecute on the main thread.
     */
    private class CalculateUserTask extends AsyncTask<Void, Void, HashMap<String, String>> {

        @Override
        protected HashMap<String, String> doInBackground(Void... voids) {

            HashMap<String, String> map = new HashMap<>();
            // Each name is followed by a comma, and the last comma is cut off further down. For
            // example, names A and B build "A,B," and become "A,B".
            StringBuilder absenceBuilder = new StringBuilder();
            for (ActivityPojoUser un : absenceUser) {
                absenceBuilder.append(un.getPartyName() + ",");
            }
            StringBuilder sickBuilder = new StringBuilder();
            for (ActivityPojoUser un : sickLeaveUser) {
                sickBuilder.append(un.getPartyName() + ",");
            }
            StringBuilder commonBuilder = new StringBuilder();
            for (ActivityPojoUser un : commonLeaveUser) {
                commonBuilder.append(un.getPartyName() + ",");
            }
            StringBuilder affairBuilder = new StringBuilder();
            for (ActivityPojoUser un : affairLeaveUser) {
                affairBuilder.append(un.getPartyName() + ",");
            }
            StringBuilder flowBuilder = new StringBuilder();
            for (ActivityPojoUser un : flowSelectList) {
                flowBuilder.append(un.getPartyName() + ",");
            }
            StringBuilder lateBuilder = new StringBuilder();
            for (ActivityPojoUser un : lateLeaveUser) {
                lateBuilder.append(un.getPartyName() + ",");
            }
            String absence = absenceBuilder.toString();
            // An empty group adds no key, so map.get returns null later and that member view shows
            // no text.
            if (!TextUtils.isEmpty(absence)) {
                map.put("absence", absence.substring(0, absence.length() - 1));
            }
            String sick = sickBuilder.toString();
            if (!TextUtils.isEmpty(sick)) {
                map.put("sick", sick.substring(0, sick.length() - 1));
            }
            String comm = commonBuilder.toString();
            if (!TextUtils.isEmpty(comm)) {
                map.put("common", comm.substring(0, comm.length() - 1));
            }
            String affair = affairBuilder.toString();
            if (!TextUtils.isEmpty(affair)) {
                map.put("affair", affair.substring(0, affair.length() - 1));
            }
            String flow = flowBuilder.toString();
            if (!TextUtils.isEmpty(flow)) {
                map.put("flow", flow.substring(0, flow.length() - 1));
            }
            String late = lateBuilder.toString();
            if (!TextUtils.isEmpty(late)) {
                map.put("late", late.substring(0, late.length() - 1));
            }
            // Presenter and recorder are single users, so their names are put in as they are,
            // without joining.
            if (presenter != null) {
                map.put("presenter", presenter.getPartyName());
            }
            if (recorder != null) {
                map.put("recorder", recorder.getPartyName());
            }
            return map;
        }

        @Override
        protected void onPostExecute(HashMap<String, String> map) {
            super.onPostExecute(map);
            mAbsenceMembers.setText(map.get("absence"));
            mSickLeaveMembers.setText(map.get("sick"));
            mCommMembers.setText(map.get("common"));
            mAffairsMembers.setText(map.get("affair"));
            mFlowMembers.setText(map.get("flow"));
            mPresenterMembers.setText(map.get("presenter"));
            mRecordMembers.setText(map.get("recorder"));
            mLateMembers.setText(map.get("late"));
            // This repeats the condition under which initMembers starts the task, so in practice
            // the counts come from the current sizes of the static lists.
            if (!isCheck) {
                mAbsenceCount.setText("无故缺席（" + absenceUser.size() + "）人");
                // For example, 2 sick, 1 public and 0 affair give 请假（3）人; late and flow are
                // counted separately.
                int leave = sickLeaveUser.size() + commonLeaveUser.size() + affairLeaveUser.size();
                mLeaveCount.setText("请假（" + leave + "）人");
                mSickLeaveCount.setText("病假（" + sickLeaveUser.size() + "）人");
                mCommLeaveCount.setText("公假（" + commonLeaveUser.size() + "）人");
                mAffairsCount.setText("事假（" + affairLeaveUser.size() + "）人");
                mLateCount.setText("迟到（" + lateLeaveUser.size() + "）人");
                mFlowCount.setText("本支部流动党员参会（" + flowSelectList.size() + "）人");
            }
        }
    }
}
