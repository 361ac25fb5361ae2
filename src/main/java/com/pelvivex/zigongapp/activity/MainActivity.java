package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.fragment.BranchConstructionFragment;
import com.pelvivex.zigongapp.fragment.NewsAggregationFragment;
import com.pelvivex.zigongapp.fragment.OnlineCourseFragment;
import com.pelvivex.zigongapp.fragment.UserFragment;
import com.pelvivex.zigongapp.util.UpdateApkUtil;

/**
 * The main screen: four tabs (home, branch construction, online courses, me) over one container.
 * All four fragments are added at once and only shown or hidden, so each keeps its state and its
 * receivers while another tab is in front. On start it checks for a newer app version.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.main_tabs)
    RadioGroup mTabs;

    private Fragment[] fragments;
    private Fragment current;

    @Override
    public int setContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        fragments = new Fragment[]{
                new NewsAggregationFragment(),
                BranchConstructionFragment.newInstance(),
                OnlineCourseFragment.newInstance("", ""),
                UserFragment.newInstance("", "")};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("main_tab_" + i);
            if (restored != null) {
                fragments[i] = restored;
                if (!restored.isHidden()) {
                    current = restored;
                }
                continue;
            }
            transaction.add(R.id.main_container, fragments[i], "main_tab_" + i);
            transaction.hide(fragments[i]);
        }
        if (current == null) {
            current = fragments[0];
            transaction.show(current);
        }
        transaction.commit();

        mTabs.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.main_tab_branch:
                    showTab(fragments[1]);
                    break;
                case R.id.main_tab_course:
                    showTab(fragments[2]);
                    break;
                case R.id.main_tab_user:
                    showTab(fragments[3]);
                    break;
                default:
                    showTab(fragments[0]);
                    break;
            }
        });

        UpdateApkUtil.getInstance().updateApk(false, this);
    }

    private void showTab(Fragment fragment) {
        // Leaving a tab closes the course filter drawer.
        localBroadcastManager.sendBroadcast(new Intent("intent.local.action.DRAWER_CHANGED"));
        getSupportFragmentManager().beginTransaction().hide(current).show(fragment).commit();
        current = fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from allowing installs from this app: the downloaded update is installed now.
        if (requestCode == UpdateApkUtil.REQUEST_INSTALL_PERMISSION) {
            UpdateApkUtil.getInstance().installFile(preferences.getLong(UpdateApkUtil.KEY_DOWNLOAD_ID));
        }
    }

    @Override
    public void onDestroy() {
        UpdateApkUtil.getInstance().unregisterUpdateReceiver();
        super.onDestroy();
    }
}
