package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.greeting.EGreeting;
import com.pelvivex.zigongapp.util.ActivityUtil;
import com.pelvivex.zigongapp.util.GreetingUtil;
import com.pelvivex.zigongapp.util.TypefaceUtil;

import java.util.Date;

/**
 * The closed card of one greeting (extra {@link #KEY_EGREETING}). Tapping it opens the card: a
 * birthday card opens EGreetingCardBirthDayDisplayActivity, a party-birthday card shows its text
 * here.
 */
public class EGreetingEnvelopeActivity extends BaseActivity {

    public static final String KEY_EGREETING = "key_egreeting";

    @BindView(R.id.envelope_image)
    ImageView mImage;
    @BindView(R.id.envelope_text)
    TextView mText;

    private EGreeting eGreeting;

    @Override
    public int setContentViewId() {
        return R.layout.activity_egreeting_envelope;
    }

    @Override
    public void initView() {
        eGreeting = getIntent().getParcelableExtra(KEY_EGREETING);
        if (eGreeting == null) {
            return;
        }
        // Same pictures as the greeting list: type 2 is a birthday, anything else a party birthday.
        if (eGreeting.getType() == EGreeting.BIRTHDAY_TYPE) {
            mImage.setImageResource(R.mipmap.item_egreeting_birthday);
        } else {
            mImage.setImageResource(R.mipmap.item_egreeting_party_birthday);
        }
        mImage.setOnClickListener(view -> open());
    }

    private void open() {
        if (eGreeting.getType() == EGreeting.BIRTHDAY_TYPE) {
            startActivity(new Intent(mCtx, EGreetingCardBirthDayDisplayActivity.class));
            finish();
        } else if (user != null) {
            // The join date goes in front of the fixed sentence, e.g. "2001年07月01日，".
            String joinDate = ActivityUtil.FORMAT_CN_DATE.format(new Date(user.getPartyTime())) + "，";
            TypefaceUtil typefaceUtil = new TypefaceUtil(this, "fonts/fangzheng.ttf");
            typefaceUtil.setTypeface(mText, false);
            mText.setText(GreetingUtil.partyBirthday(this, joinDate, user.getDeptName()));
            mImage.setVisibility(View.GONE);
            mText.setVisibility(View.VISIBLE);
        }
    }
}
