/*
 * Runs a branch-construction dashboard screen, and only once a login token exists.
 * initAllFunctions fires three requests: the branch brief info, two open-party articles and two
 * work-display articles. It also builds a fixed four-column grid of function entries. The
 * brief-info result is kept in allData, which later drives the committee strip and the member,
 * branch-info and activity-field buttons; each of those does nothing until it arrives.
 * Pull-to-refresh and a login broadcast both rerun initAllFunctions. A local broadcast simulates a
 * tap on the branch-info row, so the branch-name popup opens without user action.
 */
package com.pelvivex.zigongapp.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.BranchActivityFieldActivity;
import com.pelvivex.zigongapp.activity.BranchInfoActivity;
import com.pelvivex.zigongapp.activity.BranchWorkActivity;
import com.pelvivex.zigongapp.activity.FarmerActivity;
import com.pelvivex.zigongapp.activity.NewsActivity;
import com.pelvivex.zigongapp.activity.OpenPartyActivity;
import com.pelvivex.zigongapp.activity.OrgRelationshipActivity;
import com.pelvivex.zigongapp.activity.OrganizeActivity;
import com.pelvivex.zigongapp.activity.PartyFeeActivity;
import com.pelvivex.zigongapp.activity.PartyMemberDevelopActivity;
import com.pelvivex.zigongapp.activity.PartyMembersActivity;
import com.pelvivex.zigongapp.activity.PhysicalExaminationActivity;
import com.pelvivex.zigongapp.activity.TaskActivity;
import com.pelvivex.zigongapp.activity.ThreeMeetingsActivity;
import com.pelvivex.zigongapp.activity.UserInfoActivity;
import com.pelvivex.zigongapp.adapter.BranchCommitteeMemberAdapter;
import com.pelvivex.zigongapp.adapter.UserFunctionAdapter;
import com.pelvivex.zigongapp.base.BaseFragment;
import com.pelvivex.zigongapp.entity.NewsAggregationFunEntity;
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.entity.bbs.ForumTopicOwner;
import com.pelvivex.zigongapp.entity.bbs.ForumTopicOwnerList;
import com.pelvivex.zigongapp.entity.branch.BranchResult;
import com.pelvivex.zigongapp.entity.branch.DeptIntroduction;
import com.pelvivex.zigongapp.entity.farmer.PermissionFarmer;
import com.pelvivex.zigongapp.entity.news.CmsArticle;
import com.pelvivex.zigongapp.entity.news.NewsDataEntity;
import com.pelvivex.zigongapp.entity.request.PageRequest;
import com.pelvivex.zigongapp.model.BranchConstructionModel;
import com.pelvivex.zigongapp.model.FarmerModel;
import com.pelvivex.zigongapp.model.ForumModel;
import com.pelvivex.zigongapp.receiver.OpenBranchInfoReceiver;
import com.pelvivex.zigongapp.util.ActivityUtil;
import com.pelvivex.zigongapp.util.Authority;
import com.pelvivex.zigongapp.util.TimeUtil;
import com.pelvivex.zigongapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class BranchConstructionFragment extends BaseFragment implements UserFunctionAdapter.OnItemClickListener,
        OpenBranchInfoReceiver.OpenBranchInfoCallback {


    /**
     * Intent extra keys under which the button handlers below pass parts of allData to the detail
     * activities; those activities must read them with the same keys.
     */
    public static final String KEY_BRANCH_CONSTRUCTION_MEMBERS = "key_branch_construction_members";
    public static final String KEY_BRANCH_CONSTRUCTION_BRANCH_INFO = "key_branch_construction_branch_info";
    public static final String KEY_BRANCH_CONSTRUCTION_ACTIVITY_FIELD_DESCRIPTION
            = "key_branch_construction_activity_field_description";
    public static final String KEY_BRANCH_CONSTRUCTION_ACTIVITY_FIELD_PHOTOS
            = "key_branch_construction_activity_field_photos";

    /**
     * Display names of the grid functions. onUserFunctionsItemClick switches on these exact
     * strings, so a tapped item is routed by the name getFunctions gave it.
     */
    private static final String FUNCTION_1 = "责任清单";
    private static final String FUNCTION_2 = "三会一课";
    private static final String FUNCTION_3 = "主题党日活动";
    private static final String FUNCTION_4 = "党费缴纳";
    private static final String FUNCTION_5 = "党务助手";
    private static final String FUNCTION_6 = "党员信息转接";
    private static final String FUNCTION_7 = "支部体检";
    private static final String FUNCTION_8 = "党员发展";
    private static final String FUNCTION_9 = "工作档案";

    /**
     * Labels of the choice dialog opened from FUNCTION_9. The dialog's switch acts on the index,
     * so index 0 (FUNCTION_9) runs the permission check and index 1 (FUNCTION_7) opens the
     * examination screen; reordering this array changes which action each label triggers.
     */
    private static final String[] HIDE_FUNCTION = {FUNCTION_9, FUNCTION_7};

    /**
     * Shown in place of a count or date part that the server left empty, zero or non-positive.
     */
    private static final String NO_DATA_PLACE_HOLDER = "-";
    /**
     * Permission flags, false until initAllFunctions reads them from the logged-in user; they gate
     * FUNCTION_1 and the FUNCTION_9 permission path.
     */
    boolean isCommittee = false;
    boolean isAdmin = false;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.news_aggregation_function_list)
    RecyclerView functionList;
    @BindView(R.id.layout_functions)
    LinearLayout mLayoutFunctions;
    @BindView(R.id.layout_branch_info)
    LinearLayout mLayoutBranchInfo;
    @BindView(R.id.branch_text_party_member_count)
    TextView mTextPartyMemberCount;
    @BindView(R.id.branch_text_branch_exemplary)
    TextView mTextBranchExemplary;
    @BindView(R.id.branch_text_flow_member)
    TextView mTextFlowMember;
    @BindView(R.id.branch_text_activist)
    TextView mTextActivist;
    @BindView(R.id.branch_text_last_change_time)
    TextView mTextLastChangeTime;
    @BindView(R.id.branch_text_next_change_time)
    TextView mTextNextChangeTime;
    @BindView(R.id.branch_recycler_committee)
    RecyclerView recyclerViewCommittee;
    @BindView(R.id.layout_cover)
    LinearLayout mLayoutCover;
    @BindView(R.id.branch_swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.layout_open_party)
    LinearLayout mLayoutOpenParty;
    @BindView(R.id.layout_open_party_item1)
    LinearLayout mLayoutOpenPartyItem1;
    @BindView(R.id.layout_open_party_item2)
    LinearLayout mLayoutOpenPartyItem2;
    @BindView(R.id.branch_open_party_item_title1)
    TextView mOpenPartyItemTitle1;
    @BindView(R.id.branch_open_party_item_time1)
    TextView mOpenPartyItemTime1;
    @BindView(R.id.branch_open_party_item_title2)
    TextView mOpenPartyItemTitle2;
    @BindView(R.id.branch_open_party_item_time2)
    TextView mOpenPartyItemTime2;
    @BindView(R.id.layout_open_party_check)
    TextView mOpenPartyCheckList;
    @BindView(R.id.branch_open_party_item_cover)
    TextView mOpenPartyItemCover;
    @BindView(R.id.layout_party_work)
    LinearLayout mLayoutBranchWork;
    @BindView(R.id.layout_party_work_item1)
    LinearLayout mLayoutPartyWorkItem1;
    @BindView(R.id.layout_party_work_item2)
    LinearLayout mLayoutPartyWorkItem2;
    @BindView(R.id.branch_party_work_item_title1)
    TextView mPartyWorkItemTitle1;
    @BindView(R.id.branch_party_work_item_time1)
    TextView mPartyWorkItemTime1;
    @BindView(R.id.branch_party_work_item_title2)
    TextView mPartyWorkItemTitle2;
    @BindView(R.id.branch_party_work_item_time2)
    TextView mPartyWorkItemTime2;
    @BindView(R.id.layout_party_work_check)
    TextView mPartyWorkCheckList;
    @BindView(R.id.branch_party_work_item_cover)
    TextView mPartyWorkItemCover;
    @BindView(R.id.branch_text_title)
    TextView mTextTitle;
    NestedScrollView scrollView;
    /**
     * Last brief-info response, null until the first getBriefInfo success; every consumer checks
     * for null first.
     */
    private BranchResult allData;
    private BranchCommitteeMemberAdapter mCommitteeAdapter;
    private BranchConstructionModel mBranchModel;
    private FarmerModel farmerModel;
    private ForumModel forumModel;
    /**
     * Calls back into onOpenBranchInfo when a matching local broadcast arrives.
     */
    private OpenBranchInfoReceiver branchInfoReceiver;


    /**
     * The argument bundle is empty; the fragment reads all its data from the user, the preferences
     * and the network.
     */
    public static BranchConstructionFragment newInstance() {
        Bundle args = new Bundle();

        BranchConstructionFragment fragment = new BranchConstructionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerBroadcast hands this field to the local broadcast manager, so it is built before
        // the base class's onCreate runs.
        branchInfoReceiver = new OpenBranchInfoReceiver(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        mBranchModel = new BranchConstructionModel();
        farmerModel = new FarmerModel();
        forumModel = new ForumModel();

        initToolBar();
        initRefresh();

        // Without a stored token nothing is loaded here; onLoginReceived loads the screen later,
        // once a login is reported.
        if (!TextUtils.isEmpty(preferences.getToken())) {
            initAllFunctions();
        }

    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();

        // The receiver only sees local broadcasts carrying exactly this action string.
        IntentFilter filter = new IntentFilter("intent.local.action.OPEN_BRANCH_INFO");

        localBroadcastManager.registerReceiver(branchInfoReceiver, filter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        // Pairs with registerBroadcast so the receiver, which holds this fragment, is released.
        localBroadcastManager.unregisterReceiver(branchInfoReceiver);
    }

    @Override
    public void onLoginReceived() {
        super.onLoginReceived();
        // A fresh login supplies the token and user that initAllFunctions needs, so the whole
        // screen is rebuilt here.
        initAllFunctions();

    }

    private void initAllFunctions() {
        // Swaps the logged-out cover for the function area. This method also reruns on every
        // refresh, which re-issues all three requests and rebuilds the grid and the click
        // listeners.
        mLayoutCover.setVisibility(View.GONE);
        mLayoutFunctions.setVisibility(View.VISIBLE);
        // The flags are recomputed on each call, so a user whose role changed gets new rights
        // after a refresh.
        isCommittee = Authority.isCommittee(user);
        isAdmin = user.getIsAdmin() > 0;
        // Only this request's onComplete stops the refresh spinner, so the spinner tracks the
        // brief info and not the two article lists.
        mBranchModel.getBriefInfo(user.getDeptId(), new FragmentResultDisposer<BranchResult>() {
            @Override
            public void onSuccess(BranchResult response) {
                allData = response;
                DeptIntroduction deptIntroduction = response.getDeptIntroduction();
                mTextBranchExemplary.setText(deptIntroduction
                        .getDemonstrativePartyOrgName());
                // A probationary count of zero or below becomes the placeholder. For example,
                // partyNum "25" with probationaryNum 0 fills the member-count string with "25" and
                // "-".
                int probationaryNum = deptIntroduction.getProbationaryNum();
                String probationaryNumStr;
                if (probationaryNum > 0) {
                    probationaryNumStr = String.valueOf(probationaryNum);
                } else {
                    probationaryNumStr = NO_DATA_PLACE_HOLDER;
                }
                String partyNum = deptIntroduction.getPartyNum();
                String partyNumStr;
                // The party count arrives as a string, so both an empty value and the literal "0"
                // map to the placeholder.
                if (TextUtils.isEmpty(partyNum)
                        || "0".equals(partyNum)) {
                    partyNumStr = NO_DATA_PLACE_HOLDER;
                } else {
                    partyNumStr = partyNum;
                }
                mTextPartyMemberCount.setText(getString(R.string.branch_text_party_member_count,
                        partyNumStr, probationaryNumStr));

                // The activist count is shown as-is with a fixed suffix, so zero is displayed as a
                // number and not as the placeholder.
                mTextActivist.setText(response.getActivistCount() + "名");

                long startTime = deptIntroduction.getThisSessionStartTime();
                String lastChangeTime;
                // The start time is a long read as epoch milliseconds by Date. A value of 0 or
                // less yields a placeholder date in year/month/day form.
                if (startTime > 0) {
                    lastChangeTime = ActivityUtil.FORMAT_CN_DATE.format(new Date(deptIntroduction
                            .getThisSessionStartTime()));
                } else {
                    lastChangeTime = NO_DATA_PLACE_HOLDER + "年" + NO_DATA_PLACE_HOLDER + "月"
                            + NO_DATA_PLACE_HOLDER + "日";
                }
                mTextLastChangeTime.setText(lastChangeTime);

                String nextChangeTime;
                // The finish time is already a string and is shown unformatted. When it is empty,
                // a year/month placeholder without a day is used.
                if (TextUtils.isEmpty(deptIntroduction.getThisSessionFinishTime())) {
                    nextChangeTime = NO_DATA_PLACE_HOLDER + "年" + NO_DATA_PLACE_HOLDER + "月";
                } else {
                    nextChangeTime = deptIntroduction
                            .getThisSessionFinishTime();
                }
                mTextNextChangeTime.setText(nextChangeTime);

                mTextTitle.setText(deptIntroduction
                        .getName());
                // Must run after allData is assigned above, because initCommittee reads the
                // committee from it.
                initCommittee();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Runs after either success or failure, so a failed load still ends the
                // pull-to-refresh animation.
                closeRefresh();
            }
        });


        // Page size 2 matches the two fixed rows in the open-party card.
        PageRequest pageRequest = new PageRequest();
        pageRequest.setPageNum("0");
        pageRequest.setPageSize("2");
        mBranchModel.getOpenParty(pageRequest, new FragmentResultDisposer<NewsDataEntity>() {
            @Override
            public void onSuccess(NewsDataEntity response) {
                List<CmsArticle> lists = response.getArticleList().getList();
                // A null or empty list leaves the cover visible. One item hides the second row,
                // and two items fill and show both rows. The second row is re-shown because an
                // earlier refresh may have hidden it.
                if (lists != null && lists.size() > 0) {
                    mOpenPartyItemCover.setVisibility(View.GONE);
                    if (lists.size() == 1) {
                        mLayoutOpenPartyItem2.setVisibility(View.GONE);
                        CmsArticle item1 = lists.get(0);
                        mOpenPartyItemTitle1.setText(item1.getTitle());
                        mOpenPartyItemTime1.setText(TimeUtil.getTimeFormatText2(item1.getCreateDate()));
                    }
                    if (lists.size() == 2) {
                        mLayoutOpenPartyItem2.setVisibility(View.VISIBLE);
                        CmsArticle item1 = lists.get(0);
                        mOpenPartyItemTitle1.setText(item1.getTitle());
                        mOpenPartyItemTime1.setText(TimeUtil.getTimeFormatText2(item1.getCreateDate()));
                        CmsArticle item2 = lists.get(1);
                        mOpenPartyItemTitle2.setText(item2.getTitle());
                        mOpenPartyItemTime2.setText(TimeUtil.getTimeFormatText2(item2.getCreateDate()));
                    }
                }

            }
        });

        // The whole card opens the full list whatever the request returned, including while it is
        // still loading.
        mLayoutOpenParty.setOnClickListener((v) -> {
            Intent intent = new Intent(mCtx, OpenPartyActivity.class);
            startActivity(intent);
        });


        PageRequest work_pageRequest = new PageRequest();
        work_pageRequest.setPageNum("1");
        work_pageRequest.setPageSize("2");
        // Same two-row filling as the open-party card, applied to the work-display card with its
        // own page request.
        mBranchModel.getWorkDisplay(work_pageRequest, new FragmentResultDisposer<NewsDataEntity>() {
            @Override
            public void onSuccess(NewsDataEntity response) {
                List<CmsArticle> lists = response.getArticleList().getList();
                if (lists != null && lists.size() > 0) {
                    mPartyWorkItemCover.setVisibility(View.GONE);
                    if (lists.size() == 1) {
                        mLayoutPartyWorkItem2.setVisibility(View.GONE);
                        CmsArticle item1 = lists.get(0);
                        mPartyWorkItemTitle1.setText(item1.getTitle());
                        mPartyWorkItemTime1.setText(TimeUtil.getTimeFormatText2(item1.getCreateDate()));
                    }
                    if (lists.size() == 2) {
                        mLayoutPartyWorkItem2.setVisibility(View.VISIBLE);
                        CmsArticle item1 = lists.get(0);
                        mPartyWorkItemTitle1.setText(item1.getTitle());
                        mPartyWorkItemTime1.setText(TimeUtil.getTimeFormatText2(item1.getCreateDate()));
                        CmsArticle item2 = lists.get(1);
                        mPartyWorkItemTitle2.setText(item2.getTitle());
                        mPartyWorkItemTime2.setText(TimeUtil.getTimeFormatText2(item2.getCreateDate()));
                    }
                }

            }
        });

        // Opening the work screen first needs a moderator lookup, so the click goes through
        // startBranchWork rather than straight to an Intent.
        mLayoutBranchWork.setOnClickListener((v) -> startBranchWork());

        // The grid is rebuilt with a new adapter on every call of initAllFunctions.
        initFunctionList();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a fragment destroyed before initView created the models.
        if (mBranchModel != null) {
            mBranchModel.cancel();
        }
        if (farmerModel != null) {
            farmerModel.cancel();
        }
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_branch_construction;
    }

    @Override
    public void onUserFunctionsItemClick(String name) {
        Intent intent = new Intent();
        // Routes by display name; the names come from getFunctions, so a grid item whose name has
        // no case here does nothing.
        switch (name) {
            case FUNCTION_1:
                // FUNCTION_1 is limited to admins and committee members; everyone else only sees a
                // no-permission toast.
                if (isAdmin || isCommittee) {
                    intent.setClass(mCtx, TaskActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.textToast(mCtx, getString(R.string.no_permission));
                }
                break;
            case FUNCTION_2:
                ActivityUtil.launchActivity(mCtx, ThreeMeetingsActivity.class);
                break;
            case FUNCTION_3:
                ActivityUtil.launchActivity(mCtx, OrganizeActivity.class);
                break;
            case FUNCTION_4:
                ActivityUtil.launchActivity(mCtx, PartyFeeActivity.class);
                break;
            case FUNCTION_5:
                intent.setClass(mCtx, NewsActivity.class);
                // NewsActivity receives a fixed category code under the news_type extra.
                intent.putExtra("news_type", "0104");
                startActivity(intent);
                break;
            case FUNCTION_6:
                ActivityUtil.launchActivity(mCtx, OrgRelationshipActivity.class);
                break;
            // The grid built by getFunctions has no FUNCTION_7 item; it is reached through index 1
            // of the FUNCTION_9 dialog instead.
            case FUNCTION_7:

                break;
            case FUNCTION_8:
                ActivityUtil.launchActivity(mCtx, PartyMemberDevelopActivity.class);
                break;
            case FUNCTION_9:
                AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                // -1 opens the dialog with no preselected item. Picking an entry acts on it at
                // once, and the dialog then closes itself.
                builder.setSingleChoiceItems(HIDE_FUNCTION, -1, (dialogInterface, which) -> {
                    switch (which) {
                        case 0:
                            // The progress indicator stays up during the permission request and is
                            // cleared in its onComplete, whether the request succeeds or fails.
                            showProgress();
                            farmerModel.isFarmerEveningSchool(new FragmentResultDisposer<PermissionFarmer>() {
                                @Override
                                public void onSuccess(PermissionFarmer response) {

                                    // Access needs both a server answer of 1 and a local admin or
                                    // committee flag, so either one alone leads to the toast.
                                    if (response.getData() == 1 && (isCommittee || isAdmin)) {
                                        ActivityUtil.launchActivity(mCtx, FarmerActivity.class);
                                    } else {
                                        ToastUtil.textToast(mCtx, "您没有权限查看该功能");
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                    dismiss();
                                }
                            });
                            break;
                        case 1:
                            ActivityUtil.launchActivity(mCtx, PhysicalExaminationActivity.class);
                            break;
                    }
                    // Runs right after the choice is handled, so for index 0 the dialog is already
                    // gone while the request is still pending.
                    dialogInterface.dismiss();
                });
                builder.show();
                break;
        }
    }

    @OnClick(R.id.layout_branch_info)
    public void showBranchName() {
        String title = mTextTitle.getText().toString().trim();
        // The title is blank until brief info has loaded, so taps before then do nothing.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        View popupView = getLayoutInflater().inflate(R.layout.branch_con_branch_name_popup, null, false);
        TextView titleText = popupView.findViewById(R.id.branch_con_popup_title);
        titleText.setText(title);
        AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
        builder.setView(popupView);
        AlertDialog dialog = builder.create();

        Window window = dialog.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        // verticalMargin is a fraction of the screen height; with top gravity, 0.15 places the
        // popup about 15% down from the top.
        params.verticalMargin = 0.15f;
        window.setGravity(Gravity.TOP);

        window.setAttributes(params);
        dialog.show();

    }

    private void initCommittee() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewCommittee.setLayoutManager(layoutManager);
        mCommitteeAdapter = new BranchCommitteeMemberAdapter(mCtx);
        recyclerViewCommittee.setAdapter(mCommitteeAdapter);


        // Before any brief info arrives, the adapter is installed empty.
        if (allData != null) {

            ArrayList<PartyUser> originData = allData.getPartyMembers();
            LinkedList<PartyUser> result = new LinkedList<>();
            HashSet<PartyUser> tempSet = new HashSet<>();
            // 第一书记+支委
            for (PartyUser member : originData) {
                // A first secretary is pushed to the front and recorded in the set. With several
                // of them, the later one ends up first: secretaries A then C give [C, A].
                if ("1".equals(member.getIsFirstSecretary())) {
                    result.addFirst(member);
                    tempSet.add(member);
                }
                if (Authority.isCommittee(member)) {
                    // HashSet.add returns false for a member already recorded, so a first
                    // secretary who is also on the committee appears only once. For example, B as
                    // both yields [B] and not [B, B].
                    if (tempSet.add(member)) {
                        result.add(member);
                    }
                }
            }
            // With no qualifying member, setNewData is skipped and the strip stays empty.
            if (result.size() > 0) {
                mCommitteeAdapter.setNewData(result);
            }

        }
    }

    @OnClick(R.id.branch_btn_view_user_info)
    public void showUserInfo() {
        Intent intent = new Intent(mCtx, UserInfoActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.branch_btn_view_members)
    public void showMembers() {
        // allData null means brief info has not loaded, so the tap is ignored instead of opening
        // an empty list.
        if (allData != null) {
            Intent intent = new Intent(mCtx, PartyMembersActivity.class);
            intent.putExtra(KEY_BRANCH_CONSTRUCTION_MEMBERS, allData.getPartyMembers());
            startActivity(intent);
        }

    }

    @OnClick(R.id.branch_btn_view_branch_info)
    public void showBranchInfo() {
        if (allData != null) {
            Intent intent = new Intent(mCtx, BranchInfoActivity.class);
            intent.putExtra(KEY_BRANCH_CONSTRUCTION_BRANCH_INFO, allData.getDeptIntroduction());
            startActivity(intent);
        }
    }

    @OnClick(R.id.branch_btn_view_activity_field)
    public void showActivityField() {
        if (allData != null) {
            Intent intent = new Intent(mCtx, BranchActivityFieldActivity.class);
            intent.putExtra(KEY_BRANCH_CONSTRUCTION_ACTIVITY_FIELD_DESCRIPTION,
                    allData.getDeptPosition());
            intent.putExtra(KEY_BRANCH_CONSTRUCTION_ACTIVITY_FIELD_PHOTOS,
                    allData.getPositionPhoto());
            startActivity(intent);
        }
    }


    @Override
    public void onOpenBranchInfo() {
        // Reuses the @OnClick handler for this row, showBranchName, by faking a tap. Sound effects
        // are turned off around performClick, so the simulated tap makes no click sound, and then
        // turned back on for real taps.
        mLayoutBranchInfo.setSoundEffectsEnabled(false);
        mLayoutBranchInfo.performClick();
        mLayoutBranchInfo.setSoundEffectsEnabled(true);
    }

    private void initToolBar() {
        // The next line casts the host to AppCompatActivity, so this fragment must live in such an
        // activity; the navigation icon then finishes that host.
        mToolbar.setTitle("支部建设");
        ((AppCompatActivity) mCtx).setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener((v) -> mCtx.finish());
    }

    private void initFunctionList() {
        // Four columns: the eight entries from getFunctions form two full rows.
        GridLayoutManager layoutManager = new GridLayoutManager(mCtx, 4);
        functionList.setLayoutManager(layoutManager);
        UserFunctionAdapter userFunctionAdapter = new UserFunctionAdapter(mCtx, getFunctions());
        userFunctionAdapter.setOnItemClickListener(this);
        functionList.setAdapter(userFunctionAdapter);
    }

    /**
     * List order is grid order. FUNCTION_7 is left out, and each name here must match a case in
     * onUserFunctionsItemClick.
     */
    private List<NewsAggregationFunEntity> getFunctions() {
        List<NewsAggregationFunEntity> lists = new ArrayList<>();
        NewsAggregationFunEntity function = new NewsAggregationFunEntity();
        function.setImage(R.drawable.ic_news_aggregation_responsebility_list);
        function.setName(FUNCTION_1);
        lists.add(function);

        function = new NewsAggregationFunEntity();
        function.setImage(R.drawable.ic_news_aggregation_three_meeting_and_course);
        function.setName(FUNCTION_2);
        lists.add(function);

        function = new NewsAggregationFunEntity();
        function.setImage(R.drawable.ic_branch_life_orgnization);
        function.setName(FUNCTION_3);
        lists.add(function);

        function = new NewsAggregationFunEntity();
        function.setImage(R.drawable.ic_branch_party_fee);
        function.setName(FUNCTION_4);
        lists.add(function);

        function = new NewsAggregationFunEntity();
        function.setImage(R.drawable.ic_branch_party_assistant);
        function.setName(FUNCTION_5);
        lists.add(function);

        function = new NewsAggregationFunEntity();
        function.setImage(R.drawable.ic_branch_orgnization_change);
        function.setName(FUNCTION_6);
        lists.add(function);

        function = new NewsAggregationFunEntity();
        function.setImage(R.drawable.ic_branch_develop_party_member);
        function.setName(FUNCTION_8);
        lists.add(function);

        function = new NewsAggregationFunEntity();
        function.setImage(R.drawable.ic_branch_night_school);
        function.setName(FUNCTION_9);
        lists.add(function);

        return lists;
    }

    private void initRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorPrimary,
                    R.color.color_text_send, R.color.color_announcement_badge);
            refreshLayout.setOnRefreshListener(() -> {
                // With no token there is nothing to reload, so the spinner is stopped at once
                // instead of waiting for a request that never starts.
                if (!TextUtils.isEmpty(preferences.getToken())) {
                    initAllFunctions();
                } else {
                    closeRefresh();
                }
            });
        }
    }

    private void closeRefresh() {
        // Only clears a spinner that is actually running, so calling this after a load not started
        // by a pull does nothing.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }


    // 支部工作
    private void startBranchWork() {
        // The progress indicator blocks the screen until the moderator list returns, and
        // onComplete removes it on success and on failure.
        showProgress("查询权限中...");
        forumModel.getForumModeratorList(new FragmentResultDisposer<ForumTopicOwnerList>() {
            @Override
            public void onSuccess(ForumTopicOwnerList response) {
                List<ForumTopicOwner> lists = response.getModeratorList();
                boolean isOwner = false;
                // The user counts as owner if any moderator entry has category id "3"; a null or
                // empty list leaves this false.
                if (lists != null && lists.size() > 0) {
                    for (ForumTopicOwner index : lists) {
                        if ("3".equals(index.getCategoryId())) {
                            isOwner = true;
                            break;
                        }
                    }
                }
                // The work screen opens after every successful lookup, with the owner flag passed
                // on so that screen can decide what to allow.
                Intent intent = new Intent(mCtx, BranchWorkActivity.class);
                intent.putExtra("key_is_owner", isOwner);
                startActivity(intent);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }
        });

    }
}
