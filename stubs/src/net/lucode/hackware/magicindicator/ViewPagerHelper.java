/*
 * Stand-in for MagicIndicator 1.x's ViewPagerHelper (not served): ties a MagicIndicator to a
 * ViewPager so the indicator follows the pager's page changes. In this stand-in the indicator
 * also takes its titles from the pager's adapter, so the adapter must be set before bind.
 */
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        magicIndicator.attach(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
    }
}
