package com.pelvivex.zigongapp.fragment;

import android.app.Activity;
import android.widget.TextView;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests of the "me" tab's screens: zhangsan logged in, MainActivity on the tab.
 */
public abstract class UserCentreTest extends AppTest {
    protected MainActivity main;

    protected MainActivity meTab() {
        logIn("zhangsan");
        main = openMain(R.id.main_tab_user);
        return main;
    }

    /** Clicks what shows the text on the tab and opens the screen it starts, once it has loaded. */
    protected <T extends Activity> T open(String text) throws ClassNotFoundException {
        clickText(main.getWindow().getDecorView(), text);
        return openStarted(main);
    }

    /** Opens the screen the activity started last, once its answers have arrived. */
    protected <T extends Activity> T openStarted(Activity from) throws ClassNotFoundException {
        T screen = launch(shadowOf(from).getNextStartedActivity());
        settle();
        return screen;
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
