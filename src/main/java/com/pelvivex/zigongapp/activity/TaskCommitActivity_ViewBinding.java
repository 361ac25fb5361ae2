/*
 * Binds TaskCommitActivity's six annotated view fields to views found by id under a root view, and
 * routes clicks on the commit button to commit() through Butter Knife's DebouncingOnClickListener.
 * unbind() reverses this by clearing the fields and removing the click listener, and it may run
 * only once.
 */
package com.pelvivex.zigongapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class TaskCommitActivity_ViewBinding implements Unbinder {
    private TaskCommitActivity target;

    private View commitView;

    @UiThread
    public TaskCommitActivity_ViewBinding(TaskCommitActivity activity) {
        // When only the activity is given, lookups start from the window's decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public TaskCommitActivity_ViewBinding(TaskCommitActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, when the view is missing or of the wrong
        // type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'",
                Toolbar.class);
        target.mCommitSummary = Utils.findRequiredViewAsType(source, R.id.task_commit_edit_text,
                "field 'mCommitSummary'", EditText.class);
        target.mTextCount = Utils.findRequiredViewAsType(source, R.id.task_summary_text_count,
                "field 'mTextCount'", TextView.class);
        target.mPhotoCount = Utils.findRequiredViewAsType(source, R.id.task_photo_count,
                "field 'mPhotoCount'", TextView.class);
        target.mPhotosList = Utils.findRequiredViewAsType(source, R.id.task_commit_photos,
                "field 'mPhotosList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.task_commit, "field 'mBtnCommit' and method " +
                "'commit'");
        target.mBtnCommit = Utils.castView(view, R.id.task_commit, "field 'mBtnCommit'",
                Button.class);
        // Kept so that unbind can detach the click listener from the same view.
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.commit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskCommitActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared before the fields, so any later call sees the bindings as already
        // gone.
        this.target = null;

        target.mToolbar = null;
        target.mCommitSummary = null;
        target.mTextCount = null;
        target.mPhotoCount = null;
        target.mPhotosList = null;
        target.mBtnCommit = null;

        commitView.setOnClickListener(null);
        commitView = null;
    }

}
