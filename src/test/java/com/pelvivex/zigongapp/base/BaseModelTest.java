/*
 * Checks how UserModel.getPartyLiveness routes one server answer to a ResultDisposer. answer()
 * gives each case its own MockWebServer holding a single response and points ServiceSingleton at
 * it. It then records the callbacks in a Recorder, collects token-illegal broadcasts into the
 * caller's list and waits for onComplete, which comes last in every case shown.
 */
package com.pelvivex.zigongapp.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.entity.user.Liveness;
import com.pelvivex.zigongapp.model.UserModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;

/**
 * How every answer reaches the screens (BaseModel.enqueue): each kind of answer, sent by a server
 * that gives exactly that answer.
 */
public class BaseModelTest extends AppTest {

    /** Records what the disposer was told, in order. */
    private static final class Recorder implements ResultDisposer<Liveness> {
        /**
         * Entries are appended in call order, so the tests can see that onComplete follows the
         * outcome callback.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onSuccess(Liveness liveness) {
            // The count goes into the entry to show that the body's data object was parsed.
            calls.add("success " + liveness.getCount());
        }

        @Override
        public void onFailure(String msg) {
            calls.add("failure " + msg);
        }

        @Override
        public void onException(Exception e) {
            calls.add("exception");
        }

        @Override
        public void onComplete() {
            calls.add("complete");
        }
    }

    /**
     * One server per call means exactly one queued response is available to the request.
     */
    private List<String> answer(MockResponse response, List<String> broadcasts) throws Exception {
        MockWebServer answering = new MockWebServer();
        answering.enqueue(response);
        answering.start();
        // Switched before the model call, so the request goes to this server.
        ServiceSingleton.setBaseUrl(answering.url("/").toString());
        // A new receiver is added on every call, and all of them append to the list passed in, so
        // it gathers actions across calls.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("intent.local.action.token_illegal"));
        Recorder recorder = new Recorder();
        new UserModel().getPartyLiveness(recorder);
        // The server is shut down only after onComplete, once the single response has been
        // consumed.
        idleUntil(() -> recorder.calls.contains("complete"));
        answering.shutdown();
        return recorder.calls;
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    @Test
    public void eachAnswerReachesTheRightCallback() throws Exception {
        List<String> broadcasts = new ArrayList<>();
        // Code 200 delivers data.count to onSuccess.
        assertEquals(List.of("success 7", "complete"),
                answer(json("{\"code\":200,\"data\":{\"count\":7}}"), broadcasts));
        // Any other code shown reports the body's msg to onFailure.
        assertEquals(List.of("failure 没有权限", "complete"),
                answer(json("{\"code\":500,\"msg\":\"没有权限\"}"), broadcasts));
        // A null body is reported as a failure with a fixed network message.
        assertEquals(List.of("failure 网络异常，请退出后重试", "complete"),
                answer(json("null"), broadcasts));
        // None of these answers sends the token broadcast.
        assertEquals(List.of(), broadcasts);
    }

    @Test
    public void rejectedTokenIsBroadcastInsteadOfReported() throws Exception {
        List<String> broadcasts = new ArrayList<>();
        // Code 40001 reaches only onComplete, with no failure. The broadcast arrives later, hence
        // the wait.
        assertEquals(List.of("complete"), answer(json("{\"code\":40001,\"msg\":\"登录已失效\"}"), broadcasts));
        idleUntil(() -> !broadcasts.isEmpty());
        assertEquals(List.of("intent.local.action.token_illegal"), broadcasts);
    }

    @Test
    public void transportFailureIsReportedAsAnException() throws Exception {
        // A connection dropped before any answer reaches onException, then onComplete.
        assertEquals(List.of("exception", "complete"),
                answer(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START), new ArrayList<>()));
    }
}
