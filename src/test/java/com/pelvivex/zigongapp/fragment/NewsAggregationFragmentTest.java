/*
 * Drives the home tab's news column pager under Robolectric. One test follows the ● mark on the
 * 区县动态 tab label through four steps: a refresh of another column, a neighbouring tab, the column
 * itself and a fresh start. It then checks the LatestScan stored in preferences. The other test
 * opens a whole column from the last row of its page, then pulls that column's list up to get more
 * rows. The static drag helper sends a view a synthetic touch stroke, and page finds a column page
 * by the news_code argument it was created with.
 */
package com.pelvivex.zigongapp.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.MainActivity;
import com.pelvivex.zigongapp.activity.NewsActivity;
import com.pelvivex.zigongapp.entity.LatestScan;
import com.pelvivex.zigongapp.util.SharePreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's news: the column pages, the 区县动态 "new" mark, and a whole column's sub-tabs.
 */
public class NewsAggregationFragmentTest extends AppTest {

    /**
     * Sticky events stay on the default EventBus after a test ends. Removing them before each test
     * keeps an earlier test's events from reaching the subscribers this test creates.
     */
    @Before
    public void forgetEarlierScans() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Drags a view vertically by dy pixels, as a finger would. */
    public static void drag(View view, float dy) {
        // All four events share the down time t, and their event times are 10 ms apart.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // The stroke starts 10 px inside the edge the finger moves away from, so it stays inside
        // the view. On a 1000 px tall view, dy = 600 runs from y 10 through 310 to 610, and dy =
        // -600 runs from 990 through 690 to 390.
        float y = dy > 0 ? 10 : view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The halfway MOVE comes before the full one, so the view sees a movement in progress
        // rather than a single jump to the end point.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * Only pages already added to the news fragment's child FragmentManager can be found. A page
     * the pager has not built yet is missed.
     */
    private static NewsAggregationPageFragment page(MainActivity main, String code) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsAggregationFragment) {
                for (Fragment p : f.getChildFragmentManager().getFragments()) {
                    // Pages are told apart by the news_code argument they were created with, not
                    // by their position in the pager.
                    if (p instanceof NewsAggregationPageFragment && code.equals(p.getArguments().getString("news_code"))) {
                        return (NewsAggregationPageFragment) p;
                    }
                }
            }
        }
        // An AssertionError that names the code fails the test with a clear message, instead of a
        // NullPointerException at the caller.
        throw new AssertionError("no page " + code);
    }

    @Test
    public void qxdtMarkShowsUntilItsColumnIsRead() {
        logIn("zhangsan");
        MainActivity main = openMain(R.id.main_tab_home);
        View screen = main.getWindow().getDecorView();
        // The mark is part of the label text, so the test looks for the exact string with ●.
        assertTrue(visibleTexts(screen).contains("区县动态 ●"));

        // Refreshing another column leaves the mark.
        drag(page(main, "0101_新要闻快递").refreshLayout, 600);
        settle();
        assertTrue(visibleTexts(screen).contains("区县动态 ●"));

        // Showing its neighbour 党建广角 builds the 区县动态 page, unseen: the mark stays.
        clickText(screen, "党建广角");
        settle();
        assertTrue(visibleTexts(screen).contains("区县动态 ●"));

        // Clicking the marked label selects the column. After that, the label shows without ● and
        // the column's rows appear.
        clickText(screen, "区县动态 ●");
        settle();
        List<String> texts = visibleTexts(screen);
        assertTrue(texts.contains("区县动态"));
        assertTrue(texts.contains("贡井区召开基层党建推进会"));
        // The column being seen is saved as LatestScan JSON under key_latest_showed_qxdt. The test
        // parses it back and checks the stored time, not only the label.
        LatestScan shown = new Gson().fromJson(new SharePreferenceUtil(app).getString("key_latest_showed_qxdt"), LatestScan.class);
        assertEquals(1733000000000L, shown.getLatestTime());

        // Nothing newer since: the next start shows no mark.
        MainActivity again = openMain(R.id.main_tab_home);
        assertFalse(visibleTexts(again.getWindow().getDecorView()).contains("区县动态 ●"));
    }

    @Test
    public void columnOpensWithItsSubTabsPaged() throws Exception {
        logIn("zhangsan");
        MainActivity main = openMain(R.id.main_tab_home);
        View screen = main.getWindow().getDecorView();
        assertTrue(visibleTexts(screen).contains("市委理论学习中心组集体学习"));

        ((ViewPager) main.findViewById(R.id.news_aggregation_view_pager)).setCurrentItem(3);
        settle();
        RecyclerView list = page(main, "0115").recyclerView;
        // This clicks the row at the last adapter position. findViewHolderForAdapterPosition gives
        // null for a row that is not laid out, so the whole list must be on screen.
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        // Robolectric records the started intent instead of starting the activity. The intent must
        // carry the column's code as NEWS_TYPE.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("0115", intent.getStringExtra(NewsActivity.NEWS_TYPE));

        // Launching from the recorded intent gives the NewsActivity the same extras that the click
        // put there.
        NewsActivity column = launch(intent);
        settle();
        View columnScreen = column.getWindow().getDecorView();
        List<String> texts = visibleTexts(columnScreen);
        assertTrue(texts.contains("自流井区"));
        assertTrue(texts.contains("贡井区"));
        RecyclerView rows = columnScreen.findViewById(R.id.news_view_list);
        // The column's first load has 10 rows. Scrolling to the last one (index 9) and dragging
        // the refresh layout 600 px upward asks for more, which adds one row for 11 in all.
        assertEquals(10, rows.getAdapter().getItemCount());
        rows.scrollToPosition(9);
        settle();
        drag(columnScreen.findViewById(R.id.news_refresh), -600);
        settle();
        assertEquals(11, rows.getAdapter().getItemCount());
    }
}
