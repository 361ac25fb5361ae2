/*
 * Checks the main screen's tabs with no member logged in. Tapping each tab shows its page and
 * hides the others. Recreating the screen brings back exactly four tab pages, with the last chosen
 * tab still shown. shownTab finds the one visible tab page and fails if a second one is visible.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseFragment;
import com.pelvivex.zigongapp.fragment.BranchConstructionFragment;
import com.pelvivex.zigongapp.fragment.NewsAggregationFragment;
import com.pelvivex.zigongapp.fragment.OnlineCourseFragment;
import com.pelvivex.zigongapp.fragment.UserFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Moving between the four tabs of the main screen: each tab shows its own page and only that one.
 */
public class MainActivityTest extends AppTest {

    /**
     * Returns null when no tab page is visible; the assertion inside the loop fails as soon as a
     * second visible one is found.
     */
    private static Fragment shownTab(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only the tab pages (libraries may add headless fragments of their own).
            if (fragment instanceof BaseFragment && !fragment.isHidden()) {
                assertEquals("one tab at a time", null, shown);
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void eachTabShowsItsPage() {
        // Built from an empty intent with no login, so each tab shows its logged-out content.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        settle();
        View screen = main.getWindow().getDecorView();
        assertTrue(shownTab(main) instanceof NewsAggregationFragment);
        assertTrue(visibleTexts(screen).contains("要闻快递"));

        main.findViewById(R.id.main_tab_branch).performClick();
        settle();
        assertTrue(shownTab(main) instanceof BranchConstructionFragment);
        // Logged out, the branch page shows its cover instead of the branch data.
        assertEquals(View.VISIBLE, main.findViewById(R.id.branch_con_cover_layout).getVisibility());

        main.findViewById(R.id.main_tab_course).performClick();
        settle();
        assertTrue(shownTab(main) instanceof OnlineCourseFragment);
        assertTrue(visibleTexts(screen).contains("登录后查看在线课程"));

        main.findViewById(R.id.main_tab_user).performClick();
        settle();
        assertTrue(shownTab(main) instanceof UserFragment);
        List<String> texts = visibleTexts(screen);
        assertTrue(texts.contains("去登录"));
        // The home page's heading is no longer visible, so the home tab is hidden.
        assertTrue(!texts.contains("要闻快递"));

        main.findViewById(R.id.main_tab_home).performClick();
        settle();
        assertTrue(shownTab(main) instanceof NewsAggregationFragment);
    }

    @Test
    public void aRecreatedScreenKeepsOneSetOfTabs() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        settle();
        // The user tab is chosen before recreating so the test can check that the choice survives.
        controller.get().findViewById(R.id.main_tab_user).performClick();
        settle();
        // As after a rotation: the saved tab pages come back with the new screen.
        MainActivity main = controller.recreate().get();
        settle();
        // Exactly four tab pages after recreation means the restored pages are reused rather than
        // joined by a second set.
        assertEquals(4, main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof BaseFragment).count());
        assertTrue(shownTab(main) instanceof UserFragment);
    }
}
