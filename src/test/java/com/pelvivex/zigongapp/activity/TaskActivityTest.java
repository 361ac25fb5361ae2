/*
 * Exercises 责任清单 across its screens. A member without the role is refused, while the committee
 * user opens it through BranchTab.open, then filters the list with the drawer's status choice and
 * with the title search. It then updates a task's progress and submits it with a gallery photo.
 * Each form is started by TaskDetailActivity for a result; the test launches the captured intent
 * itself, sends the form, and hands RESULT_OK back to the detail, which reloads, and the list
 * behind it shows the change too. Finally the records screen lists both entries newest first and
 * opens the submitted photo in a pager.
 */
package com.pelvivex.zigongapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.fragment.BranchTab;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 责任清单: who may open it, the list and its filters, a task's detail, reporting progress,
 * submitting it with a photo, and all its records.
 */
@Config(qualifiers = "w400dp-h1200dp")
public class TaskActivityTest extends AppTest {

    private static List<String> texts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    private TaskActivity openTasks() throws Exception {
        return BranchTab.open(this, "zhangsan", "责任清单");
    }

    /** Sends the form opened for a result from the detail, confirms, and hands the result back. */
    private void send(Activity form, int button, TaskDetailActivity detail, Intent opened) {
        // The form was launched on its own, so after the send is confirmed and answered, its
        // result is passed to the detail by hand using the intent that opened it.
        form.findViewById(button).performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        awaitAnswer();
        assertTrue(form.isFinishing());
        shadowOf(detail).receiveResult(opened, Activity.RESULT_OK, null);
        settle();
    }

    @Test
    public void onlyAdminsAndCommitteeOpenTheTasks() {
        // This user lacks the admin or committee role, so the click gives only a toast.
        logIn("wushi");
        MainActivity main = openMain(R.id.main_tab_branch);
        clickText(main.getWindow().getDecorView(), "责任清单");
        assertEquals("您没有权限使用该功能", ShadowToast.getTextOfLatestToast());
        // Drains every intent the click queued; none may target TaskActivity.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(TaskActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    @Test
    public void tasksAreFilteredByStatusAndTitle() throws Exception {
        TaskActivity tasks = openTasks();
        List<String> texts = texts(tasks);
        // The list shows progress as a float percentage, 40.0%, while the detail below shows 40%.
        assertTrue(texts.containsAll(List.of("整理支部工作档案", "按时完成", "上报党员信息采集表", "已超时",
                "开展年度组织生活会", "执行中", "40.0%")));

        ((DrawerLayout) tasks.findViewById(R.id.drawer_layout)).openDrawer(tasks.findViewById(R.id.drawer_layout_task), false);
        View drawer = tasks.findViewById(R.id.drawer_layout_task);
        // The status choice in the drawer takes effect only after 确定; the list then keeps the
        // overdue task and drops the running one.
        clickText(drawer, "已超时");
        clickText(drawer, "确定");
        settle();
        texts = texts(tasks);
        assertTrue(texts.contains("上报党员信息采集表"));
        assertFalse(texts.contains("开展年度组织生活会"));

        ((DrawerLayout) tasks.findViewById(R.id.drawer_layout)).openDrawer(tasks.findViewById(R.id.drawer_layout_task), false);
        // 重置 clears the status filter, so the title search runs alone; otherwise the on-time 档案
        // task would be filtered out.
        clickText(drawer, "重置");
        ((EditText) tasks.findViewById(R.id.task_search_title)).setText("档案");
        tasks.findViewById(R.id.item_btn_task_search).performClick();
        settle();
        texts = texts(tasks);
        assertTrue(texts.contains("整理支部工作档案"));
        assertFalse(texts.contains("上报党员信息采集表"));
    }

    @Test
    public void progressAndSubmissionReachTheDetailAndTheRecords() throws Exception {
        TaskActivity tasks = openTasks();
        TaskDetailActivity detail = openStarted(tasks, "开展年度组织生活会");
        assertTrue(texts(detail).containsAll(List.of("开展年度组织生活会", "执行中", "40%", "张三")));

        // Update the progress: the form opens for a result, and the detail reloads after it.
        detail.findViewById(R.id.task_detail_btn_update_progress).performClick();
        Intent updateIntent = shadowOf(detail).getNextStartedActivity();
        // The detail passes the current progress, 40, into the form; the -1 default would reveal a
        // missing extra.
        assertEquals(40, updateIntent.getIntExtra(TaskDetailActivity.KEY_TASK_DETAIL_PROGRESS, -1));
        Activity update = launch(updateIntent);
        ((SeekBar) update.findViewById(R.id.task_update_progress)).setProgress(70);
        ((EditText) update.findViewById(R.id.task_update_edit_text)).setText("述职评议已完成。");
        send(update, R.id.task_update, detail, updateIntent);
        // The same value appears as 70% in the detail and as 70.0% in the list.
        assertTrue(texts(detail).contains("70%"));
        assertTrue(texts(tasks).contains("70.0%"));

        // Submit it with a photo picked from the gallery, uploaded first.
        detail.findViewById(R.id.task_detail_btn_commit_task).performClick();
        Intent commitIntent = shadowOf(detail).getNextStartedActivity();
        Activity commit = launch(commitIntent);
        RecyclerView photos = commit.findViewById(R.id.task_commit_photos);
        // Clicking the grid's first cell opens a sheet whose pick-photo item starts the gallery
        // intent.
        photos.getChildAt(0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.user_avatar_pick_photo).performClick();
        Intent pick = shadowOf(commit).getNextStartedActivity();
        File photo = new File(app.getCacheDir(), "summary.png");
        // A tiny file is enough for the upload triggered by the picked Uri, which must finish
        // before the photo is counted.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(commit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        awaitAnswer();
        // (1/8) shows one photo chosen out of at most eight, once the upload has answered.
        assertTrue(texts(commit).contains("(1/8)"));
        ((EditText) commit.findViewById(R.id.task_commit_edit_text)).setText("组织生活会已召开。");
        send(commit, R.id.task_commit, detail, commitIntent);
        assertTrue(texts(detail).containsAll(List.of("按时完成", "待审核")));
        // Once the task has been submitted and is 待审核, the commit button is hidden and cannot be
        // used again.
        assertEquals(View.GONE, detail.findViewById(R.id.task_detail_btn_commit_task).getVisibility());

        // All records, newest first, the submission with its summary and photo.
        Activity records = openStarted(detail, "查看全部");
        List<String> texts = texts(records);
        assertTrue(texts.containsAll(List.of("提交任务", "组织生活会已召开。", "述职评议已完成。", "更新进度 40%")));
        // Newest first: the submission comes before the progress entry.
        assertTrue(texts.indexOf("提交任务") < texts.indexOf("更新进度 40%"));
        RecyclerView pictures = records.findViewById(R.id.item_task_photo_list);
        pictures.getChildAt(0).performClick();
        Intent viewer = shadowOf(records).getNextStartedActivity();
        assertEquals(PhotoViewTaskActivity.class.getName(), viewer.getComponent().getClassName());
        Activity photoView = launch(viewer);
        // The pager holds exactly the one uploaded photo.
        assertEquals(1, ((android.support.v4.view.ViewPager) photoView.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void unknownTaskIsRefused() throws Exception {
        logIn("zhangsan");
        // An id the seeded data lacks, passed under the raw extra keys, makes the detail answer
        // 任务不存在.
        launch(new Intent(app, TaskDetailActivity.class).putExtra("key_task_detail", 9999L)
                .putExtra("key_task_detail_dept_id", 10L));
        settle();
        assertEquals("任务不存在", ShadowToast.getTextOfLatestToast());
    }
}
