/*
 * Wraps one ManagementRuleList under the pageInfo field, with a plain getter and setter.
 */
package com.pelvivex.zigongapp.entity.managementrule;

public class ManagementRuleListResult {
	private ManagementRuleList pageInfo;

	public ManagementRuleList getPageInfo() {
		return pageInfo;
	}

	public void setPageInfo(ManagementRuleList pageInfo) {
		this.pageInfo = pageInfo;
	}
}
