/*
 * Shows exam questions as cards, each with a type label, a point value, a title and a group of
 * answer buttons built at bind time. Two modes are keyed on userAnswers. While it is empty, rows
 * come from mDataTmp and are editable, and each change writes the picked letters back onto the
 * question through setSelectedAnswer. Once setUserAnswers has filled it, rows come from mData in
 * the original order, buttons are disabled, and each row shows right or wrong plus the correct
 * answer. setNewData fills both lists with the same question objects, so selections made in either
 * order are visible through getData.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.bugly.crashreport.CrashReport;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.entity.course.exam.ExamQuestionArr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CourseQuestionAdapter extends RecyclerView.Adapter<CourseQuestionAdapter.CourseQuestionViewHolder> {

    /**
     * Keeps the caller's order. It sets the row count and is the list used in review mode, where
     * userAnswers is indexed by the same positions.
     */
    private List<ExamQuestionArr> mData = new ArrayList<>();
    /**
     * Used only inside setNewData, as a scratch set to build the reordered list.
     */
    private Set<ExamQuestionArr> mDataUnSort = new HashSet<>();
    /**
     * Order shown while answering: either a copy of mData or the set's iteration order when
     * setNewData gets a non-zero sort.
     */
    private List<ExamQuestionArr> mDataTmp = new ArrayList<>();
    /**
     * One entry per question position, taken from a comma-separated string; for example "A,AC,T"
     * gives A for row 0, AC for row 1 and T for row 2.
     */
    private List<String> userAnswers = new ArrayList<>();

    private Context mCtx;
    private LayoutInflater mInflater;
    private Resources mRes;

    /**
     * Option i is labelled and tagged with alphabet[i], so index 2 becomes "C".
     */
    private static final String[] alphabet = new String[] {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
    };
    /**
     * Maps the question type id to the label shown in mType: "1" single choice, "2" multiple
     * choice, "3" true/false.
     */
    private static final ArrayMap<String, String> answerType = new ArrayMap<>();
    /**
     * Radio button ids by option index. The listeners map a checked id back to its index, so ids
     * and alphabet share one indexing; for true/false rows ids[0] means true and ids[1] false.
     */
    private static int[] ids;

    static {
        answerType.put("1", "单选题");
        answerType.put("2", "多选题");
        answerType.put("3", "判断题");
        ids = new int[]{
                R.id.answer_radio_id_1, R.id.answer_radio_id_2, R.id.answer_radio_id_3,
                R.id.answer_radio_id_4, R.id.answer_radio_id_5, R.id.answer_radio_id_6,
                R.id.answer_radio_id_7, R.id.answer_radio_id_8, R.id.answer_radio_id_9, R.id.answer_radio_id_10,
        };
    }
    /**
     * Caches the inflater and resources because every bind inflates several views.
     */
    public CourseQuestionAdapter(Context context) {
        mCtx = context;
        mInflater = LayoutInflater.from(mCtx);
        mRes = mCtx.getResources();
    }

    @Override
    public CourseQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_course_question_single, parent, false);
        return new CourseQuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseQuestionViewHolder holder, int position) {
        // once the user's answers are set, questions are shown read-only with their results
        boolean show = userAnswers.size() != 0;

        // The mode decides both the list and, further down, whether buttons are editable.
        List<ExamQuestionArr> dataSet = show ? mData : mDataTmp;

        // The last row gets a different background from the others.
        if (position == dataSet.size() - 1) {
            holder.itemView.setBackgroundResource(R.drawable.shape_answer_background_2);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_answer_background_1);
        }
        // Padding is set again after the background because setting a background drawable can
        // replace the view's padding with the drawable's own.
        int spacing = (int) mRes.getDimension(R.dimen.vertical_spacing);
        holder.itemView.setPadding(spacing, spacing, spacing, spacing);

        ExamQuestionArr question = dataSet.get(position);

        holder.mType.setText(answerType.get(question.getQuestionTypeId()));
        // A point value of 5 shows as "(5分)".
        holder.mPoint.setText("(" + question.getPoint() + "分)");
        holder.mTitle.setText(question.getName());

        RadioGroup.LayoutParams lparams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // One params object is shared by every button added below and supplies the top margin
        // between options.
        lparams.topMargin = (int) mRes.getDimension(R.dimen.answer_spacing);

        // Stays empty when userAnswers has no entry at this position; in review mode that checks
        // no option.
        String curTypeAnswer = "";
        if (userAnswers.size() > position) {
            curTypeAnswer = userAnswers.get(position);
        }

        if (show) {
            holder.mLayoutResult.setVisibility(View.VISIBLE);
        } else {
            holder.mLayoutResult.setVisibility(View.GONE);
        }

        switch (question.getQuestionTypeId()) {
            case "1":
                // Holders are recycled, so the previous row's answer group is removed before a
                // fresh one is inflated; otherwise groups would pile up in mAnswers.
                holder.mAnswers.removeAllViews();
                // Inflated without a parent and attached on the next line.
                RadioGroup singleChoiceGroup = (RadioGroup) mInflater.inflate(R.layout.item_course_answer_container, null, false);
                holder.mAnswers.addView(singleChoiceGroup);

                if (!show) {
                    constructSingleChoice(question, singleChoiceGroup, lparams);
                } else {
                    // isCorrect compares only the first correct answer with the whole user string:
                    // correct [B] with user "B" counts as right.
                    if (isCorrect(question.getAnswers(), curTypeAnswer)) {
                        holder.mResult.setText("正确");
                        holder.mResult.setTextColor(mRes.getColor(R.color.green_500));
                    } else {
                        holder.mResult.setText("错误");
                        holder.mResult.setTextColor(mRes.getColor(R.color.red_500));
                    }

                    // Correct letters are joined without separators, so [A, C] shows as AC.
                    holder.mResultChar.setText("正确答案：" + listToString(question.getAnswers()));
                    constructSingleChoiceOnlyShow(question, singleChoiceGroup, lparams, curTypeAnswer);
                }
                break;
            case "2":
                holder.mAnswers.removeAllViews();
                RadioGroup multiChoiceGroup = (RadioGroup) mInflater.inflate(R.layout.item_course_answer_container, null, false);
                holder.mAnswers.addView(multiChoiceGroup);

                if (!show) {
                    constructMultiChoice(question, multiChoiceGroup, lparams);
                } else {
                    // User "CA" against correct [A, C] counts as right, since only the count of
                    // letters and their membership are checked, not their order.
                    if (isCorrectMulti(question.getAnswers(), curTypeAnswer)) {
                        holder.mResult.setText("正确");
                        holder.mResult.setTextColor(mRes.getColor(R.color.green_500));
                    } else {
                        holder.mResult.setText("错误");
                        holder.mResult.setTextColor(mRes.getColor(R.color.red_500));
                    }

                    holder.mResultChar.setText("正确答案：" + listToString(question.getAnswers()));
                    constructMultiChoiceOnlyShow(question, multiChoiceGroup, lparams, curTypeAnswer);
                }
                break;
            case "3":
                holder.mAnswers.removeAllViews();
                RadioGroup tfChoiceGroup = (RadioGroup) mInflater.inflate(R.layout.item_course_answer_container, null, false);
                holder.mAnswers.addView(tfChoiceGroup);

                if (!show) {
                    constructTF(question, tfChoiceGroup, lparams);
                } else {
                    if (isCorrect(question.getAnswers(), curTypeAnswer)) {
                        holder.mResult.setText("正确");
                        holder.mResult.setTextColor(mRes.getColor(R.color.green_500));
                    } else {
                        holder.mResult.setText("错误");
                        holder.mResult.setTextColor(mRes.getColor(R.color.red_500));
                    }

                    // The true/false answer is read from the first entry, so the list must be
                    // non-empty; any value other than "T" is shown as false.
                    if ("T".equals(question.getAnswers().get(0))) {
                        holder.mResultChar.setText("正确答案：正确");
                    } else {
                        holder.mResultChar.setText("正确答案：错误");
                    }

                    constructTFOnlyShow(question, tfChoiceGroup, lparams, curTypeAnswer);
                }
                break;
            default:
                // Unknown types get no answer buttons, while the type, points and title are still
                // set.
                holder.mAnswers.removeAllViews();
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Both modes take their row count from mData.
        return mData.size();
    }

    /**
     * Replaces the content and redraws. With sort 0 the answering order matches the input; any
     * other value takes HashSet iteration order, which follows the questions' hash codes rather
     * than the input order.
     */
    public void setNewData(List<ExamQuestionArr> list, int sort) {
        mData.clear();
        mData.addAll(list);
        if (sort == 0) {
            mDataTmp.clear();
            mDataTmp.addAll(mData);
        } else {
            // a non-zero sort value reorders the questions through a HashSet
            mDataUnSort.clear();
            mDataUnSort.addAll(mData);
            mDataTmp.clear();
            mDataTmp.addAll(mDataUnSort);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list in input order, not a copy; user selections live on these
     * question objects.
     */
    public List<ExamQuestionArr> getData() {
        return mData;
    }

    /**
     * Read-only true/false row: "T" or "F" checks the matching button, any other non-empty value
     * clears the check, and an empty answer leaves the new group unchecked.
     */
    private void constructTFOnlyShow(ExamQuestionArr entity, RadioGroup tfChoice,
                                     RadioGroup.LayoutParams lparams, String userAnswer) {
        RadioButton button1 = (RadioButton) mInflater.inflate(R.layout.item_course_question_answer, null, false);
        button1.setText("正确");
        button1.setId(ids[0]);

        RadioButton button2 = (RadioButton) mInflater.inflate(R.layout.item_course_question_answer, null, false);
        button2.setText("错误");
        button2.setId(ids[1]);

        // With addView(child, index, params), an index of MATCH_PARENT (-1) appends the button at
        // the end.
        tfChoice.addView(button1, ViewGroup.LayoutParams.MATCH_PARENT, lparams);
        tfChoice.addView(button2, ViewGroup.LayoutParams.MATCH_PARENT, lparams);

        if (!TextUtils.isEmpty(userAnswer)) {
            if ("T".equals(userAnswer)) {
                tfChoice.check(ids[0]);
            } else if ("F".equals(userAnswer)) {
                tfChoice.check(ids[1]);
            } else if ("X".equals(userAnswer)) {
                tfChoice.clearCheck();
            } else {
                tfChoice.clearCheck();
            }
        }

        // Buttons are disabled after the check is set, so the answer stays visible but cannot be
        // changed.
        button1.setEnabled(false);
        button2.setEnabled(false);
    }

    /**
     * Editable true/false row that stores "T", "F" or an empty list on the question.
     */
    private void constructTF(ExamQuestionArr entity, RadioGroup tfChoice,
                             RadioGroup.LayoutParams lparams) {
        RadioButton button1 = (RadioButton) mInflater.inflate(R.layout.item_course_question_answer, null, false);
        button1.setText("正确");
        button1.setId(ids[0]);

        RadioButton button2 = (RadioButton) mInflater.inflate(R.layout.item_course_question_answer, null, false);
        button2.setText("错误");
        button2.setId(ids[1]);

        tfChoice.addView(button1, ViewGroup.LayoutParams.MATCH_PARENT, lparams);
        tfChoice.addView(button2, ViewGroup.LayoutParams.MATCH_PARENT, lparams);

        // Restores the earlier pick from the question, so a recycled or rebound row shows what was
        // chosen.
        List<String> selectedAnswer = entity.getSelectedAnswer();
        if (selectedAnswer != null && selectedAnswer.size() > 0) {
            if ("T".equals(selectedAnswer.get(0))) {
                tfChoice.check(ids[0]);
            } else if ("F".equals(selectedAnswer.get(0))) {
                tfChoice.check(ids[1]);
            } else {
                tfChoice.clearCheck();
            }
        } else {
            tfChoice.clearCheck();
        }

        // The listener is attached after the restore, so restoring does not write back. A cleared
        // group (checkedId -1) stores an empty list, and each change stores a new list.
        tfChoice.setOnCheckedChangeListener((group, checkedId) -> {
            List<String> data = new ArrayList<>();
            if (checkedId == ids[0]) {
                data.add("T");
            } else if (checkedId == ids[1]) {
                data.add("F");
            } else {
                data.clear();
            }
            entity.setSelectedAnswer(data);
        });
    }

    /**
     * Read-only multiple choice row: each character of the user answer is compared with each
     * option letter, so "AC" checks A and C.
     */
    private void constructMultiChoiceOnlyShow(ExamQuestionArr entity, RadioGroup multiChoice,
                                              RadioGroup.LayoutParams lparams, String curTypeAnswer) {
        List<String> options = entity.getOptions();
        char[] answers = curTypeAnswer.toCharArray();
        for (int i = 0; i < options.size(); i++) {
            CheckBox button = (CheckBox) mInflater.inflate(R.layout.item_course_question_answer_check_box, null, false);
            button.setText(alphabet[i] + ", " + options.get(i));
            button.setTag(alphabet[i]);
            char tag = alphabet[i].charAt(0);
            for (int j = 0; j < answers.length; j++) {
                if (tag == answers[j]) {
                    button.setChecked(true);
                }
            }
            button.setEnabled(false);
            multiChoice.addView(button, ViewGroup.LayoutParams.MATCH_PARENT, lparams);
        }
    }

    /**
     * Editable multiple choice row. The CheckBoxes sit in a RadioGroup, but only RadioButtons take
     * part in its single-selection rule, so several can be checked at once.
     */
    private void constructMultiChoice(ExamQuestionArr question, RadioGroup multiChoice,
                                      RadioGroup.LayoutParams lparams) {
        List<String> options = question.getOptions();

        for (int i = 0; i < options.size(); i++) {
            CheckBox button = (CheckBox) mInflater.inflate(R.layout.item_course_question_answer_check_box, null, false);
            button.setText(alphabet[i] + ", " + options.get(i));
            button.setTag(alphabet[i]);

            // Restores the boxes from the letters already stored on the question.
            List<String> selectedAnswer = question.getSelectedAnswer();
            if (selectedAnswer != null && selectedAnswer.size() > 0) {
                int pos = selectedAnswer.indexOf(alphabet[i]);
                if (pos >= 0) {
                    button.setChecked(true);
                } else {
                    button.setChecked(false);
                }
            } else {
                button.setChecked(false);
            }

            // The listener is attached after setChecked, so the restore does not fire it.
            multiChoice.addView(button, ViewGroup.LayoutParams.MATCH_PARENT, lparams);
            // Checking adds the tag to the question's current list and stores a sorted copy, so
            // [C] followed by checking A stores [A, C]. Unchecking removes the tag from the stored
            // list in place.
            button.setOnCheckedChangeListener((buttonView, isChecked) -> {
                List<String> answers = question.getSelectedAnswer();
                String tag = (String) buttonView.getTag();
                if (isChecked) {
                    if (answers == null) {
                        answers = new ArrayList<>();
                        answers.add(tag);
                    } else {
                        answers.add(tag);
                    }

                    question.setSelectedAnswer(resultBubbleSort(answers));
                } else {
                    if (answers != null) {
                        answers.remove(tag);
                    } else {
                        // Unchecking with no stored list reports a caught exception to Bugly
                        // instead of throwing.
                        CrashReport.postCatchedException(new Exception("试题适配器--多选，选项uncheck时答案列表未初始化"));
                    }
                }
            });
        }
    }

    /**
     * Read-only single choice row that checks the option whose letter equals the whole user
     * answer.
     */
    private void constructSingleChoiceOnlyShow(ExamQuestionArr entity, RadioGroup singleChoice,
                                               RadioGroup.LayoutParams lparams, String curTypeAnswer) {
        List<String> options = entity.getOptions();
        for (int i = 0; i < options.size(); i++) {
            RadioButton button = (RadioButton) mInflater.inflate(R.layout.item_course_question_answer, null, false);
            button.setText(alphabet[i] + "、" + options.get(i));
            button.setId(ids[i]);
            if (alphabet[i].equals(curTypeAnswer)) {
                button.setChecked(true);
            }
            button.setEnabled(false);
            singleChoice.addView(button, ViewGroup.LayoutParams.MATCH_PARENT, lparams);
        }
    }

    /**
     * Editable single choice row: options get ids by index, and the group listener stores the
     * letter of the checked id.
     */
    private void constructSingleChoice(ExamQuestionArr entity, RadioGroup singleChoice, RadioGroup.LayoutParams lparams) {
        List<String> options = entity.getOptions();
        for (int i = 0; i < options.size(); i++) {
            RadioButton button = (RadioButton) mInflater.inflate(R.layout.item_course_question_answer, null, false);
            button.setText(alphabet[i] + "、" + options.get(i));
            button.setId(ids[i]);
            singleChoice.addView(button, ViewGroup.LayoutParams.MATCH_PARENT, lparams);

            // A checked id found at position 1 in ids stores ["B"].
            singleChoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // This looks up the position of checkedId in ids. That position picks the
                    // letter, and a cleared check (-1) stores an empty list.
                    int index = -1;
                    for (int k = 0; k < ids.length; k++) {
                        if (ids[k] == checkedId) {
                            index = k;
                            break;
                        }
                    }
                    if (index >= 0) {
                        List<String> data = new ArrayList<>();
                        data.add(alphabet[index]);
                        entity.setSelectedAnswer(data);
                    } else {
                        ArrayList<String> data = new ArrayList<>();
                        entity.setSelectedAnswer(data);
                    }
                }
            });
        }

        // This runs after the listener is attached, so check() here fires it and writes the same
        // letter back as a new list. A stored value that is not in alphabet clears the check.
        List<String> selectedAnswer = entity.getSelectedAnswer();
        if (selectedAnswer != null && selectedAnswer.size() > 0) {
            List<String> list = Arrays.asList(alphabet);
            int pos = list.indexOf(selectedAnswer.get(0));
            if (pos >= 0) {
                singleChoice.check(ids[pos]);
            } else {
                singleChoice.clearCheck();
            }
        } else {
            singleChoice.clearCheck();
        }
    }

    /**
     * Concatenates the entries without separators.
     */
    private String listToString(List<String> answers) {
        StringBuilder builder = new StringBuilder();
        for (String s : answers) {
            builder.append(s);
        }
        return builder.toString();
    }

    /**
     * Correct only when the user string has as many characters as the correct list has entries and
     * each character is in that list. A null correct list is never correct.
     */
    private boolean isCorrectMulti(List<String> answers, String trueAnswer) {
        char[] chars = trueAnswer.toCharArray();
        if (answers == null || answers.size() != chars.length) {
            return false;
        }
        for (int i = 0; i < chars.length; i++) {
            if (!answers.contains(String.valueOf(chars[i]))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sorts by the first character of each entry and returns a new list of one-letter strings; [C,
     * A, B] becomes [A, B, C]. Any characters after the first are dropped, and an empty list
     * returns empty.
     */
    public static List<String> resultBubbleSort(List<String> tmp) {
        List<String> out = new ArrayList<>();
        char[] source = new char[tmp.size()];
        for (int i = 0; i < tmp.size(); i++) {
            source[i] = tmp.get(i).charAt(0);
        }
        int size = source.length;
        boolean flag = false;
        for (int i = 0; i < size - 1; i++) {
            for (int j = 0; j < size - i - 1; j++) {
                if (source[j] > source[j + 1]) {
                    char x = source[j];
                    source[j] = source[j + 1];
                    source[j + 1] = x;
                    flag = true;
                }
            }
            // A pass with no swaps means the rest is already sorted, so it stops early. Otherwise
            // the flag is reset for the next pass.
            if (!flag) {
                break;
            } else {
                flag = false;
            }
        }
        for (char c : source) {
            out.add(String.valueOf(c));
        }
        return out;
    }

    /**
     * A null or empty correct list is never correct. Otherwise the first correct entry must equal
     * the whole user string.
     */
    private boolean isCorrect(List<String> answers, String trueAnswer) {
        if (answers == null || answers.size() <= 0) {
            return false;
        }
        return answers.get(0).equals(trueAnswer);
    }

    /**
     * Splits on commas and appends the pieces; a null or empty string changes nothing. Once any
     * entry exists, every later bind uses review mode, and this method does not notify the view
     * itself.
     */
    public void setUserAnswers(String userAnswers) {
        if (!TextUtils.isEmpty(userAnswers)) {
            this.userAnswers.addAll(Arrays.asList(userAnswers.split(",")));
        }
    }

    /**
     * ButterKnife.bind fills these fields through the generated binding class.
     */
    static class CourseQuestionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_question_type)
        TextView mType;
        @BindView(R.id.item_question_point)
        TextView mPoint;
        @BindView(R.id.item_question_title)
        TextView mTitle;
        @BindView(R.id.item_question_answers)
        LinearLayout mAnswers;

        /**
         * Result area, visible only in review mode.
         */
        @BindView(R.id.item_question_layout)
        LinearLayout mLayoutResult;
        @BindView(R.id.item_question_result)
        TextView mResult;
        @BindView(R.id.item_question_result_char)
        TextView mResultChar;

        public CourseQuestionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
