/*
 * Exercises the forum. openForum walks from the home tile through the section grid, where one
 * section only shows a toast, to the topic list. The tests then check the pinned head and the full
 * list, the pinned-topics screen, sorting by reply time, the filter drawer, a slow first load, a
 * refresh ended by a lost network, and publishing a topic with a picture. next, texts and slide
 * are static so that PioneerBBSDetailActivityTest can reuse them. The tall h2000dp qualifier gives
 * the lists room to lay out many rows at once, which matters because visibleTexts reads only rows
 * that exist as views.
 */
package com.pelvivex.zigongapp.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.util.SharePreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The forum from the home tile: its sections, the topic list with its pinned head, sort and
 * filter, all pinned topics, and publishing a topic.
 */
@Config(qualifiers = "h2000dp")
public class PioneerBBSActivityTest extends AppTest {

    /**
     * The activity the screen started last, built and shown. Its intent goes through a Parcel, as
     * between activities on a device, so the screens don't share the objects in its extras.
     */
    static <T extends Activity> T next(Activity from) throws Exception {
        Parcel parcel = Parcel.obtain();
        shadowOf(from).getNextStartedActivity().writeToParcel(parcel, 0);
        // The data position is reset after writing. Otherwise createFromParcel would start reading
        // at the end of the written data.
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after the Intent has been fully read out of it.
        parcel.recycle();
        return launch(intent);
    }

    /** Logged in, from the home tile through the section grid to the topic list. */
    PioneerBBSActivity openForum(String username) throws Exception {
        logIn(username);
        MainActivity main = openMain(R.id.main_tab_home);
        clickText(main.getWindow().getDecorView(), "先锋论坛");
        PioneerBBSTmpActivity sections = next(main);
        clickText(sections.getWindow().getDecorView(), "先锋影像");
        // 先锋影像 must only show the toast and leave the grid in place, so the next click on 党建问答
        // still finds it.
        assertEquals("功能建设中", ShadowToast.getTextOfLatestToast());
        clickText(sections.getWindow().getDecorView(), "党建问答");
        PioneerBBSActivity forum = next(sections);
        settle();
        // Frames run, so that the rows show (and open) the topics of the last load.
        slide(forum);
        return forum;
    }

    /** The texts of a screen's list, dates left out (they follow the machine's time zone). */
    static List<String> texts(Activity activity) {
        return visibleTexts(activity.findViewById(R.id.recyclerView)).stream()
                .filter(t -> !t.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")).collect(Collectors.toList());
    }

    /** Lets a drawer slide or a row change: frames are drawn while time runs. */
    static void slide(Activity activity) {
        // Drawing needs a canvas, so a 400 by 400 bitmap is used only as a target whose pixels are
        // never read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        // Fifty rounds of 20 ms move the main looper's clock by one second in all. A frame is
        // drawn after each step, so animations and layout that advance with drawing reach their
        // end.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void sectionsLeadToTheTopicListWithItsPinnedHead() throws Exception {
        PioneerBBSActivity forum = openForum("zhangsan");
        // Each row shows four texts: category, author, title and reply count. The head shows two
        // pinned rows between 置顶贴子 and 查看更多置顶, so those two topics appear again in the full list
        // under 全部贴子.
        assertEquals(Arrays.asList("置顶贴子",
                "支部工作", "王五", "支部工作台账怎么整理？", "回复(0)",
                "党建杂谈", "王五", "主题党日活动有哪些好形式？", "回复(0)",
                "查看更多置顶", "全部贴子",
                "其他", "老张", "分享一篇学习心得", "回复(0)",
                "支部工作", "王五", "支部工作台账怎么整理？", "回复(0)",
                "党建问答", "小李", "党费交纳基数怎么计算？", "回复(1)",
                "党建杂谈", "王五", "主题党日活动有哪些好形式？", "回复(0)",
                "党建问答", "王五", "如何规范开展三会一课？", "回复(2)"), texts(forum));
        // zhangsan moderates category 1 (seeded), which the detail screens read.
        assertTrue(new SharePreferenceUtil(app).getBoolean("key_type_qa_owner"));

        clickText(forum.findViewById(R.id.recyclerView), "查看更多置顶");
        PioneerStickActivity pinned = next(forum);
        settle();
        // Keeping only texts that end in the full-width ？ picks out the titles. The pinned screen
        // lists three topics where the head showed two.
        assertEquals(Arrays.asList("支部工作台账怎么整理？", "主题党日活动有哪些好形式？", "如何规范开展三会一课？"),
                texts(pinned).stream().filter(t -> t.endsWith("？")).collect(Collectors.toList()));
    }

    @Test
    public void aSlowFirstAnswerLoadsOnceAndALostNetworkEndsTheRefresh() throws Exception {
        logIn("zhangsan");
        requestsTo("");
        answerAfter(150);
        // The forum is launched directly, without the section grid, so the count of requests
        // covers only the forum's own loads.
        PioneerBBSActivity forum = launch(new Intent(app, PioneerBBSActivity.class));
        settle();
        // the pinned topics, then page 1
        assertEquals(2, requestsTo("/app/party/forum/getForumTopicList"));

        answerAfter(-1);
        SmartRefreshLayout refresh = forum.findViewById(R.id.refreshLayout);
        // A refresh on a lost network must still be finished by its failure path. Otherwise
        // isRefreshing would stay true after settle.
        refresh.autoRefresh();
        settle();
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void sortAndFilterReachTheList() throws Exception {
        PioneerBBSActivity forum = openForum("zhangsan");
        forum.findViewById(R.id.pioneer_toggle_reply_time).performClick();
        settle();
        List<String> byReply = texts(forum);
        // After the 全部贴子 header, texts ending in ？, 心 or 得 are taken as titles, since the
        // character class matches one final character. The first three must follow the reply-time
        // order.
        assertEquals(Arrays.asList("党费交纳基数怎么计算？", "如何规范开展三会一课？", "分享一篇学习心得"),
                byReply.subList(byReply.indexOf("全部贴子") + 1, byReply.size()).stream()
                        .filter(t -> t.matches(".*[？心得]")).limit(3).collect(Collectors.toList()));

        forum.findViewById(R.id.pioneer_btn_filtrate).performClick();
        // The drawer slides in over frames, so slide runs before any of its texts can be clicked.
        slide(forum);
        View drawer = forum.findViewById(R.id.pioneer_right_layout);
        clickText(drawer, "我回复的");
        clickText(drawer, "党建问答");
        // 我回复的 together with 党建问答 must leave a single topic under 全部贴子 once 确定 applies the filter.
        clickText(drawer, "确定");
        settle();
        List<String> filtered = texts(forum);
        assertEquals(Arrays.asList("全部贴子", "党建问答", "王五", "如何规范开展三会一课？", "回复(2)"),
                filtered.subList(filtered.indexOf("全部贴子"), filtered.size()));
    }

    @Test
    public void publishingUploadsTheImageFirstAndTheListShowsTheTopic() throws Exception {
        PioneerBBSActivity forum = openForum("zhangsan");
        shadowOf(forum).clickMenuItem(R.id.menu_bbs_type_1);
        // peekNextStartedActivity leaves the intent queued so that next can still take it. The
        // kept intent is handed to receiveResult later, so the forum can match the publisher's
        // result.
        Intent publishIntent = shadowOf(forum).peekNextStartedActivity();
        PublishBBSActivity publish = next(forum);
        assertEquals("发布党建问答", publish.getSupportActionBar().getTitle());

        publish.findViewById(R.id.publish_bbs_btn).performClick();
        // With no content, publishing is refused with a toast before any confirmation dialog
        // appears.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        RecyclerView photos = publish.findViewById(R.id.publish_bbs_photos);
        // The first cell of the photo grid opens a dialog. Its 从相册选择 entry starts a picker for a
        // result, which is answered with a file URI.
        photos.getChildAt(0).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        File picture = new File(app.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        awaitAnswer();
        assertEquals(2, photos.getAdapter().getItemCount());

        ((EditText) publish.findViewById(R.id.publish_bbs_content)).setText("新的问题");
        publish.findViewById(R.id.publish_bbs_btn).performClick();
        // Confirming sends the topic. The publisher must then end with RESULT_OK, and the forum
        // reloads when that result comes back.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        awaitAnswer();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());

        shadowOf(forum).receiveResult(publishIntent, Activity.RESULT_OK, null);
        settle();
        List<String> texts = texts(forum);
        // The new topic must be the first row under 全部贴子, shown under the logged-in user's name.
        assertEquals(Arrays.asList("党建问答", "张三", "新的问题", "回复(0)"),
                texts.subList(texts.indexOf("全部贴子") + 1, texts.indexOf("全部贴子") + 5));
        // The new topic's row shows the uploaded picture.
        RecyclerView list = forum.findViewById(R.id.recyclerView);
        // If no row shows the topic, pictures stays at -1 and the check fails. If several rows
        // show it, the last one decides.
        int pictures = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains("新的问题")) {
                pictures = ((ViewGroup) list.getChildAt(i).findViewById(R.id.item_pioneer_pictures)).getChildCount();
            }
        }
        assertEquals(1, pictures);
    }
}
