package com.pelvivex.zigongapp.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Voting from the home tile 在线投票: the polls open to the member's branch, a poll's items with
 * their tallies, votes within the poll's number of votes, the points they earn, and the list kept
 * in step with a refreshed poll.
 */
public class VoteActivityTest extends AppTest {
    private static final String POLL = "2026年度优秀共产党员评选";

    private VoteActivity openVotes() throws Exception {
        logIn("zhangsan");
        return openStarted(openMain(R.id.main_tab_home), "在线投票");
    }

    /** The texts shown in the poll's item row: name, introduction, tally (if shown), button. */
    private static List<String> row(Activity poll, int index) {
        return visibleTexts(((RecyclerView) poll.findViewById(R.id.recyclerView)).getChildAt(index));
    }

    private static void clickVote(Activity poll, int index) {
        clickText(((RecyclerView) poll.findViewById(R.id.recyclerView)).getChildAt(index), "投一票");
    }

    private void voteFor(Activity poll, int index) {
        clickVote(poll, index);
        assertEquals("您确定要投票吗？", latestDialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        settle();
    }

    @Test
    public void votesWithinThePollsNumberAndEarnPoints() throws Exception {
        VoteActivity votes = openVotes();
        List<String> texts = visibleTexts(votes.getWindow().getDecorView());
        // Newest first; 第二党支部's poll is not open to 张三's branch.
        assertEquals(Arrays.asList("支部活动室命名征集", POLL, "2025年度党建工作满意度测评"),
                texts.subList(texts.size() - 3, texts.size()));

        VoteDetailActivity poll = openStarted(votes, POLL);
        assertEquals(Arrays.asList("赵六", "扎根社区十年的网格员。", "1票", "投一票"), row(poll, 0));
        voteFor(poll, 0);
        assertEquals(Arrays.asList("2票", "已投票"), row(poll, 0).subList(2, 4));
        voteFor(poll, 1);
        assertEquals(Arrays.asList("1票", "已投票"), row(poll, 1).subList(2, 4));
        // Both votes of the poll are used: the third item asks nothing and sends nothing.
        int dialogs = ShadowDialog.getShownDialogs().size();
        clickVote(poll, 2);
        assertEquals("你不能再投票", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // Opened again, the poll shows the stored votes and still refuses a third.
        poll = openStarted(votes, POLL);
        assertEquals(Arrays.asList("2票", "已投票"), row(poll, 0).subList(2, 4));
        assertEquals(Arrays.asList("1票", "已投票"), row(poll, 1).subList(2, 4));
        ShadowToast.reset();
        clickVote(poll, 2);
        assertEquals("你不能再投票", ShadowToast.getTextOfLatestToast());

        Activity illustration = openStarted(poll, "投票说明");
        assertEquals("每名党员可投2票，每位候选人限投1票。",
                ((TextView) illustration.findViewById(R.id.vote_illustration)).getText().toString());

        // 5 points a vote on top of the seeded 120.
        MainActivity main = openMain(R.id.main_tab_user);
        assertEquals("130", ((TextView) main.findViewById(R.id.user_text_score)).getText().toString());
    }

    @Test
    public void talliesAndButtonsFollowThePoll() throws Exception {
        VoteActivity votes = openVotes();
        // One vote, tallies shown once it is cast.
        VoteDetailActivity poll = openStarted(votes, "支部活动室命名征集");
        VoteDetailActivity stale = openStarted(votes, "支部活动室命名征集");
        assertEquals(Arrays.asList("初心室", "不忘初心。", "投一票"), row(poll, 0));
        voteFor(poll, 0);
        assertEquals(Arrays.asList("1票", "已投票"), row(poll, 0).subList(2, 4));
        assertEquals(Arrays.asList("1票", "投一票"), row(poll, 1).subList(2, 4));

        // A screen opened before that vote still offers one; the backend refuses it and the row
        // stays as it was.
        voteFor(stale, 1);
        assertEquals(Arrays.asList("先锋室", "争当先锋。", "投一票"), row(stale, 1));
        assertEquals(Arrays.asList("1票", "投一票"), row(openStarted(votes, "支部活动室命名征集"), 1).subList(2, 4));

        // An ended poll shows its tallies and no buttons.
        poll = openStarted(votes, "2025年度党建工作满意度测评");
        assertEquals(Arrays.asList("满意", "2票"), row(poll, 0));
        assertEquals(Arrays.asList("基本满意", "0票"), row(poll, 1));
    }

    @Test
    public void refreshedPollReachesTheList() throws Exception {
        VoteActivity votes = openVotes();
        VoteDetailActivity poll = openStarted(votes, POLL);
        // The poll is renamed meanwhile; pulling the poll down fetches it again.
        JsonObject db = ReflectionHelpers.getField(server.getDispatcher(), "db");
        db.getAsJsonArray("votes").get(0).getAsJsonObject().addProperty("name", POLL + "（延期）");
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(
                poll.findViewById(R.id.task_detail_swipe_refresh), "mListener");
        pull.onRefresh();
        settle();

        assertEquals(POLL + "（延期）", ((TextView) poll.findViewById(R.id.vote_detail_title)).getText().toString());
        List<String> texts = visibleTexts(votes.getWindow().getDecorView());
        assertTrue(texts.contains(POLL + "（延期）"));
        assertTrue(!texts.contains(POLL));
    }
}
