package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.RecyclerView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.fragment.UserCentreTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The member's messages: paged newest first, and reading them clears the "me" tab's count.
 */
public class MessageActivityTest extends UserCentreTest {

    @Test
    public void readingTheMessagesClearsTheUnreadCount() throws Exception {
        meTab();
        // Eleven messages are to zhangsan or to everyone; none read yet.
        assertEquals("11", text(main, R.id.user_text_message_count));

        MessageActivity messages = tap(R.id.user_layout_message);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("党费通知", visibleTexts(list).get(0));
        assertEquals("0", text(main, R.id.user_text_message_count));

        pullUpToLoadMore(list);
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
