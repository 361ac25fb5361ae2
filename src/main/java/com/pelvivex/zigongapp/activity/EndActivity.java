/*
 * Ends an activity by recording who attended, or, when opened with the check-in flag, only shows
 * the attendance already saved for it. The screen reads shared static state: the activity entity,
 * presenter, recorder and several user lists. A picker screen opened by startSelectUser changes
 * that state, and onResume redraws the names and counts from it on a background task. Sign-in
 * sheet photos come from ActivitiesModel into an ActivityPhotoAdapter grid. Camera or gallery
 * picks go through an edit screen before the returned document is added to the grid. Confirming
 * validates the selections, turns every list into user ids and submits one ActJoinInfo, then
 * returns RESULT_OK.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.ActivityPhotoAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.activities.ActJoinInfo;
import com.pelvivex.zigongapp.entity.activities.ActivityDocument;
import com.pelvivex.zigongapp.entity.activities.ActivityEntity;
import com.pelvivex.zigongapp.entity.activities.ActivityPojoUser;
import com.pelvivex.zigongapp.entity.activities.AttendanceDetail;
import com.pelvivex.zigongapp.entity.activities.AttendanceResult;
import com.pelvivex.zigongapp.entity.activities.PhotoResult;
import com.pelvivex.zigongapp.model.ActivitiesModel;
import com.pelvivex.zigongapp.util.PhotoSelector;
import com.pelvivex.zigongapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class EndActivity extends BaseActivity implements ActivityPhotoAdapter.OnPhotoSelect, ActivityPhotoAdapter.OnItemClickListener {
    /**
     * Extra keys shared with the photo edit screen and the user picker; KEY_PHOTO_URL,
     * KEY_ACTIVITY_ID and KEY_ACTIVITY_IS_SIGN go to OrganizeEditPhotoActivity, and
     * KEY_SELECT_TYPE carries the picker's type code.
     */
    public static final String KEY_ACTIVITY_ID = "key_activity_id";
    public static final String KEY_ACTIVITY_IS_SIGN = "key_activity_is_sing";
    public static final String KEY_PHOTO_URL = "key_photo_url";
    public static final String KEY_SELECT_TYPE = "key_select_type";
    public static final String KEY_JOIN_LIST = "key_join_list";
    /**
     * Request codes told apart in onActivityResult; the three values here differ from one another,
     * and the camera and gallery codes come from PhotoSelector.
     */
    private static final int REQUEST_CODE_UPLOAD_PHOTO = 3333;
    private static final int REQUEST_CODE_PREVIEW_PHOTO = 4444;
    private static final int REQUEST_CODE_RECORD = 5555;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_photos)
    RecyclerView mPhotosList;
    @BindView(R.id.btn_edit_photo)
    ImageView mBtnEditPhoto;
    @BindView(R.id.btn_edit_photo_cancel)
    TextView mBtnCancelEditPhoto;
    @BindView(R.id.layout_operate)
    LinearLayout mLayoutOperate;
    @BindView(R.id.tv_absence_count)
    TextView mAbsenceCount;
    @BindView(R.id.tv_sick_leave_count)
    TextView mSickLeaveCount;
    @BindView(R.id.tv_comm_leave_count)
    TextView mCommLeaveCount;
    @BindView(R.id.tv_affairs_count)
    TextView mAffairsCount;
    @BindView(R.id.tv_leave_count)
    TextView mLeaveCount;
    @BindView(R.id.tv_late_count)
    TextView mLateCount;
    @BindView(R.id.tv_absence)
    TextView mAbsenceMembers;
    @BindView(R.id.tv_sick_leave_members)
    TextView mSickLeaveMembers;
    @BindView(R.id.tv_comm_leave)
    TextView mCommMembers;
    @BindView(R.id.tv_affairs_leave)
    TextView mAffairsMembers;
    @BindView(R.id.tv_late_members)
    TextView mLateMembers;
    @BindView(R.id.tv_absence_select)
    TextView mAbsenceSelect;
    @BindView(R.id.tv_sick_leave_select)
    TextView mSickLeaveSelect;
    @BindView(R.id.tv_comm_leave_select)
    TextView mCommLeaveSelect;
    @BindView(R.id.tv_affairs_select)
    TextView mAffairsSelect;
    @BindView(R.id.tv_late_select)
    TextView mLateSelect;
    @BindView(R.id.tv_presenter_select)
    TextView mPresenterSelect;
    @BindView(R.id.tv_record_select)
    TextView mRecordSelect;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.tv_presenter_members)
    TextView mPresenterMembers;
    @BindView(R.id.tv_record_members)
    TextView mRecordMembers;
    TextView mPresenterCount;
    TextView mRecordCount;
    @BindView(R.id.tv_flow_count)
    TextView mFlowCount;
    @BindView(R.id.tv_flow_members)
    TextView mFlowMembers;
    @BindView(R.id.tv_flow_select)
    TextView mFlowSelect;
    private ActivitiesModel model;
    private ActivityPhotoAdapter photoAdapter;
    private PhotoSelector photoSelector;
    /**
     * Static state shared with other screens and kept between instances of this one; this class
     * reads these fields but never clears or reassigns them, so whatever was stored last is what
     * gets shown and submitted.
     */
    public static ActivityEntity entity;
    public static List<ActivityPojoUser> users;
    public static ActivityPojoUser presenter;
    public static ActivityPojoUser recorder;
    public static ArrayList<ActivityPojoUser> unSelectedUsers = new ArrayList<>();
    public static ArrayList<ActivityPojoUser> absenceUser = new ArrayList<>();
    public static ArrayList<ActivityPojoUser> sickLeaveUser = new ArrayList<>();
    public static ArrayList<ActivityPojoUser> commonLeaveUser = new ArrayList<>();
    public static ArrayList<ActivityPojoUser> affairLeaveUser = new ArrayList<>();
    public static ArrayList<ActivityPojoUser> lateLeaveUser = new ArrayList<>();
    public static ArrayList<ActivityPojoUser> flowList = new ArrayList<>();
    public static ArrayList<ActivityPojoUser> flowSelectList = new ArrayList<>();
    /**
     * True when the intent carries the check-in flag: the screen is then read-only and draws
     * attendance from the server instead of the static lists.
     */
    private boolean isCheck = false;

    @Override
    public int setContentViewId() {
        return R.layout.activity_end;
    }

    @Override
    public void initView() {
        // The model must exist before initCheckIn calls it, and isCheck must be read before
        // initToolBar chooses a title. When entity is null nothing past the toolbar runs, so
        // photoAdapter stays null and the buttons get no listeners.
        model = new ActivitiesModel();
        photoSelector = new PhotoSelector(this);
        isCheck = getIntent().getBooleanExtra("key_activity_check_in", false);
        initToolBar();
        if (entity != null) {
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
        // Runs on first display and again on every return from the picker, so names and counts
        // always reflect the current static lists; check-in mode skips this inside initMembers.
        super.onResume();
        initMembers();
    }

    @Override
    public void onPhotoSelect(boolean isImage) {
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
        Intent i = new Intent(this, ActivitiesPhotoActivity.class);
        i.putExtra("key_current_index", position);
        i.putExtra("key_photos", photoAdapter.getPhotoData());
        i.putExtra("key_edit_enable", false);
        i.putExtra("key_check_in", true);
        startActivityForResult(i, REQUEST_CODE_PREVIEW_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (entity != null) {
                if (PhotoSelector.REQUEST_CODE_CAMERA == requestCode) {
                    // The camera returns no data of its own; the picture is at the URI
                    // PhotoSelector set up before launching, so nothing is forwarded if that URI
                    // is missing.
                    if (photoSelector.getFileUri() != null) {
                        Intent i = new Intent(this, OrganizeEditPhotoActivity.class);
                        i.putExtra(KEY_PHOTO_URL, photoSelector.getFileUri());
                        i.putExtra(KEY_ACTIVITY_ID, entity.getId());
                        i.putExtra(KEY_ACTIVITY_IS_SIGN, true);
                        startActivityForResult(i, REQUEST_CODE_UPLOAD_PHOTO);
                    }
                }
                if (PhotoSelector.REQUEST_CODE_FOR_IMAGE == requestCode) {
                    Intent i = new Intent(this, OrganizeEditPhotoActivity.class);
                    // For a gallery pick the chosen image's URI comes from the result intent
                    // instead.
                    i.putExtra(KEY_PHOTO_URL, data.getData());
                    i.putExtra(KEY_ACTIVITY_ID, entity.getId());
                    i.putExtra(KEY_ACTIVITY_IS_SIGN, true);
                    startActivityForResult(i, REQUEST_CODE_UPLOAD_PHOTO);
                }

                if (REQUEST_CODE_UPLOAD_PHOTO == requestCode) {
                    // The edit screen returns the uploaded document, which is appended to the
                    // grid. The edit button is shown again only when the cancel button is hidden,
                    // so edit mode already in progress is left alone.
                    ActivityDocument document = data.getParcelableExtra("key_photo_document");
                    photoAdapter.addItem(document);
                    if (mBtnCancelEditPhoto.getVisibility() != View.VISIBLE) {
                        mBtnEditPhoto.setVisibility(View.VISIBLE);
                    }
                }

                if (REQUEST_CODE_PREVIEW_PHOTO == requestCode) {
                    // The photo list is fetched again from the server after the viewer closes, so
                    // the grid matches the saved list.
                    getPhoto();
                }
            }
        }
    }

    /**
     * Read-only view: every operate, edit and select control is hidden, and the member texts and
     * counts are filled from the server's saved attendance, not from the static lists.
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
            model.getAttendanceDetail(entity.getId(), new ActivityResultDisposer<AttendanceResult>() {
                @Override
                public void onSuccess(AttendanceResult entity) {
                    AttendanceDetail data = entity.getGetAttendanceDetail();
                    mAbsenceMembers.setText(data.getAbsentUser());
                    mSickLeaveMembers.setText(data.getSickLeaveUser());
                    mCommMembers.setText(data.getPublicLeaveUser());
                    mAffairsMembers.setText(data.getCompassionateLeaveUser());
                    mLateMembers.setText(data.getLateUser());
                    mPresenterMembers.setText(data.getHostName());
                    mRecordMembers.setText(data.getRecorderName());
                    mFlowMembers.setText(data.getFlowPartyParticipants());

                    // Names come back as one comma-separated string, and the count is its number
                    // of parts: "A,B,C" gives 3. When a string is empty its count text is not set,
                    // so the layout's own text stays.
                    String absenceNameArray = data.getAbsentUser();
                    if (!TextUtils.isEmpty(absenceNameArray)) {
                        String[] absenceArray = absenceNameArray.split(",");
                        mAbsenceCount.setText("无故缺席（" + absenceArray.length + "）人");
                    }

                    // Each leave total starts at 0, so an empty category still adds nothing to the
                    // overall leave count below.
                    int sickLeaveTotal = 0;
                    String sickLeaveNamesArray = data.getSickLeaveUser();
                    if (!TextUtils.isEmpty(sickLeaveNamesArray)) {
                        String[] array = sickLeaveNamesArray.split(",");
                        sickLeaveTotal = array.length;
                        mSickLeaveCount.setText("病假（" + sickLeaveTotal + "）人");
                    }

                    int commLeaveTotal = 0;
                    String commLeaveNames = data.getPublicLeaveUser();
                    if (!TextUtils.isEmpty(commLeaveNames)) {
                        String[] commLeaveNamesArray = commLeaveNames.split(",");
                        commLeaveTotal = commLeaveNamesArray.length;
                        mCommLeaveCount.setText("公假（" + commLeaveTotal + "）人");
                    }

                    int affairTotal = 0;
                    String affairLeaveNames = data.getCompassionateLeaveUser();
                    if (!TextUtils.isEmpty(affairLeaveNames)) {
                        String[] affairLeaveNamesArray = affairLeaveNames.split(",");
                        affairTotal = affairLeaveNamesArray.length;
                        mAffairsCount.setText("事假（" + affairTotal + "）人");
                    }

                    // The overall leave count is sick plus public plus compassionate: 2 sick, 1
                    // public and 0 compassionate shows 3. Unlike the per-category counts, this one
                    // is always set.
                    mLeaveCount.setText("请假（" + (sickLeaveTotal + commLeaveTotal + affairTotal) + "）人");

                    String lateNames = data.getLateUser();
                    if (!TextUtils.isEmpty(lateNames)) {
                        String[] lateNamesArray = lateNames.split(",");
                        mLateCount.setText("迟到（" + lateNamesArray.length + "）人");
                    }


                    String flowNames = data.getFlowPartyParticipants();
                    if (!TextUtils.isEmpty(flowNames)) {
                        String[] flowNameArray = flowNames.split(",");
                        mFlowCount.setText("本支部流动党员参会（" + flowNameArray.length + "）人");
                    }
                }
            });
        }
    }


    /**
     * Cancel just closes the screen. Confirm is the only path that submits attendance, and it
     * reads the static selections as they are at click time.
     */
    private void initButton() {
        mBtnCancel.setOnClickListener(v -> finish());
        mBtnConfirm.setOnClickListener(v -> {
            // Checks run in order host, recorder, then at least one sign-in photo; the first one
            // that fails shows its toast and stops the submit.
            if (presenter == null) {
                ToastUtil.textToast(this, "请选择主持人");
                return;
            }

            if (recorder == null) {
                ToastUtil.textToast(this, "请选择记录人");
                return;
            }
            List<ActivityDocument> photoList = photoAdapter.getPhotoData();
            if (photoList.size() == 0) {
                ToastUtil.textToast(this, "请添加签到表");
                return;
            }

            // Each static list becomes a list of user ids in the matching ActJoinInfo field. An
            // exception thrown while building or sending is printed and the screen stays open.
            try {
                ActJoinInfo data = new ActJoinInfo();
                ArrayList<Long> absenceUserIds = new ArrayList<>();
                for (ActivityPojoUser user : absenceUser) {
                    absenceUserIds.add(user.getId());
                }
                data.setAbsentUser(absenceUserIds);

                ArrayList<Long> sickLeaveUserIds = new ArrayList<>();
                for (ActivityPojoUser user : sickLeaveUser) {
                    sickLeaveUserIds.add(user.getId());
                }
                data.setSickLeaveUser(sickLeaveUserIds);

                data.setActId(entity.getId());

                ArrayList<Long> affairLeaveUserIds = new ArrayList<>();
                for (ActivityPojoUser user : affairLeaveUser) {
                    affairLeaveUserIds.add(user.getId());
                }
                data.setCompassionateLeaveUser(affairLeaveUserIds);
                data.setHost(presenter.getId());

                ArrayList<Long> lateUserIds = new ArrayList<>();
                for (ActivityPojoUser user : lateLeaveUser) {
                    lateUserIds.add(user.getId());
                }
                data.setLateUser(lateUserIds);

                // Participants are the users left unselected plus the chosen floating members, in
                // that order, in one id list.
                ArrayList<Long> userIds = new ArrayList<>();
                for (ActivityPojoUser user : unSelectedUsers) {
                    userIds.add(user.getId());
                }

                for (ActivityPojoUser user : flowSelectList) {
                    userIds.add(user.getId());
                }

                data.setParticipants(userIds);

                ArrayList<Long> commonLeaveUserIds = new ArrayList<>();
                for (ActivityPojoUser user : commonLeaveUser) {
                    commonLeaveUserIds.add(user.getId());
                }
                data.setPublicLeaveUser(commonLeaveUserIds);
                data.setRecorder(recorder.getId());

                // The progress dialog is dismissed in onComplete, not onSuccess, so it is closed
                // on failure as well; only success sets RESULT_OK and finishes.
                showProgress();
                model.saveAcUserDetail(data, new ActivityResultDisposer<EmptyEntity>() {
                    @Override
                    public void onSuccess(EmptyEntity entity) {
                        ToastUtil.textToast(EndActivity.this, "结束活动成功");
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
     * Sets up the photo grid four columns wide. The adapter gets the largest int as its photo
     * limit, and uploads are allowed only outside check-in mode.
     */
    private void initPhotos() {
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mPhotosList.setLayoutManager(manager);
        photoAdapter = new ActivityPhotoAdapter(this);
        photoAdapter.setMaxPhoto(Integer.MAX_VALUE);
        if (isCheck) {
            photoAdapter.setUploadEnable(false);
        } else {
            photoAdapter.setUploadEnable(true);
        }
        photoAdapter.setListener(this);
        // Check-in display is set on the adapter in both modes; isCheck only controls whether
        // uploads are allowed.
        photoAdapter.setCheckIn(true);
        mPhotosList.setItemAnimator(new DefaultItemAnimator());
        mPhotosList.setAdapter(photoAdapter);

        // The two toggles swap with each other: edit shows cancel and turns on adapter edit mode,
        // cancel reverses both, so at most one of them is visible at a time.
        mBtnEditPhoto.setOnClickListener(v -> {
            mBtnCancelEditPhoto.setVisibility(View.VISIBLE);
            mBtnEditPhoto.setVisibility(View.GONE);
            photoAdapter.edit(true);
        });

        mBtnCancelEditPhoto.setOnClickListener(v -> {
            mBtnEditPhoto.setVisibility(View.VISIBLE);
            mBtnCancelEditPhoto.setVisibility(View.GONE);
            photoAdapter.edit(false);
        });

        // The first load of the saved photos happens once the adapter is attached.
        getPhoto();
    }

    /**
     * Replaces the grid's data with the server's list of sign-in images for the current entity, so
     * local additions are replaced by what the server returns.
     */
    private void getPhoto() {
        model.getSingImageList(entity.getId(), new ActivityResultDisposer<PhotoResult>() {
            @Override
            public void onSuccess(PhotoResult entity) {
                List<ActivityDocument> imageList = entity.getGetActImageList();
                photoAdapter.setNewData(imageList);
            }
        });
    }

    /**
     * Only check-in mode sets a title; otherwise the toolbar keeps its layout title.
     * setSupportActionBar must run before getSupportActionBar so that it returns this toolbar.
     */
    private void initToolBar() {
        if (isCheck) {
            mToolbar.setTitle("考勤记录");
        }
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * A new task is needed on each call because an AsyncTask instance can be executed only once.
     */
    private void initMembers() {
        if (!isCheck) {
            CalculateUserTask task = new CalculateUserTask();
            task.execute();
        }
    }

    /**
     * Joins the names of each static list off the main thread, then writes them and the list sizes
     * into the views on the main thread.
     */
    private class CalculateUserTask extends AsyncTask<Void, Void, HashMap<String, String>> {

        @Override
        protected void onPostExecute(HashMap<String, String> data) {
            super.onPostExecute(data);
            mAbsenceMembers.setText(data.get("absence"));
            mSickLeaveMembers.setText(data.get("sick"));
            mCommMembers.setText(data.get("common"));
            mAffairsMembers.setText(data.get("affair"));
            mFlowMembers.setText(data.get("flow"));
            mPresenterMembers.setText(data.get("presenter"));
            mRecordMembers.setText(data.get("recorder"));
            mLateMembers.setText(data.get("late"));
            // Counts are the sizes of the static lists, not counts taken from the joined strings;
            // leave total is sick plus public plus compassionate sizes.
            if (!isCheck) {
                mAbsenceCount.setText("无故缺席（" + absenceUser.size() + "）人");
                int leaveTotal = sickLeaveUser.size() + commonLeaveUser.size() + affairLeaveUser.size();
                mLeaveCount.setText("请假（" + leaveTotal + "）人");
                mSickLeaveCount.setText("病假（" + sickLeaveUser.size() + "）人");
                mCommLeaveCount.setText("公假（" + commonLeaveUser.size() + "）人");
                mAffairsCount.setText("事假（" + affairLeaveUser.size() + "）人");
                mLateCount.setText("迟到（" + lateLeaveUser.size() + "）人");
                mFlowCount.setText("本支部流动党员参会（" + flowSelectList.size() + "）人");
            }
        }

        @Override
        protected HashMap<String, String> doInBackground(Void... voids) {

            HashMap<String, String> map = new HashMap<>();
            StringBuilder absenceBuilder = new StringBuilder();
            for (ActivityPojoUser user : absenceUser) {
                absenceBuilder.append(user.getPartyName()).append(",");
            }

            StringBuilder sickLeaveBuilder = new StringBuilder();
            for (ActivityPojoUser user : sickLeaveUser) {
                sickLeaveBuilder.append(user.getPartyName()).append(",");
            }

            StringBuilder commonBuilder = new StringBuilder();
            for (ActivityPojoUser user : commonLeaveUser) {
                commonBuilder.append(user.getPartyName()).append(",");
            }

            StringBuilder affairBuilder = new StringBuilder();
            for (ActivityPojoUser user : affairLeaveUser) {
                affairBuilder.append(user.getPartyName()).append(",");
            }

            StringBuilder flowBuilder = new StringBuilder();
            for (ActivityPojoUser user : flowSelectList) {
                flowBuilder.append(user.getPartyName()).append(",");
            }

            StringBuilder lateBuilder = new StringBuilder();
            for (ActivityPojoUser user : lateLeaveUser) {
                lateBuilder.append(user.getPartyName()).append(",");
            }

            // Each builder ends with a trailing comma, which is cut off: users A and B build
            // "A,B," and are stored as "A,B". Empty strings are skipped so that substring never
            // runs on length 0.
            String absence = absenceBuilder.toString();
            if (!TextUtils.isEmpty(absence)) {
                map.put("absence", absence.substring(0, absence.length() - 1));
            }

            String sickLeave = sickLeaveBuilder.toString();
            if (!TextUtils.isEmpty(sickLeave)) {
                map.put("sick", sickLeave.substring(0, sickLeave.length() - 1));
            }

            String common = commonBuilder.toString();
            if (!TextUtils.isEmpty(common)) {
                map.put("common", common.substring(0, common.length() - 1));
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


            // Presenter and recorder are added only when chosen, which matches the null checks
            // confirm uses before submitting.
            if (presenter != null) {
                map.put("presenter", presenter.getPartyName());
            }

            if (recorder != null) {
                map.put("recorder", recorder.getPartyName());
            }

            return map;
        }
    }

    /**
     * Each selector opens the picker with a fixed type code: 1 through 5 for absence, sick, public
     * leave, compassionate leave and late, and 7, 8 and 9 for presenter, recorder and floating
     * members.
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

    /**
     * The picker is started without requesting a result; its choices show up here only because
     * onResume rereads the shared static fields.
     */
    private void startSelectUser(int type) {
        Intent intent = new Intent(this, EndJoinUserSelectActivity.class);
        intent.putExtra(KEY_SELECT_TYPE, type);
        startActivity(intent);
    }

}
