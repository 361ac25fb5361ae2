/*
 * Shows the questions of one questionnaire and writes the user's answers back into each Question
 * through setSelectedAnswer, so whoever holds the list from getData reads the answers from the
 * same objects. The type code picks the widgets: "1" gives a radio group, "2" gives check boxes,
 * "3" gives a text field, and anything else gives no answers. Choice answers are stored as option
 * letters, so option i is stored as alphabet[i]. Every bind empties the answer container, rebuilds
 * it for the question now shown and restores the stored answer, because recycled holders still
 * carry the previous question's widgets.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.bugly.crashreport.CrashReport;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.entity.questionaire.Question;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 问卷试题适配器
 */
public class QuestionnaireItemAdapter extends RecyclerView.Adapter<QuestionnaireItemAdapter.QuestionnaireItemViewHolder> {
    
    private Context      mCtx;
    private Resources    mRes;
    private LayoutInflater mInflater;
    private List<Question> mData = new ArrayList<>();
    
    /**
     * Letters serve both as the prefix shown before each option and as the stored answer value.
     * With eleven letters, a multiple-choice question can have at most eleven options.
     */
    private static final String[] alphabet   = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K"};
    /**
     * Maps type codes to the label shown above the question; the same codes select the switch case
     * in onBindViewHolder.
     */
    private static final ArrayMap<String, String> answerType = new ArrayMap<>();
    /**
     * Fixed ids given to the radio buttons, so a checked id maps back to its index and letter; for
     * example, ids[2] is option C. With ten ids, a single-choice question can have at most ten
     * options.
     */
    private static       int[]                    ids        = new int[]{R.id.answer_radio_id_1, R.id.answer_radio_id_2, R.id.answer_radio_id_3, R.id
            .answer_radio_id_4, R.id.answer_radio_id_5, R.id.answer_radio_id_6, R.id.answer_radio_id_7, R.id.answer_radio_id_8, R.id
            .answer_radio_id_9, R.id.answer_radio_id_10};
    
    static {
        answerType.put("1", "单选题");
        answerType.put("2", "多选题");
        answerType.put("3", "简答题");
    }
    
    public QuestionnaireItemAdapter(Context ctx) {
        mCtx = ctx;
        mInflater = LayoutInflater.from(mCtx);
        mRes = mCtx.getResources();
    }
    
    
    @Override
    public QuestionnaireItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View                       view   = mInflater.inflate(R.layout.item_course_question_single, parent, false);
        return new QuestionnaireItemViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(QuestionnaireItemViewHolder holder, int position) {
        // Only the last row gets the second background shape.
        if (position == mData.size() - 1) {
            holder.itemView.setBackgroundResource(R.drawable.shape_answer_background_2);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_answer_background_1);
        }
        // getDimension gives pixels as a float; the cast drops the fraction.
        int padding = (int) mRes.getDimension(R.dimen.vertical_spacing);
        holder.itemView.setPadding(padding, padding, padding, padding);
        
        final Question entity = mData.get(position);
        holder.mType.setText(answerType.get(entity.getType()));
        holder.mPoint.setVisibility(View.GONE);
        holder.mPoint.setText("(0分)");
        holder.mTitle.setText(entity.getTitle());
        
        List<String> options = entity.getOption();
        // One params object is built per bind and shared by every answer view added below, each
        // placed with a top margin. Case 3 changes its height, which cannot carry over to other
        // rows because the object is new on each bind.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) mRes.getDimension(R.dimen.answer_spacing);
        switch (entity.getType()) {
            case "1":
                //单选题
                holder.mAnswers.removeAllViews();
                final RadioGroup group1 = (RadioGroup) mInflater.inflate(R.layout.item_course_answer_container, null, false);
                holder.mAnswers.addView(group1);
                for (int i = 0; i < options.size(); i++) {
                    // Inflated with no parent; the button takes its size and margin from params
                    // when it is added to the group.
                    RadioButton r = (RadioButton) mInflater.inflate(R.layout.item_course_question_answer, null, false);
                    // For example, a first option "Yes" is shown as "A、Yes" and gets id ids[0].
                    r.setText(alphabet[i] + "、" + options.get(i));
                    r.setId(ids[i]);
                    group1.addView(r, -1, params);

                    group1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // Maps the checked id back to its letter by its position in ids.
                            // clearCheck reports -1, which is not found and stores an empty answer.
                            int index = -1;
                            for (int k = 0; k < ids.length; k++) {
                                if (ids[k] == checkedId) {
                                    index = k;
                                    break;
                                }
                            }
                            if (index >= 0) {
                                List<String> answer = new ArrayList<>();
                                answer.add(alphabet[index]);
                                entity.setSelectedAnswer(answer);
                            } else {
                                ArrayList<String> empty = new ArrayList<>();
                                entity.setSelectedAnswer(empty);
                            }
                        }
                    });
                }
                
                //---查询当前应当checked的答案
                List<String> selectedAnswer1 = entity.getSelectedAnswer();
                // Restores the selection from the first stored letter: ["C"] gives index 2 and
                // checks ids[2]. An unknown letter or no stored answer leaves nothing checked.
                if (selectedAnswer1 != null && selectedAnswer1.size() > 0) {
                    List<String> asList      = Arrays.asList(alphabet);
                    int          indexOf     = asList.indexOf(selectedAnswer1.get(0));
                    if (indexOf >= 0) {
                        // The change listener is already attached, so this check also fires it and
                        // stores the same single letter again.
                        group1.check(ids[indexOf]);
                    } else {
                        group1.clearCheck();
                    }
                } else {
                    group1.clearCheck();
                }
                
                break;
            case "2":
                //多选题
                holder.mAnswers.removeAllViews();
                
                RadioGroup group2 = (RadioGroup) mInflater.inflate(R.layout.item_course_answer_container, null, false);
                holder.mAnswers.addView(group2);
                
                
                for (int i = 0; i < options.size(); i++) {
                    CheckBox check = (CheckBox) mInflater.inflate(R.layout.item_course_question_answer_check_box, null, false);
                    check.setText(alphabet[i] + ", " + options.get(i));
                    // The tag carries the option's letter, so the listener knows which letter to
                    // add or remove.
                    check.setTag(alphabet[i]);
                    // The checked state is restored before the listener is attached, so restoring
                    // does not change the stored answer.
                    List<String> selectedAnswer = entity.getSelectedAnswer();
                    if (selectedAnswer != null && selectedAnswer.size() > 0) {
                        if (selectedAnswer.indexOf(alphabet[i]) >= 0) {
                            check.setChecked(true);
                        } else {
                            check.setChecked(false);
                        }
                    } else {
                        check.setChecked(false);
                    }
                    
                    group2.addView(check, -1, params);
                    
                    // Checking adds the letter to the stored list, creating one if there is none,
                    // and stores the list returned by CourseQuestionAdapter.resultBubbleSort.
                    // Unchecking removes the letter from the list that getSelectedAnswer returned.
                    check.setOnCheckedChangeListener((v, isChecked) -> {
                        List<String> currentAnswer = entity.getSelectedAnswer();
                        String tag = (String) v.getTag();
                        if (isChecked) {
                            if (currentAnswer == null) {
                                currentAnswer = new ArrayList<>();
                                currentAnswer.add(tag);
                            } else {
                                currentAnswer.add(tag);
                            }
                            List<String> results = CourseQuestionAdapter.resultBubbleSort(currentAnswer);
                            entity.setSelectedAnswer(results);
                        } else {
                            if (currentAnswer != null) {
                                currentAnswer.remove(tag);
                            } else {
                                // Unchecking with no stored list leaves nothing to remove, so the
                                // case is reported through CrashReport as a caught exception and
                                // the answer stays unset.
                                CrashReport.postCatchedException(new Exception("问卷适配器--多选，选项uncheck时答案列表未初始化"));
                            }
                        }
                    });
                }
                
                break;
           
            case "3":
                //简答题
                holder.mAnswers.removeAllViews();
                RadioGroup group3 = (RadioGroup) mInflater.inflate(R.layout.item_course_answer_container, null, false);
                holder.mAnswers.addView(group3);
                final AppCompatEditText editText3 = (AppCompatEditText) mInflater.inflate(R.layout.item_course_question_edit_text, null, false);
                // Only the text field gets the fixed short-answer height.
                params.height = (int) mRes.getDimension(R.dimen.questionnaire_short_answer);
                group3.addView(editText3, params);
                List<String> selectedAnswer3 = entity.getSelectedAnswer();
                if (selectedAnswer3 != null && selectedAnswer3.size() > 0) {
                    // The field is filled before the watcher is attached, so restoring the text
                    // writes nothing back.
                    editText3.setText(selectedAnswer3.get(0));
                }
                editText3.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                    
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit replaces the answer with a one-element list holding the whole
                        // text; an emptied field stores a list with one empty string.
                        String result = s.toString();
                        List<String> results = new ArrayList<>();
                        results.add(result);
                        entity.setSelectedAnswer(results);
                    }
                });
                break;
            default:
                // Unknown types still empty the container, so no widgets from a recycled row
                // remain.
                holder.mAnswers.removeAllViews();
        }
    }
    
    @Override
    public int getItemCount() {
        return mData.size();
    }
    
    /**
     * data must not be null, since addAll rejects it.
     */
    public void setNewData(List<Question> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }
    
    /**
     * Returns the adapter's own list, not a copy, holding the answers the listeners wrote.
     */
    public List<Question> getData() {
        return mData;
    }
    
    
    
    static class QuestionnaireItemViewHolder extends RecyclerView.ViewHolder {
        TextView mType;
        TextView mPoint;
        TextView mTitle;
        LinearLayout mAnswers;
        
        public QuestionnaireItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
