/*
 * Binds AnnouncementDetailActivity's annotated view fields to views in its layout, and clears them
 * again on unbind.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class AnnouncementDetailActivity_ViewBinding implements Unbinder {

    private AnnouncementDetailActivity target;

    @UiThread
    public AnnouncementDetailActivity_ViewBinding(AnnouncementDetailActivity target) {
        // With no explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnnouncementDetailActivity_ViewBinding(AnnouncementDetailActivity target, View source) {
        this.target = target;

        // Each lookup requires a view with the given id and type; the quoted field description is
        // used in the error when the view is missing or has the wrong type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.news_detail_title, "field 'mTextTitle'", TextView.class);
        target.mTextTag = Utils.findRequiredViewAsType(source, R.id.news_detail_tag, "field 'mTextTag'", TextView.class);
        target.mTextDate = Utils.findRequiredViewAsType(source, R.id.news_detail_date, "field 'mTextDate'", TextView.class);
        target.mOrgName = Utils.findRequiredViewAsType(source, R.id.news_detail_org, "field 'mOrgName'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.news_detail_content, "field 'mWebView'", WebView.class);
        target.mVideoPlaceHolder = Utils.findRequiredViewAsType(source, R.id.news_video_place_holder, "field 'mVideoPlaceHolder'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnnouncementDetailActivity target = this.target;
        // unbind works once only, because target is cleared on the first call and a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields drops the activity's references to its views.
        target.mToolbar = null;
        target.mTextTitle = null;
        target.mTextTag = null;
        target.mTextDate = null;
        target.mOrgName = null;
        target.mWebView = null;
        target.mVideoPlaceHolder = null;
    }
}
