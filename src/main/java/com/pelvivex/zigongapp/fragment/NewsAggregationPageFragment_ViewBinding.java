/*
 * Assigns the page fragment's refresh layout and recycler view from its inflated layout. unbind
 * sets both to null, and a second unbind throws.
 */
package com.pelvivex.zigongapp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvivex.zigongapp.R;

public class NewsAggregationPageFragment_ViewBinding implements Unbinder {
    private NewsAggregationPageFragment target;

    public NewsAggregationPageFragment_ViewBinding(NewsAggregationPageFragment target, View source) {
        this.target = target;

        // Throws if either id is missing from the layout or the view is not of the expected type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.news_aggregation_page_news, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewsAggregationPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
