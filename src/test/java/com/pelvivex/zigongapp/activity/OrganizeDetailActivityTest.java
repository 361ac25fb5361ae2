/*
 * Drives the theme-activity detail screen through Robolectric. It reaches the screen from the
 * organize list and reuses the row, tap, text-entry, photo-picking and close-and-record helpers of
 * MeetingDetailActivityTest and ThreeMeetingsActivityTest. Each test opens the detail through
 * open(), which keeps the list screen in the organize field so that a later check can read the
 * list after the detail has changed a status. The detail's child screens are only recorded as
 * intents. The test builds them by hand and feeds their results back with receiveResult or
 * returnResult before it asserts on the detail.
 */
package com.pelvivex.zigongapp.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.pelvivex.zigongapp.activity.MeetingDetailActivityTest.closeAndOpenRecord;
import static com.pelvivex.zigongapp.activity.MeetingDetailActivityTest.photo;
import static com.pelvivex.zigongapp.activity.MeetingDetailActivityTest.pickPhoto;
import static com.pelvivex.zigongapp.activity.MeetingDetailActivityTest.returnResult;
import static com.pelvivex.zigongapp.activity.ThreeMeetingsActivityTest.row;
import static com.pelvivex.zigongapp.activity.ThreeMeetingsActivityTest.setText;
import static com.pelvivex.zigongapp.activity.ThreeMeetingsActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A theme activity's detail: people, photos, the situation record, status changes and closing with
 * attendance.
 */
public class OrganizeDetailActivityTest extends AppTest {

    /**
     * The list screen opened last by open(). organiserStartsItAndTheListHears reads its rows after
     * the detail has changed a status, so it must be the same instance the detail was launched
     * from.
     */
    private OrganizeActivity organize;

    /** Opens the activity from the list filtered by the status strip's item. */
    private OrganizeDetailActivity open(String status, String title) throws Exception {
        organize = ThreeMeetingsActivityTest.openTile(this, "主题党日活动");
        // The status label is clicked first, so the list shows only that status and the title must
        // belong to an activity in it. The row is looked up only after settle, once the filtered
        // rows exist.
        clickText(organize.getWindow().getDecorView(), status);
        settle();
        tap(row(organize.findViewById(R.id.recyclerView), title), R.id.item_activity_content_layout);
        // The tap only records the start intent. launch builds the detail from that intent, and
        // the second settle lets its data arrive before the caller reads any view.
        OrganizeDetailActivity detail = launch(shadowOf(organize).getNextStartedActivity());
        settle();
        return detail;
    }

    private static String text(Activity screen, int id) {
        // If the screen lacks the id, findViewById gives null and getText throws a
        // NullPointerException. If the id names a view that is not a TextView, the cast fails.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<String> texts(Activity screen) {
        return visibleTexts(screen.getWindow().getDecorView());
    }

    @Test
    public void showsPeopleAndPhotosRecordsAndCloses() throws Exception {
        OrganizeDetailActivity detail = open("进行中", "重温入党誓词");
        // The header text is kept to compare with the member screen, whose bare count must equal
        // it once it is wrapped as 参与人员(n).
        String people = text(detail, R.id.activity_detail_join_count);
        assertTrue(texts(detail).contains("活动照片(2)"));
        tap(detail, R.id.activity_detail_user_more);
        ActivityMoreUserActivity more = launch(shadowOf(detail).getNextStartedActivity());
        assertEquals(people, "参与人员(" + text(more, R.id.activity_more_user_count) + ")");

        RecyclerView photos = detail.findViewById(R.id.activity_detail_photos);
        tap(detail, R.id.activity_detail_edit_photo);
        settle();
        // In edit mode, deleting the first photo is refused while only two remain. The toast is
        // checked, and the count stays at 2, so adding one later gives 活动照片(3).
        tap(photos.findViewHolderForAdapterPosition(0).itemView, R.id.item_activity_photo_delete);
        assertEquals("活动照片至少保留2张", ShadowToast.getTextOfLatestToast());

        // Clicking the item at position 1 opens the preview screen, where the name is edited and
        // saved. awaitAnswer waits for the save request before the result code is read.
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        ActivitiesPhotoActivity preview = launch(shadowOf(detail).getNextStartedActivity());
        tap(preview, R.id.item_activity_preview_name_edit);
        setText(preview, R.id.item_activity_preview_name, "集体宣誓");
        tap(preview, R.id.item_activity_preview_edit_name_save);
        awaitAnswer();
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());

        tap(detail, R.id.activity_detail_record);
        // The intent is kept because receiveResult must be given the same intent the detail
        // started, so that the detail can match the result to its request.
        Intent recordIntent = shadowOf(detail).getNextStartedActivity();
        SituationActivity record = launch(recordIntent);
        setText(record, R.id.activity_situation_text, "全体党员重温了入党誓词。");
        clickText(record.getWindow().getDecorView(), "保存");
        // Saving asks for confirmation, and the positive button sends the text. The record's
        // result intent is then handed back, so the detail shows the new situation text.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        awaitAnswer();
        shadowOf(detail).receiveResult(recordIntent, Activity.RESULT_OK, shadowOf(record).getResultIntent());
        assertTrue(texts(detail).contains("全体党员重温了入党誓词。"));

        OrganizeEditPhotoActivity editor = pickPhoto(this, detail, photos, photo("act", 40));
        setText(editor, R.id.edit_photo_name, "合唱");
        tap(editor, R.id.edit_photo_upload);
        // The editor finishes itself once the upload answers. idleUntil waits for that before the
        // editor's result goes back to the detail, whose photo count then reads 3.
        idleUntil(editor::isFinishing);
        returnResult(editor, detail);
        assertTrue(texts(detail).contains("活动照片(3)"));

        // Close it: host and recorder 张三, 李四 late, a sign-in sheet.
        Activity attendance = closeAndOpenRecord(this, detail, "结束活动", R.id.activity_end_late_select, "李四",
                R.id.activity_end_late_count, "迟到（1）人");
        assertEquals("张三", text(attendance, R.id.activity_end_presenter_members));
        assertEquals("李四", text(attendance, R.id.activity_end_late_members));
        assertEquals("迟到（1）人", text(attendance, R.id.activity_end_late_count));
    }

    @Test
    public void choosesTheHostFromTheSearchedList() throws Exception {
        OrganizeDetailActivity detail = open("进行中", "重温入党誓词");
        clickText(detail.getWindow().getDecorView(), "结束活动");
        // EndActivity is built through an ActivityController instead of launch so that the test
        // can pause and resume it after the picker closes. That resume is where the screen is
        // expected to show the chosen host.
        ActivityController<EndActivity> controller = Robolectric.buildActivity(EndActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        settle();
        tap(controller.get(), R.id.activity_end_presenter_select);
        Activity picker = launch(shadowOf(controller.get()).getNextStartedActivity());
        // Tick 吴十, last in the list, then search 张 and tick 张三, now the only row, instead.
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        row(list, "吴十").performClick();
        setText(picker, R.id.activity_end_select_name, "张");
        // The search filters the list asynchronously, so the test waits until 吴十 is gone before
        // ticking 张三. Ticking at once could hit a stale row.
        idleUntil(() -> !visibleTexts(list).contains("吴十"));
        row(list, "张三").performClick();
        picker.finish();
        // Finishing the picker and cycling pause and resume brings the end screen back to the
        // front. It must then show only 张三, so the later pick has to replace the first one.
        controller.pause().resume();
        settle();
        assertEquals("张三", text(controller.get(), R.id.activity_end_presenter_members));
    }

    @Test
    public void organiserStartsItAndTheListHears() throws Exception {
        // The 全部 filter is used because this activity has not started yet. Starting it opens a
        // list dialog, where item 0 is picked, and then a confirmation.
        OrganizeDetailActivity detail = open("全部", "学习贯彻主题党日");
        clickText(detail.getWindow().getDecorView(), "开始活动");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        awaitAnswer();
        assertEquals("进行中", text(detail, R.id.item_activity_status));
        assertEquals("结束活动", text(detail, R.id.item_activity_btn));
        // The list screen kept in organize is not reopened, yet its row must also read 进行中. The
        // status change therefore has to reach it while the detail is in front.
        assertTrue(visibleTexts(row(organize.findViewById(R.id.recyclerView), "学习贯彻主题党日")).contains("进行中"));
    }
}
