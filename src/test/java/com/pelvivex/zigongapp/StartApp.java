/*
 * Runs a full app start for manual inspection; it checks nothing. It grants permissions, launches
 * the package's launcher activity and follows it to MainActivity. It can then log in through the
 * Me tab, and it prints the texts visible on the chosen tab. Printing skips views that are hidden
 * or lie outside the window, so the output is close to what a user would see at the configured
 * screen size.
 */
package com.pelvivex.zigongapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelvivex.zigongapp.activity.MainActivity;
import com.pelvivex.zigongapp.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): the stand-in backend on 127.0.0.1, SplashActivity through the
 * launcher intent, followed to MainActivity, then the screen's visible texts printed. Not a
 * test (surefire's patterns skip it); run it with -Dtest=StartApp.
 * -Dstart.login=user:password logs in first, through the Me tab's "去登录" and LoginActivity;
 * -Dstart.tab=我的 (or 首页, 支部建设, 在线学习) prints that tab.
 */
@Config(qualifiers = "w411dp-h891dp")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in backend: " + server.url("/"));
        // These are granted before the splash screen is created, so any check it makes finds them
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = launch(launcher);
        print(splash);
        // The splash screen may start MainActivity only later, so the looper runs until an intent
        // is queued. Peeking leaves the intent in place for the get below.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = launch(shadowOf(splash).getNextStartedActivity());
        settle();

        // The property is read as name:password. Without a colon, the login step is skipped.
        String login = System.getProperty("start.login", "");
        if (login.contains(":")) {
            pickTab(main, "我的");
            settle();
            clickText(main.getWindow().getDecorView(), "去登录");
            Activity loginScreen = launch(shadowOf(main).getNextStartedActivity());
            // Splitting at the first colon lets the password contain colons; for example, a:b:c
            // gives name a and password b:c.
            submitLogin(loginScreen, login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
            // Any toast shown is printed, such as a refused login's message.
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            print(loginScreen);
            // In LoginActivity, only a successful login finishes the screen.
            System.out.println("login screen finishing: " + loginScreen.isFinishing());
        }
        // Without start.tab, the 首页 tab is printed.
        pickTab(main, System.getProperty("start.tab", "首页"));
        settle();
        print(main);
    }

    private static void pickTab(MainActivity main, String label) {
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            // Tabs match on their exact label. An unknown label clicks nothing and leaves the
            // current tab selected.
            if (label.equals(tab.getText().toString())) {
                tab.performClick();
            }
        }
    }

    /** Prints the texts that are on screen now (shown and within the window). */
    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        printOnScreen(activity.getWindow().getDecorView());
    }

    private static void printOnScreen(android.view.View view) {
        // getGlobalVisibleRect returns false for a view with no part inside the window. Rows
        // scrolled off screen are skipped together with their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof android.widget.TextView) {
            String text = ((android.widget.TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                System.out.println(text);
            }
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printOnScreen(group.getChildAt(i));
            }
        }
    }
}
