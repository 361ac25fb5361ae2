/*
 * Reads news articles under Robolectric, first from the home tab's list and then from the
 * branch-work window. It checks hit counts, likes, collecting, sharing, full-screen images,
 * comments and the owner's essence and pin menu. Each test logs in as a seeded member and opens
 * screens through openStarted, which clicks a text and launches the activity that starts. After
 * every tapped action, awaitAnswer waits for the server's reply before counts are checked. The two
 * branch tests run on a tall screen, so the article's row is visible to click.
 */
package com.pelvivex.zigongapp.activity;

import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.util.FileUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reading a news article from a list row: hits, likes, collecting, sharing, its images; and a
 * branch's article with its comments and the owner's essence and pin.
 */
public class NewsDetailActivityTest extends AppTest {

    /**
     * The article at the top of the home list, whose first row's hit count the first test watches.
     */
    private static final String TITLE = "市委理论学习中心组集体学习";

    /**
     * Reads a TextView's text as a plain String.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void readingRaisesTheRowsHitsAndLikingCollectingSharingAreKept() throws Exception {
        logIn("zhangsan");
        MainActivity main = openMain(R.id.main_tab_home);
        RecyclerView list = main.findViewById(R.id.news_aggregation_page_news);
        // Five hits before the member reads the article.
        assertEquals("5", ((TextView) list.getChildAt(0).findViewById(R.id.item_news_check_count)).getText().toString());

        NewsDetailActivity detail = openStarted(main, TITLE);
        assertEquals(TITLE, text(detail, R.id.news_detail_title));
        // The list row rose to 6 while the main screen stayed open, so reading updates the row in
        // place.
        assertEquals("6", ((TextView) list.getChildAt(0).findViewById(R.id.item_news_check_count)).getText().toString());

        detail.findViewById(R.id.news_detail_praise_layout).performClick();
        awaitAnswer();
        // The first like counts, taking the total from 0 to 1.
        assertEquals("1", text(detail, R.id.news_detail_praise_count));
        detail.findViewById(R.id.news_detail_collect_layout).performClick();
        awaitAnswer();
        // The collection is checked through 我的收藏 on the user tab.
        CollectionActivity collection = openStarted(openMain(R.id.main_tab_user), "我的收藏");
        assertTrue(visibleTexts(collection.getWindow().getDecorView()).contains(TITLE));

        // Read again: the like and the collection are the member's; un-collecting drops it.
        detail = openStarted(main, TITLE);
        assertEquals("1", text(detail, R.id.news_detail_praise_count));
        detail.findViewById(R.id.news_detail_praise_layout).performClick();
        awaitAnswer();
        // A second like by the same member leaves the count at 1.
        assertEquals("1", text(detail, R.id.news_detail_praise_count));
        // Tapping collect again removes the article from the collection.
        detail.findViewById(R.id.news_detail_collect_layout).performClick();
        awaitAnswer();
        collection = openStarted(openMain(R.id.main_tab_user), "我的收藏");
        assertFalse(visibleTexts(collection.getWindow().getDecorView()).contains(TITLE));

        // Sharing to QQ counts towards the member's liveness (35 before).
        detail.findViewById(R.id.news_detail_share_layout).performClick();
        // Choosing a share target from the share dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_qq).performClick();
        settle();
        MainActivity me = openMain(R.id.main_tab_user);
        // Liveness went from 35 to 36, so one point per share.
        assertEquals("36", text(me, R.id.user_text_liveness));
    }

    @Test
    public void articleImagesOpenFullScreen() throws Exception {
        logIn("zhangsan");
        MainActivity main = openMain(R.id.main_tab_home);
        NewsDetailActivity detail = openStarted(main, TITLE);
        // The page's script hands the tapped image's src to the app.
        String src = server.url("/upload/news/201-2.png").toString();
        // The call is repeated until the detail has started an activity, because it can start
        // nothing until the page is ready.
        idleUntil(() -> {
            detail.showImages(src);
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        NewsImageActivity images = launch(shadowOf(detail).getNextStartedActivity());
        // 2/2 is the second of the article's two images.
        assertTrue(visibleTexts(images.getWindow().getDecorView()).contains("2/2"));

        // 保存 fetches the image from the server; a second 保存 finds it saved.
        ViewPager pager = images.findViewById(R.id.view_pager);
        View save = null;
        // The pager keeps several pages as children, so the loop picks the one labelled 2/2
        // instead of assuming a child index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if ("2/2".equals(((TextView) page.findViewById(R.id.item_news_image_index)).getText().toString())) {
                save = page.findViewById(R.id.item_news_image_save);
            }
        }
        View saveButton = save;
        // Where the save should land, named after the file in the image's URL.
        File saved = new File(FileUtil.getImageDir(), "201-2.png");
        // Taps save until the toast reports the save folder, which marks a finished download.
        downloadUntil(saveButton::performClick,
                () -> ("图片保存在：" + FileUtil.getImageDir()).equals(ShadowToast.getTextOfLatestToast()));
        // The saved file's length must equal the server's copy, to the byte.
        assertEquals(new File("stubs/backend/data/upload/news/201-2.png").length(), saved.length());
        saveButton.performClick();
        // A second save finds the file already there and does not download again.
        assertEquals("您已经保存了该图片", ShadowToast.getTextOfLatestToast());
        images.findViewById(R.id.image).performClick();
        // Tapping the image itself closes the viewer.
        assertTrue(images.isFinishing());
    }

    /** A branch's article, opened from its row in 支部工作, which tells it whether the user owns it. */
    private NewsDetailActivity openBranchArticle(String user) throws Exception {
        // Opens the branch-work window as the given user and clicks the article's row.
        return openStarted(BranchWorkActivityTest.openWindow(this, user), "第一党支部开展志愿服务");
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp") // 支部工作 shows the article's row
    public void branchArticleCommentsAndOwnerOperations() throws Exception {
        // 张三 moderates 党建之窗.
        NewsDetailActivity detail = openBranchArticle("zhangsan");
        View screen = detail.getWindow().getDecorView();
        // The count shows all 11 comments, though the list loads 10 per page.
        assertEquals("11", text(detail, R.id.news_detail_comment_count));
        assertEquals("评论(11)", text(detail, R.id.news_detail_comment_title));
        RecyclerView comments = detail.findViewById(R.id.news_detail_list_comment);
        assertEquals(10, comments.getAdapter().getItemCount());
        NestedScrollView scroll = detail.findViewById(R.id.news_detail_nested_scroll);
        // Scrolling to the bottom of the scroll view's content triggers the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight());
        awaitAnswer();
        // 11 comments and the end row.
        assertEquals(12, comments.getAdapter().getItemCount());

        detail.findViewById(R.id.news_detail_comment_layout).performClick();
        // Comments are written in a popup window, not a dialog, so it is read as the app's latest
        // popup.
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.comment_dialog_send).performClick();
        // An empty comment is refused before any request.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) pop.findViewById(R.id.comment_dialog_edit_text)).setText("我也参加了");
        pop.findViewById(R.id.comment_dialog_send).performClick();
        awaitAnswer();
        // Sending raises the total from 11 to 12 and shows the new comment at once.
        assertEquals("评论(12)", text(detail, R.id.news_detail_comment_title));
        assertTrue(visibleTexts(screen).contains("我也参加了"));

        // Below the new one and another's, the member's own comment 10; deleting it leaves the
        // others.
        RecyclerView.ViewHolder own = comments.findViewHolderForAdapterPosition(2);
        assertEquals("志愿服务很有意义，第10条评论", ((TextView) own.itemView.findViewById(R.id.item_comment_content)).getText().toString());
        own.itemView.findViewById(R.id.item_comment_delete).performClick();
        // Deleting a comment asks for confirmation.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        awaitAnswer();
        // Back to 11, the one deleted removed from the count.
        assertEquals("评论(11)", text(detail, R.id.news_detail_comment_title));
        List<String> texts = visibleTexts(screen);
        assertTrue(texts.contains("我也参加了"));
        assertTrue(texts.contains("志愿服务很有意义，第11条评论"));
        assertFalse(texts.contains("志愿服务很有意义，第10条评论"));

        Menu menu = ((Toolbar) detail.findViewById(R.id.tool_bar)).getMenu();
        // Before any change, only the set-essence choice shows, not the cancel one.
        assertTrue(menu.findItem(R.id.menu_branch_work_make_essence).isVisible());
        assertFalse(menu.findItem(R.id.menu_branch_work_cancel_essence).isVisible());
        // Invoked directly on the screen instead of tapping the toolbar item.
        detail.onOptionsItemSelected(menu.findItem(R.id.menu_branch_work_make_essence));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        awaitAnswer();
        assertEquals("设置精选成功", ShadowToast.getTextOfLatestToast());
        detail.onOptionsItemSelected(menu.findItem(R.id.menu_branch_work_stick));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        awaitAnswer();
        assertEquals("置顶成功", ShadowToast.getTextOfLatestToast());
        // After both operations, each menu item swaps to its cancel choice and the stick choice is
        // hidden.
        assertTrue(menu.findItem(R.id.menu_branch_work_cancel_essence).isVisible());
        assertTrue(menu.findItem(R.id.menu_branch_work_cancel_stick).isVisible());
        assertFalse(menu.findItem(R.id.menu_branch_work_stick).isVisible());
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp") // 支部工作 shows the article's row
    public void othersSeeNoOwnerOperations() throws Exception {
        // 王五 moderates nothing.
        NewsDetailActivity detail = openBranchArticle("wangwu");
        Menu menu = ((Toolbar) detail.findViewById(R.id.tool_bar)).getMenu();
        // Guards the loop below, which would prove nothing on an empty menu.
        assertTrue(menu.size() > 0);
        for (int i = 0; i < menu.size(); i++) {
            assertFalse(menu.getItem(i).isVisible());
        }

        // Liked and collected, it shows both as his when opened from 支部工作 again.
        detail.findViewById(R.id.news_detail_praise_layout).performClick();
        awaitAnswer();
        detail.findViewById(R.id.news_detail_collect_layout).performClick();
        awaitAnswer();
        detail = openBranchArticle("wangwu");
        // Compares the drawable's source resource, since the drawables cannot be compared
        // directly.
        assertEquals(R.drawable.ic_news_praise_already, resource(detail, R.id.news_detail_praise_img));
        assertEquals(R.drawable.ic_news_collect_already, resource(detail, R.id.news_detail_collect_img));
    }

    private static int resource(android.app.Activity activity, int id) {
        // Robolectric records which resource id created a drawable; this returns that id.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
