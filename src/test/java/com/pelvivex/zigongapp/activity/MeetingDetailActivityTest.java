/*
 * Drives a meeting's detail screen under Robolectric. It opens the meeting from the three-meetings
 * list, checks its people, photos, files and situation record, edits and uploads photos, and runs
 * the organiser's start, cancel and close. The meetings field keeps one list screen per test, so
 * every open selects tabs on that same list, and the close test can read the list's rows
 * afterwards. pickPhoto starts an editor that returnResult later answers back into the screen that
 * started it. Each server call is waited on with awaitAnswer, idleUntil or downloadUntil before
 * anything is asserted.
 */
package com.pelvivex.zigongapp.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import static com.pelvivex.zigongapp.activity.ThreeMeetingsActivityTest.row;
import static com.pelvivex.zigongapp.activity.ThreeMeetingsActivityTest.setText;
import static com.pelvivex.zigongapp.activity.ThreeMeetingsActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A meeting's detail: its people, photos, situation record and files, and the organiser's start,
 * cancel and close with attendance.
 */
public class MeetingDetailActivityTest extends AppTest {

    /**
     * Null until the first open in a test. JUnit makes a new instance for each test, so each test
     * opens the list through its tile once and then reuses it.
     */
    private ThreeMeetingsActivity meetings;

    /** Opens the meeting from its type's tab of the list (1 党小组会 ... 4 党课). */
    private MeetingDetailActivity open(int type, String topic) throws Exception {
        // Only the first call goes through the home tile. Later calls just switch tabs, so an open
        // detail screen never replaces the list.
        if (meetings == null) {
            meetings = ThreeMeetingsActivityTest.openTile(this, "三会一课");
        }
        ((TabLayout) meetings.findViewById(R.id.three_meetings_tab)).getTabAt(type - 1).select();
        // Lets the newly selected tab load its rows before the row lookup below.
        settle();
        // The click goes to the row's content layout, which is what starts the detail screen.
        row(meetings.findViewById(R.id.recyclerView), topic).findViewById(R.id.item_meeting_content_layout).performClick();
        // The detail is built from the intent the list started. No activity-result link exists
        // between the two screens.
        MeetingDetailActivity detail = launch(shadowOf(meetings).getNextStartedActivity());
        settle();
        return detail;
    }

    /**
     * Collects every visible text in the screen's whole window, toolbar and dialogs-in-layout
     * included.
     */
    private static List<String> texts(Activity screen) {
        return visibleTexts(screen.getWindow().getDecorView());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Picks an image from the gallery for the screen's photo grid; answers the editor started. */
    static <T extends Activity> T pickPhoto(AppTest test, Activity screen, RecyclerView grid, File image) throws Exception {
        // The upload tile is taken from the last adapter position.
        RecyclerView.ViewHolder upload = grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1);
        upload.itemView.performClick();
        // In the dialog the upload tile shows, this picks the gallery choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.user_avatar_pick_photo).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // Fails here unless the screen asked the gallery with ACTION_PICK.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick as the gallery would, with the file's Uri as data. The screen then
        // starts the photo editor.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The editor's type comes from the caller's target. A mismatch fails with a
        // ClassCastException at the call site.
        T editor = launch(shadowOf(screen).getNextStartedActivity());
        test.settle();
        return editor;
    }

    /** A photo file of the given side; noisy, so that a large side makes a file over 1 MB. */
    static File photo(String name, int side) throws Exception {
        // An RGB image with no alpha channel.
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        // Seeded with the side, so a given side gives the same pixels on every run.
        Random random = new Random(side);
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) {
                // Random colours barely compress. A side of 700 gives 490,000 pixels at 3 bytes
                // each, about 1.4 MB, while a side of 40 stays small.
                image.setRGB(x, y, random.nextInt());
            }
        }
        // Goes to the system temp folder with a .png suffix.
        File file = File.createTempFile(name, ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Sends the editor's answer back to the screen that started it. */
    static void returnResult(Activity from, Activity to) {
        // Uses the intent the target started for a result, so receiveResult matches its request
        // code.
        Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        // Forwards whatever code and data the finished editor set, unchanged.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void showsPeoplePhotosAndFilesAndEditsPhotos() throws Exception {
        // Type 3 opens the third tab's meeting, which is under way with three photos and one file.
        MeetingDetailActivity detail = open(3, "十一月党员大会");
        List<String> texts = texts(detail);
        assertTrue(texts.contains("进行中"));
        assertTrue(texts.contains("发布组织：自贡市自流井区第一党支部"));
        // Kept to compare with the count on the people screen below.
        String people = text(detail, R.id.activity_detail_join_count);
        assertTrue(texts.contains("会议照片(3)"));
        assertTrue(texts.contains("会议文件(1)"));
        assertTrue(texts.contains("到会党员讨论了发展计划。"));

        tap(detail, R.id.activity_detail_user_more);
        MeetingMoreUserActivity more = launch(shadowOf(detail).getNextStartedActivity());
        // The branch's members (other areas' seeds may add some), 李四 on sick leave among them.
        assertEquals(people, "参会人员(" + text(more, R.id.activity_more_user_count) + ")");
        // At least the two members counted in this meeting's seed data.
        assertTrue(Integer.parseInt(text(more, R.id.activity_more_user_count)) >= 2);
        // Exactly one member is on leave, and the reason shown is 病假.
        assertEquals("1", text(more, R.id.activity_more_user_leave_count));
        assertTrue(texts(more).contains("病假"));

        // Rename the first photo in the preview.
        RecyclerView photos = detail.findViewById(R.id.activity_detail_photos);
        // Adapter position 0 is the first photo.
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent is kept so the preview's answer can be fed back under it.
        Intent previewIntent = shadowOf(detail).getNextStartedActivity();
        ActivitiesPhotoActivity preview = launch(previewIntent);
        tap(preview, R.id.item_activity_preview_name_edit);
        setText(preview, R.id.item_activity_preview_name, "会场全景");
        tap(preview, R.id.item_activity_preview_edit_name_save);
        // Waits for the rename request to return before checking the preview's result code.
        awaitAnswer();
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        // The detail gets only RESULT_OK with no data. The reopened preview still shows the new
        // name, so the detail reloads the photo.
        shadowOf(detail).receiveResult(previewIntent, Activity.RESULT_OK, null);
        settle();
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivitiesPhotoActivity again = launch(shadowOf(detail).getNextStartedActivity());
        assertEquals("会场全景", text(again, R.id.item_activity_preview_name));

        // Delete photos: two must stay.
        tap(detail, R.id.activity_detail_edit_photo);
        // Edit mode makes each photo's delete button usable.
        settle();
        // The first delete needs the dialog's confirm, and the count falls from 3 to 2.
        tap(photos.findViewHolderForAdapterPosition(0).itemView, R.id.item_activity_photo_delete);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        settle();
        assertTrue(texts(detail).contains("会议照片(2)"));
        // At two photos the delete is refused with a toast before any dialog appears.
        tap(photos.findViewHolderForAdapterPosition(0).itemView, R.id.item_activity_photo_delete);
        assertEquals("会议照片至少保留2张", ShadowToast.getTextOfLatestToast());

        // The meeting's file is downloaded from the stand-in and handed to a viewer.
        clickText(detail.getWindow().getDecorView(), "发展党员计划.txt");
        FileViewActivity file = launch(shadowOf(detail).getNextStartedActivity());
        // Taps 下载 again until the button's text turns to 打开, which marks a finished download.
        downloadUntil(() -> clickText(file.getWindow().getDecorView(), "下载"),
                () -> "打开".equals(text(file, R.id.file_view_operate)));
        // On a device public folders lie in external storage; Robolectric keeps them apart.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // Opening the downloaded file hands it to another app instead of showing it here.
        clickText(file.getWindow().getDecorView(), "打开");
        Intent view = shadowOf(file).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The MIME type follows the file's .txt extension.
        assertEquals("text/plain", view.getType());
    }

    @Test
    public void recordsTheSituationAndUploadsPhotos() throws Exception {
        MeetingDetailActivity detail = open(3, "十一月党员大会");
        // The intent is kept so the record screen's result can be delivered under it.
        tap(detail, R.id.activity_detail_record);
        Intent recordIntent = shadowOf(detail).getNextStartedActivity();
        MeetingSituationActivity record = launch(recordIntent);
        setText(record, R.id.activity_situation_text, "会议通过了发展计划。");
        clickText(record.getWindow().getDecorView(), "保存");
        // Saving asks for confirmation first.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        awaitAnswer();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Passes the record screen's own result intent, so the detail can show the new text.
        shadowOf(detail).receiveResult(recordIntent, Activity.RESULT_OK, shadowOf(record).getResultIntent());
        assertTrue(texts(detail).contains("会议通过了发展计划。"));

        // A named meeting photo, large enough to be compressed first.
        MeetingEditPhotoActivity editor = pickPhoto(this, detail, detail.findViewById(R.id.activity_detail_photos), photo("big", 700));
        // Without a name the meeting photo is refused.
        tap(editor, R.id.edit_photo_upload);
        assertEquals("请输入图片名称", ShadowToast.getTextOfLatestToast());
        setText(editor, R.id.edit_photo_name, "表决");
        tap(editor, R.id.edit_photo_upload);
        // Waits until the editor closes itself, after compressing and uploading the 700-pixel
        // photo.
        idleUntil(editor::isFinishing);
        returnResult(editor, detail);
        // Photos rise from the seeded 3 to 4.
        assertTrue(texts(detail).contains("会议照片(4)"));

        // A situation photo needs no name.
        MeetingEditPhotoActivity situation = pickPhoto(this, detail, detail.findViewById(R.id.activity_detail_situation_photo), photo("small", 40));
        // The situation grid's editor needs no name, so the first tap uploads.
        tap(situation, R.id.edit_photo_upload);
        idleUntil(situation::isFinishing);
        returnResult(situation, detail);
        // Situation photos are counted separately from meeting photos.
        assertTrue(texts(detail).contains("记录照片(1)"));

        // Both are stored: a fresh detail reads them back.
        MeetingDetailActivity reopened = open(3, "十一月党员大会");
        assertTrue(texts(reopened).contains("会议照片(4)"));
        assertTrue(texts(reopened).contains("记录照片(1)"));
        assertTrue(texts(reopened).contains("会议通过了发展计划。"));
    }

    @Test
    public void saysSoWhenABigPickedFileCannotBeCompressed() throws Exception {
        MeetingDetailActivity detail = open(3, "十一月党员大会");
        // Over 1 MB, so it is compressed first; but it is no image.
        File broken = File.createTempFile("broken", ".jpg");
        // 1,100 KB of zero bytes is 1,126,400 bytes, above 1 MB (1,048,576), so the editor takes
        // the compress path.
        Files.write(broken.toPath(), new byte[1100 * 1024]);
        MeetingEditPhotoActivity editor = pickPhoto(this, detail, detail.findViewById(R.id.activity_detail_photos), broken);
        setText(editor, R.id.edit_photo_name, "表决");
        // Robolectric reads any file as a 100x100 image unless told, as a device does, to refuse it.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        tap(editor, R.id.edit_photo_upload);
        // Waits for the failure toast from the compression or upload.
        idleUntil(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // The editor's progress dialog is closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The editor stays open so the user can retry or cancel.
        assertFalse(editor.isFinishing());
        tap(editor, R.id.edit_photo_cancel);
        assertTrue(editor.isFinishing());
        // Nothing was added, so the count stays at the seeded 3.
        assertTrue(texts(detail).contains("会议照片(3)"));
    }

    @Test
    public void organiserStartsCancelsAndClosesWithAttendance() throws Exception {
        // Type 2 is the second tab; this meeting has not started yet.
        MeetingDetailActivity waiting = open(2, "第一季度支委会");
        // 开始会议 opens a list dialog. Item 0 starts the meeting, and item 1, used below, cancels it.
        clickText(waiting.getWindow().getDecorView(), "开始会议");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        awaitAnswer();
        // The status text and the button change in place, without reopening the screen.
        assertEquals("进行中", text(waiting, R.id.item_activity_status));
        assertEquals("结束会议", text(waiting, R.id.item_activity_btn));
        // The list heard of the change.
        assertTrue(visibleTexts(row(meetings.findViewById(R.id.recyclerView), "第一季度支委会")).contains("进行中"));

        // A different meeting, so this cancel does not affect the one started above.
        MeetingDetailActivity other = open(3, "十二月党员大会");
        clickText(other.getWindow().getDecorView(), "开始会议");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 0);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        awaitAnswer();
        assertEquals("已取消", text(other, R.id.item_activity_status));
        // A cancelled meeting offers no action button.
        assertFalse(other.findViewById(R.id.item_activity_btn).isShown());

        // Close 十一月党员大会: host, recorder, 吴十 absent, a sign-in sheet.
        MeetingDetailActivity detail = open(3, "十一月党员大会");
        // Puts the named member under unexcused absence and waits until that category's counter
        // reads one.
        Activity record = closeAndOpenRecord(this, detail, "结束会议", R.id.activity_end_absence_select, "吴十",
                R.id.activity_end_absence_count, "无故缺席（1）人");
        assertEquals("张三", text(record, R.id.activity_end_presenter_members));
        assertEquals("吴十", text(record, R.id.activity_end_absence_members));
        // 李四's sick leave, asked before, is kept.
        assertEquals("李四", text(record, R.id.activity_end_leave_sick_members));
        assertEquals("无故缺席（1）人", text(record, R.id.activity_end_absence_count));
        // One attendance photo, the sign-in sheet uploaded during the close.
        assertEquals(1, ((RecyclerView) record.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * Closes through the end screen: host and recorder 张三, the named member in one category, a
     * sign-in sheet; then opens the attendance record.
     */
    static Activity closeAndOpenRecord(AppTest test, Activity detail, String button, int category, String name,
                                       int count, String counted) throws Exception {
        // The button text is a parameter, so the same path serves any screen with such a button.
        clickText(detail.getWindow().getDecorView(), button);
        Intent endIntent = shadowOf(detail).getNextStartedActivity();
        // Built with a controller rather than launch, so choose can pause and resume the end
        // screen. The class is read from the intent, so callers need not know it.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(endIntent.getComponent().getClassName()).asSubclass(Activity.class), endIntent).setup();
        Activity end = controller.get();
        test.settle();
        // Confirming before any choice fails on the host check first.
        tap(end, R.id.activity_end_confirm);
        assertEquals("请选择主持人", ShadowToast.getTextOfLatestToast());
        choose(test, controller, R.id.activity_end_presenter_select, "张三");
        choose(test, controller, R.id.activity_end_record_select, "张三");
        choose(test, controller, category, name);
        // The category counter updates asynchronously, so this waits for the expected text.
        idleUntil(() -> counted.equals(text(end, count)));
        assertEquals("张三", text(end, R.id.activity_end_presenter_members));
        tap(end, R.id.activity_end_confirm);
        // With people chosen, confirming still fails until a sign-in sheet is attached.
        assertEquals("请添加签到表", ShadowToast.getTextOfLatestToast());

        // The sign-in sheet goes through the same gallery and editor path as meeting photos. The
        // end screen's recyclerView serves as the grid.
        Activity sign = pickPhoto(test, end, end.findViewById(R.id.recyclerView), photo("sign", 40));
        tap(sign, R.id.edit_photo_upload);
        idleUntil(sign::isFinishing);
        returnResult(sign, end);
        // All required parts are present now, so the close request is sent.
        tap(end, R.id.activity_end_confirm);
        test.awaitAnswer();
        assertEquals("结束活动成功", ShadowToast.getTextOfLatestToast());
        // Forwards the end screen's result code with no data. The detail then reloads.
        shadowOf(detail).receiveResult(endIntent, shadowOf(end).getResultCode(), null);
        // Waits for the detail's reload before checking that the status reads ended.
        test.awaitAnswer();
        assertEquals("已结束", text(detail, R.id.item_activity_status));

        // The attendance record is offered once the meeting is closed.
        clickText(detail.getWindow().getDecorView(), "考勤记录");
        Activity record = launch(shadowOf(detail).getNextStartedActivity());
        test.settle();
        return record;
    }

    /** Picks the person on the select screen that the end screen's select view opens; back to it. */
    static void choose(AppTest test, ActivityController<? extends Activity> controller, int select, String name) throws Exception {
        // The end screen is read from the controller on every call, so each choice acts on the
        // same instance.
        Activity end = controller.get();
        tap(end, select);
        // Each select view starts its own picker screen.
        Activity picker = launch(shadowOf(end).getNextStartedActivity());
        clickText(picker.getWindow().getDecorView(), name);
        // Finishing the picker alone does not bring the end screen back to the foreground under
        // Robolectric.
        picker.finish();
        // Pausing and resuming plays the return to the end screen, letting it show the choice made
        // on the picker.
        controller.pause().resume();
        test.settle();
    }
}
