/*
 * Shows one activity taken from the intent and keeps it in step with the server: loadAll fires
 * four requests (detail, participants, activity photos, situation photos), each filling its own
 * part of the screen. isOrganizer and canEditContent are evaluated again each time showActivity
 * runs, so the start/cancel/end button, the record button and the photo edit toggles follow the
 * latest status. A status change calls the server, then sets notifyChanged and reloads, so the
 * fresh copy is what gets broadcast. Photo picking, upload, preview, situation recording and
 * ending each come back through onActivityResult, keyed by the request codes below.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.ActivityDetailJoinUserAdapter;
import com.pelvivex.zigongapp.adapter.ActivityPhotoAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.activities.ActSituationImageResult;
import com.pelvivex.zigongapp.entity.activities.ActivityDetailResult;
import com.pelvivex.zigongapp.entity.activities.ActivityDocument;
import com.pelvivex.zigongapp.entity.activities.ActivityEntity;
import com.pelvivex.zigongapp.entity.activities.ActivityFlowResult;
import com.pelvivex.zigongapp.entity.activities.ActivityJoinUser;
import com.pelvivex.zigongapp.entity.activities.ActivityPojoUser;
import com.pelvivex.zigongapp.entity.activities.ActivityUserResult;
import com.pelvivex.zigongapp.entity.activities.PhotoResult;
import com.pelvivex.zigongapp.model.ActivitiesModel;
import com.pelvivex.zigongapp.receiver.CustomIntent;
import com.pelvivex.zigongapp.util.ActivityUtil;
import com.pelvivex.zigongapp.util.Authority;
import com.pelvivex.zigongapp.util.PhotoSelector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Detail of one 主题党日 activity, opened from ActivityAdapter with the activity under "key_modify".
 * It shows the header, participants, activity photos and the situation record with its photos. A
 * committee member of the activity's department starts, cancels and ends it here; every change is
 * sent to the list as ACTION_ACTIVITY_CHANGED.
 */
public class OrganizeDetailActivity extends BaseActivity implements ActivityPhotoAdapter.OnPhotoSelect {

    /**
     * Request codes handled in onActivityResult; PhotoSelector's own camera and gallery codes
     * arrive there too.
     */
    private static final int REQUEST_CODE_UPLOAD_PHOTO = 3333;
    private static final int REQUEST_CODE_PREVIEW_PHOTO = 4444;
    private static final int REQUEST_CODE_RECORD = 5555;
    /**
     * Returned by EndActivity when ending; the check-in view of EndActivity is started without a
     * result and never arrives here.
     */
    private static final int REQUEST_CODE_END = 6666;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.activity_detail_swipe_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.item_activity_image)
    ImageView mImage;
    @BindView(R.id.item_activity_participation_flag)
    ImageView mImageParticipation;
    @BindView(R.id.item_activity_title)
    TextView mTitle;
    @BindView(R.id.item_activity_start_time)
    TextView mStartTime;
    @BindView(R.id.item_activity_end_time)
    TextView mEndTime;
    @BindView(R.id.item_activity_status)
    TextView mStatus;
    @BindView(R.id.item_activity_count)
    TextView mCount;
    @BindView(R.id.item_activity_address)
    TextView mAddress;
    @BindView(R.id.item_activity_deadline)
    TextView mDeadline;
    @BindView(R.id.item_activity_btn)
    Button mBtn;
    @BindView(R.id.activity_detail_publish_organization)
    TextView mTextOrgName;
    @BindView(R.id.activity_detail_introduction)
    TextView mTextIntroduction;
    @BindView(R.id.activity_detail_join_count)
    TextView mTextJoinCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.activity_detail_user_more)
    FrameLayout mUserMore;
    @BindView(R.id.activity_detail_check_in)
    TextView mTextCheckIn;
    @BindView(R.id.activity_detail_photo_count)
    TextView mTextPhotoCount;
    @BindView(R.id.activity_detail_photos)
    RecyclerView mPhotosList;
    @BindView(R.id.activity_detail_edit_photo)
    ImageView mBtnEditPhoto;
    @BindView(R.id.activity_detail_cancel_edit_photo)
    TextView mBtnCancelEditPhoto;
    @BindView(R.id.activity_detail_record)
    ImageView mBtnRecord;
    @BindView(R.id.activity_detail_record_content)
    TextView mRecordContent;
    @BindView(R.id.activity_detail_situation_edit_photo)
    ImageView mBtnSituationEditPhoto;
    @BindView(R.id.activity_detail_situation_cancel_edit_photo)
    TextView mBtnSituationCancelEditPhoto;
    @BindView(R.id.activity_detail_situation_photo)
    RecyclerView mSituationPhotosList;
    @BindView(R.id.activity_detail_situation_photo_count)
    TextView mSituationTextPhotoCount;

    /**
     * Starts as the copy from the intent and is replaced by each loaded detail; every request and
     * permission check reads it, so nothing past initView's early return may run with it null.
     */
    private ActivityEntity entity;
    private ActivitiesModel model;
    private PhotoSelector photoSelector;

    private ActivityDetailJoinUserAdapter joinUserAdapter;
    private ActivityPhotoAdapter photoAdapter;
    private ActivityPhotoAdapter situationPhotoAdapter;

    /**
     * Latest participant response, null until it arrives; the more-users screen and startEnd read
     * it.
     */
    private ActivityJoinUser joinUser;
    /**
     * Flow members from their own request; the more-users screen and EndActivity receive this
     * list.
     */
    private ArrayList<ActivityPojoUser> flowUsers = new ArrayList<>();

    /**
     * Which grid asked for the photo being picked: true for the situation photos.
     */
    private boolean isSituationPick = false;
    /**
     * Set after a change, so the next loaded copy of the activity is sent to the list.
     */
    private boolean notifyChanged = false;

    @Override
    public int setContentViewId() {
        return R.layout.activity_organize_detail;
    }

    @Override
    public void initView() {
        model = new ActivitiesModel();
        photoSelector = new PhotoSelector(this);
        // The list screen passes the activity as a Parcelable; a missing extra leaves entity null.
        entity = getIntent().getParcelableExtra("key_modify");
        initToolBar();
        // Without an activity only the toolbar is usable.
        if (entity == null) {
            return;
        }
        // initPhotos and initSituation must run before showActivity, which calls initEditButtons
        // on both photo adapters.
        initJoinUsers();
        initPhotos();
        initSituation();
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_text_send, R.color.color_announcement_badge);
        // Pull-to-refresh reruns all four requests; only getDetail's completion stops the spinner.
        refreshLayout.setOnRefreshListener(this::loadAll);
        // The intent's copy is shown at once, so the header is filled while the detail request
        // runs.
        showActivity();
        loadAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests still held by the model once the screen is gone.
        model.cancel();
    }

    @Override
    public void onPhotoSelect(boolean isSituation) {
        // Stored because the picker result comes back through onActivityResult without saying
        // which grid asked; startEditPhoto forwards this flag.
        isSituationPick = isSituation;
        photoSelector.showDialog();
    }

    /**
     * The adapter does not say which grid ran out of photos, so both are checked.
     */
    @Override
    public void onNoPhoto() {
        if (photoAdapter.getPhotoData().size() == 0) {
            mBtnEditPhoto.setVisibility(View.GONE);
            mBtnCancelEditPhoto.setVisibility(View.GONE);
            photoAdapter.edit(false);
        }
        if (situationPhotoAdapter.getPhotoData().size() == 0) {
            mBtnSituationEditPhoto.setVisibility(View.GONE);
            mBtnSituationCancelEditPhoto.setVisibility(View.GONE);
            situationPhotoAdapter.edit(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case PhotoSelector.REQUEST_CODE_CAMERA:
                // The camera result is read from the URI the selector keeps, not from data.
                if (photoSelector.getFileUri() != null) {
                    startEditPhoto(photoSelector.getFileUri());
                }
                break;
            case PhotoSelector.REQUEST_CODE_FOR_IMAGE:
                // A gallery pick returns the chosen image's URI in data.
                startEditPhoto(data.getData());
                break;
            case REQUEST_CODE_UPLOAD_PHOTO:
                ActivityDocument document = data.getParcelableExtra(OrganizeEditPhotoActivity.KEY_PHOTO_DOCUMENT);
                // The upload screen echoes back the situation flag it was started with, and that
                // flag picks the grid that gets the new photo.
                if (data.getBooleanExtra("key_activity_situation_record", false)) {
                    situationPhotoAdapter.addItem(document);
                    // A visible cancel toggle means the grid is in edit mode; the edit toggle is
                    // shown only otherwise, so the two never appear together, and a first photo
                    // makes it appear.
                    if (mBtnSituationCancelEditPhoto.getVisibility() != View.VISIBLE) {
                        mBtnSituationEditPhoto.setVisibility(View.VISIBLE);
                    }
                } else {
                    photoAdapter.addItem(document);
                    if (mBtnCancelEditPhoto.getVisibility() != View.VISIBLE) {
                        mBtnEditPhoto.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case REQUEST_CODE_PREVIEW_PHOTO:
                // Names may have changed in the preview, so both grids are read again.
                getPhotos();
                getSituationPhotos();
                break;
            case REQUEST_CODE_RECORD:
                String content = data.getStringExtra(SituationActivity.KEY_NEW_CONTENT);
                // The record text is patched locally and broadcast at once, without reloading the
                // detail.
                entity.setSituationRecord(content);
                mRecordContent.setText(content);
                sendActivityChanged();
                break;
            case REQUEST_CODE_END:
                // Attendance is saved; the activity itself is then marked as ended.
                changeStatus(ActivityEntity.STATUS_ENDED);
                break;
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Same rule as the edit action in ActivityAdapter: a non-flow committee member of the
     * activity's own department.
     */
    private boolean isOrganizer() {
        // A null user or a flow member (isFlow "1") is never the organiser.
        if (user == null || "1".equals(user.getIsFlow())) {
            return false;
        }
        // The user's department id is turned into a string and must equal the activity's deptId
        // exactly, e.g. 12 matches "12".
        return Authority.isCommittee(user) && String.valueOf(user.getDeptId()).equals(entity.getDeptId());
    }

    /**
     * Photos and the situation record may be added by the organiser once the activity has
     * started.
     */
    private boolean canEditContent() {
        int status = entity.getActivitiesStatus();
        return isOrganizer() && (status == ActivityEntity.STATUS_IN_PROGRESS || status == ActivityEntity.STATUS_ENDED);
    }

    private void loadAll() {
        // Each of the four callbacks updates only its own views, so they do not depend on one
        // another.
        getDetail();
        getJoinUsers();
        getPhotos();
        getSituationPhotos();
    }

    private void getDetail() {
        model.getActivityDetail(entity.getId(), new ActivityResultDisposer<ActivityDetailResult>() {
            @Override
            public void onSuccess(ActivityDetailResult result) {
                ActivityEntity detail = result.getActivity();
                // A response without an activity leaves the current copy on screen.
                if (detail != null) {
                    entity = detail;
                    showActivity();
                    // Cleared before sending so that a later plain refresh does not broadcast
                    // again; only the reload after a status change sends.
                    if (notifyChanged) {
                        notifyChanged = false;
                        sendActivityChanged();
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void showActivity() {
        int status = entity.getActivitiesStatus();
        mImageParticipation.setVisibility(ActivityEntity.JOIN.equals(entity.getIsJoin()) ? View.VISIBLE : View.GONE);
        mTitle.setText(entity.getActivitiesTitle());
        mStartTime.setText("开始时间:" + ActivityUtil.FORMAT_DATE_TIME.format(new Date(entity.getStartTime())));
        mEndTime.setText("结束时间:" + ActivityUtil.FORMAT_DATE_TIME.format(new Date(entity.getEndTime())));
        // An unknown status falls back to an empty label.
        mStatus.setText(ActivityEntity.activityStatus.get(status, ""));
        if (ActivityEntity.STATUS_IN_PROGRESS == status) {
            mStatus.setTextColor(mRes.getColor(R.color.colorPrimary));
        } else {
            mStatus.setTextColor(mRes.getColor(R.color.color_text_second_primary));
        }
        // Same figures as the list row: registered (joined plus department) over the limit
        // (department plus extra places).
        int deptCount = parseCount(entity.getDeptCount());
        // Example: deptCount "5", joinCount "3" and personLimit 10 show 人数:8/15.
        mCount.setText("人数:" + (parseCount(entity.getJoinCount()) + deptCount) + "/" + (deptCount + entity.getPersonLimit()));
        mAddress.setText("地址:" + entity.getActivitiesAddress());
        // The registration deadline matters only before the start, so it is hidden for every other
        // status.
        if (ActivityEntity.STATUS_NOT_STARTED == status) {
            mDeadline.setVisibility(View.VISIBLE);
            mDeadline.setText("报名截止:" + ActivityUtil.FORMAT_DATE_TIME.format(new Date(entity.getActivitiesDeadline())));
        } else {
            mDeadline.setVisibility(View.GONE);
        }
        mTextOrgName.setText("发布组织：" + entity.getDeptName());
        mTextIntroduction.setText(entity.getActivitiesContent());
        mRecordContent.setText(entity.getSituationRecord());
        // The attendance record exists once the activity has ended.
        mTextCheckIn.setVisibility(status == ActivityEntity.STATUS_ENDED ? View.VISIBLE : View.GONE);
        initButton();
        initEditButtons();
    }

    private int parseCount(String count) {
        // Null or empty counts read as 0.
        return TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
    }

    /**
     * The organiser may start or cancel an activity that has not started, and end one in
     * progress.
     */
    private void initButton() {
        int status = entity.getActivitiesStatus();
        if (isOrganizer() && status == ActivityEntity.STATUS_NOT_STARTED) {
            mBtn.setVisibility(View.VISIBLE);
            mBtn.setText("开始活动");
            mBtn.setOnClickListener(v -> {
                // Position 0 of this list starts the activity and any other position cancels it;
                // both go through a confirmation dialog.
                String[] items = new String[]{"开始活动", "取消活动"};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setItems(items, (dialog, which) -> {
                    if (which == 0) {
                        confirmStatus("确定要开始活动吗？", ActivityEntity.STATUS_IN_PROGRESS);
                    } else {
                        confirmStatus("确定要取消活动吗？", ActivityEntity.STATUS_CANCELLED);
                    }
                });
                builder.show();
            });
        } else if (isOrganizer() && status == ActivityEntity.STATUS_IN_PROGRESS) {
            mBtn.setVisibility(View.VISIBLE);
            mBtn.setText("结束活动");
            // Ending goes through the attendance screen first; changeStatus runs only when it
            // returns OK.
            mBtn.setOnClickListener(v -> startEnd(false));
        } else {
            mBtn.setVisibility(View.GONE);
            // The listener is cleared too, so a button hidden after a status change keeps no stale
            // action.
            mBtn.setOnClickListener(null);
        }
    }

    private void initEditButtons() {
        boolean edit = canEditContent();
        // Both grids follow the same permission. Losing it hides every toggle, while gaining it
        // leaves the edit toggle to showEditPhotoButton, which knows whether there are photos.
        photoAdapter.setUploadEnable(edit);
        situationPhotoAdapter.setUploadEnable(edit);
        mBtnRecord.setVisibility(edit ? View.VISIBLE : View.GONE);
        if (!edit) {
            mBtnEditPhoto.setVisibility(View.GONE);
            mBtnCancelEditPhoto.setVisibility(View.GONE);
            mBtnSituationEditPhoto.setVisibility(View.GONE);
            mBtnSituationCancelEditPhoto.setVisibility(View.GONE);
        }
    }

    private void confirmStatus(String message, int status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", (dialog, which) -> changeStatus(status));
        builder.show();
    }

    private void changeStatus(int status) {
        // The progress dialog shown here is dismissed in onComplete.
        showProgress();
        model.changeActivityStatus(entity.getId(), status, new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity result) {
                // The change itself is not broadcast here; the reload fetches the server's copy
                // and getDetail sends that one.
                notifyChanged = true;
                loadAll();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }
        });
    }

    private void sendActivityChanged() {
        Intent intent = new Intent(CustomIntent.ACTION_ACTIVITY_CHANGED);
        // The updated activity travels in the broadcast under this key.
        intent.putExtra("key_activity_refresh", entity);
        localBroadcastManager.sendBroadcast(intent);
    }

    private void initJoinUsers() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        joinUserAdapter = new ActivityDetailJoinUserAdapter(this);
        recyclerView.setAdapter(joinUserAdapter);
        mUserMore.setOnClickListener(v -> {
            // Nothing opens until the participant response has arrived.
            if (joinUser != null) {
                Intent intent = new Intent(this, ActivityMoreUserActivity.class);
                intent.putExtra("key_join_list", joinUser);
                intent.putParcelableArrayListExtra("key_flow_list", flowUsers);
                startActivity(intent);
            }
        });
        // Once the activity has ended, this text reopens the attendance screen to view it,
        // expecting no result.
        mTextCheckIn.setOnClickListener(v -> startEnd(true));
    }

    /**
     * Joined members first, then the flow members; the count adds both, as the more-users screen
     * does.
     */
    private void getJoinUsers() {
        model.getActJoinList(entity.getId(), new ActivityResultDisposer<ActivityUserResult>() {
            @Override
            public void onSuccess(ActivityUserResult result) {
                joinUser = result.getActivityJoinUser();
                showJoinUsers();
            }
        });
        model.getFlowList(entity.getId(), new ActivityResultDisposer<ActivityFlowResult>() {
            @Override
            public void onSuccess(ActivityFlowResult result) {
                // A fresh list replaces the old one, so repeated refreshes do not duplicate flow
                // members.
                flowUsers = new ArrayList<>();
                ActivityJoinUser info = result.getGetActFlowPartyJoinList();
                if (info != null && info.getActivityUsers() != null) {
                    flowUsers.addAll(info.getActivityUsers());
                }
                // Either response may arrive first; showJoinUsers merges whatever is present, so
                // the later call shows both.
                showJoinUsers();
            }
        });
    }

    private void showJoinUsers() {
        ArrayList<ActivityPojoUser> users = new ArrayList<>();
        // Example: 2 flow members and a joinCount of 6 give 参与人员(8); the joined part uses the
        // server's joinCount, not the number of listed users.
        int count = flowUsers.size();
        if (joinUser != null) {
            if (joinUser.getActivityUsers() != null) {
                users.addAll(joinUser.getActivityUsers());
            }
            if (joinUser.getJoinCount() != null) {
                count += joinUser.getJoinCount();
            }
        }
        users.addAll(flowUsers);
        joinUserAdapter.setNewData(users);
        mTextJoinCount.setText("参与人员(" + count + ")");
    }

    /**
     * Fills the static state that EndActivity and its pickers share. Each member starts in the
     * category of his status (1 absent, 2 sick, 3 public, 4 personal leave, 5 late), as the
     * pickers tick him; the others as plain participants.
     */
    private void startEnd(boolean isCheckIn) {
        List<ActivityPojoUser> users = new ArrayList<>();
        if (joinUser != null && joinUser.getActivityUsers() != null) {
            users.addAll(joinUser.getActivityUsers());
        }
        // Every shared list is replaced, so nothing from an earlier visit to EndActivity carries
        // over.
        EndActivity.entity = entity;
        EndActivity.users = users;
        EndActivity.unSelectedUsers = new ArrayList<>();
        EndActivity.flowList = new ArrayList<>(flowUsers);
        EndActivity.flowSelectList = new ArrayList<>();
        EndActivity.absenceUser = new ArrayList<>();
        EndActivity.sickLeaveUser = new ArrayList<>();
        EndActivity.commonLeaveUser = new ArrayList<>();
        EndActivity.affairLeaveUser = new ArrayList<>();
        EndActivity.lateLeaveUser = new ArrayList<>();
        // The index in this list equals the member's status, with position 0 the plain participant
        // bucket.
        List<ArrayList<ActivityPojoUser>> byStatus = Arrays.asList(EndActivity.unSelectedUsers, EndActivity.absenceUser,
                EndActivity.sickLeaveUser, EndActivity.commonLeaveUser, EndActivity.affairLeaveUser, EndActivity.lateLeaveUser);
        for (ActivityPojoUser user : users) {
            // Example: status 4 goes to affairLeaveUser, while status 0 or any status above 5 goes
            // to unSelectedUsers.
            byStatus.get(user.getStatus() <= 5 ? user.getStatus() : 0).add(user);
        }
        // Cleared so the end screen starts without a presenter or recorder from a previous run.
        EndActivity.presenter = null;
        EndActivity.recorder = null;
        Intent intent = new Intent(this, EndActivity.class);
        // Check-in only views the saved attendance, so no result is awaited; ending waits for
        // REQUEST_CODE_END.
        if (isCheckIn) {
            intent.putExtra("key_activity_check_in", true);
            startActivity(intent);
        } else {
            startActivityForResult(intent, REQUEST_CODE_END);
        }
    }

    private void initPhotos() {
        // Four photos per row.
        mPhotosList.setLayoutManager(new GridLayoutManager(this, 4));
        photoAdapter = new ActivityPhotoAdapter(this);
        photoAdapter.setListener((v, index) -> previewPhotos(photoAdapter, index, false));
        // An add or delete in either grid refreshes both counters.
        photoAdapter.setPhotoChangedListener(isSituation -> updatePhotoCount());
        mPhotosList.setItemAnimator(new DefaultItemAnimator());
        mPhotosList.setAdapter(photoAdapter);
        // The edit and cancel toggles swap visibility, so exactly one shows for whichever mode the
        // grid is in.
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
    }

    private void initSituation() {
        mSituationPhotosList.setLayoutManager(new GridLayoutManager(this, 4));
        situationPhotoAdapter = new ActivityPhotoAdapter(this);
        // Marks this adapter as the situation grid, which separates it from photoAdapter of the
        // same class.
        situationPhotoAdapter.setSituation(true);
        situationPhotoAdapter.setListener((v, index) -> previewPhotos(situationPhotoAdapter, index, true));
        situationPhotoAdapter.setPhotoChangedListener(isSituation -> updatePhotoCount());
        mSituationPhotosList.setItemAnimator(new DefaultItemAnimator());
        mSituationPhotosList.setAdapter(situationPhotoAdapter);
        mBtnSituationEditPhoto.setOnClickListener(v -> {
            mBtnSituationCancelEditPhoto.setVisibility(View.VISIBLE);
            mBtnSituationEditPhoto.setVisibility(View.GONE);
            situationPhotoAdapter.edit(true);
        });
        mBtnSituationCancelEditPhoto.setOnClickListener(v -> {
            mBtnSituationEditPhoto.setVisibility(View.VISIBLE);
            mBtnSituationCancelEditPhoto.setVisibility(View.GONE);
            situationPhotoAdapter.edit(false);
        });
        mBtnRecord.setOnClickListener(v -> {
            Intent intent = new Intent(this, SituationActivity.class);
            intent.putExtra("key_activity", entity);
            startActivityForResult(intent, REQUEST_CODE_RECORD);
        });
    }

    private void getPhotos() {
        model.getActImageList(entity.getId(), new ActivityResultDisposer<PhotoResult>() {
            @Override
            public void onSuccess(PhotoResult result) {
                List<ActivityDocument> list = result.getGetActImageList();
                // A null list becomes an empty one, so the grid and its counter show zero photos.
                photoAdapter.setNewData(list == null ? new ArrayList<ActivityDocument>() : list);
                showEditPhotoButton(photoAdapter, mBtnEditPhoto, mBtnCancelEditPhoto);
            }
        });
    }

    private void getSituationPhotos() {
        model.getRecordImageList(entity.getId(), new ActivityResultDisposer<ActSituationImageResult>() {
            @Override
            public void onSuccess(ActSituationImageResult result) {
                List<ActivityDocument> list = result.getGetActImageList();
                situationPhotoAdapter.setNewData(list == null ? new ArrayList<ActivityDocument>() : list);
                showEditPhotoButton(situationPhotoAdapter, mBtnSituationEditPhoto, mBtnSituationCancelEditPhoto);
            }
        });
    }

    /**
     * After a reload the grid leaves edit mode; the edit toggle shows only for an organiser with
     * photos to delete.
     */
    private void showEditPhotoButton(ActivityPhotoAdapter adapter, ImageView edit, TextView cancel) {
        adapter.edit(false);
        cancel.setVisibility(View.GONE);
        if (canEditContent() && adapter.getPhotoData().size() > 0) {
            edit.setVisibility(View.VISIBLE);
        } else {
            edit.setVisibility(View.GONE);
        }
    }

    private void updatePhotoCount() {
        mTextPhotoCount.setText("活动照片(" + photoAdapter.getPhotoData().size() + ")");
        mSituationTextPhotoCount.setText("记录照片(" + situationPhotoAdapter.getPhotoData().size() + ")");
    }

    /**
     * Situation photos carry no name, so the preview hides the name field for them.
     */
    private void previewPhotos(ActivityPhotoAdapter adapter, int index, boolean isSituation) {
        Intent intent = new Intent(this, ActivitiesPhotoActivity.class);
        intent.putParcelableArrayListExtra(ActivitiesPhotoActivity.KEY_PHOTOS, adapter.getPhotoData());
        intent.putExtra(ActivitiesPhotoActivity.KEY_CURRENT_INDEX, index);
        // Editing in the preview is allowed only for activity photos, and only when the user can
        // edit content.
        intent.putExtra(ActivitiesPhotoActivity.KEY_EDIT_ENABLE, canEditContent() && !isSituation);
        intent.putExtra(ActivitiesPhotoActivity.KEY_CHECK_IN, isSituation);
        intent.putExtra(ActivitiesPhotoActivity.KEY_IS_MEETING, false);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW_PHOTO);
    }

    private void startEditPhoto(Uri uri) {
        Intent intent = new Intent(this, OrganizeEditPhotoActivity.class);
        // The edit screen gets the picked image, the activity id, and the situation flag that
        // comes back in its result.
        intent.putExtra("key_photo_url", uri);
        intent.putExtra("key_activity_id", entity.getId());
        intent.putExtra("key_activity_situation_record", isSituationPick);
        startActivityForResult(intent, REQUEST_CODE_UPLOAD_PHOTO);
    }
}
