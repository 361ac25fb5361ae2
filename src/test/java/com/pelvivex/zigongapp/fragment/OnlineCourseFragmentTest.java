/*
 * Tests the 党性教育 and 农民学校 pages of the courses tab using OnlineCourseTest's helpers. A base row
 * must open an article screen with its name. The school list must narrow under the filter drawer,
 * open a school's screen, and on pull to refresh send a local broadcast carrying the school.
 */
package com.pelvivex.zigongapp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.FarmerSchoolDetailActivity;
import com.pelvivex.zigongapp.activity.MainActivity;
import com.pelvivex.zigongapp.activity.NewsDetailActivity;
import com.pelvivex.zigongapp.entity.course.PartySchool;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The courses tab's 党性教育 and 农民学校 pages. */
public class OnlineCourseFragmentTest extends OnlineCourseTest {

    @Test
    public void partySpiritBasesOpenAsArticles() throws Exception {
        MainActivity main = openCourses("zhangsan");
        // page takes the first NewsFragment among the courses tab's child fragments and returns
        // its view for the text lookups.
        View page = page(main, NewsFragment.class);
        assertTrue(visibleTexts(page).containsAll(asList("江姐故居党性教育基地", "吴玉章故居党性教育基地")));
        clickText(page, "吴玉章故居党性教育基地");
        NewsDetailActivity article = launch(shadowOf(main).getNextStartedActivity());
        settle();
        assertTrue(visibleTexts(article.getWindow().getDecorView()).contains("吴玉章故居党性教育基地"));
    }

    @Test
    public void farmerSchoolsFilterSearchAndASchoolsPage() throws Exception {
        MainActivity main = openCourses("zhangsan");
        View page = page(main, CourseSchoolFragment.class);
        // rows reads the title of each row that is a child of the RecyclerView, so only laid-out
        // rows count. The base class's h1400dp screen gives room for all of them.
        assertEquals(asList("荣县双石镇农民夜校", "富顺县代寺镇农民夜校"), rows(page, R.id.item_farmer_school_title));

        filter(main, page, R.id.drawer_layout_farmer, R.id.course_farmer_btn_confirm, "养殖技术");
        assertEquals(asList("富顺县代寺镇农民夜校"), rows(page, R.id.item_farmer_school_title));

        // openAndPull sets the inherited field opened to the school's screen. It calls the refresh
        // listener directly and returns the last intent broadcast for the action, or null if none
        // arrived.
        Intent refreshed = openAndPull(main, page, "富顺县代寺镇农民夜校", R.id.farmer_school_detail_swipe_refresh,
                "intent.local.SCHOOL_REFRESHED");
        assertEquals("负责人：周校长", ((TextView) opened.findViewById(R.id.farmer_school_detail_text_duty_person)).getText().toString());
        // The broadcast's PartySchool must be school 42. If no broadcast arrived, refreshed is
        // null and this line throws instead of failing an assertion.
        assertEquals(42, ((PartySchool) refreshed.getParcelableExtra(FarmerSchoolDetailActivity.KEY_SCHOOL_REFRESH)).getId());
    }
}
