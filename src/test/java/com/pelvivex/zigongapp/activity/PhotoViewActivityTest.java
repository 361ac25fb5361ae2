package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A branch's activity-room photos full screen, from the branch's detail.
 */
public class PhotoViewActivityTest extends AppTest {

    @Test
    public void branchPhotoOpensFullScreenAndATapCloses() throws Exception {
        logIn("zhangsan");
        BranchDetailActivity branch = launch(new Intent(app, BranchDetailActivity.class).putExtra("key_dept_id", 10L));
        settle();
        branch.findViewById(R.id.btn_branch_activity_field).performClick();
        BranchActivityFieldActivity field = launch(shadowOf(branch).getNextStartedActivity());
        RecyclerView photos = field.findViewById(R.id.branch_field_branch_photo);
        photos.getChildAt(0).performClick();

        PhotoViewActivity photo = launch(shadowOf(field).getNextStartedActivity());
        ViewPager pager = photo.findViewById(R.id.view_pager);
        assertEquals(1, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        assertTrue(photo.isFinishing());
    }
}
