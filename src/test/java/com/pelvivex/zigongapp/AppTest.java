package com.pelvivex.zigongapp;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.pelvivex.zigongapp.activity.MainActivity;
import com.pelvivex.zigongapp.base.ServiceSingleton;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;

import backend.StubBackend;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh stand-in backend per test, the app pointed at it, and helpers
 * to let the main looper run until the answers have arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Held so that its level stays set (loggers are weakly referenced). */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    protected MockWebServer server;
    protected StubBackend backend;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        SERVER_LOG.setLevel(Level.WARNING);
        backend = new StubBackend();
        server = backend.start();
        ServiceSingleton.setBaseUrl(server.url("/").toString());
        ServiceSingleton.token = "";
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() throws Exception {
        // ButterKnife re-enables clicks (a static flag) through the main looper after each click.
        shadowOf(Looper.getMainLooper()).idle();
        server.shutdown();
        // The support library keeps one LocalBroadcastManager per process; the next test's app
        // gets its own, without this test's receivers.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * From now on the backend answers after the delay, as over a slow network; a negative delay
     * drops every connection instead, as when the network is lost.
     */
    public void answerAfter(long millis) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return millis < 0 ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
                        : backend.dispatch(request).setHeadersDelay(millis, TimeUnit.MILLISECONDS);
            }
        });
    }

    /** How many of the requests since the last call went to the path. */
    public int requestsTo(String path) throws InterruptedException {
        int count = 0;
        for (RecordedRequest request; (request = server.takeRequest(0, TimeUnit.SECONDS)) != null; ) {
            count += request.getPath().equals(path) ? 1 : 0;
        }
        return count;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets pending requests finish: runs the looper until the backend has been quiet a while. */
    public void settle() {
        long quietSince = System.currentTimeMillis();
        int seen = server.getRequestCount();
        while (System.currentTimeMillis() - quietSince < 300) {
            shadowOf(Looper.getMainLooper()).idle();
            if (server.getRequestCount() != seen) {
                seen = server.getRequestCount();
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Hands FileDownloader's service to the bind that the system would make (Robolectric starts
     * no service itself), starts a download, then runs the main looper, in steps of the
     * downloader's delayed batches, until the condition holds.
     */
    public void downloadUntil(Runnable start, BooleanSupplier condition) {
        // The service's components are kept once per process: this test's app gets its own database.
        CustomComponentHolder.getImpl().setInitCustomMaker(null);
        Service downloads = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloads.onBind(new Intent()));
        // The service shares the app's process here: its messages go straight to the app's side.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        start.run();
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
        // The downloader is one per process: the next test's app binds its own service.
        FileDownloader.getImpl().unBindService();
    }

    /** Builds and shows the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    /** Clicks the shown view that displays the text (or its nearest clickable parent). */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown view under root that displays the text, or null. */
    public static View find(View root, String text) {
        return find(root, view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()));
    }

    /** The first shown view under root, depth first, that matches, or null. */
    public static View find(View view, Predicate<View> match) {
        if (!view.isShown()) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Fills the login form and sends it; returns once the answer has been handled. */
    public void submitLogin(Activity login, String username, String password) {
        ((EditText) login.findViewById(R.id.login_username)).setText(username);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        awaitAnswer();
    }

    /** Logs a seeded user in (password abc123) through LoginActivity. */
    public void logIn(String username) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        submitLogin(login, username, "abc123");
    }

    /** Opens MainActivity on the tab whose button has the id, once its answers have arrived. */
    public MainActivity openMain(int tabId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        main.findViewById(tabId).performClick();
        settle();
        return main;
    }

    /** Clicks the text on the activity's screen and shows the activity that this started. */
    public <T extends Activity> T openStarted(Activity from, String text) throws ClassNotFoundException {
        clickText(from.getWindow().getDecorView(), text);
        T started = launch(shadowOf(from).getNextStartedActivity());
        settle();
        return started;
    }

    /** After a form is sent: waits until its progress dialog is gone, then lets follow-ups run. */
    public void awaitAnswer() {
        Dialog progress = ShadowDialog.getLatestDialog();
        if (progress != null && progress.isShowing()) {
            idleUntil(() -> !progress.isShowing());
        }
        settle();
    }

    /** The message of the dialog shown last. */
    public static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /** Clicks a button (DialogInterface.BUTTON_*) of the support-library dialog shown last. */
    public static void clickDialogButton(int which) {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a user sees in the view tree, in order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
