/*
 * Robolectric test of the online course teacher list. It checks the seeded rows, narrows them by a
 * drawer category and then by a name search, then opens one teacher and pulls that page's refresh.
 * The list helpers and the opened field are inherited through OnlineCourseTest.
 */
package com.pelvivex.zigongapp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.MainActivity;
import com.pelvivex.zigongapp.activity.TeacherDetailActivity;
import com.pelvivex.zigongapp.entity.course.PartyProfessionalInformation;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/** The 师资力量 page: teachers filtered by category, searched by name, and one teacher's page. */
public class CourseTeachersFragmentTest extends OnlineCourseTest {

    @Test
    public void filterSearchAndATeachersPage() throws Exception {
        MainActivity main = openCourses("zhangsan");
        View page = page(main, CourseTeachersFragment.class);
        assertEquals(asList("赵老师", "钱教授"), rows(page, R.id.item_teacher_title));
        assertEquals(asList("党校教师", "专家学者"), rows(page, R.id.item_teacher_type));

        filter(main, page, R.id.drawer_layout_teacher, R.id.course_teacher_btn_confirm, "专家学者");
        assertEquals(asList("钱教授"), rows(page, R.id.item_teacher_title));

        // Reset clears the 专家学者 filter first; left on, it would hide 赵老师, a 党校教师, and the search
        // would find nothing.
        main.findViewById(R.id.course_teacher_btn_reset).performClick();
        ((TextView) page.findViewById(R.id.video_search_title)).setText("赵");
        page.findViewById(R.id.item_btn_video_search).performClick();
        settle();
        assertEquals(asList("赵老师"), rows(page, R.id.item_teacher_title));

        // The returned intent is the one named intent.local.TEACHER_REFRESHED, and its
        // KEY_TEACHER_REFRESH extra must carry the teacher just pulled.
        Intent refreshed = openAndPull(main, page, "赵老师", R.id.teacher_detail_swipe_refresh, "intent.local.TEACHER_REFRESHED");
        assertEquals("党校教师", ((TextView) opened.findViewById(R.id.teacher_detail_teacher_type)).getText().toString());
        assertEquals("赵老师", ((PartyProfessionalInformation) refreshed
                .getParcelableExtra(TeacherDetailActivity.KEY_TEACHER_REFRESH)).getName());
    }
}
