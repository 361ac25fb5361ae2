/*
 * Displays messages as rows that show creation time, title and content. The adapter owns its list:
 * setNewData replaces the list, addItems appends to it, and both redraw the whole list.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.entity.message.MessageEntity;
import com.pelvivex.zigongapp.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的消息界面消息Adapter
 */
public class MyMessageAdapter extends RecyclerView.Adapter {
    private Context mCtx;
    private LayoutInflater mInflater;
    /**
     * A final reference whose contents change only through setNewData and addItems.
     */
    private final ArrayList<MessageEntity> mData = new ArrayList<>();

    public MyMessageAdapter(Context ctx) {
        mCtx = ctx;
        mInflater = LayoutInflater.from(mCtx);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_my_message, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter uses the raw ViewHolder type, so the holder must be cast. onCreateViewHolder
        // makes only MessageViewHolder instances, so the cast matches.
        MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
        MessageEntity entity = mData.get(position);
        // The value of getCreateDate is read as milliseconds since the epoch and formatted with
        // the shared FORMAT_DATE_TIME_SECONDS pattern.
        messageViewHolder.mTextTime.setText(ActivityUtil.FORMAT_DATE_TIME_SECONDS.format(new Date(entity.getCreateDate())));
        messageViewHolder.mTextTitle.setText(entity.getTitle());
        messageViewHolder.mTextContent.setText(entity.getContent());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static final class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_my_message_time)
        TextView mTextTime;
        @BindView(R.id.item_my_message_title)
        TextView mTextTitle;
        @BindView(R.id.item_my_message_content)
        TextView mTextContent;

        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void addItems(List<MessageEntity> items) {
        // A null or empty batch is ignored and causes no redraw.
        if (items == null || items.size() < 1) {
            return;
        }
        mData.addAll(items);

        notifyDataSetChanged();
    }

    public void setNewData(List<MessageEntity> items) {
        // Unlike addItems, this has no null check, and ArrayList.addAll throws
        // NullPointerException when items is null.
        mData.clear();
        mData.addAll(items);

        notifyDataSetChanged();
    }
}
