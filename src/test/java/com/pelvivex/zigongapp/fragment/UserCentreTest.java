package com.pelvivex.zigongapp.fragment;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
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

    /** Clicks the tab's view with the id and opens the screen it starts, once loaded. */
    protected <T extends Activity> T tap(int id) throws ClassNotFoundException {
        main.findViewById(id).performClick();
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

    /** Scrolls the list to its end and pulls the content up past the trigger, as to load more. */
    protected void pullUpToLoadMore(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View layout = (View) list.getParent();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() - 10f;
        long down = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x, y - 600, 0));
        settle();
    }
}
