/*
 * Robolectric tests of the branch tab's other tiles. Each logs a seeded member in, opens a page
 * and checks visible strings, toasts and dialog contents against the seeded data. The health check
 * is reached through a list dialog instead of BranchTab. Its month and year are chosen by pick,
 * which finds the picker dialog's NumberPicker wheels with collectPickers, sets them in order and
 * confirms. The @Config qualifier gives every test here a 400 by 1200 dp screen.
 */
package com.pelvivex.zigongapp.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The branch tab's tiles beside tasks, meetings and activities: party fee, 党务助手, member
 * transfers and the health check.
 */
@Config(qualifiers = "w400dp-h1200dp")
public class BranchFunctionTilesTest extends AppTest {

    private static List<String> texts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first and adds wheels in child order, so the first picker laid out
     * gets the first value; on a year and month dialog pick(2026, 11) sets 2026 and then 11.
     */
    private static void collectPickers(View view, List<NumberPicker> pickers) {
        if (view instanceof NumberPicker) {
            pickers.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPickers(((ViewGroup) view).getChildAt(i), pickers);
            }
        }
    }

    /** Sets the wheels of the picker dialog shown last and confirms. */
    private void pick(int... values) {
        // Must run right after the click that opened the picker, since it takes whichever dialog
        // was shown last.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collectPickers(picker.getWindow().getDecorView(), wheels);
        // values may be shorter than the wheel list, which leaves later wheels as they were; a
        // longer one makes get throw IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        clickText(picker.getWindow().getDecorView(), "确定");
        settle();
    }

    @Test
    public void partyFeeShowsTheNewestMonthEnteredOrSaysNoneIs() throws Exception {
        Activity fee = BranchTab.open(this, "zhangsan", "党费缴纳");
        assertTrue(texts(fee).containsAll(List.of("50.0", "线下缴费成功")));

        // wushi has no fee record, so the page warns by toast and shows no payment status.
        Activity none = BranchTab.open(this, "wushi", "党费缴纳");
        assertEquals("缴费信息未录入，请联系管理员", ShadowToast.getTextOfLatestToast());
        assertTrue(!texts(none).contains("线下缴费成功"));
    }

    @Test
    public void partyAssistantListsTheArticlesOfItsColumns() throws Exception {
        Activity assistant = BranchTab.open(this, "zhangsan", "党务助手");
        List<String> texts = texts(assistant);
        assertTrue(texts.containsAll(List.of("党务知识", "常用表格", "发展党员工作流程")));
    }

    @Test
    public void transfersShowTheBranchRecordsAndASuspendedOnesReason() throws Exception {
        Activity transfers = BranchTab.open(this, "zhangsan", "党员信息转接");
        List<String> texts = texts(transfers);
        assertTrue(texts.containsAll(List.of("吴十", "荣县旭阳镇党支部", "李四", "自贡市贡井区第二党支部",
                "转接成功")));
        // Compares positions, so 吴十's record must be listed above 李四's.
        assertTrue(texts.indexOf("吴十") < texts.indexOf("李四"));

        // The link on the suspended record opens a dialog holding its reason.
        clickText(transfers.getWindow().getDecorView(), "挂起？>>");
        Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(reason.getWindow().getDecorView()).contains("原支部党费缴纳记录未核清。"));
    }

    @Test
    public void healthCheckReportsAMonthAndExaminesAYear() throws Exception {
        logIn("zhangsan");
        MainActivity main = openMain(R.id.main_tab_branch);
        clickText(main.getWindow().getDecorView(), "工作档案");
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the second entry (position 1, id 1) of the 工作档案 choice list, which starts the
        // health check page that launch then builds.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        Activity check = launch(shadowOf(main).getNextStartedActivity());
        settle();

        check.findViewById(R.id.physical_exam_month_layout).performClick();
        // Year wheel first and month second, so this picks November 2026.
        pick(2026, 11);
        List<String> texts = texts(check);
        assertTrue(texts.contains("2026年11月"));
        // 张三 paid 50 of November's 80, 李四 owes 30; two 党建之窗 articles of 三会一课, a 党课 and a 党员大会.
        assertEquals("80.00", text(check, R.id.physical_exam_month_party_fee));
        // Amounts are formatted with two decimals, so 50 shows as 50.00.
        assertEquals("50.00", text(check, R.id.physical_exam_month_payable));
        assertEquals("30.00", text(check, R.id.physical_exam_month_unpaid));
        assertEquals("1", text(check, R.id.physical_exam_month_unpaid_count));
        assertEquals("2", text(check, R.id.physical_exam_month_window_count));
        assertEquals("2", text(check, R.id.physical_exam_month_three_meeting));

        // The year report view must be open, and settled, before its check layout is clicked.
        check.findViewById(R.id.physical_exam_year_report).performClick();
        settle();
        check.findViewById(R.id.physical_exam_check_layout).performClick();
        // A single value sets only the first wheel, the year.
        pick(2025);
        assertEquals("组织生活会记录不全", text(check, R.id.physical_exam_symptom));
        assertEquals("诊断分数：85", text(check, R.id.physical_exam_diagnose_result_score));
        assertEquals("自贡市自流井区第一党支部", text(check, R.id.physical_exam_org_name));
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
