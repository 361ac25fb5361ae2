/*
 * Fetches the banner list through the inherited enqueue, delivering it to the disposer as a
 * ListEntity of BannerEntity items.
 */
package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.BannerEntity;
import com.pelvivex.zigongapp.entity.ListEntity;

public class BannerModel extends BaseModel {

    public void getBanner(ResultDisposer<ListEntity<BannerEntity>> disposer) {
        enqueue(apiService.getBanner(), disposer);
    }
}
