/*
 * Runs the circle feed screen: a refreshable, paged list of posts with likes and comments, an
 * inline comment bar, a right-hand filter drawer and a publish action. CirclePresenter loads and
 * changes the data, and calls back into the update2* and update* methods, which patch the
 * adapter's list in place and redraw it. getWhereMap gathers the query from the adapter's search
 * header, the committed filter tags, the date fields and the essence flag, so any filter change
 * ends in refresh(). Local broadcasts from other screens either patch the current item or, when
 * the department changed, reload the whole list. A global layout listener measures the soft
 * keyboard and scrolls the chosen post so that it sits just above the comment bar.
 */
package com.pelvivex.zigongapp.circle;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.CategoryTaskAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.circle.adapter.CircleAdapter;
import com.pelvivex.zigongapp.circle.bean.CircleItem;
import com.pelvivex.zigongapp.circle.bean.CommentConfig;
import com.pelvivex.zigongapp.circle.bean.CommentItem;
import com.pelvivex.zigongapp.circle.bean.FavortItem;
import com.pelvivex.zigongapp.circle.mvp.contract.CircleContract;
import com.pelvivex.zigongapp.circle.mvp.modle.CircleModel;
import com.pelvivex.zigongapp.circle.mvp.presenter.CirclePresenter;
import com.pelvivex.zigongapp.circle.utils.CommonUtils;
import com.pelvivex.zigongapp.circle.widgets.CommentListView;
import com.pelvivex.zigongapp.circle.widgets.dialog.UpLoadDialog;
import com.pelvivex.zigongapp.entity.CommentItemSimple;
import com.pelvivex.zigongapp.entity.circle.RelativeDept;
import com.pelvivex.zigongapp.entity.circle.RelativeDeptList;
import com.pelvivex.zigongapp.entity.course.DictionaryType;
import com.pelvivex.zigongapp.receiver.CircleChangedInMoreReceiver;
import com.pelvivex.zigongapp.receiver.CircleChangedReceiver;
import com.pelvivex.zigongapp.receiver.CircleDeletedReceiver;
import com.pelvivex.zigongapp.receiver.CommentDeletedReceiver;
import com.pelvivex.zigongapp.receiver.CustomIntent;
import com.pelvivex.zigongapp.receiver.NewCircleCommentReceiver;
import com.pelvivex.zigongapp.util.PhotoSelector;
import com.pelvivex.zigongapp.util.ToastUtil;
import com.pelvivex.zigongapp.view.ItemDividerBBS;
import com.pelvivex.zigongapp.view.MyDatePickerDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.zhihu.matisse.Matisse;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import butterknife.BindView;
import pub.devrel.easypermissions.EasyPermissions;

import skin.support.content.res.SkinCompatResources;

public class CircleActivity extends BaseActivity implements CircleContract.View, EasyPermissions.PermissionCallbacks, CircleDeletedReceiver.CircleDeletedListener,
        CircleChangedReceiver.CircleChangedReceiverListener,
        CommentDeletedReceiver.OnCommentDeletedListener, CircleChangedInMoreReceiver.OnCircleChangedInMoreListener, NewCircleCommentReceiver.NewCircleCommentReceivedListener {

    /**
     * Follow-state flag values; is_attention starts at NO_ATTENTION.
     */
    public static final String ATTENTION = "1";
    public static final String NO_ATTENTION = "0";
    /**
     * Intent extra holding whether the viewer is the owner; read in initView and passed on
     * unchanged to the detail screen.
     */
    public static final String KEY_IS_OWNER = "key_is_owner";
    /**
     * Intent extra carrying the department id that a new post is published to.
     */
    public static final String KEY_SELECTED_DEPT = "key_selected_dept";
    protected static final String TAG = CircleActivity.class.getSimpleName();
    /**
     * A pull refresh replaces the list, and a load-more appends the next page.
     */
    public final static int TYPE_PULLREFRESH = 1;
    public final static int TYPE_LOAD_MORE = 2;
    /**
     * Department id 0 means that no department has been picked in the publish dialog;
     * resetDeptId() puts this value back.
     */
    private static final long INIT_DEPTID = 0;
    /**
     * Request code for a Matisse photo pick result.
     */
    public static final int REQUEST_CODE_CHOOSE = 999;
    public static final String KEY_SELECTED_PHOTO = "key_selected_photo";
    /**
     * Request code for the publish screen; a successful result triggers a list reload in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_PUBLISH = 888;
    private SuperRecyclerView recyclerView;
    private CircleAdapter circleAdapter;
    private EditText editText;
    private LinearLayout edittextbody;
    private ImageView sendIv;
    /**
     * Keyboard layout measurements: the first three are set by the global layout listener and the
     * last two by measureCircleItemHighAndCommentItemOffset, and getListviewOffset combines all
     * five.
     */
    private int screenHeight;
    private int editTextBodyHeight;
    /**
     * Last keyboard height seen; the layout listener returns early while the height is unchanged,
     * so scrolling happens once for each keyboard change.
     */
    private int currentKeyboardH;
    private int selectCircleItemH;
    private int selectCommentItemOffset;

    /**
     * Target of the comment bar (which post, and which comment for a reply); null while the bar is
     * hidden, because hiding passes a null config.
     */
    private CommentConfig commentConfig;
    private CirclePresenter presenter;
    private LinearLayoutManager layoutManager;
    private String is_attention = NO_ATTENTION;
    /**
     * Departments the user may publish to, filled asynchronously by getRelativeDepts;
     * relativeDeptsArray holds their names at the same indexes for the choice dialog.
     */
    private ArrayList<RelativeDept> relativeDepts = new ArrayList<>();
    private String[] relativeDeptsArray = new String[0];
    /**
     * Choice made in the publish dialog, kept between the item click and the confirm button.
     */
    private long selectedDeptId = INIT_DEPTID;
    private boolean isOwner = false;
    private UpLoadDialog uploadDialog;
    private PhotoSelector photoSelector;
    private RelativeLayout bodyLayout;
    private CircleDeletedReceiver deletedReceiver;
    private CircleChangedReceiver changedReceiver;
    private CommentDeletedReceiver commentDeletedReceiver;
    private CircleChangedInMoreReceiver changedInMoreReceiver;
    private NewCircleCommentReceiver commentReceiver;

    /**
     * Set by updateEssence; when true, getWhereMap adds essence=1 to every query.
     */
    private boolean isEssence=false;

    @Override
    public int setContentViewId() {
        return R.layout.activity_circle;
    }

    private boolean isFrist = true;

    @Override
    public void initView() {

        // The toolbar is set up first so that the action bar exists before the options menu is
        // built.
        initToolBar();

        // The presenter is created before initViewThis because the adapter built there is handed
        // this presenter.
        presenter = new CirclePresenter(this,this);
        photoSelector = new PhotoSelector(this);

        isOwner = getIntent().getBooleanExtra(KEY_IS_OWNER,false);

        initViewThis();
        initTime();
        initPermission();
        //初始化时加载数据
        recyclerView.getSwipeToRefresh().post(new Runnable() {
            @Override
            public void run() {
                recyclerView.setRefreshing(true);
                refreshListener.onRefresh();
            }
        });
        // Loads the publishable departments in the background; until this returns, the publish
        // menu sees an empty list and publishes to the user's own department.
        getRelativeDepts();
        initMessage();

        initDrawerLayout();
        initTypes();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The publish action is added only for admins; other users get no publish menu.
        if(isAdmin()){
            getMenuInflater().inflate(R.menu.menu_publish_circle,menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()== R.id.publish){

            // With several departments the user must pick one. Confirming with nothing picked
            // (still INIT_DEPTID) only shows a hint and leaves the choice unchanged, while
            // confirm, cancel and dismiss all reset it, so each dialog opens with no choice made.
            if(relativeDepts.size()>1){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setSingleChoiceItems(relativeDeptsArray,-1,(dialog, which) -> {
                    // Guards the index, which must stay within relativeDepts because the dialog
                    // items come from the parallel name array.
                    if(which>=0&&which<relativeDepts.size()){
                        selectedDeptId = relativeDepts.get(which).getDeptId();
                    }
                });
                builder.setPositiveButton("确定", (dialog, which) -> {
                    if(selectedDeptId==INIT_DEPTID){
                        ToastUtil.textToast(CircleActivity.this,mRes.getString(R.string.publish_circle_hint));
                    }
                    else {
                        startPublishActivity(new ArrayList<>(),selectedDeptId);
                        resetDeptId();
                    }
                });

                builder.setNegativeButton("取消", (dialog, which) -> {
                    resetDeptId();
                });
                builder.setTitle(mRes.getString(R.string.publish_circle_hint));

                builder.setOnCancelListener(dialog -> {
                    resetDeptId();
                });
                // The dialog is shown only while the activity is still alive.
                if(isActivityAlive()){
                    builder.show();
                }

            }
            else if(relativeDepts.size()==1){
                // A single department needs no dialog and is used directly.
                startPublishActivity(new ArrayList<>(),relativeDepts.get(0).getDeptId());
            }
            else {
                // 没有关联支部时直接发布到自己的支部
                if (user != null) {
                    startPublishActivity(new ArrayList<>(), user.getDeptId());
                }

            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        deletedReceiver = new CircleDeletedReceiver(this);
        changedReceiver = new CircleChangedReceiver(this);
        commentDeletedReceiver = new CommentDeletedReceiver(this);
        changedInMoreReceiver = new CircleChangedInMoreReceiver(this);
        commentReceiver = new NewCircleCommentReceiver(this);
    }

    @Override
    protected void registerBroadcast() {
        // Every receiver is registered with the local broadcast manager for its own action, and
        // unRegisterBroadcast removes the same five objects.
        super.registerBroadcast();

        IntentFilter intentFilter = new IntentFilter("intent.local.CIRCLE_DELETED");
        localBroadcastManager.registerReceiver(deletedReceiver,intentFilter);

        IntentFilter filter = new IntentFilter("intent.local.CIRCLE_CHANGED");
        localBroadcastManager.registerReceiver(changedReceiver,filter);

        IntentFilter commentFilter = new IntentFilter("intent.local.CIRCLE_COMMENT_CHANGED");
        localBroadcastManager.registerReceiver(commentDeletedReceiver,commentFilter);

        IntentFilter monmentInmoreFilter = new IntentFilter("intent.local.CIRCLE_CHANGED_IN_MORE");
        localBroadcastManager.registerReceiver(changedInMoreReceiver,monmentInmoreFilter);

        IntentFilter commentClearFilter = new IntentFilter("intent.local.ACTION_COMMENT_CLEAR");
        // The comment receiver listens for a pushed comment, which shows the message card, and
        // for the clear action, which hides it.
        commentClearFilter.addAction(CustomIntent.ACTION_NEW_COMMENT_RECEIVED);
        localBroadcastManager.registerReceiver(commentReceiver,commentClearFilter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(deletedReceiver);
        localBroadcastManager.unregisterReceiver(changedReceiver);
        localBroadcastManager.unregisterReceiver(commentDeletedReceiver);
        localBroadcastManager.unregisterReceiver(changedInMoreReceiver);
        localBroadcastManager.unregisterReceiver(commentReceiver);
    }

    @Override
    public void onCircleChanged(CircleItem circleItem,boolean changeDept) {
        if(changeDept)
            refresh();
        else {
            circleAdapter.replaceCurrentMeeting(circleItem);
        }
    }

    @Override
    public void circleDeleted(boolean changeDept) {
        if(changeDept)
            refresh();
        else {
            circleAdapter.removeCurrent();
        }
    }

    @Override
    public void onCommentDeleted(long commentID,boolean changeDept) {
        if(changeDept)
            refresh();
        else {
            circleAdapter.removeCurrentComment(commentID);
        }
    }

    @Override
    public void onCircleCommentCleared() {
        mMessage.setVisibility(View.GONE);
    }

    @Override
    public void onNewCircleCommentReceived() {
        initMessage();
    }

    private void initPermission() {
        // Asks for phone and storage permissions under request code 100 when any of them is
        // missing; the grant and deny callbacks do nothing, so the screen goes on either way.
        String[] perms = {Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "因为功能需要，需要使用相关权限，请允许",
                    100, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the activity is torn down, so that late results do not
        // reach a destroyed view.
        if(presenter!=null)
            presenter.recycle();
        super.onDestroy();
    }

    private void initViewThis() {
        initUploadDialog();
        recyclerView = findViewById(R.id.recyclerView);

        // Sets the spinner colours of the pull-to-refresh indicator.
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.color_text_send, R.color.color_announcement_badge, R.color.color_announcement_badge);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemDividerBBS(mRes,(int) mRes.getDimension(R.dimen.item_divider_padding),4));
        // Makes the load-more progress view span the full list width.
        recyclerView.getMoreProgressView().getLayoutParams().width =  ViewGroup.LayoutParams.MATCH_PARENT;
        // While the comment bar is open, the first touch on the list only closes it and is
        // consumed, so it does not also scroll or tap an item.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(edittextbody.getVisibility() == View.VISIBLE){
                    updateEditTextBodyVisible(View.GONE,null);
                    return true;
                }
                return false;
            }
        });

        // A pull refresh waits 2000 ms before asking the presenter for the first page, and the
        // spinner keeps turning until update2loadData or onError stops it.
        refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadData(TYPE_PULLREFRESH);
                    }
                }, 2000);
            }
        };
        recyclerView.setRefreshListener(refreshListener);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Image loads are paused while the list scrolls and resumed once it is idle, and
                // resumed only if the activity is still alive.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isActivityAlive()) {
                        Glide.with(CircleActivity.this).resumeRequests();
                    }
                } else {
                    Glide.with(CircleActivity.this).pauseRequests();
                }
            }
        });

        // The adapter gets the current user's id and the owner flag; user must already be set when
        // initViewThis runs.
        circleAdapter = new CircleAdapter(this,user.getId(),isOwner);
        circleAdapter.setCirclePresenter(presenter);
        recyclerView.setAdapter(circleAdapter);

        edittextbody = findViewById(R.id.editTextBodyLl);
        editText = findViewById(R.id.circleEt);
        sendIv = findViewById(R.id.sendIv);
        sendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or blank input only shows a toast and returns, leaving the bar open.
                // Otherwise the comment is sent with the current commentConfig and the bar closes,
                // which also hides the keyboard.
                if (CircleActivity.this.presenter != null) {
                    String content = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        Toast.makeText(CircleActivity.this, "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    CircleActivity.this.presenter.addComment(content, commentConfig);
                }
                updateEditTextBodyVisible(View.GONE, null);
            }
        });
        // Must run after edittextbody is found, since the layout listener reads its height.
        setViewTreeObserver();
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    private void initUploadDialog() {
        uploadDialog = new UpLoadDialog(this);
    }

    private void setViewTreeObserver() {
        bodyLayout = findViewById(R.id.bodyLayout);
        // Each layout pass works out the keyboard height from the visible window frame.
        final ViewTreeObserver swipeRefreshLayoutVTO = this.bodyLayout.getViewTreeObserver();
        swipeRefreshLayoutVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Rect r = new Rect();

                bodyLayout.getWindowVisibleDisplayFrame(r);
                int statusBarH =  getStatusBarHeight();//状态栏高度
                int screenH = bodyLayout.getRootView().getHeight();
                // r.top is forced to the status bar height, so the hidden-keyboard height is about
                // the status bar height rather than 0.
                if(r.top != statusBarH ){
                    //r.top统一取状态栏高度
                    r.top = statusBarH;
                }
                // Example: screenH 1920, r.top 72, r.bottom 1100 gives 1920 - 1028 = 892 px of
                // keyboard. With the keyboard hidden, r.bottom 1920 gives 72, which is under the
                // 150 threshold.
                int keyboardH = screenH - (r.bottom - r.top);
                Log.d(TAG, "screenH＝ "+ screenH +" &keyboardH = " + keyboardH + " &r.bottom=" + r.bottom + " &top=" + r.top + " &statusBarH=" + statusBarH);

                if(keyboardH == currentKeyboardH){//有变化时才处理
                    return;
                }

                currentKeyboardH = keyboardH;
                screenHeight = screenH;//应用屏幕的高度
                editTextBodyHeight = edittextbody.getHeight();

                // A small height means the keyboard was closed (for example by the system), so the
                // comment bar is closed as well.
                if(keyboardH<150){//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE, null);
                    return;
                }
                //偏移listview
                if(layoutManager!=null&&commentConfig!=null)
                    layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition + 1, getListviewOffset(commentConfig));
            }
        });
    }

    /**
     * 获取状态栏高度
     * */
    private int getStatusBarHeight() {
        // Reads the platform's status_bar_height dimension; if the resource id is not found, 0 is
        // returned.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The first back press while the comment bar is open only closes the bar and is consumed;
        // key repeats are ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            if (edittextbody != null && edittextbody.getVisibility() == View.VISIBLE)
            {
                updateEditTextBodyVisible(View.GONE, null);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void update2DeleteCircle(long circleId) {
        // Removes the first post whose id matches; an id that is not in the list changes nothing.
        List<CircleItem> datas = circleAdapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            if(circleId == datas.get(i).getId()){
                datas.remove(i);
                circleAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void update2AddFavorite(int circlePosition, FavortItem addItem) {
        // If the like belongs to the current user, the user object is attached to it; the like is
        // appended to the post at circlePosition.
        if(addItem!=null&&user!=null){
            if(user.getId()==addItem.getPartyId())
                addItem.setPartyMember(user);
            circleAdapter.getDatas().get(circlePosition).getBranchMomentLikes().add(addItem);
            circleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update2DeleteFavort(int circlePosition, long favortId) {
        // Removes the first like with a matching id from that post; a missing id is a no-op.
        List<FavortItem> items = circleAdapter.getDatas().get(circlePosition).getBranchMomentLikes();
        for (int i = 0; i < items.size(); i++) {
            if(favortId == items.get(i).getId()){
                items.remove(i);
                circleAdapter.notifyDataSetChanged();
                return;
            }
        }}

    @Override
    public void update2AddComment(int circlePosition, CommentItem addItem) {
        // New comments go in at index 0, so the newest one comes first; the input is cleared even
        // when addItem or user is null.
        if(addItem!=null&&user!=null){
            if(user.getId()==addItem.getPartyId())
                addItem.setPartyMember(user);
            circleAdapter.getDatas().get(circlePosition).getBranchMomentComments().add(0,addItem);
            circleAdapter.notifyDataSetChanged();
        }
        editText.setText("");
    }

    @Override
    public void update2DeleteComment(int circlePosition, long commentId) {
        // Removes the first comment with a matching id from that post; a missing id is a no-op.
        List<CommentItem> items = circleAdapter.getDatas().get(circlePosition).getBranchMomentComments();
        for (int i = 0; i < items.size(); i++) {
            if(commentId == items.get(i).getId()){
                items.remove(i);
                circleAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig config) {
        // The config is stored and measured before the keyboard opens, so that the layout listener
        // has the post height and reply offset ready when the keyboard height changes.
        commentConfig = config;
        edittextbody.setVisibility(visibility);
        measureCircleItemHighAndCommentItemOffset(config);

        if(View.VISIBLE==visibility){
            editText.requestFocus();
            //弹出键盘
            CommonUtils.showSoftInput(editText.getContext(), editText);

        }else if(View.GONE==visibility){

            //隐藏键盘
            CommonUtils.hideSoftInput(editText.getContext(), editText);
        }
    }

    @Override
    public void update2loadData(int loadType, List<CircleItem> datas) {
        // A pull refresh replaces the list and stops the spinner. A load-more appends the
        // new page.
        if(loadType==TYPE_PULLREFRESH){
            // The spinner is stopped only on a pull refresh; load-more has its own progress view.
            recyclerView.setRefreshing(false);
            circleAdapter.setDatas(datas);
        }else if(loadType==TYPE_LOAD_MORE){
            circleAdapter.getDatas().addAll(datas);
        }

        circleAdapter.notifyDataSetChanged();

        // While the presenter reports another page, a fresh more-listener is installed after each
        // load, and it waits 2000 ms before asking for the next page. Without one, the listener
        // and its progress view are removed, so scrolling to the end loads nothing more.
        if(presenter!=null&&presenter.isHasNextPage()){
            recyclerView.setupMoreListener(new OnMoreListener() {
                @Override
                public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presenter.loadData(TYPE_LOAD_MORE);
                        }
                    }, 2000);
                }
            },1);
        }
        else {
            recyclerView.removeMoreListener();
            recyclerView.hideMoreProgress();
        }
    }

    @Override
    public void updateFilterTag() {
        operateDrawer();
    }

    @Override
    public void follow(long id) {
        // Both follow callbacks forward the user id to the adapter, with true to follow and false
        // to unfollow.
        circleAdapter.follow(true,id);
    }

    @Override
    public void unFollow(long id) {
        circleAdapter.follow(false,id);
    }

    @Override
    public void updateBoutique(int position,boolean boutique) {
        // Changes the flag on the item at that adapter position and redraws.
        circleAdapter.getDatas().get(position).setEssence(boutique);
        circleAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateStick(int position, boolean stick) {
        // Marks the post, redraws, then reloads the first page, so the list order comes from a
        // fresh load.
        circleAdapter.getDatas().get(position).setSticky(stick);
        circleAdapter.notifyDataSetChanged();

        if(presenter!=null)
            presenter.loadData(TYPE_PULLREFRESH);
    }

    @Override
    public void updateEssence(boolean essence) {
        // Takes effect on the next load, through getWhereMap.
        isEssence = essence;
    }

    @Override
    public void onCircleChangedInMore() {
        refresh();
    }

    @Override
    public void onError() {
        // Stops the refresh spinner after a failed load, so it does not keep turning.
        recyclerView.setRefreshing(false);
    }

    private int getListviewOffset(CommentConfig config) {
        // Example: screen 1920, post 400, keyboard 892, comment bar 120, toolbar 168 gives
        // 1920-400-892-120-168 = 340, so the post's top is placed 340 px down and its bottom ends
        // at the comment bar.
        if (config == null) return 0;
        //减去列表上方toolbar的高度
        int offset = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight - mToolbar.getHeight();
        // For a reply, the distance from the chosen comment to the post's bottom is added, which
        // moves the post down so that the comment itself sits above the bar.
        if (config.commentType == CommentConfig.Type.REPLY) {
            //回复评论的情况
            offset = offset + selectCommentItemOffset;
        }
        Log.i(CircleActivity.TAG, "listviewOffset : " + offset);
        return offset;
    }

    /**
     * 测量偏移量
     */
    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {

        if(commentConfig == null)
            return;

        // The layout manager only holds visible children, so the index is taken relative to the
        // first visible position; a post scrolled out of view returns null and keeps the earlier
        // height.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        //只能返回当前可见区域（列表可滚动）的子项
        View selectCircleItem = layoutManager.getChildAt(commentConfig.circlePosition + 1 - firstPosition);
        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }

        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            //如果是回复评论

            CommentListView commentLv = selectCircleItem.findViewById(R.id.commentList);
            if (commentLv == null) {
                return;
            }
            //找到要回复的评论view,计算出该view距离所属动态底部的距离
            View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
            if (selectCommentItem != null) {
                //选择的commentItem距选择的CircleItem底部的距离
                selectCommentItemOffset = 0;
                // Walks up from the comment view to the post view, adding at each level the gap
                // between a child's bottom and its parent's height. Example: a comment ending at
                // 200 in a 300 px list adds 100, and that list ending at 800 in an 850 px post
                // adds 50, giving 150.
                View parentView = selectCommentItem;
                do {
                    int subItemBottom = parentView.getBottom();
                    parentView = (View) parentView.getParent();
                    if (parentView != null) {
                        selectCommentItemOffset += (parentView.getHeight() - subItemBottom);
                    }
                } while (parentView != null && parentView != selectCircleItem);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so cancelled results are ignored.
        if (resultCode == -1) {
            if(REQUEST_CODE_CHOOSE == requestCode){
                List<Uri> mSelected = Matisse.obtainResult(data);
                if(mSelected!=null&&mSelected.size()>0){
                }
            }
            if (requestCode == 1 && photoSelector.getFileUri() != null) {
                Uri uri = photoSelector.getFileUri();
                ArrayList<Uri> mSelected = new ArrayList<>();
                mSelected.add(uri);
                if(mSelected!=null&&mSelected.size()>0){
                }
            }
            // After a successful publish, the list reloads from the first page so that the new
            // post appears.
            if(requestCode == REQUEST_CODE_PUBLISH){
                if(presenter!=null)
                    presenter.loadData(TYPE_PULLREFRESH);
            }
        }
    }

    private void startPublishActivity(ArrayList<Uri> mSelected,long deptId) {


        Intent intent = new Intent();
        intent.setClass(CircleActivity.this,PublishCircleActivity.class);
        // Callers on this screen always pass an empty photo list; the department id chooses where
        // the post is published.
        intent.putParcelableArrayListExtra(KEY_SELECTED_PHOTO,mSelected);
        intent.putExtra(KEY_SELECTED_DEPT,deptId);
        startActivityForResult(intent,REQUEST_CODE_PUBLISH);
    }

    @Override
    public void onBackPressed() {
        // Back closes the filter drawer first, and leaves the screen only when the drawer is
        // already closed.
        if(mDrawer.isDrawerOpen(mDrawerRight)){
            mDrawer.closeDrawer(mDrawerRight);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void startDetail(CircleItem circleItem) {

        Intent intent = new Intent();
        intent.setClass(this,CircleDetailActivity.class);
        intent.putExtra(KEY_IS_OWNER,isOwner);
        // The detail screen gets the post under key_circle_detail, along with the owner flag.
        intent.putExtra("key_circle_detail",circleItem);
        startActivity(intent);
    }

    /**
     * 获取条件
     */
    @Override
    public HashMap<String, String> getWhereMap() {
        HashMap<String, String> hashMap = new HashMap<>();

        // The adapter's header supplies the search text and the search type. Only the two types
        // checked here add a search key; any other type adds none.
        String searchValue = circleAdapter.getHeaderText();
        String searchType = circleAdapter.getType();

        try {
            if ("内容".equals(searchType)) {
                hashMap.put("content", searchValue);
            } else if ("党组织".equals(searchType)) {
                hashMap.put("deptName", searchValue);
            }
        }
        catch (Exception ex){
            ex.printStackTrace();;
        }
        if(isEssence){
            hashMap.put("essence","1");
        }
        // Fixed page sizes: 5 comments and 50 likes for each post.
        hashMap.put("commentPageSize",String.valueOf(5));
        hashMap.put("likePageSize",String.valueOf(50));
        // Each committed tag adds its codeName and code pair, for example isFollow=1 from
        // getTypes; pending picks that were never confirmed are not sent.
        if(trueSelectedType!=null){
            for (Integer position:trueSelectedType) {
                DictionaryType type = types.get(position);
                hashMap.put(type.getCodeName(),type.getCode());
            }
        }
        // The two date fields are always sent as their text, either yyyy-MM-dd from the picker or
        // empty after a reset.
        String starttimeStr = mStartTime.getText().toString();
        String endtimeStr = mEndTime.getText().toString();
        hashMap.put("startTimeSearch", starttimeStr);
        hashMap.put("finishTimeSearch", endtimeStr);

        return hashMap;
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's back arrow closes the screen directly, without the drawer check in
        // onBackPressed.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void initMessage() {
        // Shows the message card only when the local box holds at least one stored comment; it
        // never hides the card here, so it only becomes visible.
        if(boxStore.boxFor(CommentItemSimple.class).count()>0){
            mMessage.setVisibility(View.VISIBLE);
            mMessage.setOnClickListener(view ->
                startActivity(new Intent(mCtx,CircleMessageActivity.class)));
        }
    }

    private CircleModel model;

    private void getRelativeDepts() {
        model = new CircleModel();
        model.getUserPartyInfoByPartyId(new BaseActivity.ActivityResultDisposer<RelativeDeptList>() {
            @Override
            public void onSuccess(RelativeDeptList relativeDeptList) {
                // The department list is appended to and the whole name array is rebuilt, keeping
                // the two at the same indexes for the publish dialog; an empty or null list leaves
                // both unchanged.
                List<RelativeDept> list = relativeDeptList.getList();
                if(list!=null&&list.size()>0){
                    CircleActivity.this.relativeDepts.addAll(list);
                    relativeDeptsArray = new String[CircleActivity.this.relativeDepts.size()];
                    for (int i = 0; i < CircleActivity.this.relativeDepts.size(); i++) {
                        relativeDeptsArray[i] = CircleActivity.this.relativeDepts.get(i).getDeptName();
                    }
                }
            }
        });
    }

    private void resetDeptId() {
        selectedDeptId = 0;
    }
    /**
     * Closing the drawer in any way runs resetAdapter, so tag picks that were not confirmed are
     * thrown away.
     */
    private void initDrawerLayout() {
        mDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                resetAdapter();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    private List<DictionaryType> types;
    private CategoryTaskAdapter typeAdapter;
    /**
     * selectedType holds the tags being picked in the open drawer; trueSelectedType holds the
     * confirmed tags that getWhereMap uses.
     */
    private Set<Integer> selectedType;
    private Set<Integer> trueSelectedType;
    private void initTypes() {
        types = getTypes();
        typeAdapter = new CategoryTaskAdapter(mCtx, types);
        mTypes.setAdapter(typeAdapter);

        // Every tag click replaces the pending set; nothing is queried until the confirm button is
        // pressed.
        mTypes.setOnSelectListener(selectPosSet -> {
            selectedType = selectPosSet;
        });

        mBtnReset.setOnClickListener(view -> reset());
        mBtnConfirm.setOnClickListener(view -> {
            // Confirm commits the pending tags. A null or empty committed set clears the filter
            // highlight; any other value sets it.
            trueSelectedType = selectedType;
            operateDrawer();

            if(trueSelectedType==null||trueSelectedType.size()<=0)
                circleAdapter.setFilterBg(false);
            else
                circleAdapter.setFilterBg(true);

            refresh();
        });
    }

    /**
     * 筛选栏重置
     */
    private void reset() {
        // Both sets become one new empty set, the tag view and the filter highlight are cleared,
        // both dates are emptied, and the list reloads.
        selectedType = new HashSet<>();
        trueSelectedType = selectedType;
        circleAdapter.setFilterBg(false);
        if(typeAdapter!=null)
            typeAdapter.setSelectedList(this.trueSelectedType);
        mStartTime.setText("");
        mEndTime.setText("");

        refresh();
    }

    private void resetAdapter(){
        // Puts the tag view back to the confirmed set, creating an empty one first when nothing
        // was ever confirmed, and makes that set the pending set again.
        if(typeAdapter!=null) {
            if(trueSelectedType==null)
                trueSelectedType = new HashSet<>();
            typeAdapter.setSelectedList(trueSelectedType);
            this.selectedType = trueSelectedType;
        }
    }

    /**
     * 开关抽屉
     */
    public void operateDrawer() {
        // Toggles the right-hand drawer; the presenter's updateFilterTag also uses this.
        if(mDrawer.isDrawerOpen(mDrawerRight))
            mDrawer.closeDrawer(mDrawerRight);
        else
            mDrawer.openDrawer(mDrawerRight);
    }

    private void refresh(){
        // Reloads from the first page with the current query; unlike a pull refresh it does not
        // wait or show the spinner.
        if(presenter!=null)
            presenter.loadData(TYPE_PULLREFRESH);
    }

    private List<DictionaryType> getTypes() {
        List<DictionaryType> data = new ArrayList<>();
        // The only filter tag offered is isFollow with code 1, shown as 我的关注.
        DictionaryType type = new DictionaryType();
        type.setCode("1");
        type.setCodeName("isFollow");
        type.setDetailName("我的关注");
        data.add(type);
        return data;
    }

    /**
     * Views bound with ButterKnife by the ids below; the drawer, filter and date fields are used
     * from initView on.
     */
    @BindView(R.id.message)
    CardView mMessage;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.drawer)
    DrawerLayout mDrawer;
    @BindView(R.id.drawerRight)
    LinearLayout mDrawerRight;
    @BindView(R.id.types)
    TagFlowLayout mTypes;
    @BindView(R.id.startTime)
    TextView mStartTime;
    @BindView(R.id.endTime)
    TextView mEndTime;
    @BindView(R.id.btnConfirm)
    Button mBtnConfirm;
    @BindView(R.id.btnReset)
    Button mBtnReset;

    private void initTime() {
        // Both date fields open the same picker, which writes back into the field that was tapped.
        mStartTime.setOnClickListener(view -> showDatePicker(mStartTime));
        mEndTime.setOnClickListener(view -> showDatePicker(mEndTime));
    }

    private void showDatePicker(TextView tv){
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        MyDatePickerDialog dpd = MyDatePickerDialog.newInstance( (view,year,monthOfYear,dayOfMonth) ->{
            // The picker's month starts at 0, so 1 is added. Example: month index 2 and day 5
            // become 3 and 5, and are zero-padded to 03 and 05.
            monthOfYear+=1;
            String month;
            String day;

            if (monthOfYear<10)
                month = "0"+monthOfYear;
            else {
                month = String.valueOf(monthOfYear);
            }

            if(dayOfMonth<10)
                day = "0"+dayOfMonth;
            else {
                day = String.valueOf(dayOfMonth);
            }
            String str = year + "-"+ month + "-" +day;
            tv.setText(str);

            // Picking a date reloads the list straight away with the new range.
            refresh();
        }, calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));

        dpd.setVersion(DatePickerDialog.Version.VERSION_2);

        int colorPrimary = SkinCompatResources.getColor(this, R.color.colorPrimary);
        dpd.setAccentColor(colorPrimary);
        dpd.setCancelColor(colorPrimary);
        dpd.setOkColor(colorPrimary);

        // The dialog closes when the activity pauses.
        dpd.dismissOnPause(true);
        // The cancel button is relabelled 重置 and clears the field, but it does not reload; the
        // cleared date takes effect on the next load.
        dpd.setOnResetListener(()->{
            tv.setText("");
        });
        dpd.vibrate(false);
        dpd.setCancelText("重置");

        dpd.show(getFragmentManager(), "Datepickerdialog");
    }
}
