/*
 * Wraps one ExamScore object, exposed through a plain getter and setter.
 */
package com.pelvivex.zigongapp.entity.credit;

public class ScoreRankResult {

	private ExamScore examScore;

	public ExamScore getExamScore() {
		return examScore;
	}

	public void setExamScore(ExamScore examScore) {
		this.examScore = examScore;
	}
}
