package com.pelvivex.zigongapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelvivex.zigongapp.activity.MainActivity;
import com.pelvivex.zigongapp.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): the stand-in backend on 127.0.0.1, SplashActivity through the
 * launcher intent, followed to MainActivity, then the screen's visible texts printed. Not a
 * test (surefire's patterns skip it); run it with -Dtest=StartApp.
 * -Dstart.login=user:password logs in first, through the Me tab's "去登录" and LoginActivity;
 * -Dstart.tab=我的 (or 首页, 支部建设, 在线学习) prints that tab.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in backend: " + server.url("/"));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = launch(launcher);
        print(splash);
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = launch(shadowOf(splash).getNextStartedActivity());
        settle();

        String login = System.getProperty("start.login", "");
        if (login.contains(":")) {
            pickTab(main, "我的");
            settle();
            RadioGroup tabs = main.findViewById(R.id.main_tabs);
            clickText(main, "去登录");
            Activity loginScreen = launch(shadowOf(main).getNextStartedActivity());
            ((EditText) loginScreen.findViewById(R.id.login_username)).setText(login.substring(0, login.indexOf(':')));
            ((EditText) loginScreen.findViewById(R.id.login_password)).setText(login.substring(login.indexOf(':') + 1));
            ((Button) loginScreen.findViewById(R.id.login_btn)).performClick();
            settle();
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            print(loginScreen);
            System.out.println("login screen finishing: " + loginScreen.isFinishing());
        }
        pickTab(main, System.getProperty("start.tab", "首页"));
        settle();
        print(main);
    }

    private static void pickTab(MainActivity main, String label) {
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            if (label.equals(tab.getText().toString())) {
                tab.performClick();
            }
        }
    }

    private static void clickText(Activity activity, String text) {
        android.view.View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new IllegalStateException("nothing shows " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof android.view.View) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static android.view.View find(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown()
                && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println(text);
        }
    }
}
