/*
 * Runs the course-test flow end to end under Robolectric. The start helper logs a member in, opens
 * a test page and checks that starting without a paper is refused. It then picks the paper and
 * launches the test screen. The result helper waits for the hand-in to be answered and launches
 * the result screen. One test answers and submits by hand, then follows the result into the answer
 * details and the credit page; the other leaves a question open and lets the countdown submit.
 */
package com.pelvivex.zigongapp.activity;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.fragment.CourseTestFragment;
import com.pelvivex.zigongapp.fragment.OnlineCourseTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Taking a test: a paper picked, answered and handed in, its result and the answers reviewed. */
public class CourseTestActivityTest extends OnlineCourseTest {

    private MainActivity main;

    /**
     * tab picks the page inside the course-test fragment, and paper is the title tapped, which
     * must match the launched screen's toolbar title before the helper returns.
     */
    private CourseTestActivity start(int tab, String paper) throws Exception {
        main = openCourses("zhangsan");
        View page = page(main, CourseTestFragment.class, tab);
        // The first tap comes before any paper is chosen and checks the guard; only the tap after
        // the paper is picked launches the test.
        clickText(page, "开始考试");
        assertEquals("您还没选择试题", ShadowToast.getTextOfLatestToast());
        clickText(page, paper);
        clickText(page, "开始考试");
        CourseTestActivity test = launch(shadowOf(main).getNextStartedActivity());
        settle();
        assertEquals(paper, ((Toolbar) test.findViewById(R.id.tool_bar)).getTitle());
        return test;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private CourseTestResultActivity result(CourseTestActivity test) throws Exception {
        // Hand-in goes through the server, so the test screen closes and starts the result screen
        // only after the answer arrives; isFinishing confirms the test screen closed itself.
        awaitAnswer();
        assertTrue(test.isFinishing());
        CourseTestResultActivity result = launch(shadowOf(test).getNextStartedActivity());
        settle();
        return result;
    }

    @Test
    public void answersAreMarkedAgainstThePapers() throws Exception {
        CourseTestActivity test = start(0, "2026年度党章党规测试");
        View screen = test.getWindow().getDecorView();
        assertTrue(text(screen, R.id.course_test_time).startsWith("剩余时间 "));
        // The paper has two questions. The single pick A on the first is right, and the picks A
        // and C on the second miss its answer ABC. That gives 1 right, 1 wrong and none
        // unanswered, and 1 of 2 scores 50.
        clickText(screen, "A、实现共产主义");
        clickText(screen, "A, 政治纪律");
        clickText(screen, "C, 廉洁纪律");
        clickText(screen, "交卷");
        assertEquals("确定要交卷吗？", latestDialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        CourseTestResultActivity result = result(test);
        View shown = result.getWindow().getDecorView();
        assertEquals("50", text(shown, R.id.quiz_result_grades));
        assertEquals("试卷名称：2026年度党章党规测试", text(shown, R.id.quiz_name));
        assertEquals("共2题", text(shown, R.id.quiz_total_count));
        assertEquals(asList("1", "1", "0"), asList(text(shown, R.id.quiz_result_correct_count),
                text(shown, R.id.quiz_result_error_count), text(shown, R.id.quiz_result_uncomplete_count)));
        assertTrue(text(shown, R.id.exam_result_time).startsWith("用时 "));

        clickText(shown, "查看答题详情");
        CourseTestResultDetailActivity detail = launch(shadowOf(result).getNextStartedActivity());
        settle();
        List<String> texts = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.containsAll(asList("正确", "正确答案：A", "错误", "正确答案：ABC")));

        // The test just taken heads 我的学分, its credit (4 in proportion to 50 of 100) this month's.
        ScoreActivity score = openStarted(openMain(R.id.main_tab_user), "我的学分");
        assertEquals("本月学分：2.0", text(score.getWindow().getDecorView(), R.id.score_credit));
        // The cells of each row are joined with '|' so that the contains check needs them adjacent
        // and in this order; the joined text doubles as the failure message.
        String rows = String.join("|", visibleTexts(score.findViewById(R.id.recyclerView)));
        assertTrue(rows, rows.contains("1|2026年度党章党规测试|50.0|不合格|2.0|2|2024年第四季度党员考试"));
    }

    @Test
    public void whenTheTimeRunsOutTheTestIsHandedIn() throws Exception {
        CourseTestActivity test = start(1, "党史知识自测");
        View screen = test.getWindow().getDecorView();
        clickText(screen, "正确");
        clickText(screen, "交卷");
        assertEquals("还有1题未作答，确定要交卷吗？", latestDialogMessage());
        // The negative button cancels the hand-in and leaves the test running with one question
        // unanswered.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);

        // Advancing the main looper's clock by 20 minutes runs the countdown out, and the paper is
        // handed in without a dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        assertEquals("考试时间到，自动交卷", ShadowToast.getTextOfLatestToast());
        View shown = result(test).getWindow().getDecorView();
        assertEquals("50", text(shown, R.id.quiz_result_grades));
        // Only one of the two questions was answered, and it was right, so the counts are 1, 0 and
        // 1 and the score is still 50.
        assertEquals(asList("1", "0", "1"), asList(text(shown, R.id.quiz_result_correct_count),
                text(shown, R.id.quiz_result_error_count), text(shown, R.id.quiz_result_uncomplete_count)));
    }
}
