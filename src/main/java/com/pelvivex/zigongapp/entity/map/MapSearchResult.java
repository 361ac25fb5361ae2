/*
 * Wraps one MapSearchList under the deptList field, with plain accessors.
 */
package com.pelvivex.zigongapp.entity.map;

public class MapSearchResult {
	private MapSearchList deptList;

	public MapSearchList getDeptList() {
		return deptList;
	}

	public void setDeptList(MapSearchList deptList) {
		this.deptList = deptList;
	}
}
