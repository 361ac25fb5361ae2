/*
 * Tests the points ranking reached from the "me" tab through UserCentreTest's meTab and tap, and
 * the exchange history opened from the ranking's menu. The ranking test signs in first, so today's
 * single point changes the total, month and year boards. It then checks the row order, the points,
 * and that only the logged-in member's name is drawn in red. rows joins the list's texts after the
 * header into one string, so a whole leading run of rows is compared with startsWith.
 */
package com.pelvivex.zigongapp.activity;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.fragment.UserCentreTest;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The points rankings opened from the "me" tab's rank, and the member's goods exchanges.
 */
public class RankActivityTest extends UserCentreTest {

    /** Rank, name, points and branch of each row after the header row. */
    private static String rows(RankActivity rank) {
        List<String> texts = visibleTexts(rank.findViewById(R.id.recyclerView));
        // subList(4, …) drops the header's four texts. The remaining texts go rank, name, points
        // and branch per row, joined with |, as in 1|李四|300|自贡市自流井区第一党支部.
        return String.join("|", texts.subList(4, texts.size()));
    }

    private static TextView nameCell(RankActivity rank, String name) {
        RecyclerView list = rank.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView cell = list.getChildAt(i).findViewById(R.id.item_rank_username);
            // For a child without the username view, such as the header, cell is null and the
            // child is skipped.
            if (cell != null && name.equals(cell.getText().toString())) {
                return cell;
            }
        }
        throw new AssertionError("no row of " + name);
    }

    @Test
    public void rankingsByTotalMonthAndYearMarkTheMembersOwnRow() throws Exception {
        meTab();
        // One point signed in today.
        ((SignActivity) tap(R.id.user_btn_sign)).findViewById(R.id.sign).performClick();
        settle();

        RankActivity rank = tap(R.id.user_layout_rank);
        assertTrue(rows(rank).startsWith(
                "1|李四|300|自贡市自流井区第一党支部|2|张三|121|自贡市自流井区第一党支部|3|王五|80|自贡市贡井区第二党支部"));
        // Only the logged-in member's row, 张三's here, is drawn in Color.RED, and 李四's row must not
        // be.
        assertEquals(Color.RED, nameCell(rank, "张三").getCurrentTextColor());
        assertNotEquals(Color.RED, nameCell(rank, "李四").getCurrentTextColor());

        clickText(rank.getWindow().getDecorView(), "月榜");
        settle();
        // Only today's point counts this month; the others share the next place.
        assertTrue(rows(rank).startsWith("1|张三|1|自贡市自流井区第一党支部|2|李四|0|"));
        clickText(rank.getWindow().getDecorView(), "年榜");
        settle();
        // On the year board as well, 张三 leads with the single point from today.
        assertTrue(rows(rank).startsWith("1|张三|1|自贡市自流井区第一党支部|2|"));
    }

    @Test
    public void exchangeHistoryListsOnlyTheMembersOwnExchanges() throws Exception {
        meTab();
        RankActivity rank = tap(R.id.user_layout_rank);
        shadowOf(rank).clickMenuItem(R.id.rank_exchange_history);
        // The menu click only records the intent, and openStarted builds the history screen from
        // it.
        ExchangeHistoryActivity history = openStarted(rank);

        View list = history.findViewById(R.id.recycler_view);
        List<String> texts = visibleTexts(list);
        // The second exchange starts at index 5, so each exchange shows five texts and two
        // exchanges make 10. Each exchange opens with its name, its state and its cost.
        assertEquals("党徽", texts.get(0));
        assertEquals("未领取", texts.get(1));
        assertEquals("消耗积分：20", texts.get(2));
        assertEquals("党员学习笔记本", texts.get(5));
        assertEquals("已领取", texts.get(6));
        assertEquals(10, texts.size());
    }
}
