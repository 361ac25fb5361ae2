package com.pelvivex.zigongapp.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.MainActivity;

import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the courses tab's tests: the tab opened as a member, its pages and their rows (on a tall
 * screen, so that lists show all their rows).
 */
@Config(qualifiers = "h1400dp")
public abstract class OnlineCourseTest extends AppTest {

    /** Logs the member in and opens the 在线学习 tab. */
    protected MainActivity openCourses(String username) {
        logIn(username);
        return openMain(R.id.main_tab_course);
    }

    /** The view of the tab's (first) page of the class. */
    protected static View page(MainActivity main, Class<? extends Fragment> cls) {
        return page(main, cls, 0);
    }

    /** The view of the tab's page of the class, the index-th of them. */
    protected static View page(MainActivity main, Class<? extends Fragment> cls, int index) {
        List<View> pages = new ArrayList<>();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof OnlineCourseFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (cls.isInstance(page)) {
                        pages.add(page.getView());
                    }
                }
            }
        }
        return pages.get(index);
    }

    /** Lets the drawer slide in or out as frames pass (Robolectric draws none). */
    protected static void slide(View drawerLayout) {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawerLayout.computeScroll();
        }
    }

    /** Opens the page's filter drawer, picks the tags in the panel and confirms them. */
    protected void filter(MainActivity main, View page, int panel, int confirm, String... tags) {
        page.findViewById(R.id.video_btn_filtrate).performClick();
        slide(main.findViewById(R.id.drawer_layout));
        for (String tag : tags) {
            clickText(main.findViewById(panel), tag);
            settle();
        }
        main.findViewById(confirm).performClick();
        slide(main.findViewById(R.id.drawer_layout));
        settle();
    }

    /** Opens the row's screen, pulls it down and answers the local broadcast of the action sent then. */
    protected Intent openAndPull(MainActivity main, View page, String row, int refresh, String action)
            throws Exception {
        clickText(page, row);
        opened = launch(shadowOf(main).getNextStartedActivity());
        Intent[] caught = new Intent[1];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                caught[0] = intent;
            }
        }, new IntentFilter(action));
        SwipeRefreshLayout layout = opened.findViewById(refresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        settle();
        assertFalse(layout.isRefreshing());
        return caught[0];
    }

    /** The screen openAndPull opened last. */
    protected Activity opened;

    /** The texts of the view with the id in each row the list shows. */
    protected static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The rows of the list with the id recyclerView inside the view. */
    protected static List<String> rows(View view, int id) {
        return rows((RecyclerView) view.findViewById(R.id.recyclerView), id);
    }
}
