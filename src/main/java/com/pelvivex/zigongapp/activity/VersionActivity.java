/*
 * Shows the app's installed version name after a fixed label and gives the toolbar a back arrow
 * that closes the screen.
 */
package com.pelvivex.zigongapp.activity;

import android.content.pm.PackageInfo;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;

public class VersionActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.user_version)
    TextView mTextVersion;

    @Override
    public void initView() {
        // The lookup uses this app's own package name with no flags. Any failure is only logged,
        // the text view keeps its layout text, and the toolbar is still set up below.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionStr = "当前版本号" + packageInfo.versionName;
            mTextVersion.setText(versionStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initToolBar();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these two
        // calls must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_version;
    }
}
