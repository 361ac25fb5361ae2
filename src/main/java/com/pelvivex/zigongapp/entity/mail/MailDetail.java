/*
 * Holds the full result for one mailbox suggestion: the suggestion itself plus its list of
 * replies. Both fields stay null until set.
 */
package com.pelvivex.zigongapp.entity.mail;

import java.util.List;

/**
 * 投递意见详细结果
 */
public class MailDetail {
	private MailSuggestion entity;

	private List<MailReply> replyList;

	public List<MailReply> getReplyList() {
		return replyList;
	}

	public void setReplyList(List<MailReply> replyList) {
		this.replyList = replyList;
	}

	public MailSuggestion getEntity() {
		return entity;
	}

	public void setEntity(MailSuggestion entity) {
		this.entity = entity;
	}
}
