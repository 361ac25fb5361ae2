/*
 * Holds a meeting's files as a list of ActivityDocument, the same document type the activities
 * package uses, under meetingFileList.
 */
package com.pelvivex.zigongapp.entity.meeting;

import com.pelvivex.zigongapp.entity.activities.ActivityDocument;

import java.util.List;

public class MeetingFileResult {
	private List<ActivityDocument> meetingFileList;

	public List<ActivityDocument> getMeetingFileList() {
		return meetingFileList;
	}

	public void setMeetingFileList(List<ActivityDocument> meetingFileList) {
		this.meetingFileList = meetingFileList;
	}
}
