package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvivex.zigongapp.AppTest;
import com.pelvivex.zigongapp.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member's e-greeting cards from the home tile 电子贺卡: the list, the envelope, and the card.
 */
public class EGreetingCardActivityTest extends AppTest {

    @Test
    public void cardsOpenFromTheirEnvelopes() throws Exception {
        logIn("zhangsan");
        EGreetingCardActivity cards = openStarted(openMain(R.id.main_tab_home), "电子贺卡");
        // 张三's two cards, newest first; 王五's card is not among them.
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        assertEquals(2, list.getChildCount());
        assertEquals(Arrays.asList("2026-01-01"), visibleTexts(list.getChildAt(0)));
        assertEquals(Arrays.asList("2025-01-01"), visibleTexts(list.getChildAt(1)));

        // The birthday card: its envelope opens the card, in the card font, and closes.
        list.getChildAt(0).performClick();
        EGreetingEnvelopeActivity envelope = launch(shadowOf(cards).getNextStartedActivity());
        envelope.findViewById(R.id.envelope_image).performClick();
        EGreetingCardBirthDayDisplayActivity card = launch(shadowOf(envelope).getNextStartedActivity());
        Calendar born = Calendar.getInstance();
        born.setTimeInMillis(315504000000L);
        int age = Calendar.getInstance().get(Calendar.YEAR) - born.get(Calendar.YEAR);
        TextView text = card.findViewById(R.id.greeting_text);
        assertEquals("张三同志，\n今天是您的" + age + "岁生日，自贡市自流井区第一党支部祝您生日快乐，身体健康，生活愉快",
                text.getText().toString());
        assertEquals("fonts/fangzheng.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
        card.findViewById(R.id.greeting_close).performClick();
        assertTrue(card.isFinishing());

        // The party-birthday card opens in its envelope.
        list.getChildAt(1).performClick();
        envelope = launch(shadowOf(cards).getNextStartedActivity());
        envelope.findViewById(R.id.envelope_image).performClick();
        TextView partyText = envelope.findViewById(R.id.envelope_text);
        assertEquals(View.VISIBLE, partyText.getVisibility());
        assertTrue(partyText.getText().toString().contains("您光荣加入了中国共产党。在这神圣的日子里，自贡市自流井区第一党支部向您致以节日的问候"));
    }
}
