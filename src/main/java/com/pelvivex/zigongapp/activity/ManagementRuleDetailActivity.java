package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.managementrule.ManagementRule;

/**
 * Shows one management rule handed over by ManagementRuleAdapter: its title and its content, which
 * may be plain text or HTML.
 */
public class ManagementRuleDetailActivity extends BaseActivity {

    public static final String KEY_RULE_ENTITY = "key_rule_entity";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.rule_detail_title)
    TextView mTitle;
    @BindView(R.id.rule_detail_content)
    TextView mContent;

    @Override
    public int setContentViewId() {
        return R.layout.activity_management_rule_detail;
    }

    @Override
    public void initView() {
        initToolBar();
        ManagementRule rule = getIntent().getParcelableExtra(KEY_RULE_ENTITY);
        // Without a rule the views keep their empty layout text.
        if (rule != null) {
            mTitle.setText(rule.getTitle());
            if (!TextUtils.isEmpty(rule.getContent())) {
                mContent.setText(Html.fromHtml(rule.getContent()));
            }
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }
}
