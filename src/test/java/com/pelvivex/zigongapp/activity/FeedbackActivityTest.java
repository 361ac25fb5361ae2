/*
 * Checks the help screens on the me tab. The FAQ keeps the stored question order, and the feedback
 * form rejects empty and over-long text before it sends one valid message.
 */
package com.pelvivex.zigongapp.activity;

import android.widget.EditText;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.fragment.UserCentreTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The "me" tab's help: the FAQ and the feedback form.
 */
public class FeedbackActivityTest extends UserCentreTest {

    @Test
    public void faqShowsTheStoredQuestionsInOrder() throws Exception {
        meTab();
        QAActivity qa = openStarted(main, "常见问题");
        String faq = text(qa, R.id.qa_content);
        assertTrue(faq, faq.startsWith("忘记密码怎么办？"));
        assertTrue(faq.indexOf("积分如何获得？") < faq.indexOf("如何更换头像？"));
    }

    /**
     * Types the text, taps commit, waits for the server and returns the latest toast as the form's
     * reply.
     */
    private String send(FeedbackActivity feedback, String content) {
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText(content);
        feedback.findViewById(R.id.feedback_commit).performClick();
        awaitAnswer();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void feedbackIsCheckedThenSent() throws Exception {
        meTab();
        FeedbackActivity feedback = openStarted(main, "平台反馈");
        assertEquals("请输入反馈内容", send(feedback, ""));
        // 501 characters is over the form's limit, so the text is refused and the screen stays
        // open.
        char[] tooLong = new char[501];
        Arrays.fill(tooLong, '好');
        assertEquals("字数过多", send(feedback, new String(tooLong)));
        assertFalse(feedback.isFinishing());

        assertEquals("反馈成功，感谢您的宝贵意见", send(feedback, "签到页面希望能显示连续签到天数。"));
        assertTrue(feedback.isFinishing());
        // Only the valid text was sent.
        List<String> sent = new ArrayList<>();
        // Drains every request the test server recorded. The count is read once, so the loop takes
        // exactly that many, and the save path must appear only once among them.
        for (int i = server.getRequestCount(); i > 0; i--) {
            sent.add(server.takeRequest().getPath());
        }
        assertEquals(1, Collections.frequency(sent, "/app/party/saveFeedBack"));
    }
}
