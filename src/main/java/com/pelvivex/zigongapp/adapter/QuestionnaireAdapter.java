/*
 * Lists questionnaire papers, one row each, with the paper's name and an icon chosen by its
 * completion flag. Tapping a row records that paper as the current one. It then opens the detail
 * screen for a result with request code 1111, passing the paper as the key_questionnaire extra.
 * replaceCurrentQuestionnaire can later put a returned paper into the tapped paper's slot. The
 * constructor's context must be an Activity, because the tap handler casts it in order to start
 * the screen.
 */
package com.pelvivex.zigongapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.QuestionnaireDetailActivity;
import com.pelvivex.zigongapp.entity.questionaire.PartyQuestionPaper;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷适配器
 */
public class QuestionnaireAdapter extends RecyclerView.Adapter<QuestionnaireAdapter.QuestionnaireViewHolder> {
    
    private Context mCtx;
    private List<PartyQuestionPaper> mData = new ArrayList<>();
    /**
     * Last tapped paper. It stays null until a row is tapped, and replaceCurrentQuestionnaire
     * finds the slot to overwrite by it.
     */
    private PartyQuestionPaper currentQuestionnaire;
    
    public QuestionnaireAdapter(Context ctx) {
        mCtx = ctx;
    }
    
    
    @Override
    public QuestionnaireViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_questionaire, parent, false);
        return new QuestionnaireViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(final QuestionnaireViewHolder holder, int position) {
        final PartyQuestionPaper entity = mData.get(position);
        // Any flag other than 0 shows the done icon.
        if (entity.getIsComplete() == 0) {
            //0为未完成,1为已完成
            holder.mImage.setImageResource(R.mipmap.questionnaire_not_to_do);
        } else {
            holder.mImage.setImageResource(R.mipmap.questionnaire_done);
        }
        holder.mTitle.setText(entity.getName());
        holder.itemView.setOnClickListener(v -> {
            currentQuestionnaire = entity;
            Intent intent = new Intent(mCtx, QuestionnaireDetailActivity.class);
            intent.putExtra("key_questionnaire", entity);
            ((Activity) mCtx).startActivityForResult(intent, 1111);
        });
    }
    
    @Override
    public int getItemCount() {
        return mData.size();
    }
    
    /**
     * Replaces all rows. data must not be null, since addAll rejects it; addItems, by contrast,
     * ignores null or empty input.
     */
    public void setNewData(List<PartyQuestionPaper> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }
    
    public void addItems(List<PartyQuestionPaper> data) {
        if (data != null && data.size() > 0) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }
    
    /**
     * Finds the current paper by equals and swaps the given one into the same index, so the row
     * keeps its place. For example, a current paper at index 2 is removed and the new one is
     * inserted at 2, then becomes current. If nothing was tapped, or the current paper is no
     * longer in the list, nothing changes.
     */
    public void replaceCurrentQuestionnaire(PartyQuestionPaper old) {
        int index = mData.indexOf(currentQuestionnaire);
        if (index >= 0) {
            mData.remove(currentQuestionnaire);
            mData.add(index, old);
            currentQuestionnaire = old;
            notifyDataSetChanged();
        }
    }
    
    static class QuestionnaireViewHolder extends RecyclerView.ViewHolder {
        TextView      mTitle;
        ImageView     mImage;
        
        public QuestionnaireViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
