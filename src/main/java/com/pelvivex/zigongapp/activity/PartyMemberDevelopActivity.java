package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;

/**
 * 党员发展, opened from the branch function grid. No request or data exists for it yet, so the
 * screen only shows its title and an empty notice.
 */
public class PartyMemberDevelopActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.party_member_develop_content)
    TextView mTextContent;

    @Override
    public int setContentViewId() {
        return R.layout.activity_party_member_develop;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
        mTextContent.setText("暂无党员发展信息");
    }
}
