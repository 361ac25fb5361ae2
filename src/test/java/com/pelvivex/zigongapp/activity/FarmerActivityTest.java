/*
 * Covers the evening school's training records. openRecords logs a member in, opens the branch tab
 * and picks the first entry of its chooser. Once the server has answered, it launches the records
 * screen, but only if that is the screen that was started. Helpers pick list-dialog items, read
 * row titles and field texts, type into fields and feed a gallery result into the form. The tests
 * check that a member without access gets only a toast, that a member without save rights sees no
 * add button, and a full add, edit and view of one record.
 */
package com.pelvivex.zigongapp.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The evening school's training records, reached from the branch tab's 工作档案 chooser. */
public class FarmerActivityTest extends AppTest {

    /**
     * Set by openRecords so that the intent the chooser started can be read from it.
     */
    private MainActivity main;

    /** Picks the chooser's 工作档案 as the member; answers the screen it opened, if any. */
    private FarmerActivity openRecords(String username) throws Exception {
        logIn(username);
        main = openMain(R.id.main_tab_branch);
        clickText(main.getWindow().getDecorView(), "工作档案");
        pick(0);
        awaitAnswer();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Returns null both when nothing was started and when some other screen was, so callers
        // can tell a refusal from access.
        if (next == null || !next.getComponent().getClassName().equals(FarmerActivity.class.getName())) {
            return null;
        }
        FarmerActivity records = launch(next);
        settle();
        return records;
    }

    /**
     * Clicks an item of the latest list dialog as a tap would: the row view is built from the
     * adapter, and its position is passed as both position and id.
     */
    private static void pick(int item) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
    }

    /**
     * Reads only the rows the list has laid out as children, in the order they are shown.
     */
    private static List<String> titles(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        String[] titles = new String[list.getChildCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((TextView) list.getChildAt(i).findViewById(R.id.item_farmer_title)).getText().toString();
        }
        return asList(titles);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Chooses a picture from the gallery for the form's photo slot. */
    private void choosePhoto(FarmerTrainingRecordAddActivity form, int slot) throws Exception {
        // The file only has to exist for the Uri handed back below, so a few bytes are enough.
        File picture = new File(app.getCacheDir(), "class.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        form.findViewById(slot).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.user_avatar_pick_photo).performClick();
        // Returns the picker intent the form started with RESULT_OK and the file's Uri, as if the
        // user had chosen it in the gallery; awaitAnswer then waits for the answer that follows.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        awaitAnswer();
    }

    @Test
    public void aBranchThatIsNoEveningSchoolIsTurnedAway() throws Exception {
        // No FarmerActivity is started for this member, so the helper returns null and only the
        // refusal toast is left.
        assertEquals(null, openRecords("wangwu"));
        assertEquals("您没有权限查看该功能", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMemberWhoMayNotSaveSeesTheRecordsOnly() throws Exception {
        FarmerActivity records = openRecords("wujiu");
        assertEquals(asList("茶叶春季管护技术"), titles(records));
        // The add button is gone, yet the existing record is still listed.
        assertEquals(View.GONE, records.findViewById(R.id.farmer_add).getVisibility());
    }

    @Test
    public void addEditAndViewARecord() throws Exception {
        FarmerActivity records = openRecords("zhouba");
        records.findViewById(R.id.farmer_add).performClick();
        FarmerTrainingRecordAddActivity form = launch(shadowOf(records).getNextStartedActivity());
        settle();
        assertEquals("荣县双石镇农民夜校（市级示范校）", text(form, R.id.farmer_add_school_type));
        form.findViewById(R.id.farmer_add_commit).performClick();
        // An empty form is refused because it has no photo.
        assertEquals("请至少上传一张图片", ShadowToast.getTextOfLatestToast());

        choosePhoto(form, R.id.farmer_add_upload_picture_1);
        // One of the four photo slots is now filled.
        assertEquals("(1/4)", text(form, R.id.farmer_add_photo_count));
        type(form, R.id.farmer_add_picture_name_1, "夜校课堂");
        type(form, R.id.farmer_add_subject, "生猪防疫知识");
        form.findViewById(R.id.farmer_add_course_type).performClick();
        // The second course type is picked, and the saved row later shows it as 农业技术.
        pick(1);
        form.findViewById(R.id.farmer_add_study_time).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 11 shows up in the form's text as month 12.
        date.updateDate(2026, 11, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        type(form, R.id.farmer_add_headmaster, "孙校长");
        type(form, R.id.farmer_add_vice_president, "刘副校长");
        type(form, R.id.farmer_add_teacher_in_charge, "陈老师");
        type(form, R.id.farmer_add_teacher, "王兽医");
        type(form, R.id.farmer_add_professional_title, "兽医师");
        type(form, R.id.farmer_add_count, "28");
        type(form, R.id.farmer_add_content, "讲解常见疫病的预防。");
        form.findViewById(R.id.farmer_add_commit).performClick();
        awaitAnswer();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // The new record heads the list above the one already there, and its row names the
        // logged-in member as recorder.
        assertEquals(asList("生猪防疫知识", "茶叶春季管护技术"), titles(records));
        RecyclerView list = records.findViewById(R.id.recyclerView);
        assertEquals("授课类型：农业技术", text(list.getChildAt(0), R.id.item_farmer_course_type));
        assertEquals("记录人：周八", text(list.getChildAt(0), R.id.item_farmer_recorder));

        // Edited from its row: the form comes filled in, and the list shows the change.
        list.getChildAt(0).findViewById(R.id.item_activity_edit).performClick();
        form = launch(shadowOf(records).getNextStartedActivity());
        settle();
        // Teacher and date come back from the saved record, so only the subject has to change.
        assertEquals("王兽医", text(form, R.id.farmer_add_teacher));
        assertEquals("2026-12-01", text(form, R.id.farmer_add_study_time_text));
        type(form, R.id.farmer_add_subject, "生猪防疫与养殖");
        form.findViewById(R.id.farmer_add_commit).performClick();
        awaitAnswer();
        assertEquals(asList("生猪防疫与养殖", "茶叶春季管护技术"), titles(records));
        // The edited row keeps its place at the top and now shows a last-edited time.
        assertTrue(text(list.getChildAt(0), R.id.item_farmer_update_time).startsWith("最后编辑："));

        list.getChildAt(0).findViewById(R.id.item_farmer_content).performClick();
        FarmerDetailActivity detail = launch(shadowOf(records).getNextStartedActivity());
        settle();
        assertEquals("班主任：陈老师", text(detail, R.id.farmer_detail_head_teacher));
        assertEquals("讲座主题：生猪防疫与养殖", text(detail, R.id.farmer_detail_topic));
        assertEquals("夜校课堂", text(detail, R.id.farmer_detail_image_name_1));
        // Only one photo was uploaded, so the second image slot is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.farmer_detail_image_2).getVisibility());
        detail.findViewById(R.id.farmer_detail_image_1).performClick();
        FarmerPhotoActivity photos = launch(shadowOf(detail).getNextStartedActivity());
        // The viewer shows the photo's name and its position, 1 of 1.
        assertEquals(asList("夜校课堂", "1", "/1"), visibleTexts(photos.getWindow().getDecorView()));
    }

    /**
     * This overload reads from row views; the Activity overload above reads whole screens.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
