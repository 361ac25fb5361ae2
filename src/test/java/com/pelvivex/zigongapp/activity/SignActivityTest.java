package com.pelvivex.zigongapp.activity;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.fragment.UserCentreTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Signing in for the day from the "me" tab, and the skins (whose colour marks the signed days).
 */
public class SignActivityTest extends UserCentreTest {

    /** The calendar cell of today, if it carries a mark. */
    static TextView todaysMark(View root) {
        return (TextView) find(root, Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "\n多");
    }

    static int markColour(TextView cell) {
        Spanned text = (Spanned) cell.getText();
        return text.getSpans(0, text.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }

    @Test
    public void signingMarksTodayAddsAPointAndIsOfferedOnceADay() throws Exception {
        meTab();
        assertEquals("120", text(main, R.id.user_text_score));
        SignActivity sign = tap(R.id.user_btn_sign);
        Button button = sign.findViewById(R.id.sign);
        assertEquals("签到", button.getText().toString());
        assertTrue(button.isEnabled());
        assertNull(todaysMark(sign.getWindow().getDecorView()));

        button.performClick();
        settle();
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals("今日已签到", button.getText().toString());
        assertFalse(button.isEnabled());
        TextView mark = todaysMark(sign.getWindow().getDecorView());
        assertNotNull(mark);
        assertEquals(app.getResources().getColor(R.color.colorPrimary), markColour(mark));

        // Opened again the same day, the screen offers no second sign-in.
        SignActivity again = tap(R.id.user_btn_sign);
        assertEquals("今日已签到", ((Button) again.findViewById(R.id.sign)).getText().toString());
        assertFalse(again.findViewById(R.id.sign).isEnabled());
        assertNotNull(todaysMark(again.getWindow().getDecorView()));

        // The tab shows the point gained when it loads again.
        assertEquals("121", text(openMain(R.id.main_tab_user), R.id.user_text_score));
    }
}
