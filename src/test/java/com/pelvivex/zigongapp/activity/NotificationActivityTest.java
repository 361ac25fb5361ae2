/*
 * Checks 公示公告 on the home tab: the unread badge on its tile, the list paged by ten, and how
 * reading one announcement lowers the badge for good. The test reads the badge before and after,
 * and again from a newly opened main screen.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;

import org.junit.Test;

import static com.pelvivex.zigongapp.fragment.NewsAggregationFragmentTest.drag;
import static org.junit.Assert.assertEquals;

/**
 * 公示公告 on the home tab: the unread count on the tile, the paged list, and reading one.
 */
public class NotificationActivityTest extends AppTest {

    /**
     * The badge of the first tile in the home functions grid, the one this test treats as 公示公告.
     */
    private static TextView tileBadge(MainActivity main) {
        RecyclerView tiles = main.findViewById(R.id.news_aggregation_functions_list);
        return tiles.getChildAt(0).findViewById(R.id.item_news_aggregation_badge);
    }

    @Test
    public void readingAnAnnouncementMarksItAndLowersTheCount() throws Exception {
        logIn("zhangsan");
        MainActivity main = openMain(R.id.main_tab_home);
        // Eleven unread announcements for this member.
        assertEquals("11", tileBadge(main).getText().toString());

        NotificationActivity list = openStarted(main, "公示公告");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The first page holds 10 rows.
        assertEquals(10, rows.getAdapter().getItemCount());
        rows.scrollToPosition(9);
        settle();
        // A drag of 600 pixels up at the last row loads the next page, bringing the rows to 11.
        drag(list.findViewById(R.id.refreshLayout), -600);
        settle();
        assertEquals(11, rows.getAdapter().getItemCount());

        rows.scrollToPosition(0);
        settle();
        TextView title = rows.getChildAt(0).findViewById(R.id.item_announcement_title);
        assertEquals("关于召开支部党员大会的通知", title.getText().toString());
        AnnouncementDetailActivity detail = openStarted(list, "关于召开支部党员大会的通知");
        assertEquals("关于召开支部党员大会的通知", ((TextView) detail.findViewById(R.id.news_detail_title)).getText().toString());
        title = rows.getChildAt(0).findViewById(R.id.item_announcement_title);
        // A read title turns to the second text colour.
        assertEquals(list.getResources().getColor(R.color.color_text_second_primary), title.getCurrentTextColor());
        // The badge on the still-open main screen drops from 11 to 10.
        assertEquals("10", tileBadge(main).getText().toString());

        // Read once, it stays read.
        MainActivity again = openMain(R.id.main_tab_home);
        assertEquals("10", tileBadge(again).getText().toString());
    }
}
