package com.pelvivex.zigongapp.fragment;

import android.view.View;
import android.widget.EditText;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.MainActivity;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/** The 视频课程 page: search by name, and the drawer's categories and subcategories. */
public class CourseVideoFragmentTest extends OnlineCourseTest {

    @Test
    public void searchAndFilterChangeTheRows() {
        MainActivity main = openCourses("zhangsan");
        View page = page(main, CourseVideoFragment.class);
        assertEquals(4, ((android.support.v7.widget.RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        EditText search = page.findViewById(R.id.video_search_title);
        search.setText("党史");
        page.findViewById(R.id.item_btn_video_search).performClick();
        settle();
        assertEquals(asList("中国共产党党史概要"), rows(page, R.id.item_video_course_title));
        search.setText("");

        filter(main, page, R.id.drawer_layout_course, R.id.course_video_btn_confirm, "理论学习");
        assertEquals(asList("新时代党的建设总要求", "党章专题学习"), rows(page, R.id.item_video_course_title));
        // A subcategory of the chosen category narrows the rows to the courses under it.
        filter(main, page, R.id.drawer_layout_course, R.id.course_video_btn_confirm, "党章党规");
        assertEquals(asList("党章专题学习"), rows(page, R.id.item_video_course_title));
        // Switching to another category drops the subcategory picked under the first one.
        filter(main, page, R.id.drawer_layout_course, R.id.course_video_btn_confirm, "党史教育", "理论学习");
        assertEquals(asList("中国共产党党史概要", "红岩精神专题"), rows(page, R.id.item_video_course_title));

        // Leaving the tab closes the drawer (MainActivity's DRAWER_CHANGED).
        page.findViewById(R.id.video_btn_filtrate).performClick();
        slide(main.findViewById(R.id.drawer_layout));
        View drawer = main.findViewById(R.id.drawer_layout_course);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        main.findViewById(R.id.main_tab_home).performClick();
        settle();
        assertEquals(View.GONE, drawer.getVisibility());
    }
}
