/*
 * Shows the comment records stored in the ObjectBox box for CommentItemSimple as a vertical list.
 * initView sets up the toolbar, then the list. The list step reads every stored record into the
 * adapter, empties the box and sends the local broadcast "intent.local.ACTION_COMMENT_CLEAR".
 * Tapping a row opens CircleDetailActivity with the record's moment id under "key_circle_id".
 */
package com.pelvivex.zigongapp.circle;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.OnItemClickListener;
import com.pelvivex.zigongapp.circle.adapter.CircleMessageAdapter;
import com.pelvivex.zigongapp.entity.CommentItemSimple;
import com.pelvivex.zigongapp.view.ItemDivider;

import io.objectbox.Box;

import java.util.List;

public class CircleMessageActivity extends BaseActivity implements OnItemClickListener<CommentItemSimple> {

    private CircleMessageAdapter mAdapter;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int setContentViewId() {
        return R.layout.activity_circle_message;
    }

    @Override
    public void initView() {
        initToolBar();
        initList();
    }

    @Override
    public void onItemClicked(CommentItemSimple simple) {
        Intent intent = new Intent(this,CircleDetailActivity.class);
        intent.putExtra("key_circle_id", simple.getMomentId());
        startActivity(intent);
    }

    private void initToolBar(){
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The back arrow closes this screen.
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void initList(){
        LinearLayoutManager manager = new LinearLayoutManager(mCtx,RecyclerView.VERTICAL,false);
        // The divider drawable is inset by the item_divider_padding dimension, converted to whole
        // pixels.
        recyclerView.addItemDecoration(
                new ItemDivider(
                        mRes.getDrawable(R.drawable.recycler_view_item_divider),(int) mRes.getDimension(R.dimen.item_divider_padding)
                )
        );
        recyclerView.setLayoutManager(manager);
        mAdapter = new CircleMessageAdapter(mCtx);
        // Row clicks come back to onItemClicked in this activity.
        mAdapter.setListener(this);
        recyclerView.setAdapter(mAdapter);
        Box<CommentItemSimple> box = boxStore.boxFor(CommentItemSimple.class);
        List<CommentItemSimple> list = box.getAll();
        // Records are handed to the adapter before the box is emptied, so each stored comment is
        // shown once and a later visit lists only records added since. An empty list also passes
        // this check, so the box is cleared and the broadcast is sent even when there were no
        // records.
        if (list != null){
            mAdapter.setNewData(list);
            box.removeAll();
            LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(new Intent("intent.local.ACTION_COMMENT_CLEAR"));
        }
    }
}
