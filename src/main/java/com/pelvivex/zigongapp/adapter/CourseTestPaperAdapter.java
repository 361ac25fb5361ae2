/*
 * Lists exam papers as cards and lets the user pick one, marking the pick by raising its card's
 * elevation. The click handler keeps currentPaper and selectedPos in step. It lowers the previous
 * card directly when that holder is on screen and otherwise asks for a rebind, and
 * onBindViewHolder picks each card's elevation by comparing its paper with currentPaper.
 * setNewData clears the pick, and getCurrentPaper returns it or null.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.entity.course.exam.ExamPaper;

import java.util.ArrayList;
import java.util.List;

public class CourseTestPaperAdapter extends RecyclerView.Adapter<CourseTestPaperAdapter.CoursePaperViewHolder> {

    private List<ExamPaper> mData = new ArrayList<>();
    private Context mCtx;

    private Resources mRes;

    /**
     * Used to find the holder of the previously selected row.
     */
    private RecyclerView recyclerView;

    private ExamPaper currentPaper;

    /**
     * These are static, so each new adapter overwrites them for all instances from dimension
     * resources in its constructor.
     */
    private static float ELEVATION;
    private static float DEFAULT_ELEVATION = 1F;

    /**
     * -1 means nothing is selected.
     */
    private int selectedPos = -1;

    public CourseTestPaperAdapter(Context mCtx, RecyclerView recyclerView) {
        this.mCtx = mCtx;
        this.recyclerView = recyclerView;
        mRes = this.mCtx.getResources();
        ELEVATION = mRes.getDimension(R.dimen.paper_item_max_elevation);
        DEFAULT_ELEVATION = mRes.getDimension(R.dimen.paper_item_min_elevation);
    }

    @Override
    public CoursePaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_course_paper, parent, false);
        return new CoursePaperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CoursePaperViewHolder holder, final int position) {
        final ExamPaper paper = mData.get(position);

        holder.mTitle.setText(paper.getName());

        // Identity comparison: only the picked object is raised, so a recycled holder rebound to
        // another paper drops back to the default elevation.
        if (currentPaper == paper) {
            holder.mCard.setCardElevation(ELEVATION);
        } else {
            holder.mCard.setCardElevation(DEFAULT_ELEVATION);
        }

        // 20 questions and 30 minutes show as "(20题 30分钟)".
        holder.mTime.setText("(" + paper.getQuestionCount() + "题 " + paper.getDuration() + "分钟)");

        // position is the one captured when this row was bound.
        holder.itemView.setOnClickListener((v) -> {
            int lastSelectedItem = selectedPos;
            // Clicking the row that is already selected skips this step and only raises the card
            // again.
            if (lastSelectedItem >= 0 && lastSelectedItem != position) {
                RecyclerView.ViewHolder prev = recyclerView.findViewHolderForLayoutPosition(lastSelectedItem);
                if (prev != null) {
                    ((CoursePaperViewHolder) prev).mCard.setCardElevation(DEFAULT_ELEVATION);
                } else {
                    // notifyItemChanged schedules a rebind. By the time it runs, currentPaper
                    // points to the new paper, so this row binds at the default elevation.
                    notifyItemChanged(selectedPos);
                }
            }
            currentPaper = paper;
            selectedPos = position;
            holder.mCard.setCardElevation(ELEVATION);
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces the papers and clears the selection, so a pick cannot refer to a paper from the old
     * list.
     */
    public void setNewData(List<ExamPaper> paperList) {
        mData.clear();
        mData.addAll(paperList);
        currentPaper = null;
        selectedPos = -1;
        notifyDataSetChanged();
    }

    public ExamPaper getCurrentPaper() {
        return currentPaper;
    }


    static class CoursePaperViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_course_paper_card)
        CardView mCard;

        @BindView(R.id.item_course_paper_text)
        TextView mTitle;

        @BindView(R.id.item_course_paper_time)
        TextView mTime;

        public CoursePaperViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
