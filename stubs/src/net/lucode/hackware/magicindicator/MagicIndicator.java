/*
 * Stand-in for MagicIndicator 1.x (net.lucode.hackware.magicindicator, not served): a tab strip
 * over a ViewPager. The library draws its titles through a navigator; this stand-in, once
 * ViewPagerHelper.bind has tied it to a pager, shows one clickable title per page of the pager's
 * adapter (its page titles), scrolls sideways when they do not fit and marks the current page.
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip whose titles follow the bound pager. Tapping a title shows that page; the current
 * page's title is drawn bold in the selected colour.
 */
public class MagicIndicator extends FrameLayout {

    private static final int COLOR_NORMAL = 0xFF616161;
    private static final int COLOR_SELECTED = 0xFFD32F2F;

    private final HorizontalScrollView mScrollView;
    private final LinearLayout mTitleLayout;

    private ViewPager mViewPager;
    private PagerAdapter mAdapter;
    private int mSelected;

    /**
     * Rebuilds the titles when the adapter reports a change, e.g. a changed page title.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildTitles();
        }
    };

    public MagicIndicator(Context context) {
        this(context, null);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTitleLayout = new LinearLayout(context);
        mTitleLayout.setOrientation(LinearLayout.HORIZONTAL);
        mScrollView.addView(mTitleLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void onPageSelected(int position) {
        mSelected = position;
        updateSelection();
    }

    /**
     * Called by ViewPagerHelper.bind: takes the titles from the pager's adapter and keeps them in
     * step with it.
     */
    void attach(ViewPager viewPager) {
        mViewPager = viewPager;
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = viewPager.getAdapter();
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        mSelected = viewPager.getCurrentItem();
        buildTitles();
    }

    private void buildTitles() {
        mTitleLayout.removeAllViews();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        int padding = dp(12);
        for (int i = 0; i < count; i++) {
            TextView title = new TextView(getContext());
            title.setText(mAdapter.getPageTitle(i));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setGravity(Gravity.CENTER);
            title.setPadding(padding, 0, padding, 0);
            final int index = i;
            title.setOnClickListener(v -> {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(index);
                }
            });
            mTitleLayout.addView(title, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        updateSelection();
    }

    private void updateSelection() {
        for (int i = 0; i < mTitleLayout.getChildCount(); i++) {
            TextView title = (TextView) mTitleLayout.getChildAt(i);
            boolean selected = i == mSelected;
            title.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        final View current = mTitleLayout.getChildAt(mSelected);
        if (current != null) {
            // Brings the current title into view once it has been laid out.
            mScrollView.post(() -> mScrollView.smoothScrollTo(
                    current.getLeft() - (mScrollView.getWidth() - current.getWidth()) / 2, 0));
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
