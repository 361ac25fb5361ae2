/*
 * Holds one exam paper's settings and its questions, and lets the whole object cross Android
 * component boundaries as a Parcel. writeToParcel writes the paper's own fields, then the question
 * list, then the fields inherited from BaseData. The protected Parcel constructor, reached through
 * CREATOR, reads them back in the same order and types. Parcel data carries no field names, so the
 * two methods must stay in step: adding, removing or reordering a field in one but not the other
 * shifts every later read. Getters and setters only store and return values, with no checks.
 */
package com.pelvivex.zigongapp.entity.course.exam;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;

import java.util.List;

public class ExamPaper extends BaseData implements Parcelable{
	private String name;
	private String content;
	private int duration;
	private long fieldId;
	private long deptId;
	private float totalPoint;
	private float passPoint;
	private int state;
	private int isDisorder;
	private int paperType;
	private long startTime;
	private long endTime;
	private int answerCount;
	private int hasTestUser;
	private String fieldName;
	/**
	 * The question list travels as a typed list of ExamQuestionArr. questionCount is a separate
	 * field, and nothing here keeps it equal to this list's size.
	 */
	private List<ExamQuestionArr> questionArrs;
	private int questionCount;
	private int hasExamCount;
	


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
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	
	public long getFieldId() {
		return fieldId;
	}
	public void setFieldId(long fieldId) {
		this.fieldId = fieldId;
	}
	
	public long getDeptId() {
		return deptId;
	}
	public void setDeptId(long deptId) {
		this.deptId = deptId;
	}
	public float getTotalPoint() {
		return totalPoint;
	}
	public void setTotalPoint(float totalPoint) {
		this.totalPoint = totalPoint;
	}
	public float getPassPoint() {
		return passPoint;
	}
	public void setPassPoint(float passPoint) {
		this.passPoint = passPoint;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public int getIsDisorder() {
		return isDisorder;
	}
	public void setIsDisorder(int isDisorder) {
		this.isDisorder = isDisorder;
	}
	public int getPaperType() {
		return paperType;
	}
	public void setPaperType(int paperType) {
		this.paperType = paperType;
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
	public int getAnswerCount() {
		return answerCount;
	}
	public void setAnswerCount(int answerCount) {
		this.answerCount = answerCount;
	}
	
	public int getHasTestUser() {
		return hasTestUser;
	}
	public void setHasTestUser(int hasTestUser) {
		this.hasTestUser = hasTestUser;
	}
	
	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public List<ExamQuestionArr> getQuestionArrs() {
		return questionArrs;
	}
	public void setQuestionArrs(List<ExamQuestionArr> questionArrs) {
		this.questionArrs = questionArrs;
	}
	public int getQuestionCount() {
		return questionCount;
	}
	public void setQuestionCount(int questionCount) {
		this.questionCount = questionCount;
	}
	public int getHasExamCount() {
		return hasExamCount;
	}
	public void setHasExamCount(int hasExamCount) {
		this.hasExamCount = hasExamCount;
	}
	





	/**
	 * Creates an empty paper with every number zero and every reference null, to be filled through
	 * the setters.
	 */
	public ExamPaper() {
	}

	

	/**
	 * Writes the fields in a fixed order that the Parcel constructor mirrors step by step; the
	 * flags argument is not used.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeString(this.content);
		dest.writeInt(this.duration);
		dest.writeLong(this.fieldId);
		dest.writeLong(this.deptId);
		dest.writeFloat(this.totalPoint);
		dest.writeFloat(this.passPoint);
		dest.writeInt(this.state);
		dest.writeInt(this.isDisorder);
		dest.writeInt(this.paperType);
		dest.writeLong(this.startTime);
		dest.writeLong(this.endTime);
		dest.writeInt(this.answerCount);
		dest.writeInt(this.hasTestUser);
		dest.writeString(this.fieldName);
		// Each element is written by its own writeToParcel. A null list is written as a length of
		// -1 and comes back as null rather than as an empty list.
		dest.writeTypedList(this.questionArrs);
		dest.writeInt(this.questionCount);
		dest.writeInt(this.hasExamCount);
		dest.writeLong(this.id);
		dest.writeLong(this.createBy);
		dest.writeLong(this.createDate);
		dest.writeLong(this.updateBy);
		dest.writeLong(this.updateDate);
		// Each boolean goes out as one byte, 1 for true and 0 for false.
		dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
	}

	/**
	 * Rebuilds a paper from a Parcel. Each read must match the type and position of the matching
	 * write in writeToParcel, or every later field gets the wrong bytes.
	 */
	protected ExamPaper(Parcel in) {
		this.name = in.readString();
		this.content = in.readString();
		this.duration = in.readInt();
		this.fieldId = in.readLong();
		this.deptId = in.readLong();
		this.totalPoint = in.readFloat();
		this.passPoint = in.readFloat();
		this.state = in.readInt();
		this.isDisorder = in.readInt();
		this.paperType = in.readInt();
		this.startTime = in.readLong();
		this.endTime = in.readLong();
		this.answerCount = in.readInt();
		this.hasTestUser = in.readInt();
		this.fieldName = in.readString();
		this.questionArrs = in.createTypedArrayList(ExamQuestionArr.CREATOR);
		this.questionCount = in.readInt();
		this.hasExamCount = in.readInt();
		this.id = in.readLong();
		this.createBy = in.readLong();
		this.createDate = in.readLong();
		this.updateBy = in.readLong();
		this.updateDate = in.readLong();
		// Any nonzero byte reads as true, so a written 1 restores true and a written 0 restores
		// false.
		this.delFlag = in.readByte() != 0;
		this.isAggregation = in.readByte() != 0;
	}

	@Override
	public int describeContents() {
		// Returns zero because the paper holds no file descriptors that need special marshalling.
		return 0;
	}

	/**
	 * Required by the Parcelable contract. createFromParcel delegates to the protected
	 * constructor, and newArray sizes arrays of papers.
	 */
	public static final Parcelable.Creator<ExamPaper> CREATOR = new Parcelable.Creator<ExamPaper>() {
		@Override
		public ExamPaper createFromParcel(Parcel source) {
			return new ExamPaper(source);
		}

		@Override
		public ExamPaper[] newArray(int size) {
			return new ExamPaper[size];
		}
	};
	
	

}
