/*
 * Shows a branch's introduction text and photo, read as a DeptIntroduction from the intent extra
 * that BranchDetailActivity sets. A placeholder text stays visible when both the text and the
 * photo are empty.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.branch.DeptIntroduction;

public class BranchInfoActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @BindView(R.id.branch_info_image_view)
    ImageView mTextBranchImage;

    @BindView(R.id.branch_info_text)
    TextView mTextBranchInfo;

    @BindView(R.id.branch_info_place_holder)
    TextView mTextBranchPlaceHolder;

    private DeptIntroduction deptIntroduction;

    @Override
    public int setContentViewId() {
        return R.layout.activity_branch_info;
    }

    @Override
    public void initView() {
        initToolBar();

        Intent intent = getIntent();
        if(intent != null) {
            deptIntroduction = intent.getParcelableExtra("key_branch_construction_branch_info");
            String content = deptIntroduction.getDeptIntroduction();
            String photo = deptIntroduction.getDeptPhoto();

            // With neither text nor photo, the placeholder stays and the image and text views are
            // left untouched. If only one is present, the placeholder is hidden and both views are
            // still set.
            if(TextUtils.isEmpty(content) && TextUtils.isEmpty(photo)) {
                return;
            }
            mTextBranchPlaceHolder.setVisibility(View.GONE);
            GlideApp.with(this).load(photo).centerCrop().into(mTextBranchImage);
            mTextBranchInfo.setText(content);
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }
}
