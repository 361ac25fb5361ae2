/*
 * Wraps a single ManagementRule under the managerRule field, with a plain getter and setter.
 */
package com.pelvivex.zigongapp.entity.managementrule;

public class ManagementRuleResult {
	private ManagementRule managerRule;

	public ManagementRule getManagerRule() {
		return managerRule;
	}

	public void setManagerRule(ManagementRule managerRule) {
		this.managerRule = managerRule;
	}
}
