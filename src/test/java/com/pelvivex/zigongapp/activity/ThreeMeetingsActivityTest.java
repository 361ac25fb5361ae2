/*
 * Covers 三会一课 from the branch tab. openTile logs in, waits for the tile to render, clicks it and
 * launches the started screen, and row finds a visible list row by one of its texts. One test
 * switches tabs to list meetings by type, then asks sick leave for one meeting through a dialog
 * and checks that the choice survives a reload. The other adds a meeting, meeting each validation
 * toast in turn, then edits it. After each save it passes RESULT_OK back to the list by hand, so
 * that the list reloads.
 */
package com.pelvivex.zigongapp.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.util.ActivityUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 三会一课 from the branch tab: meetings listed by type, leave asked for one, a meeting added and
 * edited.
 */
public class ThreeMeetingsActivityTest extends AppTest {

    /** Logs in as zhangsan (committee of 第一党支部) and opens the branch tab's tile. */
    static <T extends Activity> T openTile(AppTest test, String tile) throws Exception {
        // Static, with the test passed in, so other test classes can reuse it.
        test.logIn("zhangsan");
        MainActivity main = test.openMain(R.id.main_tab_branch);
        // The tiles appear only after loading, so clicking earlier would find no such text.
        idleUntil(() -> visibleTexts(main.getWindow().getDecorView()).contains(tile));
        clickText(main.getWindow().getDecorView(), tile);
        T screen = launch(shadowOf(main).getNextStartedActivity());
        test.settle();
        return screen;
    }

    /** The shown row of the list that displays the text. */
    static View row(RecyclerView list, String text) {
        // Only attached children are searched, so a row scrolled out of view counts as absent and
        // fails the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // Fails with the missing text in the message instead of returning null.
        throw new AssertionError("no row shows " + text);
    }

    private static List<String> texts(Activity screen) {
        return visibleTexts(screen.getWindow().getDecorView());
    }

    @Test
    public void listsMeetingsByTypeAndAsksLeave() throws Exception {
        ThreeMeetingsActivity meetings = openTile(this, "三会一课");
        assertTrue(texts(meetings).contains("第一党小组学习会"));
        // Tab 0 lists the group meeting but not the committee one; tab 1 below swaps them.
        assertFalse(texts(meetings).contains("第一季度支委会"));

        TabLayout tabs = meetings.findViewById(R.id.three_meetings_tab);
        tabs.getTabAt(1).select();
        settle();
        assertTrue(texts(meetings).contains("第一季度支委会"));
        assertFalse(texts(meetings).contains("第一党小组学习会"));

        RecyclerView list = meetings.findViewById(R.id.recyclerView);
        row(list, "第一季度支委会").findViewById(R.id.item_meeting_btn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.dialog_activity_leave_2)).setChecked(true);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        settle();
        View row = row(list, "第一季度支委会");
        assertEquals("病假", ((TextView) row.findViewById(R.id.item_meeting_leave_type)).getText().toString());
        // Once leave is asked, the row's button is no longer shown.
        assertFalse(row.findViewById(R.id.item_meeting_btn).isShown());

        // The leave is stored: read back after the list is loaded again.
        tabs.getTabAt(0).select();
        tabs.getTabAt(1).select();
        settle();
        assertTrue(visibleTexts(row(list, "第一季度支委会")).contains("病假"));
    }

    @Test
    public void addsAndEditsAMeeting() throws Exception {
        ThreeMeetingsActivity meetings = openTile(this, "三会一课");
        ((TabLayout) meetings.findViewById(R.id.three_meetings_tab)).getTabAt(1).select();
        settle();
        clickText(meetings.getWindow().getDecorView(), "添加");
        Intent addIntent = shadowOf(meetings).getNextStartedActivity();
        // Adding from the second tab passes meeting type 2; the 0 default would mean no type was
        // passed.
        assertEquals(2, addIntent.getIntExtra("key_meeting_type", 0));
        ThreeMeetingsAddActivity add = launch(addIntent);

        // Each failed commit shows one toast and stays open: the type is checked first, then the
        // name, then the time order.
        tap(add, R.id.three_meeting_btn_commit);
        assertEquals("请选择会议类别", ShadowToast.getTextOfLatestToast());
        tap(add, R.id.three_meeting_check_type);
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing the list's first entry satisfies the type check.
        types.getListView().performItemClick(null, 0, 0);
        tap(add, R.id.three_meeting_btn_commit);
        assertEquals("请输入会议名称", ShadowToast.getTextOfLatestToast());

        // One day is 86400000 ms; the start lies two days ahead and the end only one, so the end
        // comes before the start.
        long day = 24 * 3600 * 1000L;
        setText(add, R.id.three_meeting_check_title_text, "组织生活会筹备");
        setText(add, R.id.three_meeting_check_start_time_text, ActivityUtil.FORMAT_DATE_TIME.format(new Date(System.currentTimeMillis() + 2 * day)));
        setText(add, R.id.three_meeting_check_end_time_text, ActivityUtil.FORMAT_DATE_TIME.format(new Date(System.currentTimeMillis() + day)));
        setText(add, R.id.three_meeting_check_address_text, "党员活动室");
        setText(add, R.id.three_meeting_introduction, "筹备年度组织生活会。");
        tap(add, R.id.three_meeting_btn_commit);
        assertEquals("会议结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        // Moving the end to three days ahead places it after the start, so the commit goes
        // through.
        setText(add, R.id.three_meeting_check_end_time_text, ActivityUtil.FORMAT_DATE_TIME.format(new Date(System.currentTimeMillis() + 3 * day)));
        tap(add, R.id.three_meeting_btn_commit);
        awaitAnswer();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The add screen was launched on its own, so its result is handed back to the list by hand
        // to make it reload.
        shadowOf(meetings).receiveResult(addIntent, Activity.RESULT_OK, null);
        settle();
        RecyclerView list = meetings.findViewById(R.id.recyclerView);
        row(list, "组织生活会筹备").findViewById(R.id.item_meeting_edit).performClick();
        Intent editIntent = shadowOf(meetings).getNextStartedActivity();
        ThreeMeetingsAddActivity edit = launch(editIntent);
        // The edit form opens filled with the saved meeting, here its address.
        assertEquals("党员活动室", ((TextView) edit.findViewById(R.id.three_meeting_check_address_text)).getText().toString());
        setText(edit, R.id.three_meeting_check_title_text, "年度组织生活会筹备");
        setText(edit, R.id.three_meeting_check_address_text, "五星街会议室");
        tap(edit, R.id.three_meeting_btn_commit);
        awaitAnswer();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        shadowOf(meetings).receiveResult(editIntent, Activity.RESULT_OK, null);
        settle();
        List<String> row = visibleTexts(row(list, "年度组织生活会筹备"));
        assertTrue(row.contains("地址:五星街会议室"));
        // The old title is gone as a whole text, so the edit replaced the meeting rather than
        // adding a second one.
        assertFalse(texts(meetings).contains("组织生活会筹备"));
    }

    /** Clicks the view and lets the main looper run (ButterKnife ignores a click until it has). */
    static void tap(Activity screen, int id) {
        tap(screen.getWindow().getDecorView(), id);
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Running the looper after the click also lets any dialog or toast the click posts appear
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void setText(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }
}
