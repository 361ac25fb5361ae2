/*
 * Exercises the course video screen under Robolectric. openCourse logs a member in, taps a course
 * on the video page and launches its detail screen. favourites later switches that same main
 * screen to the user tab and reads the collection list, so openCourse must run first. The tests
 * cover the mobile-network warning and the paused first episode, per-episode likes, switching
 * episodes, sharing, the course play count, collecting and uncollecting, and autoplay on Wi-Fi.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.fragment.CourseVideoFragment;
import com.pelvivex.zigongapp.fragment.OnlineCourseTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import cn.jzvd.JZVideoPlayer;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Watching a course: its episodes, the player, hits, likes, collecting and sharing. */
public class CourseVideoDetailActivityTest extends OnlineCourseTest {

    /**
     * Set by openCourse; favourites and the play-count check reuse it, so it is null until a
     * course has been opened.
     */
    private MainActivity main;

    private CourseVideoDetailActivity openCourse(String name) throws Exception {
        main = openCourses("zhangsan");
        clickText(page(main, CourseVideoFragment.class), name);
        CourseVideoDetailActivity detail = launch(shadowOf(main).getNextStartedActivity());
        settle();
        return detail;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Goes through the main screen's user tab and its 我的收藏 entry, then returns the texts shown in
     * the collection screen's list.
     */
    private java.util.List<String> favourites() throws Exception {
        main.findViewById(R.id.main_tab_user).performClick();
        settle();
        clickText(main.getWindow().getDecorView(), "我的收藏");
        CollectionActivity collection = launch(shadowOf(main).getNextStartedActivity());
        settle();
        return visibleTexts(collection.findViewById(R.id.recyclerView));
    }

    @Test
    public void episodesPlayLikeCollectAndShare() throws Exception {
        CourseVideoDetailActivity detail = openCourse("新时代党的建设总要求");
        JZVideoPlayer player = detail.findViewById(R.id.video_player);
        // Robolectric's network is a mobile one: a warning, and the first episode waits for a tap.
        assertEquals("当前将使用移动网络进行播放", ShadowToast.getTextOfLatestToast());
        assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, player.currentState);
        // Although it has not started, the player is already loaded with episode one's address on
        // the test server.
        assertEquals(server.url("/upload/course/02010101-1.mp4").toString(), player.getCurrentUrl());
        assertEquals(asList("第一集 党的建设总要求概述", "第二集 把政治建设摆在首位", "第三集 全面从严治党"),
                rows(detail.getWindow().getDecorView(), R.id.item_video_course_detail_title));
        assertEquals("第一集 党的建设总要求概述", text(detail.getWindow().getDecorView(), R.id.course_video_detail_title));

        // Liking raises the shown count to 1. Collecting is also done here, while episode one is
        // current, which is why the final favourites check looks for episode one.
        detail.findViewById(R.id.news_detail_praise_layout).performClick();
        settle();
        assertEquals("1", text(detail.getWindow().getDecorView(), R.id.news_detail_praise_count));
        detail.findViewById(R.id.news_detail_collect_layout).performClick();
        settle();

        // Choosing episode two reloads the player, the title and the like count; its count of 0
        // shows that likes are kept per episode.
        clickText(detail.findViewById(R.id.recyclerView), "第二集 把政治建设摆在首位");
        settle();
        assertEquals(server.url("/upload/course/02010101-2.mp4").toString(), player.getCurrentUrl());
        assertEquals("第二集 把政治建设摆在首位", text(detail.getWindow().getDecorView(), R.id.course_video_detail_title));
        assertEquals("0", text(detail.getWindow().getDecorView(), R.id.news_detail_praise_count));

        detail.findViewById(R.id.news_detail_share_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_qq).performClick();
        settle();
        // Reads by reflection the private share parameters that the QQ platform last received, and
        // their title, to show the share carried the episode now playing.
        Field shared = Platform.class.getDeclaredField("lastShareParams");
        shared.setAccessible(true);
        Platform.ShareParams params = (Platform.ShareParams) shared.get(ShareSDK.getPlatform(QQ.NAME));
        Field title = Platform.ShareParams.class.getDeclaredField("title");
        title.setAccessible(true);
        assertEquals("第二集 把政治建设摆在首位", title.get(params));

        // Both episodes were hit once: the course's plays went from 120 to 122.
        detail.finish();
        View page = page(main, CourseVideoFragment.class);
        // Tapping the page's search button reloads the course list, so it shows the play count
        // after the two hits.
        page.findViewById(R.id.item_btn_video_search).performClick();
        settle();
        assertTrue(visibleTexts(page).contains("122次播放"));

        assertTrue(favourites().contains("第一集 党的建设总要求概述"));
    }

    @Test
    public void uncollectingTakesTheEpisodeOffTheFavourites() throws Exception {
        CourseVideoDetailActivity detail = openCourse("中国共产党党史概要");
        View collect = detail.findViewById(R.id.news_detail_collect_layout);
        // Two taps on collect turn it on and back off, so the episode must be absent from the
        // favourites.
        collect.performClick();
        settle();
        collect.performClick();
        settle();
        assertTrue(!favourites().contains("第一集 开天辟地"));
    }

    @Test
    public void onWifiTheFirstEpisodeStartsPlaying() throws Exception {
        // Making Wi-Fi the active network removes the mobile warning, so no toast appears and the
        // first episode starts on its own.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        CourseVideoDetailActivity detail = openCourse("中国共产党党史概要");
        JZVideoPlayer player = detail.findViewById(R.id.video_player);
        assertNotEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, player.currentState);
        assertEquals(server.url("/upload/course/02010201-1.mp4").toString(), player.getCurrentUrl());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
