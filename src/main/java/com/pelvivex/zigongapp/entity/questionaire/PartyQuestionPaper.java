/*
 * Holds one questionnaire record, its own fields including a list of Question objects plus the
 * fields inherited from BaseData, with plain accessors. writeToParcel and the protected Parcel
 * constructor move every field through an Android Parcel in one fixed order, and CREATOR calls
 * that constructor. The write and read sequences must stay identical or later fields receive the
 * wrong values.
 */
package com.pelvivex.zigongapp.entity.questionaire;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;

import java.util.ArrayList;
import java.util.List;

public class PartyQuestionPaper extends BaseData implements Parcelable {

    private String name;//名字
    private String content;
    private int rangeType;//范围类型
    private long startTime;//开始时间
    private long endTime;//结束时间
    private String status;
    private String reason;
    private long deptId;
    /**
     * Shared by reference: the getter returns and the setter stores this same list object, so
     * callers that modify it change this paper's questions.
     */
    private List<Question> questions;
    private String deptIds;//范围类型为单位的部门
    /**
     * An int rather than a boolean; nothing here restricts it to 0 or 1.
     */
    private int isComplete;
    private String deptName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRangeType() {
        return rangeType;
    }

    public void setRangeType(int rangeType) {
        this.rangeType = rangeType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public String getDeptIds() {
        return deptIds;
    }

    public void setDeptIds(String deptIds) {
        this.deptIds = deptIds;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * Keeps a no-argument constructor available alongside the Parcel one; all fields start at
     * null, 0 or false, and questions stays null until set.
     */
    public PartyQuestionPaper() {
    }

    /**
     * Writes own fields, then the BaseData fields, in the order the Parcel constructor reads them
     * back; flags is unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.content);
        dest.writeInt(this.rangeType);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.status);
        dest.writeString(this.reason);
        dest.writeLong(this.deptId);
        // writeList passes each element to Parcel.writeValue, so every Question must be a type
        // Parcel can write, such as a Parcelable.
        dest.writeList(this.questions);
        dest.writeString(this.deptIds);
        dest.writeInt(this.isComplete);
        dest.writeString(this.deptName);
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    protected PartyQuestionPaper(Parcel in) {
        this.name = in.readString();
        this.content = in.readString();
        this.rangeType = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.status = in.readString();
        this.reason = in.readString();
        this.deptId = in.readLong();
        // A fresh ArrayList is created before readList fills it, so the rebuilt paper owns a new
        // list rather than the sender's object.
        this.questions = new ArrayList<Question>();
        // Question's class loader is passed so that readList can instantiate the elements' classes
        // when it rebuilds them.
        in.readList(this.questions, Question.class.getClassLoader());
        this.deptIds = in.readString();
        this.isComplete = in.readInt();
        this.deptName = in.readString();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        // Each boolean was written as a single byte of 1 or 0; any nonzero byte reads back as
        // true.
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PartyQuestionPaper> CREATOR = new Creator<PartyQuestionPaper>() {
        @Override
        public PartyQuestionPaper createFromParcel(Parcel source) {
            return new PartyQuestionPaper(source);
        }

        @Override
        public PartyQuestionPaper[] newArray(int size) {
            return new PartyQuestionPaper[size];
        }
    };
}
