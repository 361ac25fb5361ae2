/*
 * Wraps one CreditResultList under pageInfo, with a plain getter and setter and no other logic.
 */
package com.pelvivex.zigongapp.entity.credit;

public class CreditResult {

	private CreditResultList pageInfo;

	public CreditResultList getPageInfo() {
		return pageInfo;
	}

	public void setPageInfo(CreditResultList pageInfo) {
		this.pageInfo = pageInfo;
	}
}
