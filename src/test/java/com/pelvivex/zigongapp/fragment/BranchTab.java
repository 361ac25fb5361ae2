package com.pelvivex.zigongapp.fragment;

import android.app.Activity;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.MainActivity;

import static com.pelvivex.zigongapp.AppTest.clickText;
import static org.robolectric.Shadows.shadowOf;

/** Opens a page of the branch tab (支部建设) as a member does: log in, the tab, a button or tile. */
public final class BranchTab {
    private BranchTab() {
    }

    /** The screen the text's button or tile starts, once its answers have arrived. */
    public static <T extends Activity> T open(AppTest test, String user, String button) throws Exception {
        test.logIn(user);
        MainActivity main = test.openMain(R.id.main_tab_branch);
        clickText(main.getWindow().getDecorView(), button);
        T opened = AppTest.launch(shadowOf(main).getNextStartedActivity());
        test.settle();
        return opened;
    }
}
