/*
 * Exercises a topic's detail screen and the reply thread behind it. Each test starts from a forum
 * list opened by forumAs for a chosen user, and the menu entries and buttons that appear depend on
 * that user. send writes into the reply popup shown last, row finds a list child by its visible
 * text, and confirm accepts the latest dialog and waits for the answer. Several tests keep the
 * forum list alive while a detail is in front and then check that it changed without reopening it.
 * A blacklisted or deleted topic must leave it, and a marked or pinned topic must update it.
 */
package com.pelvivex.zigongapp.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.pelvivex.zigongapp.activity.PioneerBBSActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A topic and its replies: reading, replying to the topic and to a reply, the thread of a reply,
 * reporting, blacklisting, deleting, and the moderator's essence and pin.
 */
@Config(qualifiers = "h2000dp")
public class PioneerBBSDetailActivityTest extends AppTest {

    PioneerBBSActivity forumAs(String username) throws Exception {
        logIn(username);
        // Unlike openForum, this launches the forum directly, so the section grid and its toasts
        // are skipped.
        PioneerBBSActivity forum = launch(new Intent(app, PioneerBBSActivity.class));
        settle();
        // Frames run, so that the rows show (and open) the topics of the last load.
        PioneerBBSActivityTest.slide(forum);
        return forum;
    }

    /** Opens the topic whose row shows the text. */
    <T extends Activity> T open(Activity list, String text) throws Exception {
        // The click is limited to the list, so a matching text elsewhere on the screen is not
        // clicked.
        clickText(list.findViewById(R.id.recyclerView), text);
        T detail = next(list);
        settle();
        return detail;
    }

    static List<String> texts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** Writes into the reply popup shown last and sends it. */
    void send(String text) {
        // This reads the popup the app showed last, so send must follow the click that opens the
        // reply popup. Otherwise it writes into an older popup.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        EditText edit = popup.findViewById(R.id.comment_dialog_edit_text);
        // The text is appended to whatever the field already holds rather than replacing it.
        edit.setText(edit.getText() + text);
        popup.findViewById(R.id.comment_dialog_send).performClick();
        settle();
    }

    /** The row of the list that shows the text. */
    static View row(RecyclerView list, String text) {
        // Only children currently attached to the RecyclerView are searched. A row scrolled out of
        // view is not found, and the error names the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void readAndReplyToTheTopicAndToAReply() throws Exception {
        PioneerBBSDetailActivity detail = open(forumAs("zhangsan"), "如何规范开展三会一课？");
        List<String> texts = texts(detail);
        assertTrue(texts.contains("王五"));
        assertTrue(texts.contains("回复(2)"));
        RecyclerView replies = detail.findViewById(R.id.pioneer_detail_reply_list);
        // A reply's row carries its sub-replies inline, followed by a 查看全部评论 link to the whole
        // thread.
        List<String> thread = visibleTexts(row(replies, "先把学习计划定下来"));
        assertTrue(thread.contains("小李 回复 老张: 好的书记"));
        assertTrue(thread.contains("老张: 计划要细化到月"));
        assertTrue(thread.contains("查看全部评论"));

        detail.findViewById(R.id.pioneer_detail_reply_layout).performClick();
        // Two spaces count as empty, so this send must be refused with 请输入内容 and post nothing.
        send("  ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        send("会后要整理记录");
        // The new reply becomes the first row, with its text second among that row's texts. The
        // topic's count rises from 2 to 3.
        assertEquals("会后要整理记录", visibleTexts(replies.getChildAt(0)).get(1));
        assertTrue(texts(detail).contains("回复(3)"));

        row(replies, "按季度安排党课").performClick(); // zhangsan's own: no popup
        // Clicking one's own reply must not show a new popup, so the latest popup is the earlier
        // one, which is now closed.
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        row(replies, "先把学习计划定下来").performClick();
        send("记录要存档");
        assertTrue(visibleTexts(row(replies, "先把学习计划定下来")).contains("老张: 记录要存档"));
    }

    @Test
    public void aReplySentInTheThreadReachesItsRowInTheDetail() throws Exception {
        PioneerBBSDetailActivity detail = open(forumAs("zhangsan"), "如何规范开展三会一课？");
        RecyclerView replies = detail.findViewById(R.id.pioneer_detail_reply_list);
        // The link is clicked inside that reply's row, so the thread that opens belongs to that
        // reply.
        clickText(row(replies, "先把学习计划定下来"), "查看全部评论");
        PioneerBBSDetailReplyActivity thread = next(detail);
        settle();
        List<String> texts = texts(thread);
        assertTrue(texts.contains("小李"));
        assertTrue(texts.contains("回复(3)"));
        assertTrue(texts.contains("回复 小李 :谢谢建议"));

        // 王五's answer to 小李 is answered: to 王五, under 小李's reply.
        clickText(thread.findViewById(R.id.recyclerView), "回复 小李 :谢谢建议");
        send("不客气");
        // The thread's own reply count goes from 3 to 4 once the answer is posted.
        assertTrue(texts(thread).contains("回复 王五 :不客气"));
        assertTrue(texts(thread).contains("回复(4)"));
        // The detail got the reply (BBS_REPLY_RECEIVED) and shows it first under its row.
        assertTrue(visibleTexts(row(replies, "先把学习计划定下来")).contains("老张 回复 王五: 不客气"));
    }

    /** Confirms the dialog shown last and waits for the answer. */
    void confirm() {
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        awaitAnswer();
    }

    static boolean menuShows(Activity activity, int id) {
        // findItem returns null for an id the menu lacks, and isVisible would then throw a
        // NullPointerException.
        return shadowOf(activity).getOptionsMenu().findItem(id).isVisible();
    }

    @Test
    public void reportBlacklistAndDelete() throws Exception {
        PioneerBBSActivity forum = forumAs("zhangsan");
        PioneerBBSDetailActivity detail = open(forum, "如何规范开展三会一课？");
        // zhangsan is not this topic's author, so report and blacklist show in the menu while the
        // delete button stays gone.
        assertTrue(menuShows(detail, R.id.menu_bbs_detail_report));
        assertTrue(menuShows(detail, R.id.menu_bbs_detail_black_list));
        assertEquals(View.GONE, detail.findViewById(R.id.pioneer_detail_delete).getVisibility());
        shadowOf(detail).clickMenuItem(R.id.menu_bbs_detail_report);
        confirm();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // A second report of the same topic must be refused with 您已举报过, so the first report has to
        // be remembered.
        shadowOf(detail).clickMenuItem(R.id.menu_bbs_detail_report);
        confirm();
        assertEquals("您已举报过", ShadowToast.getTextOfLatestToast());

        RecyclerView replies = detail.findViewById(R.id.pioneer_detail_reply_list);
        // Blacklisting this reply's author removes the reply from the list and drops the count
        // from 2 to 1.
        row(replies, "先把学习计划定下来").findViewById(R.id.item_bbs_reply_more).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "加入黑名单");
        confirm();
        assertEquals("拉黑成功", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(detail).contains("先把学习计划定下来"));
        assertTrue(texts(detail).contains("回复(1)"));

        row(replies, "按季度安排党课").findViewById(R.id.item_bbs_reply_more).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // On zhangsan's own reply the action sheet hides 举报. Deleting the reply brings the count
        // from 1 to 0.
        assertEquals(View.GONE, sheet.findViewById(R.id.bbs_op_report).getVisibility());
        clickText(sheet, "删除");
        confirm();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(detail).contains("回复(0)"));

        // The blacklisted topic leaves the list.
        shadowOf(detail).clickMenuItem(R.id.menu_bbs_detail_black_list);
        confirm();
        // The detail finishes after blacklisting the topic. The forum list kept from forumAs must
        // already have dropped the topic without the test reloading it.
        assertTrue(detail.isFinishing());
        assertFalse(PioneerBBSActivityTest.texts(forum).contains("如何规范开展三会一课？"));

        // The author deletes the topic; the list drops it.
        detail = open(forum, "分享一篇学习心得");
        // On the author's own topic the report entry is hidden, and the delete button is used
        // instead.
        assertFalse(menuShows(detail, R.id.menu_bbs_detail_report));
        detail.findViewById(R.id.pioneer_detail_delete).performClick();
        confirm();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(PioneerBBSActivityTest.texts(forum).contains("分享一篇学习心得"));
    }

    @Test
    public void theModeratorSetsEssenceAndPin() throws Exception {
        PioneerBBSActivity forum = forumAs("zhangsan");
        PioneerBBSDetailActivity detail = open(forum, "党费交纳基数怎么计算？");
        // The cancel-pin entry stays hidden until pinning succeeds, and it shows afterwards.
        assertFalse(menuShows(detail, R.id.menu_bbs_detail_cancel_stick));
        clickText(detail.getWindow().getDecorView(), "设为精选");
        confirm();
        assertEquals("设置精选成功", ShadowToast.getTextOfLatestToast());
        // After the essence is set, the button's text switches to 取消精选.
        assertTrue(texts(detail).contains("取消精选"));
        // The list marks the topic it opened (BBS_TOPIC_ESSENCE).
        PioneerBBSActivityTest.slide(forum);
        // The frames run by slide let the list row redraw, so the row must now show its essence
        // flag.
        assertEquals(View.VISIBLE, row(forum.findViewById(R.id.recyclerView), "党费交纳基数怎么计算？")
                .findViewById(R.id.item_pioneer_flag_essence).getVisibility());

        shadowOf(detail).clickMenuItem(R.id.menu_bbs_detail_stick);
        confirm();
        assertEquals("置顶成功", ShadowToast.getTextOfLatestToast());
        assertTrue(menuShows(detail, R.id.menu_bbs_detail_cancel_stick));
        // The list reloads (BBS_STICK_RECEIVED): the two newest pinned topics head it.
        List<String> texts = PioneerBBSActivityTest.texts(forum);
        // Each pinned row has four texts: category, author, title and replies. Two texts before
        // 查看更多置顶 is therefore the title of the second pinned row, which must now be this topic.
        assertEquals("党费交纳基数怎么计算？", texts.get(texts.indexOf("查看更多置顶") - 2));

        // The forum's moderator moderates the topics of every section it lists: category 4 too.
        detail = open(forum, "分享一篇学习心得");
        // This topic is in another section, category 4, and setting its essence must still succeed
        // for the same moderator.
        clickText(detail.getWindow().getDecorView(), "设为精选");
        confirm();
        assertEquals("设置精选成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void othersSeeNoModeratorActions() throws Exception {
        PioneerBBSDetailActivity detail = open(forumAs("wangwu"), "党费交纳基数怎么计算？");
        // For wangwu the report entry shows, but blacklist, pin and the essence button are all
        // hidden.
        assertTrue(menuShows(detail, R.id.menu_bbs_detail_report));
        assertFalse(menuShows(detail, R.id.menu_bbs_detail_black_list));
        assertFalse(menuShows(detail, R.id.menu_bbs_detail_stick));
        assertEquals(View.GONE, detail.findViewById(R.id.pioneer_detail_boutique).getVisibility());
    }
}
