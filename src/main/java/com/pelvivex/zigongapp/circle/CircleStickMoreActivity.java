/*
 * Runs the pinned-moments screen as a CircleContract view. CirclePresenter loads pages and carries
 * out actions, then calls back the update2… methods. Those methods edit the adapter's data in
 * place, redraw it, and broadcast each successful edit to the feed. Three local receivers deliver
 * changes made in a detail screen, and only changes flagged as coming from this list are applied.
 * The input bar is opened and closed through updateEditTextBodyVisible, which also stores the
 * CommentConfig that the send button uses.
 */
package com.pelvivex.zigongapp.circle;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.circle.adapter.CircleAdapter;
import com.pelvivex.zigongapp.circle.bean.CircleItem;
import com.pelvivex.zigongapp.circle.bean.CommentConfig;
import com.pelvivex.zigongapp.circle.bean.CommentItem;
import com.pelvivex.zigongapp.circle.bean.FavortItem;
import com.pelvivex.zigongapp.circle.mvp.contract.CircleContract;
import com.pelvivex.zigongapp.circle.mvp.presenter.CirclePresenter;
import com.pelvivex.zigongapp.circle.utils.CommonUtils;
import com.pelvivex.zigongapp.receiver.CircleChangedReceiver;
import com.pelvivex.zigongapp.receiver.CircleDeletedReceiver;
import com.pelvivex.zigongapp.receiver.CommentDeletedReceiver;
import com.pelvivex.zigongapp.view.ItemDividerBBS;

import java.util.HashMap;
import java.util.List;

/**
 * All pinned moments, opened from the "more" row of the circle feed. Loads through
 * CirclePresenter.loadDataMore. A moment's detail is opened with
 * {@link CircleDetailActivity#KEY_CIRCLE_CHANGED_IS_MORE} set, so its changes come back here
 * (and the feed reloads); RESULT_OK from the detail means the moment was unpinned. Changes made
 * in this list are announced with intent.local.CIRCLE_CHANGED_IN_MORE so the feed reloads.
 */
public class CircleStickMoreActivity extends BaseActivity implements CircleContract.View,
        CircleChangedReceiver.CircleChangedReceiverListener, CircleDeletedReceiver.CircleDeletedListener,
        CommentDeletedReceiver.OnCommentDeletedListener {

    /**
     * Request code for detail screens opened by startDetail; onActivityResult reacts only to
     * results that carry it.
     */
    private static final int REQUEST_CODE_DETAIL = 777;

    private Toolbar mToolbar;
    private SuperRecyclerView recyclerView;
    private LinearLayout edittextbody;
    private EditText editText;
    private ImageView sendIv;

    private CircleAdapter circleAdapter;
    private CirclePresenter presenter;
    private CommentConfig commentConfig;
    private boolean isOwner = false;

    private CircleChangedReceiver changedReceiver;
    private CircleDeletedReceiver deletedReceiver;
    private CommentDeletedReceiver commentDeletedReceiver;

    @Override
    public int setContentViewId() {
        return R.layout.activity_circle_stick_more;
    }

    @Override
    public void initView() {
        mToolbar = findViewById(R.id.tool_bar);
        mToolbar.setTitle("置顶动态");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());

        // This flag is passed unchanged to the adapter and to every detail screen opened from
        // here. It is false when the caller sets no extra.
        isOwner = getIntent().getBooleanExtra(CircleActivity.KEY_IS_OWNER, false);
        presenter = new CirclePresenter(this);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.color_text_send, R.color.color_announcement_badge, R.color.color_announcement_badge);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemDividerBBS(mRes, (int) mRes.getDimension(R.dimen.item_divider_padding), CircleAdapter.TYPE_TITLE));
        // Stretches the load-more progress view to the full row width.
        recyclerView.getMoreProgressView().getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        // A pull to refresh asks for a TYPE_PULLREFRESH load, whose result replaces the whole list
        // in update2loadData.
        recyclerView.setRefreshListener(() -> presenter.loadDataMore(CircleActivity.TYPE_PULLREFRESH));
        // While the input bar is open, a touch on the list only closes it.
        recyclerView.setOnTouchListener((v, event) -> {
            if (edittextbody.getVisibility() == View.VISIBLE) {
                updateEditTextBodyVisible(View.GONE, null);
                // Returning true consumes the touch, so it neither scrolls the list nor reaches a
                // row.
                return true;
            }
            return false;
        });

        // The adapter is created after the presenter so it can be handed the presenter right away.
        // user is inherited from BaseActivity and must already be set here, because its id is
        // read.
        circleAdapter = new CircleAdapter(this, user.getId(), isOwner, false);
        circleAdapter.setCirclePresenter(presenter);
        recyclerView.setAdapter(circleAdapter);

        // The touch listener above reads edittextbody only when a touch arrives, and by then these
        // views are assigned.
        edittextbody = findViewById(R.id.editTextBodyLl);
        editText = findViewById(R.id.circleEt);
        sendIv = findViewById(R.id.sendIv);
        sendIv.setOnClickListener(v -> {
            String content = editText.getText().toString().trim();
            // Blank or whitespace-only text shows a toast and leaves the bar open with its text.
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(this, "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                return;
            }
            // The stored commentConfig is passed before the bar is closed, because closing resets
            // it to null.
            presenter.addComment(content, commentConfig);
            updateEditTextBodyVisible(View.GONE, null);
        });

        // Shows the spinner for the first load. update2loadData or onError turns it off.
        recyclerView.setRefreshing(true);
        presenter.loadDataMore(CircleActivity.TYPE_PULLREFRESH);
    }

    @Override
    protected void initReceiver() {
        super.initReceiver();
        changedReceiver = new CircleChangedReceiver(this);
        deletedReceiver = new CircleDeletedReceiver(this);
        commentDeletedReceiver = new CommentDeletedReceiver(this);
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        // These receivers listen to local broadcasts only; unRegisterBroadcast removes the same
        // three.
        localBroadcastManager.registerReceiver(changedReceiver, new IntentFilter("intent.local.CIRCLE_CHANGED"));
        localBroadcastManager.registerReceiver(deletedReceiver, new IntentFilter("intent.local.CIRCLE_DELETED"));
        localBroadcastManager.registerReceiver(commentDeletedReceiver, new IntentFilter("intent.local.CIRCLE_COMMENT_CHANGED"));
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(changedReceiver);
        localBroadcastManager.unregisterReceiver(deletedReceiver);
        localBroadcastManager.unregisterReceiver(commentDeletedReceiver);
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before initView has set the presenter.
        if (presenter != null)
            presenter.recycle();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The moment was unpinned in its detail screen, so it leaves this list.
        if (requestCode == REQUEST_CODE_DETAIL && resultCode == RESULT_OK) {
            refresh();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pressing Back while the input bar is open only closes the bar. Repeats from a held key
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
                && edittextbody != null && edittextbody.getVisibility() == View.VISIBLE) {
            updateEditTextBodyVisible(View.GONE, null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Changes broadcast by a detail screen opened from here.
     */
    @Override
    public void onCircleChanged(CircleItem circle, boolean isMore) {
        // Changes flagged false are ignored. Otherwise the adapter swaps in the changed moment.
        if (isMore) {
            circleAdapter.replaceCurrentMeeting(circle);
        }
    }

    @Override
    public void circleDeleted(boolean isMore) {
        // As with onCircleChanged, only a deletion flagged as coming from this list changes it.
        if (isMore) {
            circleAdapter.removeCurrent();
        }
    }

    @Override
    public void onCommentDeleted(long commentId, boolean isMore) {
        if (isMore) {
            circleAdapter.removeCurrentComment(commentId);
        }
    }

    /**
     * Reloads with TYPE_PULLREFRESH so the result replaces the data, which drops moments that are
     * no longer pinned.
     */
    private void refresh() {
        if (presenter != null)
            presenter.loadDataMore(CircleActivity.TYPE_PULLREFRESH);
    }

    /**
     * Tells the circle feed that a pinned moment changed here.
     */
    private void sendChangedInMore() {
        localBroadcastManager.sendBroadcast(new Intent("intent.local.CIRCLE_CHANGED_IN_MORE"));
    }

    /**
     * Only pinned moments, each with up to 5 comments and 50 likes.
     */
    @Override
    public HashMap<String, String> getWhereMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("sticky", "1");
        hashMap.put("commentPageSize", String.valueOf(5));
        hashMap.put("likePageSize", String.valueOf(50));
        return hashMap;
    }

    @Override
    public void update2loadData(int loadType, List<CircleItem> datas) {
        // A refresh replaces the list and stops the spinner, and a load-more result is appended to
        // the existing data. Any other type changes no data but still redraws.
        if (loadType == CircleActivity.TYPE_PULLREFRESH) {
            recyclerView.setRefreshing(false);
            circleAdapter.setDatas(datas);
        } else if (loadType == CircleActivity.TYPE_LOAD_MORE) {
            circleAdapter.getDatas().addAll(datas);
        }
        circleAdapter.notifyDataSetChanged();

        // While the presenter reports another page, the more listener is set again to request it.
        // Otherwise the listener is removed and its progress view hidden, so no further page is
        // asked for.
        if (presenter != null && presenter.isHasNextPage()) {
            recyclerView.setupMoreListener((numberOfItems, numberBeforeMore, currentItemPos) ->
                    presenter.loadDataMore(CircleActivity.TYPE_LOAD_MORE), 1);
        } else {
            recyclerView.removeMoreListener();
            recyclerView.hideMoreProgress();
        }
    }

    @Override
    public void update2DeleteCircle(long circleId) {
        List<CircleItem> datas = circleAdapter.getDatas();
        // Only the first moment with a matching id is removed. If none matches, nothing is redrawn
        // or broadcast.
        for (int i = 0; i < datas.size(); i++) {
            if (circleId == datas.get(i).getId()) {
                datas.remove(i);
                circleAdapter.notifyDataSetChanged();
                sendChangedInMore();
                return;
            }
        }
    }

    @Override
    public void update2AddFavorite(int circlePosition, FavortItem addItem) {
        // A null like or a missing user leaves the list unchanged and sends no broadcast.
        if (addItem != null && user != null) {
            // The logged-in user's own like gets the full user object attached as its party
            // member.
            if (user.getId() == addItem.getPartyId())
                addItem.setPartyMember(user);
            // circlePosition must be a valid index into the adapter's data; otherwise get throws.
            circleAdapter.getDatas().get(circlePosition).getBranchMomentLikes().add(addItem);
            circleAdapter.notifyDataSetChanged();
            sendChangedInMore();
        }
    }

    @Override
    public void update2DeleteFavort(int circlePosition, long favortId) {
        List<FavortItem> items = circleAdapter.getDatas().get(circlePosition).getBranchMomentLikes();
        // The first like with this id is removed. With no match, nothing is redrawn or broadcast.
        for (int i = 0; i < items.size(); i++) {
            if (favortId == items.get(i).getId()) {
                items.remove(i);
                circleAdapter.notifyDataSetChanged();
                sendChangedInMore();
                return;
            }
        }
    }

    @Override
    public void update2AddComment(int circlePosition, CommentItem addItem) {
        if (addItem != null && user != null) {
            if (user.getId() == addItem.getPartyId())
                addItem.setPartyMember(user);
            // New comments go in at index 0, so the newest shows first.
            circleAdapter.getDatas().get(circlePosition).getBranchMomentComments().add(0, addItem);
            circleAdapter.notifyDataSetChanged();
            sendChangedInMore();
        }
        // The input is cleared even when addItem is null and nothing was added.
        editText.setText("");
    }

    @Override
    public void update2DeleteComment(int circlePosition, long commentId) {
        List<CommentItem> items = circleAdapter.getDatas().get(circlePosition).getBranchMomentComments();
        for (int i = 0; i < items.size(); i++) {
            if (commentId == items.get(i).getId()) {
                items.remove(i);
                circleAdapter.notifyDataSetChanged();
                sendChangedInMore();
                return;
            }
        }
    }

    /**
     * This list has no filter drawer.
     */
    @Override
    public void updateFilterTag() {
    }

    /**
     * This list has no essence switch.
     */
    @Override
    public void updateEssence(boolean essence) {
    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig config) {
        // The config is replaced on every call, so hiding the bar with null also forgets the
        // previous config.
        commentConfig = config;
        edittextbody.setVisibility(visibility);
        // Only VISIBLE and GONE move the keyboard. INVISIBLE hides the bar but leaves the keyboard
        // as it is.
        if (View.VISIBLE == visibility) {
            editText.requestFocus();
            CommonUtils.showSoftInput(editText.getContext(), editText);
        } else if (View.GONE == visibility) {
            CommonUtils.hideSoftInput(editText.getContext(), editText);
        }
    }

    @Override
    public void follow(long deptId) {
        circleAdapter.follow(true, deptId);
        sendChangedInMore();
    }

    @Override
    public void unFollow(long deptId) {
        circleAdapter.follow(false, deptId);
        sendChangedInMore();
    }

    @Override
    public void startDetail(CircleItem item) {
        Intent intent = new Intent(this, CircleDetailActivity.class);
        intent.putExtra(CircleActivity.KEY_IS_OWNER, isOwner);
        intent.putExtra(CircleDetailActivity.KEY_CIRCLE_DETAIL, item);
        // This flag makes the detail screen's broadcasts count for this list, which the three
        // listener methods above check.
        intent.putExtra(CircleDetailActivity.KEY_CIRCLE_CHANGED_IS_MORE, true);
        // Started for a result, so an unpin in the detail screen triggers a refresh through
        // onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_DETAIL);
    }

    @Override
    public void updateBoutique(int circlePosition, boolean isBoutique) {
        circleAdapter.getDatas().get(circlePosition).setEssence(isBoutique);
        circleAdapter.notifyDataSetChanged();
        sendChangedInMore();
    }

    @Override
    public void updateStick(int circlePosition, boolean stick) {
        // The pin state is stored on the item first, so the redraw and the broadcast reflect it
        // before the reload finishes.
        circleAdapter.getDatas().get(circlePosition).setSticky(stick);
        circleAdapter.notifyDataSetChanged();
        sendChangedInMore();
        // An unpinned moment leaves this list.
        refresh();
    }

    @Override
    public void onError() {
        // Stops the spinner after a failed load so the list does not stay in the refreshing state.
        recyclerView.setRefreshing(false);
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void hideLoading() {
    }
}
