package com.pelvivex.zigongapp.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.TabPagerAdapter;
import com.pelvivex.zigongapp.base.BaseFragment;

import java.util.ArrayList;

/**
 * A titled screen of tabs, one page per FragmentWrapper. Its toolbar shows the title and its back
 * button closes the host activity.
 */
public class TabFragmentContainer extends BaseFragment {
    private static final String ARG_TITLE = "title";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.tab_container_tabs)
    TabLayout mTabs;
    @BindView(R.id.tab_container_pager)
    ViewPager mViewPager;

    /**
     * Kept in a field rather than in the arguments, since a Fragment cannot be put in a Bundle.
     */
    private ArrayList<FragmentWrapper> fragmentWrappers = new ArrayList<>();

    public static TabFragmentContainer getInstance(ArrayList<FragmentWrapper> fragmentWrappers, String title) {
        TabFragmentContainer fragment = new TabFragmentContainer();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        fragment.fragmentWrappers = fragmentWrappers;
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_tab_container;
    }

    @Override
    public void initView() {
        initToolBar();
        // Child fragments belong to this container, so they go away with it.
        mViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragmentWrappers));
        mTabs.setupWithViewPager(mViewPager);
    }

    private void initToolBar() {
        if (getArguments() != null) {
            mToolbar.setTitle(getArguments().getString(ARG_TITLE));
        }
        ((AppCompatActivity) mCtx).setSupportActionBar(mToolbar);
        ((AppCompatActivity) mCtx).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> mCtx.finish());
    }
}
