/*
 * Lists teacher profiles, one row each with photo, name, categories, phone, position and main
 * courses. Tapping a row opens TeacherDetailActivity with that teacher. The tapped teacher is kept
 * in currentTeacher so that replaceCurrentTeacher can later put an updated copy at the same
 * position. setNewData replaces the whole list and addItems appends to it. Both redraw every row.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.TeacherDetailActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.course.PartyProfessionalInformation;

import java.util.ArrayList;
import java.util.List;

public class TeachersAdapter extends RecyclerView.Adapter<TeachersAdapter.TeacherViewHolder> {
    private List<PartyProfessionalInformation> mData = new ArrayList<>();
    private Context mCtx;
    private PartyProfessionalInformation currentTeacher;

    public TeachersAdapter(Context context) {
        this.mCtx = context;
    }

    @NonNull
    @Override
    public TeacherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mCtx);
        View itemView = layoutInflater.inflate(R.layout.item_teachers, parent, false);
        return new TeacherViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TeacherViewHolder holder, int position) {
        PartyProfessionalInformation teacher = mData.get(position);
        String avatar = teacher.getAvatar();
        // A null or empty avatar loads the default photo directly. A non-empty one is
        // centre-cropped and falls back to the same default image if loading fails.
        if (!TextUtils.isEmpty(avatar)) {
            GlideApp.with(mCtx).load(avatar)
                    .error(R.mipmap.profile_photo_default)
                    .centerCrop()
                    .into(holder.mImage);
        } else {
            GlideApp.with(mCtx).load(R.mipmap.profile_photo_default).into(holder.mImage);
        }
        holder.mTitle.setText(teacher.getName());
        holder.mType.setText(teacher.getCategoryNames());
        holder.mTelephone.setText(teacher.getTelephone());
        holder.mProfessionalTitle.setText(teacher.getUnitPosition());
        // Only the course text is inside the font tag, so the label keeps the view's own colour
        // while the courses are drawn in #111111.
        holder.mMainSubject.setText(Html.fromHtml("主要讲授方向和课程：" + "<font " + "color=#111111>"
                + teacher.getMajorCourse() + "</font>"));

        // The listener is set again on every bind, so a recycled row opens the teacher it was last
        // bound to.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mCtx, TeacherDetailActivity.class);
            // The whole teacher object travels as an extra under the key "key_teacher".
            intent.putExtra("key_teacher", teacher);
            mCtx.startActivity(intent);
            // currentTeacher is set only when a row is tapped, and replaceCurrentTeacher relies on
            // it.
            currentTeacher = teacher;
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * teachers must not be null here, because addAll throws on null. addItems, in contrast, checks
     * for null.
     */
    public void setNewData(List<PartyProfessionalInformation> teachers) {
        mData.clear();
        mData.addAll(teachers);
        notifyDataSetChanged();
    }

    public void addItems(List<PartyProfessionalInformation> teachers) {
        // A null or empty list is ignored and no redraw happens.
        if (teachers != null && teachers.size() > 0) {
            mData.addAll(teachers);
            notifyDataSetChanged();
        }
    }

    public void replaceCurrentTeacher(PartyProfessionalInformation teacher) {
        // indexOf and remove match with equals. If nothing has been tapped yet, or the tapped
        // teacher is no longer in the list, position is -1 and nothing changes. Example: if the
        // tapped teacher is at index 3, it is removed, the new teacher is inserted at 3, and the
        // new teacher becomes currentTeacher for later replacements.
        int position = mData.indexOf(currentTeacher);
        if (position >= 0) {
            mData.remove(currentTeacher);
            mData.add(position, teacher);
            currentTeacher = teacher;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the six row views, which ButterKnife.bind fills from itemView in the constructor.
     */
    static class TeacherViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_teacher_image)
        ImageView mImage;
        @BindView(R.id.item_teacher_title)
        TextView mTitle;
        @BindView(R.id.item_teacher_type)
        TextView mType;
        @BindView(R.id.item_teacher_professional_title)
        TextView mProfessionalTitle;
        @BindView(R.id.item_teacher_telephone)
        TextView mTelephone;
        @BindView(R.id.item_teacher_main_subject)
        TextView mMainSubject;

        public TeacherViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
