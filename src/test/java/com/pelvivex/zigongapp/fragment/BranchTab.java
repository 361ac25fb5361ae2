package com.pelvivex.zigongapp.fragment;

import android.app.Activity;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;

/** Opens a page of the branch tab (支部建设) as a member does: log in, the tab, a button or tile. */
public final class BranchTab {
    private BranchTab() {
    }

    /** The screen the text's button or tile starts, once its answers have arrived. */
    public static <T extends Activity> T open(AppTest test, String user, String button) throws Exception {
        test.logIn(user);
        return test.openStarted(test.openMain(R.id.main_tab_branch), button);
    }
}
