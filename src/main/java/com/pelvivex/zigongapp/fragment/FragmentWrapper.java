package com.pelvivex.zigongapp.fragment;

import android.support.v4.app.Fragment;

/**
 * One page of a tab pager: its position, the tab name and the fragment shown on it.
 */
public class FragmentWrapper {
    private int index;
    private String name;
    private Fragment fragment;

    public FragmentWrapper(int index, String name, Fragment fragment) {
        this.index = index;
        this.name = name;
        this.fragment = fragment;
    }

    public String getName() {
        return name;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
