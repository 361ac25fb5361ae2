/*
 * Wraps one ExamResultDetail under the field named map, with a plain getter and setter.
 */
package com.pelvivex.zigongapp.entity.course.exam;

public class ExamResult {
	private ExamResultDetail map;

	public ExamResultDetail getMap() {
		return map;
	}

	public void setMap(ExamResultDetail map) {
		this.map = map;
	}



}
