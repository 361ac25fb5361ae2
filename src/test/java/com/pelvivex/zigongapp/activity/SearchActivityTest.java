/*
 * Exercises SearchActivity in two modes. Opened from the home tab's search bar, it searches news
 * and keeps a tag history. Launched with the search-key extra set to true after logging in, it
 * searches a branch's work display instead. Each search types the key, presses the button and
 * waits until the results adapter reports a change; the test then reads the shown texts, the
 * adapter count, the toast and the history tags.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Searching the news from the home tab's search bar, and a branch's 党建之窗 by its search.
 */
public class SearchActivityTest extends AppTest {

    /** Searches; returns once the results or the nothing-found toast are shown. */
    private void search(SearchActivity activity, String key) {
        // A one-element array lets both the anonymous observer and the lambda below share a flag
        // through an effectively final reference.
        boolean[] shown = {false};
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().registerAdapterDataObserver(
                new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        shown[0] = true;
                    }
                });
        ((EditText) activity.findViewById(R.id.news_search_edit_text)).setText(key);
        activity.findViewById(R.id.news_search_btn).performClick();
        // Waits on the adapter's onChanged rather than a fixed delay, so the assertions that
        // follow see the finished search.
        idleUntil(() -> shown[0]);
    }

    private static List<String> history(SearchActivity activity) {
        return Arrays.asList(((TagGroup) activity.findViewById(R.id.news_search_tag_group)).getTags());
    }

    @Test
    public void newsSearchFindsTextArticlesByTitleAndKeepsHistory() throws Exception {
        MainActivity main = openMain(R.id.main_tab_home);
        main.findViewById(R.id.news_aggregation_search_bar).performClick();
        SearchActivity activity = launch(shadowOf(main).getNextStartedActivity());
        View screen = activity.getWindow().getDecorView();

        search(activity, "会议");
        List<String> texts = visibleTexts(screen);
        assertTrue(texts.contains("市委召开党建工作会议"));
        // Two of the three titles with 会议: the video article is no text article.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertFalse(texts.contains("党建工作会议视频回放"));
        // Only the key that found results is kept; the failed search below adds no tag, as the
        // next history check shows.
        assertEquals(Arrays.asList("会议"), history(activity));

        search(activity, "没有这样的标题");
        assertEquals("没有搜索到结果", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("会议"), history(activity));

        // Clicking a history tag puts its text back into the search box without searching.
        clickText(screen, "会议");
        assertEquals("会议", ((EditText) activity.findViewById(R.id.news_search_edit_text)).getText().toString());
    }

    @Test
    public void branchSearchFindsOnlyTheBranchesWorkDisplay() throws Exception {
        logIn("zhangsan");
        // With this key's extra set to true, the screen searches the branch's work display rather
        // than the news.
        SearchActivity activity = launch(new Intent(app, SearchActivity.class).putExtra(SearchActivity.KEY_SEARCH_KEY, true));
        // The open-party article of the same branch is not work display.
        search(activity, "党务公开");
        assertEquals("没有搜索到结果", ShadowToast.getTextOfLatestToast());
        // 志愿 matches the branch's own work display article, which the earlier key did not.
        search(activity, "志愿");
        assertTrue(visibleTexts(activity.getWindow().getDecorView()).contains("第一党支部开展志愿服务"));
    }
}
