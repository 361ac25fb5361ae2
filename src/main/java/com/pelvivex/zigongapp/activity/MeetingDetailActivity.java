/*
 * Loads one meeting's detail, participants, meeting photos, situation photos and files through
 * MeetingModel as separate requests, and redraws each section when its reply arrives; pulling to
 * refresh repeats them all. What the viewer may do (start, cancel, end, upload, edit) comes from
 * isOrganizer and the current status, and is worked out again on every redraw of the header. A
 * status change goes to the server first, then a full reload whose fresh meeting is broadcast to
 * the list. Photo upload, preview, the situation record and attendance run in other activities,
 * and their results come back through onActivityResult, keyed by the request codes below.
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
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.ActivityDetailJoinUserAdapter;
import com.pelvivex.zigongapp.adapter.ActivityPhotoAdapter;
import com.pelvivex.zigongapp.adapter.FileDownloadListAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.activities.ActSituationImageResult;
import com.pelvivex.zigongapp.entity.activities.ActivityDocument;
import com.pelvivex.zigongapp.entity.activities.ActivityEntity;
import com.pelvivex.zigongapp.entity.activities.ActivityPojoUser;
import com.pelvivex.zigongapp.entity.activities.PhotoResult;
import com.pelvivex.zigongapp.entity.meeting.MeetingDetailResult;
import com.pelvivex.zigongapp.entity.meeting.MeetingFileResult;
import com.pelvivex.zigongapp.entity.meeting.MeetingFlowResult;
import com.pelvivex.zigongapp.entity.meeting.MeetingJoinUserInfo;
import com.pelvivex.zigongapp.entity.meeting.MeetingJoinUserResult;
import com.pelvivex.zigongapp.entity.meeting.PartyMeeting;
import com.pelvivex.zigongapp.model.MeetingModel;
import com.pelvivex.zigongapp.receiver.CustomIntent;
import com.pelvivex.zigongapp.util.ActivityUtil;
import com.pelvivex.zigongapp.util.Authority;
import com.pelvivex.zigongapp.util.PhotoSelector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Detail of one meeting (三会一课), opened from MeetingAdapter with the meeting under
 * "key_meeting_modify". It shows the header, participants, meeting photos, the situation record
 * with its photos and the meeting files. The meeting's organiser starts, cancels and ends it here;
 * every change is sent to the list as ACTION_MEETING_CHANGED.
 */
public class MeetingDetailActivity extends BaseActivity implements ActivityPhotoAdapter.OnPhotoSelect {

    /**
     * These codes share one switch with PhotoSelector's codes in onActivityResult, so every code
     * must stay distinct; a duplicate case label would not compile.
     */
    private static final int REQUEST_CODE_UPLOAD_PHOTO = 3333;
    private static final int REQUEST_CODE_PREVIEW_PHOTO = 4444;
    private static final int REQUEST_CODE_RECORD = 5555;
    private static final int REQUEST_CODE_END = 6666;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.meeting_detail_swipe_refresh)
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
    @BindView(R.id.item_meeting_leave_type)
    TextView mLeaveType;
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
    @BindView(R.id.meeting_detail_file_count)
    TextView mFileCount;
    @BindView(R.id.file_list)
    RecyclerView mListFile;

    /**
     * Replaced by each loaded detail, so later permission checks and requests read the latest
     * status and record from the server.
     */
    private PartyMeeting meeting;
    private MeetingModel model;
    private PhotoSelector photoSelector;

    private ActivityDetailJoinUserAdapter joinUserAdapter;
    private ActivityPhotoAdapter photoAdapter;
    private ActivityPhotoAdapter situationPhotoAdapter;
    private FileDownloadListAdapter fileAdapter;

    /**
     * Null until the join list has loaded; the more-users button and startEnd treat null as no
     * joined members.
     */
    private MeetingJoinUserInfo joinUser;
    /**
     * Starts empty so showJoinUsers can add it before the flow reply arrives; each flow reply
     * swaps in a new list.
     */
    private ArrayList<ActivityPojoUser> flowUsers = new ArrayList<>();

    /**
     * Which grid asked for the photo being picked: true for the situation photos.
     */
    private boolean isSituationPick = false;
    /**
     * Set after a change, so the next loaded copy of the meeting is sent to the list.
     */
    private boolean notifyChanged = false;

    @Override
    public int setContentViewId() {
        return R.layout.activity_meeting_detail;
    }

    @Override
    public void initView() {
        // The model and selector are created before the null check, because onDestroy cancels the
        // model even when no meeting was passed in.
        model = new MeetingModel();
        photoSelector = new PhotoSelector(this);
        meeting = getIntent().getParcelableExtra("key_meeting_modify");
        initToolBar();
        // Without a meeting only the toolbar is usable.
        if (meeting == null) {
            return;
        }
        // The adapters must exist before showMeeting, whose initEditButtons configures them.
        initJoinUsers();
        initPhotos();
        initSituation();
        initFiles();
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_text_send, R.color.color_announcement_badge);
        // A pull reruns every request, but only the detail request turns the spinner off when it
        // completes.
        refreshLayout.setOnRefreshListener(this::loadAll);
        showMeeting();
        loadAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.cancel();
    }

    @Override
    public void onPhotoSelect(boolean isSituation) {
        // The flag outlives the picker and is handed on by startEditPhoto, so the upload result
        // can say which grid the photo belongs to.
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
        // A cancelled screen changes nothing, and every branch below expects data to have come
        // back.
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case PhotoSelector.REQUEST_CODE_CAMERA:
                // The camera branch reads the URI kept by PhotoSelector rather than the returned
                // data, and does nothing when no URI is kept.
                if (photoSelector.getFileUri() != null) {
                    startEditPhoto(photoSelector.getFileUri());
                }
                break;
            case PhotoSelector.REQUEST_CODE_FOR_IMAGE:
                startEditPhoto(data.getData());
                break;
            case REQUEST_CODE_UPLOAD_PHOTO:
                ActivityDocument document = data.getParcelableExtra(MeetingEditPhotoActivity.KEY_PHOTO_DOCUMENT);
                // The photo goes to the grid named by the flag that the upload screen echoes back.
                // Its edit toggle is shown only when the grid is not already in edit mode, because
                // then the cancel button is the visible one.
                if (data.getBooleanExtra("key_meeting_situation_record", false)) {
                    situationPhotoAdapter.addItem(document);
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
                String content = data.getStringExtra(MeetingSituationActivity.KEY_MEETING_NEW_CONTENT);
                // The record is updated locally and broadcast at once, without waiting for a
                // reload.
                meeting.setSituationRecord(content);
                mRecordContent.setText(content);
                sendMeetingChanged();
                break;
            case REQUEST_CODE_END:
                // Attendance is saved; the meeting itself is then marked as ended.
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
     * Same rule as the edit action in MeetingAdapter: a non-flow committee member of the meeting's
     * department for types 2 to 4, or a group leader for a group meeting (type 1).
     */
    private boolean isOrganizer() {
        if (user == null || "1".equals(user.getIsFlow())) {
            return false;
        }
        // For example, a committee member of department 12 organises a type 3 meeting of
        // department 12, but not a type 1 meeting unless he is also a group leader.
        if (meeting.getMeetingType() == 1) {
            return 1 == user.getIsGroupLeader();
        }
        return Authority.isCommittee(user) && meeting.getDeptId() == user.getDeptId();
    }

    /**
     * Photos and the situation record may be added by the organiser once the meeting has started.
     */
    private boolean canEditContent() {
        int status = meeting.getMeetingStatus();
        return isOrganizer() && (status == ActivityEntity.STATUS_IN_PROGRESS || status == ActivityEntity.STATUS_ENDED);
    }

    /**
     * The requests run side by side and each one updates only its own section, so their replies
     * may arrive in any order.
     */
    private void loadAll() {
        getDetail();
        getJoinUsers();
        getPhotos();
        getSituationPhotos();
        getFiles();
    }

    private void getDetail() {
        model.getMeetingDetail(meeting.getId(), new ActivityResultDisposer<MeetingDetailResult>() {
            @Override
            public void onSuccess(MeetingDetailResult result) {
                PartyMeeting detail = result.getMeeting();
                // A reply without a meeting leaves the current one on screen.
                if (detail != null) {
                    meeting = detail;
                    showMeeting();
                    // Clearing the flag first means only the first reload after a change notifies
                    // the list, and the broadcast carries the status as the server now reports it.
                    if (notifyChanged) {
                        notifyChanged = false;
                        sendMeetingChanged();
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

    private void showMeeting() {
        // Any type other than 1 to 4 falls back to the party-member picture.
        switch (meeting.getMeetingType()) {
            case 1:
                mImage.setImageResource(R.mipmap.meeting_group);
                break;
            case 2:
                mImage.setImageResource(R.mipmap.meeting_commitee);
                break;
            case 3:
                mImage.setImageResource(R.mipmap.meeting_party_member);
                break;
            case 4:
                mImage.setImageResource(R.mipmap.meeting_course);
                break;
            default:
                mImage.setImageResource(R.mipmap.meeting_party_member);
                break;
        }
        // Meetings have no sign-up, so the participation flag and deadline of the shared header
        // stay hidden.
        mImageParticipation.setVisibility(View.GONE);
        mDeadline.setVisibility(View.GONE);
        mTitle.setText(meeting.getMeetingTopic());
        // Start and end times are epoch milliseconds, wrapped in Date for the shared formatter.
        mStartTime.setText("开始时间:" + ActivityUtil.FORMAT_DATE_TIME.format(new Date(meeting.getStartTime())));
        mEndTime.setText("结束时间:" + ActivityUtil.FORMAT_DATE_TIME.format(new Date(meeting.getEndTime())));
        int status = meeting.getMeetingStatus();
        // The status text is looked up by status, with an empty string as the fallback for an
        // unknown status.
        mStatus.setText(ActivityEntity.activityStatus.get(status, ""));
        if (ActivityEntity.STATUS_IN_PROGRESS == status) {
            mStatus.setTextColor(mRes.getColor(R.color.colorPrimary));
        } else if (ActivityEntity.STATUS_NOT_STARTED == status) {
            mStatus.setTextColor(mRes.getColor(R.color.meeting_not_start));
        } else {
            mStatus.setTextColor(mRes.getColor(R.color.color_text_second_primary));
        }
        mCount.setText("类型:" + ThreeMeetingsActivity.MEETING_TYPE.get(meeting.getMeetingType(), ""));
        mAddress.setText("地址:" + meeting.getMeetingAddress());
        // The leave label shows only when isLeave is the string "1", and its text is then looked
        // up by leave status.
        if ("1".equals(meeting.getIsLeave())) {
            mLeaveType.setVisibility(View.VISIBLE);
            mLeaveType.setText(ActivityPojoUser.array.get(meeting.getLeaveStatus()));
        } else {
            mLeaveType.setVisibility(View.GONE);
        }
        mTextOrgName.setText("发布组织：" + meeting.getDeptName());
        mTextIntroduction.setText(meeting.getMeetingContent());
        mRecordContent.setText(meeting.getSituationRecord());
        // The attendance record exists once the meeting has ended.
        mTextCheckIn.setVisibility(status == ActivityEntity.STATUS_ENDED ? View.VISIBLE : View.GONE);
        // Both sets of buttons are rebuilt on each redraw because they depend on the status that
        // was just loaded.
        initButton();
        initEditButtons();
    }

    /**
     * The organiser may start or cancel a meeting that has not started, and end one in progress.
     */
    private void initButton() {
        int status = meeting.getMeetingStatus();
        if (isOrganizer() && status == ActivityEntity.STATUS_NOT_STARTED) {
            mBtn.setVisibility(View.VISIBLE);
            mBtn.setText("开始会议");
            mBtn.setOnClickListener(v -> {
                String[] items = new String[]{"开始会议", "取消会议"};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setItems(items, (dialog, which) -> {
                    // Item 0 starts the meeting; any other choice cancels it.
                    if (which == 0) {
                        confirmStatus("确定要开始会议吗？", ActivityEntity.STATUS_IN_PROGRESS);
                    } else {
                        confirmStatus("确定要取消会议吗？", ActivityEntity.STATUS_CANCELLED);
                    }
                });
                builder.show();
            });
        } else if (isOrganizer() && status == ActivityEntity.STATUS_IN_PROGRESS) {
            mBtn.setVisibility(View.VISIBLE);
            mBtn.setText("结束会议");
            // Ending goes through the attendance screen first. The status changes only when that
            // screen returns RESULT_OK under REQUEST_CODE_END.
            mBtn.setOnClickListener(v -> startEnd(false));
        } else {
            mBtn.setVisibility(View.GONE);
            // Clearing the listener stops a click handler meant for an earlier status from
            // outliving a redraw.
            mBtn.setOnClickListener(null);
        }
    }

    private void initEditButtons() {
        boolean edit = canEditContent();
        photoAdapter.setUploadEnable(edit);
        situationPhotoAdapter.setUploadEnable(edit);
        mBtnRecord.setVisibility(edit ? View.VISIBLE : View.GONE);
        // When editing is allowed, the edit toggles are left to showEditPhotoButton, which also
        // needs to know how many photos there are.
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
        // Only the positive button changes the status; the negative one just closes the dialog.
        builder.setPositiveButton("确定", (dialog, which) -> changeStatus(status));
        builder.show();
    }

    private void changeStatus(int status) {
        // The progress dialog opened here is closed in onComplete.
        showProgress();
        model.changeMeetingStatus(meeting.getId(), status, new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity result) {
                // Set before the reload so that getDetail broadcasts the refreshed meeting rather
                // than the one shown now.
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

    private void sendMeetingChanged() {
        Intent intent = new Intent(CustomIntent.ACTION_MEETING_CHANGED);
        // The current meeting object is sent, so callers must update meeting before they call
        // this.
        intent.putExtra("key_meeting_changed", meeting);
        localBroadcastManager.sendBroadcast(intent);
    }

    private void initJoinUsers() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        joinUserAdapter = new ActivityDetailJoinUserAdapter(this);
        recyclerView.setAdapter(joinUserAdapter);
        mUserMore.setOnClickListener(v -> {
            // Clicks do nothing until the join list has loaded.
            if (joinUser != null) {
                Intent intent = new Intent(this, MeetingMoreUserActivity.class);
                intent.putExtra("key_join_list", joinUser);
                intent.putParcelableArrayListExtra("key_flow_list", flowUsers);
                startActivity(intent);
            }
        });
        // The check-in text, shown only for an ended meeting, opens the same attendance screen in
        // view mode.
        mTextCheckIn.setOnClickListener(v -> startEnd(true));
    }

    /**
     * Joined members first, then the flow members; the count adds both, as the more-users screen
     * does.
     */
    private void getJoinUsers() {
        // The two lists load separately and each reply redraws the strip, so the first reply shows
        // only its own half.
        model.getMeetingJoinList(meeting.getId(), new ActivityResultDisposer<MeetingJoinUserResult>() {
            @Override
            public void onSuccess(MeetingJoinUserResult result) {
                joinUser = result.getMeetingJoinUser();
                showJoinUsers();
            }
        });
        model.getMeetingFlowPartyJoinList(meeting.getId(), new ActivityResultDisposer<MeetingFlowResult>() {
            @Override
            public void onSuccess(MeetingFlowResult result) {
                flowUsers = new ArrayList<>();
                MeetingJoinUserInfo info = result.getMeetingFlowPartyJoinList();
                // A missing flow list leaves the new list empty.
                if (info != null && info.getMeetingPojoUsers() != null) {
                    flowUsers.addAll(info.getMeetingPojoUsers());
                }
                showJoinUsers();
            }
        });
    }

    private void showJoinUsers() {
        ArrayList<ActivityPojoUser> users = new ArrayList<>();
        int count = flowUsers.size();
        if (joinUser != null) {
            if (joinUser.getMeetingPojoUsers() != null) {
                users.addAll(joinUser.getMeetingPojoUsers());
            }
            // The count uses the server's join count plus the flow list size, not the number of
            // joined members listed. For example, a join count of 5 with 3 members listed and 2
            // flow members shows 参会人员(7) over 5 avatars.
            count += joinUser.getJoinCount();
        }
        users.addAll(flowUsers);
        joinUserAdapter.setNewData(users);
        mTextJoinCount.setText("参会人员(" + count + ")");
    }

    /**
     * Fills the static state that MeetingEndActivity and its pickers share. Each member starts in
     * the category of his status (1 absent, 2 sick, 3 public, 4 personal leave, 5 late), as the
     * pickers tick him; the others as plain participants.
     */
    private void startEnd(boolean isCheckIn) {
        List<ActivityPojoUser> users = new ArrayList<>();
        if (joinUser != null && joinUser.getMeetingPojoUsers() != null) {
            users.addAll(joinUser.getMeetingPojoUsers());
        }
        // These statics are overwritten every time, so picks from an earlier attendance session do
        // not carry over.
        MeetingEndActivity.entity = meeting;
        MeetingEndActivity.users = users;
        MeetingEndActivity.unSelectedUsers = new ArrayList<>();
        MeetingEndActivity.flowList = new ArrayList<>(flowUsers);
        MeetingEndActivity.flowSelectList = new ArrayList<>();
        MeetingEndActivity.absenceUser = new ArrayList<>();
        MeetingEndActivity.sickLeaveUser = new ArrayList<>();
        MeetingEndActivity.commonLeaveUser = new ArrayList<>();
        MeetingEndActivity.affairLeaveUser = new ArrayList<>();
        MeetingEndActivity.lateLeaveUser = new ArrayList<>();
        List<ArrayList<ActivityPojoUser>> byStatus = Arrays.asList(MeetingEndActivity.unSelectedUsers, MeetingEndActivity.absenceUser,
                MeetingEndActivity.sickLeaveUser, MeetingEndActivity.commonLeaveUser, MeetingEndActivity.affairLeaveUser, MeetingEndActivity.lateLeaveUser);
        for (ActivityPojoUser user : users) {
            // The status is used directly as the index. For example, 3 goes to commonLeaveUser,
            // while 0, or anything above 5 such as 7, goes to unSelectedUsers.
            byStatus.get(user.getStatus() <= 5 ? user.getStatus() : 0).add(user);
        }
        // Presenter, recorder and teacher start blank for the attendance screen to fill in.
        MeetingEndActivity.presenter = null;
        MeetingEndActivity.recorder = null;
        MeetingEndActivity.teacher = "";
        Intent intent = new Intent(this, MeetingEndActivity.class);
        // Check-in only views the attendance, so no result is awaited and the status is left as it
        // is.
        if (isCheckIn) {
            intent.putExtra("key_meeting_check_in", true);
            startActivity(intent);
        } else {
            startActivityForResult(intent, REQUEST_CODE_END);
        }
    }

    private void initPhotos() {
        mPhotosList.setLayoutManager(new GridLayoutManager(this, 4));
        photoAdapter = new ActivityPhotoAdapter(this);
        photoAdapter.setMeeting(true);
        // Tapping a photo opens the preview at that photo's index.
        photoAdapter.setListener((v, index) -> previewPhotos(photoAdapter, index, false));
        // Both grids report changes to the same handler, which relabels both counts whatever flag
        // is passed.
        photoAdapter.setPhotoChangedListener(isSituation -> updatePhotoCount());
        mPhotosList.setItemAnimator(new DefaultItemAnimator());
        mPhotosList.setAdapter(photoAdapter);
        // The edit and cancel toggles swap places, so only one is visible at a time;
        // onActivityResult relies on this to tell whether the grid is in edit mode.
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
        situationPhotoAdapter.setMeeting(true);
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
        // The record screen receives the whole meeting and returns the new text under
        // KEY_MEETING_NEW_CONTENT.
        mBtnRecord.setOnClickListener(v -> {
            Intent intent = new Intent(this, MeetingSituationActivity.class);
            intent.putExtra("key_meeting", meeting);
            startActivityForResult(intent, REQUEST_CODE_RECORD);
        });
    }

    private void getPhotos() {
        model.getMeetingImageList(meeting.getId(), new ActivityResultDisposer<PhotoResult>() {
            @Override
            public void onSuccess(PhotoResult result) {
                List<ActivityDocument> list = result.getGetActImageList();
                // A missing list becomes an empty one, so the adapter and showEditPhotoButton see
                // zero photos instead of null.
                photoAdapter.setNewData(list == null ? new ArrayList<ActivityDocument>() : list);
                showEditPhotoButton(photoAdapter, mBtnEditPhoto, mBtnCancelEditPhoto);
            }
        });
    }

    private void getSituationPhotos() {
        model.getMeetingRecordImageList(meeting.getId(), new ActivityResultDisposer<ActSituationImageResult>() {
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
        // For example, an organiser of a meeting in progress with 2 photos sees the edit toggle;
        // with 0 photos, or when the meeting has not started, it stays hidden.
        if (canEditContent() && adapter.getPhotoData().size() > 0) {
            edit.setVisibility(View.VISIBLE);
        } else {
            edit.setVisibility(View.GONE);
        }
    }

    private void updatePhotoCount() {
        // The counts are read from the adapters, so they follow local uploads and deletions as
        // well as reloads.
        mTextPhotoCount.setText("会议照片(" + photoAdapter.getPhotoData().size() + ")");
        mSituationTextPhotoCount.setText("记录照片(" + situationPhotoAdapter.getPhotoData().size() + ")");
    }

    /**
     * Situation photos carry no name, so the preview hides the name field for them.
     */
    private void previewPhotos(ActivityPhotoAdapter adapter, int index, boolean isSituation) {
        Intent intent = new Intent(this, ActivitiesPhotoActivity.class);
        // The preview gets the adapter's current list. It returns under
        // REQUEST_CODE_PREVIEW_PHOTO, which reloads both grids.
        intent.putParcelableArrayListExtra(ActivitiesPhotoActivity.KEY_PHOTOS, adapter.getPhotoData());
        intent.putExtra(ActivitiesPhotoActivity.KEY_CURRENT_INDEX, index);
        // Names can be edited only for meeting photos, and only by a viewer who may edit content.
        intent.putExtra(ActivitiesPhotoActivity.KEY_EDIT_ENABLE, canEditContent() && !isSituation);
        intent.putExtra(ActivitiesPhotoActivity.KEY_CHECK_IN, isSituation);
        intent.putExtra(ActivitiesPhotoActivity.KEY_IS_MEETING, true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW_PHOTO);
    }

    private void startEditPhoto(Uri uri) {
        Intent intent = new Intent(this, MeetingEditPhotoActivity.class);
        intent.putExtra("key_photo_url", uri);
        // The upload screen needs the meeting id and the grid flag, and it returns the new
        // document together with that flag.
        intent.putExtra("key_meeting_id", meeting.getId());
        intent.putExtra("key_meeting_situation_record", isSituationPick);
        startActivityForResult(intent, REQUEST_CODE_UPLOAD_PHOTO);
    }

    private void initFiles() {
        mListFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileAdapter = new FileDownloadListAdapter(this);
        mListFile.setAdapter(fileAdapter);
    }

    private void getFiles() {
        model.getMeetingFileList(meeting.getId(), new ActivityResultDisposer<MeetingFileResult>() {
            @Override
            public void onSuccess(MeetingFileResult result) {
                List<ActivityDocument> files = result.getMeetingFileList();
                // The adapter may be given null, and the count then shows zero.
                fileAdapter.setNewData(files);
                mFileCount.setText("会议文件(" + (files == null ? 0 : files.size()) + ")");
            }
        });
    }
}
