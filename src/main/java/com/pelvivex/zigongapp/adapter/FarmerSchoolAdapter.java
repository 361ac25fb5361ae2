/*
 * Shows schools as rows with a thumbnail, name, category, phone and characteristics.
 * onBindViewHolder loads the first image through GlideApp and remembers which school was tapped
 * before opening FarmerSchoolDetailActivity. replaceCurrentSchool later swaps that remembered
 * entry for an updated object at the same position. setNewData replaces the list and addItems
 * appends to it.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.FarmerSchoolDetailActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.course.PartySchool;

import java.util.ArrayList;
import java.util.List;

public class FarmerSchoolAdapter extends RecyclerView.Adapter<FarmerSchoolAdapter.FarmerSchoolViewHolder> {

    private Context mCtx;
    private List<PartySchool> mData = new ArrayList<>();
    /**
     * School whose row was tapped last; null until the first tap, and matched with equals by
     * replaceCurrentSchool.
     */
    private PartySchool currentSchool;

    public FarmerSchoolAdapter(Context ctx) {
        this.mCtx = ctx;
    }

    @Override
    public FarmerSchoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_farmer_school, parent, false);
        return new FarmerSchoolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FarmerSchoolViewHolder holder, int position) {
        PartySchool school = mData.get(position);
        String images = school.getImages();
        // Images holds a comma-separated list and only its first entry is shown; with no images at
        // all, the placeholder mipmap is loaded directly.
        if (TextUtils.isEmpty(images)) {
            GlideApp.with(mCtx)
                    .load(R.mipmap.none_picture)
                    .into(holder.mImage);
        } else {
            String[] urls = images.split(",");
            // A first entry that is empty or lacks an http prefix also gets the placeholder; for
            // ",b.jpg" split gives an empty first element, so the placeholder shows.
            if (TextUtils.isEmpty(urls[0]) || !urls[0].startsWith("http")) {
                GlideApp.with(mCtx)
                        .load(R.mipmap.none_picture)
                        .into(holder.mImage);
            } else {
                GlideApp.with(mCtx)
                        .load(urls[0])
                        .error(R.mipmap.none_picture)
                        .centerCrop()
                        .into(holder.mImage);
            }
        }
        holder.mTitle.setText(school.getName());
        holder.mType.setText("学校类别：" + school.getLabelName());
        holder.mTelephone.setText("联系电话：" + school.getPhone());
        holder.mSurvey.setText("办学特色：" + school.getSchoolCharacteristic());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mCtx, FarmerSchoolDetailActivity.class);
            intent.putExtra("key_school_detail", school);
            mCtx.startActivity(intent);
            // Set when the tap happens, not at bind time, so it records the row the user actually
            // opened.
            currentSchool = school;
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setNewData(List<PartySchool> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addItems(List<PartySchool> data) {
        if (data == null || data.size() <= 0)
            return;
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void replaceCurrentSchool(PartySchool school) {
        // indexOf uses equals; with no remembered school, or one no longer in the list, the index
        // is -1 and nothing changes.
        int index = mData.indexOf(currentSchool);
        if (index >= 0) {
            mData.remove(currentSchool);
            // Inserting at the old index keeps the row order, and updating currentSchool lets a
            // later replacement find the new object.
            mData.add(index, school);
            currentSchool = school;
            notifyDataSetChanged();
        }

    }

    static class FarmerSchoolViewHolder extends RecyclerView.ViewHolder {

        TextView mTitle;
        ImageView mImage;
        TextView mType;
        TextView mTelephone;
        TextView mSurvey;

        public FarmerSchoolViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
