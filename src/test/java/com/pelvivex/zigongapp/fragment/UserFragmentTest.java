/*
 * Checks the two ways a session ends from the "me" tab: confirming the exit dialog, and the
 * backend rejecting a stored token. Both are checked against the same list of effects in
 * assertLoggedOut. A third test checks that cancelling the dialog leaves the token and the screen
 * as they were.
 */
package com.pelvivex.zigongapp.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.LoginActivity;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.MainActivity;
import com.pelvivex.zigongapp.app.MyApplication;
import com.pelvivex.zigongapp.base.ServiceSingleton;
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.util.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Leaving the session from the "me" tab: by choice, and when the backend rejects the token.
 */
public class UserFragmentTest extends AppTest {

    private MainActivity loggedInMain() {
        logIn("zhangsan");
        return openMain(R.id.main_tab_user);
    }

    /**
     * One session has several stores, and each is checked here: the token and user box id in
     * preferences, the static token in ServiceSingleton, the PartyUser rows in ObjectBox, and
     * JPush's state. It also checks that the main screen finishes and LoginActivity comes next.
     */
    private void assertLoggedOut(MainActivity main) {
        SharePreferenceUtil preferences = new SharePreferenceUtil(app);
        assertTrue(preferences.getToken().isEmpty());
        assertEquals(0, preferences.getUserObjectBoxId());
        assertEquals("", ServiceSingleton.token);
        assertEquals(0, ((MyApplication) app).getBoxStore().boxFor(PartyUser.class).count());
        assertTrue(JPushInterface.isPushStopped(app));
        assertTrue(main.isFinishing());
        // getNextStartedActivity removes the intent it returns, so the login screen is checked
        // with a single call.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitAfterConfirmingClearsTheSession() {
        MainActivity main = loggedInMain();
        assertTrue(visibleTexts(main.getWindow().getDecorView()).contains("张三"));

        clickText(main.getWindow().getDecorView(), "退出系统");
        assertEquals("您确定要退出吗？", latestDialogMessage());
        // Only the positive button of the confirmation dialog ends the session.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        assertLoggedOut(main);
    }

    @Test
    public void cancellingTheExitKeepsTheSession() {
        MainActivity main = loggedInMain();
        clickText(main.getWindow().getDecorView(), "退出系统");
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);

        // After the negative button, the token must still be stored and the main screen must not
        // finish.
        assertTrue(!new SharePreferenceUtil(app).getToken().isEmpty());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void rejectedTokenLogsOut() {
        // The member logs in through the LoginActivity screen instead of logIn. The token in
        // preferences then comes from a real login before it is overwritten.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        submitLogin(login, "zhangsan", "abc123");
        // Later the backend no longer knows the stored token (as after the member's rights
        // changed); the "me" tab's first requests get 40001.
        new SharePreferenceUtil(app).putString("key_token", "no-longer-valid");
        // A fresh MainActivity is built so that its first requests go out with the replaced token.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // The test waits until the screen finishes, since it finishes only after a rejected
        // request has been handled.
        idleUntil(main::isFinishing);

        // The toast text shows that the logout came from the rejected token, not from the exit
        // button.
        assertEquals("您的个人信息或权限有更改，请重新登录！", ShadowToast.getTextOfLatestToast());
        assertLoggedOut(main);
    }
}
