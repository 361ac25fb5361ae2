/*
 * Feeds a ViewPager with fragments and tab titles from a list of FragmentWrapper entries, one page
 * per entry in list order.
 */
package com.pelvivex.zigongapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelvivex.zigongapp.fragment.FragmentWrapper;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<FragmentWrapper> listWrapper;

    public TabPagerAdapter(FragmentManager fm, List<FragmentWrapper> listWrapper) {
        super(fm);

        this.listWrapper = listWrapper;
    }

    @Override
    public Fragment getItem(int position) {
        return listWrapper.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return listWrapper.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo wraps positions into range, e.g. position 5 with 3 entries gives the title of
        // entry 2.
        return listWrapper.get(position % listWrapper.size()).getName();
    }
}
