/*
 * Robolectric tests of the branch tab. Each logs a seeded member in, opens the tab or a page its
 * buttons start, and compares the strings visible on screen with the seeded data. Pages and
 * dialogs are reached through the AppTest helpers and BranchTab, and settle runs after each action
 * before anything is read. The refresh check also counts requests on the shared server.
 */
package com.pelvivex.zigongapp.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.BranchActivityFieldActivity;
import com.pelvivex.zigongapp.activity.MainActivity;
import com.pelvivex.zigongapp.activity.PhotoViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The branch tab (支部建设): the overview of the member's branch and the pages its buttons open.
 */
public class BranchConstructionFragmentTest extends AppTest {

    /**
     * Reads the activity's whole decor view, so every visible string in the window is gathered,
     * not just one fragment's.
     */
    private static List<String> texts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    @Test
    public void overviewShowsCountsComputedFromTheMembers() throws Exception {
        logIn("zhangsan");
        MainActivity main = openMain(R.id.main_tab_branch);
        View screen = main.getWindow().getDecorView();
        List<String> texts = texts(main);
        assertEquals(View.GONE, main.findViewById(R.id.branch_con_cover_layout).getVisibility());
        assertTrue(texts.contains("自贡市自流井区第一党支部"));
        // 张三 and 李四 are full members, 吴十 probationary; two activists are seeded.
        assertTrue(texts.contains("正式党员2名，预备党员1名"));
        // contains matches whole strings, so this bare 2名 is the activist line and cannot be
        // satisfied by the text 正式党员2名 above.
        assertTrue(texts.contains("2名"));
        // The two newest 党建之窗 items, of any branch.
        assertTrue(texts.contains("第二党支部开展主题党日"));
        assertTrue(texts.contains("第一党支部书记讲党课"));

        // A pull asks for the three parts again and stops the spinner once answered.
        int before = server.getRequestCount();
        SwipeRefreshLayout refresh = main.findViewById(R.id.branch_con_swipe_refresh);
        // Set to true first so that the later isRefreshing false proves the answer handling
        // stopped the spinner.
        refresh.setRefreshing(true);
        // The listener sits in the private field mListener, and reflection fetches it to run the
        // same callback a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        settle();
        // Exactly three new requests, one per part; a repeated or missing call fails here.
        assertEquals(before + 3, server.getRequestCount());
        assertFalse(refresh.isRefreshing());

        clickText(screen, "自贡市自流井区第一党支部");
        // Takes whichever dialog was shown last, so it must directly follow the click that opens
        // the popup.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("自贡市自流井区第一党支部",
                ((TextView) popup.findViewById(R.id.branch_con_popup_title)).getText().toString());
        popup.dismiss();

        assertTrue(texts(openStarted(main, "支部简介")).contains("第一党支部成立于1985年。"));
        assertTrue(texts(openStarted(main, "个人信息")).contains("张三"));
    }

    @Test
    public void membersAreFilteredByName() throws Exception {
        Activity members = BranchTab.open(this, "zhangsan", "党员名册");
        List<String> texts = texts(members);
        assertTrue(texts.containsAll(List.of("张三", "李四", "吴十", "预备党员")));

        ((EditText) members.findViewById(R.id.party_member_search_edit)).setText("吴");
        settle();
        texts = texts(members);
        assertTrue(texts.contains("吴十"));
        assertFalse(texts.contains("张三"));
    }

    @Test
    public void venuePhotosOpenFullScreen() throws Exception {
        BranchActivityFieldActivity field = BranchTab.open(this, "zhangsan", "活动场所");
        List<String> texts = texts(field);
        assertTrue(texts.contains("120平方米(党组织活动场所面积)"));
        assertTrue(texts.contains("党员活动室可容纳50人。"));

        PhotoViewActivity photos = openStarted(field, "党员活动室");
        // The pager's adapter count is the number of photos, and the room's seeded set has one.
        assertEquals(1, ((ViewPager) photos.findViewById(R.id.view_pager)).getAdapter().getCount());
    }
}
