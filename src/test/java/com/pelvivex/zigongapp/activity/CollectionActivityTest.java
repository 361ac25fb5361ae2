package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.RecyclerView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.fragment.UserCentreTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 我的收藏: the articles the member collected, each opening its detail.
 */
public class CollectionActivityTest extends UserCentreTest {

    @Test
    public void articleCollectedInItsDetailIsListedAndOpens() throws Exception {
        logIn("zhangsan");
        main = openMain(R.id.main_tab_home);
        NewsDetailActivity detail = openStarted(main, "市委召开党建工作会议");
        detail.findViewById(R.id.news_detail_collect_layout).performClick();
        settle();

        main.findViewById(R.id.main_tab_user).performClick();
        settle();
        CollectionActivity collection = openStarted(main, "我的收藏");
        RecyclerView list = collection.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());

        NewsDetailActivity again = openStarted(collection, "市委召开党建工作会议");
        assertTrue(visibleTexts(again.getWindow().getDecorView()).contains("自贡日报"));
    }
}
