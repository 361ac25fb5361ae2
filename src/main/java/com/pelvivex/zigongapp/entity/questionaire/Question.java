package com.pelvivex.zigongapp.entity.questionaire;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;

import java.util.List;

/**
 * One question of a questionnaire. type is "1" single choice, "2" multiple choice, "3" short
 * answer. selectedAnswer is filled locally with the member's answer (option letters, or the text
 * for a short answer). Parcelable because PartyQuestionPaper parcels its questions with writeList.
 */
public class Question extends BaseData implements Parcelable {
    //    题目
    private String title;
    //    题型
    private String type;
    //    选项
    private List<String> option;
    //    本地：已选答案
    private List<String> selectedAnswer;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getOption() {
        return option;
    }

    public void setOption(List<String> option) {
        this.option = option;
    }

    public List<String> getSelectedAnswer() {
        return selectedAnswer;
    }

    public void setSelectedAnswer(List<String> selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Own fields first, then the inherited BaseData fields; the Parcel constructor reads them back
     * in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeStringList(this.option);
        dest.writeStringList(this.selectedAnswer);
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    public Question() {
    }

    protected Question(Parcel in) {
        this.title = in.readString();
        this.type = in.readString();
        this.option = in.createStringArrayList();
        this.selectedAnswer = in.createStringArrayList();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Question> CREATOR = new Parcelable.Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
