/*
 * Serves map lookups: departments by geographic position, departments by name with paging, counts
 * for one department, and a paged work-display feed. Each method hands its apiService call, with
 * the disposer, to the inherited enqueue.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.map.CountResult;
import com.pelvivex.zigongapp.entity.map.MapResult;
import com.pelvivex.zigongapp.entity.map.MapSearchResult;
import com.pelvivex.zigongapp.entity.news.NewsDataEntity;
import com.pelvivex.zigongapp.entity.request.PageRequest;

import java.util.HashMap;

public class MapModel extends BaseModel {
    /**
     * request is a raw HashMap, so the compiler checks neither key nor value types, and whatever
     * the caller put in is forwarded.
     */
    public void getDeptListByGeoPosition(HashMap request, ResultDisposer<MapResult> resultDisposer) {
        enqueue(apiService.getDeptListByGeoPosition(request), resultDisposer);
    }

    public void getDeptListByName(PageRequest request, ResultDisposer<MapSearchResult> resultDisposer) {
        enqueue(apiService.getDeptListByName(request), resultDisposer);
    }

    public void getCount(long deptId, ResultDisposer<CountResult> resultDisposer) {
        enqueue(apiService.getCount(deptId), resultDisposer);
    }

    /**
     * The work display reuses NewsDataEntity, the same response type that the news list calls in
     * NewsModel use.
     */
    public void getWorkDisplayMap(PageRequest request, ResultDisposer<NewsDataEntity> resultDisposer) {
        enqueue(apiService.getWorkDisplayMap(request), resultDisposer);
    }
}
