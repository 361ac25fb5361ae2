/*
 * Shows a birthday greeting for the logged-in user in a font loaded from the app's assets; the
 * close button finishes the screen.
 */
package com.pelvivex.zigongapp.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.util.GreetingUtil;
import com.pelvivex.zigongapp.util.TypefaceUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EGreetingCardBirthDayDisplayActivity extends BaseActivity {
    @BindView(R.id.greeting_text)
    TextView mText;
    @BindView(R.id.greeting_close)
    ImageView mBtnClose;

    @Override
    public int setContentViewId() {
        return R.layout.activity_egreeting_card_display;
    }

    @Override
    public void initView() {
        TypefaceUtil typefaceUtil = new TypefaceUtil(this, "fonts/fangzheng.ttf");
        typefaceUtil.setTypeface(mText, false);
        // With no user, no greeting text is set and the text view shows only what the layout gives
        // it.
        if (user != null) {
            // The calendar is reused: the current year is read before setTime replaces it with the
            // birthday. The age is just the difference in years, so someone born three years back
            // gets 3 even before this year's birthday.
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            int year = calendar.get(Calendar.YEAR);
            calendar.setTime(new Date(user.getBirthday()));
            int birthdayYear = calendar.get(Calendar.YEAR);
            mText.setText(GreetingUtil.birthday(this, user.getRealName(), String.valueOf(year - birthdayYear), user.getDeptName()));
        }
        mBtnClose.setOnClickListener(view -> {
            finish();
        });
    }
}
