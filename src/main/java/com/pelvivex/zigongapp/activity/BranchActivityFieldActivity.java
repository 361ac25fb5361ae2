/*
 * Shows a party branch's activity site: its area, creation date, introduction text and a
 * horizontal strip of photos, all read from Intent extras. Placeholder "cover" views stay visible
 * when the introduction or the photo list is empty. Tapping a photo opens PhotoViewActivity with
 * the whole list and the tapped position.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.adapter.ActivityFieldAdapter;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.branch.BranchPhoto;
import com.pelvivex.zigongapp.entity.branch.DeptPosition;
import com.pelvivex.zigongapp.util.ActivityUtil;

import java.util.ArrayList;
import java.util.Date;

public class BranchActivityFieldActivity extends BaseActivity {

    /**
     * Extra keys read by PhotoViewActivity for the photo list and the start position.
     */
    public static final String KEY_PHOTOS = "key_photos";
    public static final String KEY_PHOTOS_POSITION = "key_photos_position";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @BindView(R.id.branch_field_area)
    TextView mTextFieldArea;

    @BindView(R.id.branch_field_create_time)
    TextView mTextFieldCreateTime;

    @BindView(R.id.branch_field_branch_photo)
    RecyclerView recyclerView;

    @BindView(R.id.branch_info_field_introduction_text)
    TextView mIntroductionText;

    @BindView(R.id.branch_info_field_introduction_cover)
    TextView mTextIntroductionCover;

    @BindView(R.id.branch_field_branch_photo_cover)
    TextView mTextPhotoCover;

    private ActivityFieldAdapter mAdapter;

    private DeptPosition deptPosition;
    private ArrayList<BranchPhoto> positionPhoto;

    @Override
    public void initView() {
        initToolBar();
        Intent intent = getIntent();
        if (intent != null) {
            // The photo list arrives as a Serializable extra and is cast back to
            // ArrayList<BranchPhoto>.
            positionPhoto = (ArrayList<BranchPhoto>) intent.getSerializableExtra("key_branch_construction_activity_field_photos");
            deptPosition = intent.getParcelableExtra("key_branch_construction_activity_field_description");
            String area = deptPosition.getArea();
            if (!TextUtils.isEmpty(area)) {
                // A non-empty area is shown with a unit label appended; an empty one leaves the
                // layout's default text.
                mTextFieldArea.setText(area + "平方米(党组织活动场所面积)");
            }
            long createDate = deptPosition.getCreateDate();
            // A createDate of 0 counts as unset and is not shown; other values are formatted as
            // epoch milliseconds.
            if (createDate != 0) {
                mTextFieldCreateTime.setText(ActivityUtil.FORMAT_DATE.format(new Date(createDate)));
            }
            String positionIntroduction = deptPosition.getPositionIntroduction();
            if (!TextUtils.isEmpty(positionIntroduction)) {
                // The introduction cover is hidden only when there is introduction text to show
                // instead.
                mTextIntroductionCover.setVisibility(View.GONE);
                mIntroductionText.setText(positionIntroduction);
            }
            initList();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initList() {
        // With no photos, the photo cover stays visible and the RecyclerView gets no adapter.
        if (positionPhoto != null && positionPhoto.size() != 0) {
            mTextPhotoCover.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            mAdapter = new ActivityFieldAdapter(this);
            // Each tap passes the full photo list plus the tapped position, so the viewer can page
            // through all the photos.
            mAdapter.setOnItemClickListener((branchPhoto, position) -> {
                Intent intent = new Intent(mCtx, PhotoViewActivity.class);
                intent.putExtra(KEY_PHOTOS_POSITION, position);
                intent.putExtra(KEY_PHOTOS, positionPhoto);
                startActivity(intent);
            });
            recyclerView.setAdapter(mAdapter);
            mAdapter.setNewData(positionPhoto);
        }
    }

    private void initContent(String content) {
        // Builds a full HTML page around the content: images are capped at 98% width, and 24px
        // font sizes become 18px.
        content = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n" +
                "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                "    <meta name=\"viewport\"\n" +
                "          content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\"/>\n" +
                "    <title>模版</title>\n" +
                "    <script type=\"text/javascript\">\n" +
                "                function showImage(src){" +
                "            if(src != null){" +
                "                Web.loadImage(src);" +
                "            }" +
                "        }\n" +
                "    </script>\n" +
                "</head>" +
                "<body>" +
                content.replace("<img", "<img style=\"max-width:98%; height：auto\"")
                        .replace("font-size: 24px", "font-size: 18px")
                + "</body></html>";
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_branch_field;
    }
}
