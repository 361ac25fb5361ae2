/*
 * Extends a question with its option strings, its answer strings, a point value kept as text and
 * the answers selected for it, and makes the whole object Parcelable. writeToParcel sends this
 * class's four fields first, then the inherited question fields, then the inherited record fields.
 * The Parcel constructor reads them back in exactly that order. Only the inherited fields named in
 * these two methods travel, so a field added to a superclass must also be added to both methods
 * here.
 */
package com.pelvivex.zigongapp.entity.course.exam;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExamQuestionArr extends ExamQuestion implements Parcelable {
	private List<String> options;
	private List<String> answers;
	private String point;
	private List<String> selectedAnswer;

	public List<String> getOptions() {
		return options;
	}

	public void setOptions(List<String> options) {
		this.options = options;
	}

	public List<String> getAnswers() {
		return answers;
	}

	public void setAnswers(List<String> answers) {
		this.answers = answers;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public List<String> getSelectedAnswer() {
		return selectedAnswer;
	}

	public void setSelectedAnswer(List<String> selectedAnswer) {
		this.selectedAnswer = selectedAnswer;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeStringList records a null list as -1, which createStringArrayList later turns back
		// into null.
		dest.writeStringList(this.options);
		dest.writeStringList(this.answers);
		dest.writeString(this.point);
		dest.writeStringList(this.selectedAnswer);
		dest.writeString(this.name);
		dest.writeString(this.content);
		dest.writeString(this.questionTypeId);
		// state is the only int among the question fields, so on read it must stay at this same
		// position between the strings.
		dest.writeInt(this.state);
		dest.writeString(this.answer);
		dest.writeString(this.analysis);
		dest.writeString(this.examingPoint);
		dest.writeString(this.reference);
		dest.writeString(this.keywords);
		dest.writeString(this.examQuestionTypeName);
		dest.writeString(this.pointsName);
		dest.writeLong(this.fieldId);
		dest.writeString(this.fieldName);
		dest.writeLong(this.id);
		dest.writeLong(this.createBy);
		dest.writeLong(this.createDate);
		dest.writeLong(this.updateBy);
		dest.writeLong(this.updateDate);
		// Booleans go out as single bytes, 1 or 0, and any nonzero byte reads back as true.
		dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
	}

	public ExamQuestionArr() {
	}

	/**
	 * CREATOR calls this constructor, and ExamPaper passes CREATOR to createTypedArrayList. A
	 * change in this read order therefore also breaks reading whole papers.
	 */
	protected ExamQuestionArr(Parcel in) {
		this.options = in.createStringArrayList();
		this.answers = in.createStringArrayList();
		this.point = in.readString();
		this.selectedAnswer = in.createStringArrayList();
		this.name = in.readString();
		this.content = in.readString();
		this.questionTypeId = in.readString();
		this.state = in.readInt();
		this.answer = in.readString();
		this.analysis = in.readString();
		this.examingPoint = in.readString();
		this.reference = in.readString();
		this.keywords = in.readString();
		this.examQuestionTypeName = in.readString();
		this.pointsName = in.readString();
		this.fieldId = in.readLong();
		this.fieldName = in.readString();
		this.id = in.readLong();
		this.createBy = in.readLong();
		this.createDate = in.readLong();
		this.updateBy = in.readLong();
		this.updateDate = in.readLong();
		this.delFlag = in.readByte() != 0;
		this.isAggregation = in.readByte() != 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ExamQuestionArr> CREATOR = new Parcelable.Creator<ExamQuestionArr>() {
		@Override
		public ExamQuestionArr createFromParcel(Parcel source) {
			return new ExamQuestionArr(source);
		}

		@Override
		public ExamQuestionArr[] newArray(int size) {
			return new ExamQuestionArr[size];
		}
	};
}
