/*
 * Lists ActivityDocument attachments by name; tapping a row starts FileViewActivity with the
 * document under the "key_document" extra. setNewData swaps the full list and redraws all rows.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.FileViewActivity;
import com.pelvivex.zigongapp.entity.activities.ActivityDocument;

import java.util.ArrayList;
import java.util.List;

public class FileDownloadListAdapter extends RecyclerView.Adapter<FileDownloadListAdapter.FileViewHolder> {

    /**
     * Adapter-owned list that setNewData copies into, rather than one shared with the caller.
     */
    private ArrayList<ActivityDocument> mData = new ArrayList<>();
    private Context mCtx;

    public FileDownloadListAdapter(Context ctx) {
        this.mCtx = ctx;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_meeting_file, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        ActivityDocument document = mData.get(position);

        holder.mName.setText(document.getAttachmentName());
        // The lambda holds this position's document, so each bind rewires the recycled row to its
        // current item.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mCtx, FileViewActivity.class);
            intent.putExtra("key_document", document);
            mCtx.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setNewData(List<ActivityDocument> data) {
        // A null list is ignored and the previous rows stay visible, while an empty list clears
        // them.
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    private class ViewFileListener implements View.OnClickListener {

        String path;

        ViewFileListener(String path) {
            this.path = path;
        }

        @Override
        public void onClick(View v) {
        }
    }

    static class FileViewHolder extends RecyclerView.ViewHolder {

        TextView mName;
        ProgressBar mProgress;
        Button mBtnOperate;

        /**
         * ButterKnife.bind finds the matching binding class by name and assigns mName, mProgress
         * and mBtnOperate before the constructor returns.
         */
        public FileViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
