/*
 * Wraps one MaterialFileList under the pageInfo field, with a plain getter and setter.
 */
package com.pelvivex.zigongapp.entity.materialtransfer;

public class MaterialFileResult {
	private MaterialFileList pageInfo;

	public MaterialFileList getPageInfo() {
		return pageInfo;
	}

	public void setPageInfo(MaterialFileList pageInfo) {
		this.pageInfo = pageInfo;
	}
}
