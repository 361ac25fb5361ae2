/*
 * Checks the party map reached from the home tab. With a last known network location set on the
 * shadow LocationManager, the map lists the nearby departments with the nearer one's card on top,
 * searches departments by name and opens a branch's detail. With no location set, it reports that
 * the position cannot be found. openMap grants the coarse-location and phone-state permissions on
 * the shadow application before it starts the screen.
 */
package com.pelvivex.zigongapp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 党建地图 on the home tab: the departments near the device, nearest first, and a search by name.
 */
public class PartyMapActivityTest extends AppTest {

    private PartyMapActivity openMap() throws Exception {
        logIn("zhangsan");
        MainActivity main = openMain(R.id.main_tab_home);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        return openStarted(main, "党建地图");
    }

    private static boolean showsCount(List<String> texts, String dept) {
        // The department name goes into the regex as it stands, and each count matches any run of
        // digits. For example, a line such as 党员3人，会议5次，活动2次 after the name and the full-width
        // colon passes.
        return texts.stream().anyMatch(t -> t.matches(dept + "：党员\\d+人，会议\\d+次，活动\\d+次"));
    }

    @Test
    public void nearbyDepartmentsNearestFirstAndSearchByName() throws Exception {
        // Closer to 贡井区 than to 自流井区.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(29.3450);
        here.setLongitude(104.7200);
        // The location must be set before openMap, because the screen is expected to read the last
        // known network location when it opens.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        PartyMapActivity map = openMap();
        View screen = map.getWindow().getDecorView();
        List<String> texts = visibleTexts(screen);
        // Both are near; the first card is the nearer.
        assertEquals(2, ((RecyclerView) map.findViewById(R.id.map_branch_list)).getAdapter().getItemCount());
        // The title card holds the nearest department. The test then looks for its address, a name
        // in brackets and its count line among the visible texts.
        assertEquals("自贡市贡井区第二党支部", ((TextView) map.findViewById(R.id.dialog_map_title)).getText().toString());
        assertTrue(texts.contains("贡井区筱溪街2号"));
        assertTrue(texts.contains("(王五)"));
        assertTrue(showsCount(texts, "自贡市贡井区第二党支部"));

        ((EditText) map.findViewById(R.id.map_search_edit_text)).setText("不存在的支部");
        map.findViewById(R.id.map_search_btn).performClick();
        settle();
        // A name that matches nothing leaves the 没有搜索到结果 toast. settle is needed first because the
        // search answers asynchronously.
        assertEquals("没有搜索到结果", ShadowToast.getTextOfLatestToast());

        ((EditText) map.findViewById(R.id.map_search_edit_text)).setText("自流井");
        map.findViewById(R.id.map_search_btn).performClick();
        settle();
        // Clicking the single 自流井 result shows that branch's count line. The branch list then
        // holds one card instead of two.
        clickText(screen, "自贡市自流井区第一党支部");
        settle();
        texts = visibleTexts(screen);
        assertTrue(showsCount(texts, "自贡市自流井区第一党支部"));
        assertEquals(1, ((RecyclerView) map.findViewById(R.id.map_branch_list)).getAdapter().getItemCount());

        clickText(screen, "查看详情");
        Intent detail = shadowOf(map).getNextStartedActivity();
        assertEquals(BranchDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The -1 default makes a missing key_dept_id extra fail the check instead of matching by
        // chance.
        assertEquals(10, detail.getLongExtra("key_dept_id", -1));
    }

    @Test
    public void withoutAPositionNothingIsNearby() throws Exception {
        PartyMapActivity map = openMap();
        // No last known location is set in this test, so the screen shows 无法获取当前位置 instead of
        // nearby departments.
        assertTrue(visibleTexts(map.getWindow().getDecorView()).contains("无法获取当前位置"));
    }
}
