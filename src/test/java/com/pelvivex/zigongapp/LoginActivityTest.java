/*
 * Robolectric tests of LoginActivity against the backend that AppTest starts; each test submits
 * the form through submitLogin. A good login must store the token in preferences and
 * ServiceSingleton, save the user in the ObjectBox store, send one local login broadcast and move
 * on to MainActivity. Refusals and empty fields show toasts. A first login passes through
 * ModifyPasswordActivity before any session is kept. A login started from a gated item returns to
 * the screen that asked.
 */
package com.pelvivex.zigongapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.pelvivex.zigongapp.activity.MainActivity;
import com.pelvivex.zigongapp.activity.ModifyPasswordActivity;
import com.pelvivex.zigongapp.base.ServiceSingleton;
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.entity.PartyUser_;
import com.pelvivex.zigongapp.util.ObjectBoxService;
import com.pelvivex.zigongapp.util.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in against the stand-in backend: the session is stored where the other screens read it.
 */
public class LoginActivityTest extends AppTest {

    /**
     * setup takes each new activity through create, start and resume, so one test can hold several
     * login screens.
     */
    private LoginActivity openLogin(Intent intent) {
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void seededUserLogsInAndReachesMain() {
        // The receiver is registered before the login, so the count covers only broadcasts this
        // login sends.
        List<String> broadcasts = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("intent.local.action.USER_LOGIN"));

        LoginActivity login = openLogin(new Intent());
        submitLogin(login, "zhangsan", "abc123");

        SharePreferenceUtil preferences = new SharePreferenceUtil(app);
        // A non-empty stored token that equals ServiceSingleton.token shows the session is kept in
        // both places the other screens read.
        assertFalse(preferences.getToken().isEmpty());
        assertEquals(preferences.getToken(), ServiceSingleton.token);
        // The user is looked up by the ObjectBox id that preferences hold, so this fails if the
        // two stores disagree.
        PartyUser stored = new ObjectBoxService<>(((com.pelvivex.zigongapp.app.MyApplication) app).getBoxStore(), PartyUser.class)
                .getEntity(preferences.getUserObjectBoxId(), PartyUser_.boxId);
        assertEquals("张三", stored.getRealName());
        assertEquals(10, stored.getDeptId());
        assertFalse(JPushInterface.isPushStopped(app));
        assertEquals(1, broadcasts.size());
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Moving on to MainActivity also finishes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() {
        LoginActivity login = openLogin(new Intent());
        submitLogin(login, "zhangsan", "wrong1");

        // The toast shows the backend's message as sent. No token is stored and the screen stays
        // open.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(new SharePreferenceUtil(app).getToken().isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        LoginActivity login = openLogin(new Intent());
        submitLogin(login, "", "abc123");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        // A password of only a space is refused like an empty one.
        submitLogin(login, "zhangsan", " ");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Zero recorded requests shows both checks ran before any network call.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void firstLoginMustChangeThePasswordBeforeTheSessionIsKept() throws Exception {
        LoginActivity login = openLogin(new Intent());
        submitLogin(login, "lisi", "abc123");

        // For this seeded user, login opens ModifyPasswordActivity instead of MainActivity.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ModifyPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The token travels only as an intent extra. Preferences stay empty until the change and a
        // fresh login.
        String token = next.getStringExtra(ModifyPasswordActivity.KEY_FIRST_MODIFY);
        assertFalse(token.isEmpty());
        assertTrue(new SharePreferenceUtil(app).getToken().isEmpty());

        // The change goes through with that token, then the app returns to a fresh login.
        ModifyPasswordActivity modify = launch(next);
        ((android.widget.EditText) modify.findViewById(R.id.user_change_pwd_old_pwd)).setText("abc123");
        ((android.widget.EditText) modify.findViewById(R.id.user_change_pwd_new_pwd)).setText("new123");
        ((android.widget.EditText) modify.findViewById(R.id.user_change_pwd_new_pwd_again)).setText("new123");
        // The form is sent by calling the handler directly with a null view instead of clicking a
        // button.
        modify.modify(null);
        awaitAnswer();
        assertTrue(modify.isFinishing());
        // The change also finishes the first login screen, and the app then starts a new
        // LoginActivity.
        assertTrue(login.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(modify).getNextStartedActivity().getComponent().getClassName());

        LoginActivity again = openLogin(new Intent());
        // Only the new password works now, and this time a session is kept.
        submitLogin(again, "lisi", "new123");
        assertFalse(new SharePreferenceUtil(app).getToken().isEmpty());
    }

    @Test
    public void loginGatedItemAsksToLogInAndReturnsAfterwards() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        main.findViewById(R.id.main_tab_user).performClick();
        settle();
        // Without a session, opening this profile item asks the user to log in first.
        clickText(main.getWindow().getDecorView(), "个人资料");

        assertEquals("该功能只有登录后才能访问，是否去登录？", latestDialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        // This extra marks a login started from a gated item. The assertions below show such a
        // login returns to the asking screen instead of opening MainActivity.
        assertEquals("value_checker", toLogin.getStringExtra("key_checker"));

        LoginActivity login = launch(toLogin);
        submitLogin(login, "zhangsan", "abc123");
        // Back to the screen that asked, which now knows the user.
        assertTrue(login.isFinishing());
        // No activity is started. The earlier MainActivity, still alive, now shows the user's name
        // and the logout entry.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(visibleTexts(main.getWindow().getDecorView()).contains("张三"));
        assertTrue(visibleTexts(main.getWindow().getDecorView()).contains("退出系统"));
    }
}
