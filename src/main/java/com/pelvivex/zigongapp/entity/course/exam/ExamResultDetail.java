/*
 * Holds seven text values for one exam result, including the paper name, allCount and point, and
 * makes them Parcelable. Numbers such as allCount and point stay strings here, so any parsing or
 * arithmetic falls to callers. writeToParcel and the Parcel constructor move the seven strings in
 * the same fixed order. Because every field is a string, a misordered pair would not fail; it
 * would silently swap the two values.
 */
package com.pelvivex.zigongapp.entity.course.exam;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamResultDetail implements Parcelable {
	private String fAnwser;
	private String pointResult;
	private String tAnwser;
	private String xAnwser;
	private String paperName;
	private String allCount;
	private String point;

	public String getxAnwser() {
		return xAnwser;
	}

	public void setxAnwser(String xAnwser) {
		this.xAnwser = xAnwser;
	}

	public String getPaperName() {
		return paperName;
	}

	public void setPaperName(String paperName) {
		this.paperName = paperName;
	}

	public String getAllCount() {
		return allCount;
	}

	public void setAllCount(String allCount) {
		this.allCount = allCount;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public String getfAnwser() {
		return fAnwser;
	}

	public void setfAnwser(String fAnwser) {
		this.fAnwser = fAnwser;
	}

	public String getPointResult() {
		return pointResult;
	}

	public void setPointResult(String pointResult) {
		this.pointResult = pointResult;
	}

	public String gettAnwser() {
		return tAnwser;
	}

	public void settAnwser(String tAnwser) {
		this.tAnwser = tAnwser;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here defines the parcel layout; a null string is written and read back as
		// null.
		dest.writeString(this.fAnwser);
		dest.writeString(this.pointResult);
		dest.writeString(this.tAnwser);
		dest.writeString(this.xAnwser);
		dest.writeString(this.paperName);
		dest.writeString(this.allCount);
		dest.writeString(this.point);
	}

	public ExamResultDetail() {
	}

	/**
	 * Reads in exactly the order writeToParcel wrote, fAnwser first and point last.
	 */
	protected ExamResultDetail(Parcel in) {
		this.fAnwser = in.readString();
		this.pointResult = in.readString();
		this.tAnwser = in.readString();
		this.xAnwser = in.readString();
		this.paperName = in.readString();
		this.allCount = in.readString();
		this.point = in.readString();
	}

	public static final Parcelable.Creator<ExamResultDetail> CREATOR = new Parcelable.Creator<ExamResultDetail>() {
		@Override
		public ExamResultDetail createFromParcel(Parcel source) {
			return new ExamResultDetail(source);
		}

		@Override
		public ExamResultDetail[] newArray(int size) {
			return new ExamResultDetail[size];
		}
	};
}
