/*
 * Wraps one MailList under the suggestionList field, with a plain getter and setter.
 */
package com.pelvivex.zigongapp.entity.mail;

public class MailResult {
	private MailList suggestionList;

	public MailList getSuggestionList() {
		return suggestionList;
	}

	public void setSuggestionList(MailList suggestionList) {
		this.suggestionList = suggestionList;
	}

}
