/*
 * Shows the frequently asked questions. initView creates the model, sets up the toolbar and makes
 * a single request, and a progress indicator stays up until that request completes. The reply goes
 * through Html.fromHtml, so markup is rendered. onDestroy calls cancel() on the model before the
 * activity goes away.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.QAResult;
import com.pelvivex.zigongapp.model.QAModel;

/**
 * 常见问题: loads the FAQ once and shows its content, which may be plain text or HTML.
 */
public class QAActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.qa_content)
    TextView mContent;

    private QAModel model;

    @Override
    public int setContentViewId() {
        return R.layout.activity_qa;
    }

    @Override
    public void initView() {
        // The model must exist before getFaq() runs and before onDestroy, which calls cancel() on
        // it.
        model = new QAModel();
        initToolBar();
        getFaq();
    }

    @Override
    public void onDestroy() {
        model.cancel();
        super.onDestroy();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void getFaq() {
        showProgress();
        model.getFaq(new ActivityResultDisposer<QAResult>() {
            @Override
            public void onSuccess(QAResult result) {
                String content = result.getFaqContent();
                // An empty answer keeps the layout's empty text.
                if (!TextUtils.isEmpty(content)) {
                    // Html.fromHtml renders tags and entities, and text without markup shows as
                    // is. As with any HTML, its plain line breaks become spaces.
                    mContent.setText(Html.fromHtml(content));
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Pairs with the showProgress() call at the start of getFaq().
                dismiss();
            }
        });
    }
}
