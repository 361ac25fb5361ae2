/*
 * Runs 主题党日活动 from the branch tab under Robolectric. It checks the list's sign-up counts and
 * deadlines, signing up to another branch's activity, asking leave from one's own, the status
 * strip's filtering, and adding and editing an activity. counts parses a row's 人数 text, so the
 * tests can compare free places before and after each change. An add or edit screen's answer is
 * fed back into the list, which then reloads.
 */
package com.pelvivex.zigongapp.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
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

import static com.pelvivex.zigongapp.activity.ThreeMeetingsActivityTest.openTile;
import static com.pelvivex.zigongapp.activity.ThreeMeetingsActivityTest.row;
import static com.pelvivex.zigongapp.activity.ThreeMeetingsActivityTest.setText;
import static com.pelvivex.zigongapp.activity.ThreeMeetingsActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 主题党日活动 from the branch tab: the list with its status strip and sign-up countdowns,
 * signing up, asking leave, adding and editing an activity.
 */
public class OrganizeActivityTest extends AppTest {

    /**
     * Reads a text inside a row view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A row's "人数:taking part/room": its branch's members and sign-ups, and those plus the limit. */
    private static int[] counts(View row) {
        // Splits after the prefix and keeps the first two figures. For 人数:2/7 it returns {2, 7},
        // leaving 5 free places. Any third figure is ignored.
        String[] parts = text(row, R.id.item_activity_count).substring("人数:".length()).split("/");
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
    }

    @Test
    public void listsSignsUpAndAsksLeave() throws Exception {
        OrganizeActivity organize = openTile(this, "主题党日活动");
        RecyclerView list = organize.findViewById(R.id.recyclerView);
        // Own branch: its two members take part, up to five from other branches may sign up.
        View own = row(list, "学习贯彻主题党日");
        int[] ownCount = counts(own);
        // Room minus those taking part gives the five places open to other branches.
        assertEquals(5, ownCount[1] - ownCount[0]);
        assertTrue(text(own, R.id.item_activity_deadline).length() > 0);
        // The deadline is shown and has not passed.
        assertFalse("报名截止".equals(text(own, R.id.item_activity_deadline)));
        // Members of the organising branch are already in, so their button asks leave instead of
        // signing up.
        assertEquals("请假", text(own, R.id.item_activity_btn));

        View other = row(list, "第二支部志愿服务");
        int[] before = counts(other);
        // The other branch's activity has two free places.
        assertEquals(2, before[1] - before[0]);
        tap(other, R.id.item_activity_btn);
        // Signing up asks for confirmation.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        settle();
        // Once signed up, the member can ask leave from it too.
        assertEquals("请假", text(row(list, "第二支部志愿服务"), R.id.item_activity_btn));

        tap(row(list, "学习贯彻主题党日"), R.id.item_activity_btn);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.dialog_activity_leave_1)).setChecked(true);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        settle();
        assertEquals("已请假", text(row(list, "学习贯彻主题党日"), R.id.item_activity_btn));

        // The status strip filters; the sign-up is stored and counted.
        clickText(organize.getWindow().getDecorView(), "已结束");
        settle();
        List<String> texts = visibleTexts(list);
        // Ended: of its three, 李四 is on public leave in the attendance.
        assertEquals("人数:3/2/8", text(row(list, "参观红色教育基地"), R.id.item_activity_count));
        assertFalse(texts.contains("学习贯彻主题党日"));
        clickText(organize.getWindow().getDecorView(), "未开始");
        settle();
        int[] after = counts(row(list, "第二支部志愿服务"));
        // The sign-up added one to those taking part while the total room stayed the same.
        assertEquals(before[0] + 1, after[0]);
        assertEquals(before[1], after[1]);
        assertEquals("已请假", text(row(list, "学习贯彻主题党日"), R.id.item_activity_btn));
        // An activity under a status other than 未开始 does not appear under this filter.
        assertFalse(visibleTexts(list).contains("重温入党誓词"));
    }

    @Test
    public void addsAndEditsAnActivity() throws Exception {
        OrganizeActivity organize = openTile(this, "主题党日活动");
        clickText(organize.getWindow().getDecorView(), "添加");
        Intent addIntent = shadowOf(organize).getNextStartedActivity();
        OrganizeAddActivity add = launch(addIntent);
        tap(add, R.id.activity_add_btn_commit);
        assertEquals("请输入活动主题", ShadowToast.getTextOfLatestToast());

        // One day in milliseconds: 86,400,000.
        long day = 24 * 3600 * 1000L;
        long now = System.currentTimeMillis();
        setText(add, R.id.activity_add_check_title_text, "清洁家园行动");
        // Start in three days and end in four, so the times are valid.
        setText(add, R.id.activity_add_check_start_time_text, ActivityUtil.FORMAT_DATE_TIME.format(new Date(now + 3 * day)));
        setText(add, R.id.activity_add_check_end_time_text, ActivityUtil.FORMAT_DATE_TIME.format(new Date(now + 4 * day)));
        // A deadline five days out lies after the start in three, so the commit is refused.
        setText(add, R.id.activity_add_check_deadline_time_text, ActivityUtil.FORMAT_DATE_TIME.format(new Date(now + 5 * day)));
        setText(add, R.id.activity_add_check_out_count_text, "3");
        setText(add, R.id.activity_add_check_address_text, "五星街社区");
        setText(add, R.id.activity_add_introduction, "清理社区环境。");
        tap(add, R.id.activity_add_btn_commit);
        assertEquals("活动报名截止时间不能晚于开始时间", ShadowToast.getTextOfLatestToast());
        // A deadline two days out comes before the start, and the add is accepted.
        setText(add, R.id.activity_add_check_deadline_time_text, ActivityUtil.FORMAT_DATE_TIME.format(new Date(now + 2 * day)));
        tap(add, R.id.activity_add_btn_commit);
        awaitAnswer();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The list only needs RESULT_OK to reload.
        shadowOf(organize).receiveResult(addIntent, Activity.RESULT_OK, null);
        settle();
        RecyclerView list = organize.findViewById(R.id.recyclerView);
        int[] added = counts(row(list, "清洁家园行动"));
        // The limit of 3 entered above shows as three free places.
        assertEquals(3, added[1] - added[0]);
        tap(row(list, "清洁家园行动"), R.id.item_activity_edit);
        Intent editIntent = shadowOf(organize).getNextStartedActivity();
        OrganizeAddActivity edit = launch(editIntent);
        // The edit reopens the same form with the activity's values and changes only the limit.
        setText(edit, R.id.activity_add_check_out_count_text, "8");
        tap(edit, R.id.activity_add_btn_commit);
        awaitAnswer();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        shadowOf(organize).receiveResult(editIntent, Activity.RESULT_OK, null);
        settle();
        // Those taking part are unchanged, so the room grows by the new limit of 8.
        assertEquals(8, counts(row(list, "清洁家园行动"))[1] - added[0]);
    }
}
