/*
 * Exercises the circle feed end to end against the stub backend, covering browsing, filters,
 * publishing, likes, comments, pinning, essence, the detail screen and pushed messages. Helpers
 * read the feed through CircleAdapter.getDatas and turn each CircleItem into its URL-decoded text,
 * or 更多 for the more row, so assertions compare plain lists of strings. The feed sends its
 * requests after 2 s delays, and a reload can answer in two steps. For that reason the waits idle
 * the main looper with loaded() or poll with await() until the expected state arrives. Rows are
 * scrolled into view and laid out with frame() before anything on them is tapped.
 */
package com.pelvivex.zigongapp.circle;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.MainActivity;
import com.pelvivex.zigongapp.circle.adapter.CircleAdapter;
import com.pelvivex.zigongapp.circle.bean.CircleItem;
import com.pelvivex.zigongapp.circle.bean.CommentItem;
import com.pelvivex.zigongapp.circle.bean.FavortItem;
import com.pelvivex.zigongapp.view.MyDatePickerDialog;

import com.google.gson.JsonObject;
import com.pelvivex.zigongapp.app.MyApplication;
import com.pelvivex.zigongapp.entity.CommentItemSimple;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The circle feed (支部圈子), opened from the home tab's tile: browsing, filters, publishing, likes,
 * comments, follows and the list of all pinned moments.
 */
public class CircleActivityTest extends AppTest {

    /** Logs in, taps the home tile and opens the circle the tile asked for, with its first page. */
    CircleActivity openCircle(String username) throws Exception {
        logIn(username);
        MainActivity main = openMain(R.id.main_tab_home);
        clickText(main.getWindow().getDecorView(), "支部圈子");
        settle();
        // The home tile only starts the circle, and launching the recorded intent carries the
        // tile's extras, such as KEY_IS_OWNER.
        CircleActivity circle = launch(shadowOf(main).getNextStartedActivity());
        loaded();
        // Drains the started activities so that later getNextStartedActivity calls see only what
        // the test triggers.
        while (shadowOf(circle).getNextStartedActivity() != null) {
            // the permission request
        }
        return circle;
    }

    /** Lets the feed's 2 s delays pass and the answers arrive. */
    void loaded() {
        // Advances the main looper's clock by 2 s so the delayed posts run, then settle lets their
        // answers be delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
    }

    /** Lets a layout pass run (after a scroll or a change of the list). */
    static void frame() {
        // 100 ms of looper time lets a pending layout pass run, so view holders exist for the
        // scrolled-to positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static CircleAdapter adapter(Activity screen) {
        return (CircleAdapter) list(screen).getAdapter();
    }

    static RecyclerView list(Activity screen) {
        return ((SuperRecyclerView) screen.findViewById(R.id.recyclerView)).getRecyclerView();
    }

    static String text(CircleItem item) throws Exception {
        // Content is stored URL-encoded and is decoded as UTF-8. The more row is named 更多 instead,
        // because it is not a moment.
        return CircleItem.TYPE_MORE.equals(item.getType()) ? "更多" : URLDecoder.decode(item.getContent(), "UTF-8");
    }

    /** The list's rows: titles and the "more" row by their text, moments by their decoded text. */
    static List<String> rows(Activity screen) throws Exception {
        List<String> rows = new ArrayList<>();
        for (CircleItem item : adapter(screen).getDatas()) {
            rows.add(text(item));
        }
        return rows;
    }

    static CircleItem item(Activity screen, String text) throws Exception {
        for (CircleItem item : adapter(screen).getDatas()) {
            if (text.equals(text(item))) {
                return item;
            }
        }
        // Throws rather than returning null, so a failing test names the missing row.
        throw new AssertionError("no row " + text);
    }

    /** The shown row of the list's item with the text, scrolled to. */
    static View row(Activity screen, String text) throws Exception {
        // On CircleActivity the list has one extra row ahead of the data, so the adapter position
        // is the data index plus 1. For example, 置顶 at index 0 is at position 1. Other screens
        // have no offset.
        int position = rows(screen).indexOf(text) + (screen instanceof CircleActivity ? 1 : 0);
        // Scrolling and a frame come first, because findViewHolderForAdapterPosition only finds
        // rows that have been laid out.
        list(screen).scrollToPosition(position);
        frame();
        return list(screen).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps an action of the like/comment/essence/pin bar that the row's button opened. */
    void popupAction(View snsBtn, int actionId) {
        snsBtn.performClick();
        // The bar is the latest popup window the app opened, so this must run right after the
        // button's click.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(actionId).performClick();
    }

    @Test
    public void feedShowsPinnedThenAllAndLoadsMore() throws Exception {
        CircleActivity circle = openCircle("zhangsan");

        // A permission still missing is asked for, not a failure.
        ShadowActivity.PermissionsRequest asked = shadowOf(circle).getLastRequestedPermission();
        // A missing permission is asked for, not failed, and CALL_PHONE is among those requested.
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CALL_PHONE));
        // This account opens the circle as owner.
        assertTrue(circle.getIntent().getBooleanExtra(CircleActivity.KEY_IS_OWNER, false));

        List<String> rows = rows(circle);
        // The feed's order is: the 置顶 title, two pinned moments, the 更多 row, the 全部 title, then
        // the moments.
        assertEquals(Arrays.asList("置顶", "第二支部学习二十大精神", "第一支部开展主题党日活动", "更多", "全部",
                "重温入党誓词"), rows.subList(0, 6));
        // Five rows before the moments leave 10 moments on the first page.
        assertEquals(15, rows.size());

        // Scrolling to the last row asks for the next page.
        list(circle).scrollToPosition(adapter(circle).getItemCount() - 1);
        loaded(); // the scroll asks for more, which is sent 2 s later
        loaded();
        await(() -> rows(circle).size() > 15);
        rows = rows(circle);
        // The next page adds 2 moments. Its last one is a pinned moment, which also appears in its
        // place among all moments.
        assertEquals(17, rows.size());
        assertEquals("第一支部开展主题党日活动", rows.get(16));
    }

    /** The "全部" part of the feed. */
    static List<String> all(Activity circle) throws Exception {
        List<String> rows = rows(circle);
        // Everything after the 全部 title is the "all" part.
        return rows.subList(rows.indexOf("全部") + 1, rows.size());
    }

    /** Waits until the "全部" part is the expected one (a reload answers in two steps), and checks it. */
    void awaitAll(Activity circle, List<String> expected) throws Exception {
        // await does not fail on timeout, so the assertion afterwards reports the mismatch.
        await(() -> expected.equals(all(circle)));
        assertEquals(expected, all(circle));
    }

    /** Lets answers arrive until the check holds, or 10 s have passed. */
    void await(Callable<Boolean> check) throws Exception {
        // Polls by wall clock with settle until the check holds or 10 s have passed, and simply
        // returns in either case.
        long end = System.currentTimeMillis() + 10000;
        while (!check.call() && System.currentTimeMillis() < end) {
            settle();
        }
    }

    @Test
    public void filtersNarrowTheFeed() throws Exception {
        CircleActivity circle = openCircle("zhangsan");

        ((EditText) circle.findViewById(R.id.circle_header_search)).setText("党课");
        // A search word narrows the all part to the matching moment.
        circle.findViewById(R.id.circle_header_search_btn).performClick();
        awaitAll(circle, Arrays.asList("支部书记讲党课"));

        // by organisation
        circle.findViewById(R.id.circle_header_type).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ((EditText) circle.findViewById(R.id.circle_header_search)).setText("贡井区");
        // With the type dialog's second entry chosen, the same search box matches an
        // organisation's name.
        circle.findViewById(R.id.circle_header_search_btn).performClick();
        List<String> second = Arrays.asList("重温入党誓词", "组织生活会顺利召开", "支部书记讲党课", "走访慰问困难党员",
                "三会一课按时召开", "第二支部学习二十大精神");
        awaitAll(circle, second);

        ((EditText) circle.findViewById(R.id.circle_header_search)).setText("");
        // The search text is cleared first, so the essence switch alone filters. Turning it on
        // leaves the essence moments, and turning it off brings back the first page.
        circle.findViewById(R.id.circle_header_essence).performClick();
        awaitAll(circle, Arrays.asList("志愿服务进社区", "第一支部开展主题党日活动"));
        circle.findViewById(R.id.circle_header_essence).performClick();
        awaitAll(circle, Arrays.asList("重温入党誓词", "新党员入党宣誓", "组织生活会顺利召开", "党费收缴工作完成",
                "支部书记讲党课", "清明祭扫革命烈士", "走访慰问困难党员", "党员先锋岗挂牌", "三会一课按时召开", "志愿服务进社区"));

        // follow the second branch from one of its moments, then show followed branches only
        TextView follow = row(circle, "重温入党誓词").findViewById(R.id.circle_follow_btn);
        // The button on a moment of a branch not yet followed reads 关注.
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        settle();
        frame();
        // Following from one moment marks every loaded moment of that branch as followed, and no
        // other.
        assertTrue(item(circle, "组织生活会顺利召开").isFollowed());
        assertFalse(item(circle, "新党员入党宣誓").isFollowed());
        // Back at the top so the header's filter button can be reached.
        list(circle).scrollToPosition(0);
        frame();
        // In the drawer, the first tag with an empty search box gives the followed branches only,
        // which is the same list as the organisation search.
        circle.findViewById(R.id.circle_header_filter).performClick();
        ((com.zhy.view.flowlayout.TagFlowLayout) circle.findViewById(R.id.circle_type_tag_group)).getChildAt(0).performClick();
        ((EditText) circle.findViewById(R.id.circle_header_search)).setText("");
        circle.findViewById(R.id.circle_btn_confirm).performClick();
        awaitAll(circle, second);

        // dates, picked in the drawer: 3 to 4 December 2024
        circle.findViewById(R.id.circle_btn_reset).performClick();
        // Reset clears the drawer's earlier filters before the date range is set.
        settle();
        // pickDate takes a zero-based month, so 11 is shown as month 12 in the field.
        pickDate(circle, R.id.circle_start_time, 2024, 11, 3);
        pickDate(circle, R.id.circle_end_time, 2024, 11, 4);
        assertEquals("2024-12-03", ((TextView) circle.findViewById(R.id.circle_start_time)).getText().toString());
        // Only moments within the picked range remain.
        awaitAll(circle, Arrays.asList("三会一课按时召开", "志愿服务进社区"));
    }

    /**
     * Taps the field, finds the picker fragment by its tag, selects the day and confirms with the
     * picker's OK button.
     */
    private void pickDate(CircleActivity circle, int field, int year, int month, int day) {
        circle.findViewById(field).performClick();
        frame();
        Fragment picker = circle.getFragmentManager().findFragmentByTag("Datepickerdialog");
        ((MyDatePickerDialog) picker).onDayOfMonthSelected(year, month, day);
        ((MyDatePickerDialog) picker).getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        settle();
    }

    @Test
    public void adminPublishesAMomentWithAPicture() throws Exception {
        CircleActivity circle = openCircle("zhangsan");
        // An admin of one branch goes straight to the publish screen, with that branch's id as
        // KEY_SELECTED_DEPT.
        shadowOf(circle).clickMenuItem(R.id.publish);
        Intent started = shadowOf(circle).getNextStartedActivity();
        assertEquals(10, started.getLongExtra(CircleActivity.KEY_SELECTED_DEPT, 0));
        PublishCircleActivity publish = launch(started);

        shadowOf(publish).clickMenuItem(R.id.publish);
        // Publishing with neither text nor picture is refused with a toast.
        assertEquals("请输入内容或选择图片", ShadowToast.getTextOfLatestToast());

        File picture = new File(app.getCacheDir(), "moment.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The picture's bytes are arbitrary, since they are only uploaded.
            out.write(new byte[]{1, 2, 3, 4});
        }
        RecyclerView photos = publish.findViewById(R.id.publish_circle_photos);
        frame();
        // The first slot opens a chooser dialog, and its second entry starts a picker for a
        // result.
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        Intent chosen = new Intent();
        // The pick is returned as ClipData, the form a multi-select picker answers with.
        chosen.setClipData(ClipData.newRawUri("", Uri.fromFile(picture)));
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, chosen);
        // The counter shows 1 out of PublishPhotoAdapter.MAX_PHOTO.
        assertEquals("(1/" + com.pelvivex.zigongapp.circle.adapter.PublishPhotoAdapter.MAX_PHOTO + ")",
                ((TextView) publish.findViewById(R.id.publish_circle_photo_count)).getText().toString());
        ((EditText) publish.findViewById(R.id.publish_circle_content)).setText("支部新风采");
        shadowOf(publish).clickMenuItem(R.id.publish);
        // The screen finishes with RESULT_OK once the upload and the publish are done.
        idleUntil(publish::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());

        // Handing the result to the feed makes it load again, and the new moment appears.
        shadowOf(circle).receiveResult(started, Activity.RESULT_OK, null);
        await(() -> rows(circle).contains("支部新风采"));
        CircleItem published = item(circle, "支部新风采");
        assertEquals("自贡市自流井区第一党支部", published.getPublishDeptName());
        // The picture is stored under /upload/ in a folder with a numeric name, keeping the file's
        // name.
        assertTrue(published.getBranchMomentImages().get(0).getImagePath().matches(server.url("/upload/").toString() + "\\d+/moment.png"));
        // The newest moment comes first in the all part.
        assertEquals("支部新风采", all(circle).get(0));
    }

    @Test
    public void anAdminOfSeveralBranchesChoosesOne() throws Exception {
        CircleActivity circle = openCircle("zhaoliu");
        // This account administers several branches and is not a moderator.
        assertFalse(circle.getIntent().getBooleanExtra(CircleActivity.KEY_IS_OWNER, true)); // no moderator
        shadowOf(circle).clickMenuItem(R.id.publish);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming without a choice shows the hint toast and starts nothing.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(circle.getString(R.string.publish_circle_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(circle).getNextStartedActivity());

        shadowOf(circle).clickMenuItem(R.id.publish);
        choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, 1, 1);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Choosing the second entry publishes for that branch's id.
        assertEquals(11, shadowOf(circle).getNextStartedActivity().getLongExtra(CircleActivity.KEY_SELECTED_DEPT, 0));
    }

    @Test
    public void likeCommentAndDeleteTheCommentInTheFeed() throws Exception {
        CircleActivity circle = openCircle("zhangsan");
        String moment = "三会一课按时召开";

        // Liking adds the logged-in member to the moment's likes.
        popupAction(row(circle, moment).findViewById(R.id.snsBtn), R.id.sns_popup_praise);
        settle();
        List<FavortItem> likes = item(circle, moment).getBranchMomentLikes();
        assertEquals(1, likes.size());
        assertEquals("张三", likes.get(0).getPartyMember().getRealName());
        frame();
        popupAction(row(circle, moment).findViewById(R.id.snsBtn), R.id.sns_popup_praise); // now "取消"
        settle();
        assertEquals(0, item(circle, moment).getBranchMomentLikes().size());

        frame();
        popupAction(row(circle, moment).findViewById(R.id.snsBtn), R.id.sns_popup_comment);
        // An empty comment is refused with a toast.
        circle.findViewById(R.id.sendIv).performClick();
        assertEquals("评论内容不能为空...", ShadowToast.getTextOfLatestToast());
        ((EditText) circle.findViewById(R.id.circleEt)).setText("按时参加");
        circle.findViewById(R.id.sendIv).performClick();
        settle();
        List<CommentItem> comments = item(circle, moment).getBranchMomentComments();
        assertEquals("按时参加", URLDecoder.decode(comments.get(0).getContent(), "UTF-8"));
        // Sending hides the input bar.
        assertEquals(View.GONE, circle.findViewById(R.id.editTextBodyLl).getVisibility());

        frame();
        // Tapping one's own comment in the feed asks to delete it.
        View commentList = row(circle, moment).findViewById(R.id.commentList);
        ((android.view.ViewGroup) commentList).getChildAt(0).performClick();
        assertEquals("确定要删除该评论吗？", latestDialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        settle();
        assertEquals(0, item(circle, moment).getBranchMomentComments().size());
    }

    @Test
    public void allPinnedMomentsAndUnpinningThere() throws Exception {
        CircleActivity circle = openCircle("zhangsan");
        // The 更多 row opens the screen of all pinned moments.
        row(circle, "更多").performClick();
        CircleStickMoreActivity more = launch(shadowOf(circle).getNextStartedActivity());
        settle();
        assertEquals(Arrays.asList("第二支部学习二十大精神", "第一支部开展主题党日活动"), rows(more));

        // Unpinning there removes the moment from that screen's list at once.
        popupAction(row(more, "第二支部学习二十大精神").findViewById(R.id.snsBtn), R.id.sns_popup_stick);
        settle();
        assertEquals(Arrays.asList("第一支部开展主题党日活动"), rows(more));
        // the feed heard of it and reloaded: one pinned moment, no "more" row
        await(() -> !rows(circle).contains("更多"));
        // With one pinned moment left, the 更多 row disappears.
        assertEquals(Arrays.asList("置顶", "第一支部开展主题党日活动", "全部"), rows(circle).subList(0, 3));
    }

    /** Opens the detail of the feed's moment with the text. */
    CircleDetailActivity openDetail(CircleActivity circle, String text) throws Exception {
        row(circle, text).performClick();
        CircleDetailActivity detail = launch(shadowOf(circle).getNextStartedActivity());
        settle();
        return detail;
    }

    static int comments(CircleDetailActivity detail) {
        // The count includes the more-comments row when there is one.
        return ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void detailPagesCommentsTakesAFirstCommentAndDeletesIt() throws Exception {
        CircleActivity circle = openCircle("zhangsan");
        CircleDetailActivity detail = openDetail(circle, "志愿服务进社区");
        assertEquals("自贡市自流井区第一党支部", ((TextView) detail.findViewById(R.id.nameTv)).getText().toString());
        assertEquals(6, comments(detail)); // 5 and the "more" row
        frame();
        clickText(detail.getWindow().getDecorView(), "查看更多评论");
        settle();
        assertEquals(6, comments(detail));
        // A moment without likes or comments hides the likes-and-comments block.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.deleteBtn).getVisibility()); // the author
        detail.finish();

        // a moment without likes or comments
        String moment = "三会一课按时召开";
        detail = openDetail(circle, moment);
        assertEquals(View.GONE, detail.findViewById(R.id.digCommentBody).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.deleteBtn).getVisibility()); // 王五's
        // A comment sent from the detail shows in the detail and is also added to the feed's item.
        popupAction(detail.findViewById(R.id.snsBtn), R.id.sns_popup_comment);
        ((EditText) detail.findViewById(R.id.circleEt)).setText("学习了");
        detail.findViewById(R.id.sendIv).performClick();
        settle();
        frame();
        assertEquals(1, comments(detail));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.digCommentBody).getVisibility());
        assertEquals(1, item(circle, moment).getBranchMomentComments().size());

        // Comment rows read as name, colon, text, and tapping one opens a dialog with a delete
        // entry.
        clickText(detail.getWindow().getDecorView(), "张三: 学习了");
        ShadowDialog.getLatestDialog().findViewById(R.id.circle_comment_dialog_delete).performClick();
        settle();
        // Deleting the only comment hides the block again and removes it from the feed's item too.
        assertEquals(0, comments(detail));
        assertEquals(View.GONE, detail.findViewById(R.id.digCommentBody).getVisibility());
        assertEquals(0, item(circle, moment).getBranchMomentComments().size());
    }

    @Test
    public void aLostNetworkWhileLoadingMoreCommentsLeavesAConsistentList() throws Exception {
        CircleDetailActivity detail = openDetail(openCircle("zhangsan"), "志愿服务进社区");
        frame();
        // answerAfter(-1) is set before the tap, so the more-comments request meets the lost
        // network this test is about.
        answerAfter(-1);
        clickText(detail.getWindow().getDecorView(), "查看更多评论");
        settle();
        frame();
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        assertFalse(visibleTexts(rows).contains("查看更多评论"));
        // The more row is gone, and the 5 comments already shown remain, without duplicates or
        // blank rows.
        assertEquals(5, rows.getChildCount());
    }

    @Test
    public void detailOpensPicturesAndBranchSetsEssenceAndPinAndDeletesOwnMoment() throws Exception {
        CircleActivity circle = openCircle("zhangsan");
        String moment = "第一支部开展主题党日活动";
        CircleDetailActivity detail = openDetail(circle, moment);
        frame();

        // Tapping the first picture opens the pager with the moment's image addresses.
        find(detail.multiImageView, android.widget.ImageView.class::isInstance).performClick();
        Intent pager = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(Arrays.asList(server.url("/upload/circle/701.png").toString()), pager.getStringArrayListExtra(ImagePagerActivity.INTENT_IMGURLS));
        launch(pager);

        detail.findViewById(R.id.nameTv).performClick();
        // Tapping the branch name opens the branch with its id under key_dept_id.
        assertEquals(10, shadowOf(detail).getNextStartedActivity().getLongExtra("key_dept_id", 0));

        popupAction(detail.findViewById(R.id.snsBtn), R.id.sns_popup_essence); // "取消加精"
        settle();
        TextView essence = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.sns_popup_essence);
        // The popup's label flips to 设置精选, and the feed's item loses the essence mark.
        assertEquals("设置精选", essence.getText().toString());
        frame();
        assertFalse(item(circle, moment).isEssence());

        // The author deletes the moment after confirming. The detail closes and the feed drops the
        // moment.
        detail.findViewById(R.id.deleteBtn).performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        settle();
        assertTrue(detail.isFinishing());
        assertFalse(rows(circle).contains(moment));

        // unpinning the other pinned moment from its detail reloads the feed: nothing pinned
        detail = openDetail(circle, "第二支部学习二十大精神");
        popupAction(detail.findViewById(R.id.snsBtn), R.id.sns_popup_stick); // "取消置顶"
        settle();
        TextView stick = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.sns_popup_stick);
        // The label flips back to 置顶, and the feed reloads until 全部 is its first row, meaning
        // nothing is pinned.
        assertEquals("置顶", stick.getText().toString());
        await(() -> "全部".equals(rows(circle).get(0)));
        assertEquals("全部", rows(circle).get(0));
    }

    /** The push service hands the app a custom message, under the action its stand-in names. */
    void push(String message) {
        // Idling the main looper lets the broadcast reach the app's receiver before the test goes
        // on.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, message));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A comment message: CommentPushData with the comment as JSON text. */
    static String commentMessage(long momentId, String content) {
        JsonObject member = new JsonObject();
        member.addProperty("id", 3);
        member.addProperty("realName", "王五");
        member.addProperty("avatar", "");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", 9001);
        comment.addProperty("momentId", momentId);
        comment.addProperty("partyId", 3);
        comment.addProperty("content", content);
        comment.addProperty("createDate", 1733900000000L);
        comment.add("partyMember", member);
        JsonObject data = new JsonObject();
        // branchMomentComment holds the comment as JSON text, not as a nested object.
        data.addProperty("branchMomentComment", comment.toString());
        return data.toString();
    }

    long storedComments() {
        // Counts the pushed comments that the app keeps in its ObjectBox store.
        return ((MyApplication) app).getBoxStore().boxFor(CommentItemSimple.class).count();
    }

    @Test
    public void pushedCommentsAreStoredShownClearedAndOpened() throws Exception {
        CircleActivity circle = openCircle("zhangsan");
        View card = circle.findViewById(R.id.circle_message_card);
        assertEquals(View.GONE, card.getVisibility());
        // The contents are URL-encoded as pushed, and the two comments refer to different moment
        // ids.
        push(commentMessage(701, "%E5%A5%BD"));
        push(commentMessage(999, "%E6%97%A7"));
        assertEquals(2, storedComments());
        assertEquals(View.VISIBLE, card.getVisibility());

        // Opening the messages screen lists both comments, empties the store and hides the card.
        card.performClick();
        CircleMessageActivity messages = launch(shadowOf(circle).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = visibleTexts(messages.getWindow().getDecorView());
        assertTrue(texts.containsAll(Arrays.asList("王五", "好", "旧")));
        assertEquals(0, storedComments());
        assertEquals(View.GONE, card.getVisibility());

        // The first comment's moment opens normally in its detail.
        CircleDetailActivity detail = openStarted(messages, "好");
        assertEquals("自贡市自流井区第一党支部", ((TextView) detail.findViewById(R.id.nameTv)).getText().toString());

        // The second comment's moment is gone, so the detail shows a toast and closes.
        detail = openStarted(messages, "旧");
        assertEquals("该条朋友圈已经被删除", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void pushedAnnouncementRefreshesTheUnreadCount() throws Exception {
        logIn("zhangsan");
        openMain(R.id.main_tab_home);
        // Drains the requests recorded so far, so only those caused by the push are checked.
        while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) {
            // the calls so far
        }
        // A plain-text message, not comment JSON, makes the app ask again for the unread
        // announcement count.
        push("本周五召开支部党员大会");
        settle();
        List<String> paths = new ArrayList<>();
        for (RecordedRequest r; (r = server.takeRequest(0, TimeUnit.MILLISECONDS)) != null; ) {
            paths.add(r.getPath());
        }
        assertTrue(paths.toString(), paths.contains("/app/party/announcement/unreadCount/1"));
        // Nothing is stored for such a message.
        assertEquals(0, storedComments());
    }
}
