package com.pelvivex.zigongapp.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.stream.Collectors;

import static com.pelvivex.zigongapp.activity.PioneerBBSActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Searching topics from the forum list, with the search history, and results that follow a change
 * made in a topic opened from them.
 */
@Config(qualifiers = "h2000dp")
public class SearchBBSActivityTest extends AppTest {

    void search(Activity screen, String key) {
        ((EditText) screen.findViewById(R.id.news_search_edit_text)).setText(key);
        screen.findViewById(R.id.news_search_btn).performClick();
        settle();
    }

    static Object topics(Activity screen) {
        return PioneerBBSActivityTest.texts(screen).stream().filter(t -> t.endsWith("？")).collect(Collectors.toList());
    }

    @Test
    public void searchKeepsHistoryAndFollowsAChangeInTheDetail() throws Exception {
        logIn("zhangsan");
        PioneerBBSActivity forum = launch(new Intent(app, PioneerBBSActivity.class));
        settle();
        forum.findViewById(R.id.pioneer_search_layout).performClick();
        SearchBBSActivity search = next(forum);

        search(search, "无此内容");
        assertEquals("没有搜索到结果", ShadowToast.getTextOfLatestToast());
        search(search, "党");
        assertEquals(Arrays.asList("党费交纳基数怎么计算？", "主题党日活动有哪些好形式？"), topics(search));
        assertEquals(Arrays.asList("党"), visibleTexts(search.findViewById(R.id.news_search_tag_group)));

        // The moderator blacklists a found topic; the results are searched again without it.
        clickText(search.findViewById(R.id.recyclerView), "党费交纳基数怎么计算？");
        Intent detailIntent = shadowOf(search).peekNextStartedActivity();
        PioneerBBSDetailActivity detail = next(search);
        settle();
        shadowOf(detail).clickMenuItem(R.id.menu_bbs_detail_black_list);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        awaitAnswer();
        shadowOf(search).receiveResult(detailIntent, shadowOf(detail).getResultCode(), null);
        settle();
        assertEquals(Arrays.asList("主题党日活动有哪些好形式？"), topics(search));

        // A later search that finds nothing leaves none of the earlier results shown.
        search(search, "无此内容");
        assertEquals(Arrays.asList(), topics(search));
    }
}
