/*
 * Links NewsAggregationFragment's view fields to views in its inflated layout, and sends clicks on
 * the scan button to target.scan(). Each required lookup throws if the id is missing or the view
 * has the wrong type, and the quoted description is used in that error. unbind clears every field
 * and the click listener so the fragment's views can be released.
 */
package com.pelvivex.zigongapp.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.pelvivex.zigongapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewsAggregationFragment_ViewBinding implements Unbinder {
    private NewsAggregationFragment target;

    private View btnScanView;

    public NewsAggregationFragment_ViewBinding(final NewsAggregationFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.news_aggregation_btn_scan, "field 'mBtnScan' and method 'scan'");
        target.mBtnScan = Utils.castView(view, R.id.news_aggregation_btn_scan, "field 'mBtnScan'", LinearLayout.class);
        // Kept separately so unbind can still remove the listener after target.mBtnScan has been
        // nulled.
        btnScanView = view;
        // The debouncing listener ignores a rapid second click, so a double tap starts scan only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.scan();
            }
        });
        target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.news_aggregation_search_bar, "field 'mSearchBar'", LinearLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.news_aggregation_banner, "field 'mBanner'", ConvenientBanner.class);
        target.mFunctionList = Utils.findRequiredViewAsType(source, R.id.news_aggregation_functions_list, "field 'mFunctionList'", RecyclerView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.news_aggregation_view_pager, "field 'mViewPager'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator8, "field 'magicIndicator'", MagicIndicator.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.news_app_bar, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        NewsAggregationFragment target = this.target;
        // Calling unbind a second time fails here, because target was already set to null by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnScan = null;
        target.mSearchBar = null;
        target.mBanner = null;
        target.mFunctionList = null;
        target.mViewPager = null;
        target.magicIndicator = null;
        target.appBarLayout = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        btnScanView.setOnClickListener(null);
        btnScanView = null;
    }
}
