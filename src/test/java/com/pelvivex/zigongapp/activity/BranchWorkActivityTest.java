/*
 * Robolectric tests of the branch work window and the branch detail screen, run against the seeded
 * backend on a tall screen so that more rows are on screen. Each test logs in, then opens the
 * window either through the branch tab's card or with a direct intent, and lets requests settle.
 * It then compares the titles on screen, collected in order by titles, with the expected pinned
 * rows, the 全部 marker and the full list below it.
 */
package com.pelvivex.zigongapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 党建之窗: the branch tab's card, the list with its pinned rows, sorting, the category and scope
 * drawer, the pinned rows' own page and another branch's page.
 */
@Config(qualifiers = "w400dp-h1600dp")
public class BranchWorkActivityTest extends AppTest {
    /**
     * These are the seeded article titles. titles keeps only these and 全部, which separates the
     * pinned rows above it from the full list below.
     */
    private static final List<String> TITLES = List.of("第一党支部书记讲党课", "第二党支部开展主题党日",
            "第一党支部召开党员大会", "第二党支部学习党史", "第一党支部开展志愿服务");

    /** The article titles on screen, in order. */
    private static List<String> titles(Activity activity) {
        List<String> shown = new ArrayList<>();
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            // A pinned title appears twice, so duplicates and order are kept.
            if (TITLES.contains(text) || text.equals("全部")) {
                shown.add(text);
            }
        }
        return shown;
    }

    /** Opens the drawer at once (its sliding animation needs drawing, which doesn't happen here). */
    private static void openDrawer(BranchWorkActivity window) {
        ((DrawerLayout) window.findViewById(R.id.drawer_layout))
                .openDrawer(window.findViewById(R.id.drawer_layout_branch_work), false);
    }

    /** Opens the window from the branch tab's 支部工作 card, which tells it whether the user owns it. */
    static BranchWorkActivity openWindow(AppTest test, String user) throws Exception {
        // Only the card click sets KEY_IS_OWNER, so tests that check ownership go through
        // MainActivity.
        test.logIn(user);
        MainActivity main = test.openMain(R.id.main_tab_branch);
        main.findViewById(R.id.branch_con_branch_work_layout).performClick();
        test.settle();
        // Under Robolectric the click only queues the intent; launch builds the activity from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        BranchWorkActivity window = launch(intent);
        test.settle();
        return window;
    }

    @Test
    public void windowShowsPinnedRowsThenAllAndSortsByHeat() throws Exception {
        BranchWorkActivity window = openWindow(this, "zhangsan");
        assertTrue(window.getIntent().getBooleanExtra(BranchWorkActivity.KEY_IS_OWNER, false));
        // Two pinned rows come before 全部 and appear again in the full list, which is in its
        // default order.
        assertEquals(List.of("第二党支部开展主题党日", "第一党支部书记讲党课", "全部",
                "第二党支部开展主题党日", "第一党支部书记讲党课", "第一党支部召开党员大会", "第二党支部学习党史",
                "第一党支部开展志愿服务"), titles(window));

        // The first click sorts the full list by heat. The second click restores the default
        // order, whose first row is checked.
        window.findViewById(R.id.branch_work_toggle_hot).performClick();
        settle();
        List<String> rows = titles(window);
        assertEquals(List.of("第一党支部书记讲党课", "第一党支部开展志愿服务", "第二党支部学习党史",
                "第一党支部召开党员大会", "第二党支部开展主题党日"), rows.subList(rows.indexOf("全部") + 1, rows.size()));
        window.findViewById(R.id.branch_work_toggle_hot).performClick();
        settle();
        rows = titles(window);
        assertEquals("第二党支部开展主题党日", rows.get(rows.indexOf("全部") + 1));

        // A row click opens NewsDetailActivity. Only the queued intent is checked; nothing is
        // launched.
        clickText(window.getWindow().getDecorView(), "第二党支部学习党史");
        assertEquals(NewsDetailActivity.class.getName(),
                shadowOf(window).getNextStartedActivity().getComponent().getClassName());

        Activity more = openStarted(window, "查看更多置顶");
        // The pinned rows' own page lists three rows, more than the two shown in the window.
        assertEquals(List.of("第二党支部开展主题党日", "第一党支部书记讲党课", "第一党支部召开党员大会"), titles(more));
    }

    @Test
    public void aSlowFirstAnswerLoadsTheListOnce() throws Exception {
        logIn("zhangsan");
        // This drains the requests made during login, so the count below covers only this window.
        requestsTo("");
        // Every answer is delayed by 150 ms, so a repeated list request would show up in the count
        // below.
        answerAfter(150);
        launch(new Intent(app, BranchWorkActivity.class));
        settle();
        // the pinned rows, then page 1
        assertEquals(2, requestsTo("/app/party/cms/workDisplay/article/list"));
    }

    @Test
    public void drawerFiltersByCategoryAndScope() throws Exception {
        // 王五 moderates nothing: the window still opens, without the owner's rights.
        BranchWorkActivity window = openWindow(this, "wangwu");
        // A default of true makes this fail if the extra is missing, so it checks that the extra
        // is present and false.
        assertFalse(window.getIntent().getBooleanExtra(BranchWorkActivity.KEY_IS_OWNER, true));

        View drawer = window.findViewById(R.id.drawer_layout_branch_work);
        // Choices carry over between rounds. The filter applies on 确定, scope adds to the earlier
        // category, and 重置 clears both before 精选 is picked.
        openDrawer(window);
        clickText(drawer, "三会一课");
        clickText(drawer, "确定");
        settle();
        List<String> rows = titles(window);
        assertEquals(List.of("第一党支部书记讲党课", "第一党支部召开党员大会", "第二党支部学习党史"),
                rows.subList(rows.indexOf("全部") + 1, rows.size()));

        openDrawer(window);
        clickText(drawer, "本支部");
        clickText(drawer, "确定");
        settle();
        rows = titles(window);
        // Only one row matches both the category and this user's own branch.
        assertEquals(List.of("第二党支部学习党史"), rows.subList(rows.indexOf("全部") + 1, rows.size()));

        openDrawer(window);
        clickText(drawer, "重置");
        clickText(drawer, "精选");
        clickText(drawer, "确定");
        settle();
        rows = titles(window);
        assertEquals(List.of("第一党支部书记讲党课", "第二党支部学习党史"), rows.subList(rows.indexOf("全部") + 1, rows.size()));
    }

    @Test
    public void anotherBranchShowsItsCountsCommitteeAndWindow() throws Exception {
        logIn("zhangsan");
        // As a circle moment's department name opens it.
        Activity branch = launch(new Intent(app, BranchDetailActivity.class).putExtra("key_dept_id", 11L));
        settle();
        List<String> texts = visibleTexts(branch.getWindow().getDecorView());
        assertTrue(texts.contains("自贡市贡井区第二党支部"));
        assertTrue(texts.contains("王五"));
        // 王五 and seed-circle.json's 赵六 are its members.
        assertEquals("2", ((android.widget.TextView) branch.findViewById(R.id.branch_detail_count_party_member_count)).getText().toString());
        // Only this branch's articles are listed, in the order the page shows them.
        assertEquals(List.of("第二党支部学习党史", "第二党支部开展主题党日"), titles(branch));

        // An id missing from the seed data leads to the not-found message as a toast.
        launch(new Intent(app, BranchDetailActivity.class).putExtra("key_dept_id", 99L));
        settle();
        assertEquals("支部不存在", ShadowToast.getTextOfLatestToast());
    }
}
