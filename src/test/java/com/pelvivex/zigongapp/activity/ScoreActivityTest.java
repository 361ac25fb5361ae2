package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.RecyclerView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.fragment.UserCentreTest;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的学分: this month's credit, the exams taken, and the exam score ranking.
 */
public class ScoreActivityTest extends UserCentreTest {

    @Test
    public void creditsListTheMembersExamsAndTheRankingPlacesHim() throws Exception {
        meTab();
        ScoreActivity score = openStarted(main, "我的学分");

        // The seeded exams lie in past months: no credit this month, level with everyone.
        assertEquals("本月学分：0.0", text(score, R.id.score_credit));
        assertEquals("排名：1", text(score, R.id.score_rank));
        RecyclerView exams = score.findViewById(R.id.recyclerView);
        String rows = String.join("|", visibleTexts(exams));
        assertTrue(rows, rows.contains("1|2024年第四季度党员考试|85.0|良好|3.0|2|2024年第三季度党员考试|92.0|优秀|4.0"));
        assertFalse(rows.contains("合格"));

        // 177 points: second in the branch after 李四's 191, third after 王五's 185.
        shadowOf(score).clickMenuItem(R.id.score_exam_rank);
        ScoreRankActivity rank = openStarted(score);
        RecyclerView list = rank.findViewById(R.id.recyclerView);
        assertTrue(String.join("|", visibleTexts(list)).endsWith(String.join("|", Arrays.asList("1", "张三", "177.0", "2", "3"))));
    }
}
