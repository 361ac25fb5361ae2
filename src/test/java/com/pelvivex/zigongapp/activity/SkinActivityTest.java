/*
 * Chooses skins and a header photo from the "me" tab and checks their effect on other screens. The
 * first test applies the second skin, signs in, and compares today's calendar mark with the night
 * primary colour, then restores the first skin and expects the standard primary again. The second
 * hands a picked image back as the activity result, waits for the header background to change,
 * then applies a skin, which empties the saved background preference.
 */
package com.pelvivex.zigongapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.widget.RadioButton;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.fragment.UserCentreTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Skins and the header background, chosen from the "me" tab's skin button.
 */
public class SkinActivityTest extends UserCentreTest {

    @Test
    public void chosenSkinColoursTheAppUntilTheDefaultIsRestored() throws Exception {
        meTab();
        SkinActivity skin = tap(R.id.user_btn_skin);
        RadioButton standard = skin.findViewById(R.id.skin_radio_1);
        assertTrue(standard.isChecked());
        // Clicking the second radio unchecks the first, so the two behave as one group.
        skin.findViewById(R.id.skin_radio_2).performClick();
        assertFalse(standard.isChecked());
        skin.findViewById(R.id.skin_btn_use).performClick();

        // The day signed is marked in the night skin's colour.
        SignActivity sign = tap(R.id.user_btn_sign);
        sign.findViewById(R.id.sign).performClick();
        settle();
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimary_night),
                SignActivityTest.markColour(SignActivityTest.todaysMark(sign.getWindow().getDecorView())));

        // Reopening the screen shows the stored choice, with the second radio still checked.
        skin = tap(R.id.user_btn_skin);
        assertTrue(((RadioButton) skin.findViewById(R.id.skin_radio_2)).isChecked());
        skin.findViewById(R.id.skin_radio_1).performClick();
        skin.findViewById(R.id.skin_btn_use).performClick();
        // Today was already signed above, so the mark is present without a click; only its colour
        // follows the restored skin.
        sign = tap(R.id.user_btn_sign);
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimary),
                SignActivityTest.markColour(SignActivityTest.todaysMark(sign.getWindow().getDecorView())));
    }

    @Test
    public void pickedPhotoBecomesTheHeaderBackgroundUntilASkinIsApplied() throws Exception {
        meTab();
        Drawable standard = main.findViewById(R.id.user_background).getBackground();
        SkinActivity skin = tap(R.id.user_btn_skin);
        skin.findViewById(R.id.skin_btn_select_background).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.user_avatar_pick_photo).performClick();
        Intent pick = shadowOf(skin).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File photo = new File(app.getCacheDir(), "background.png");
        // Writes a small 36 by 32 RGB PNG so the Uri handed back points at a real, decodable
        // image.
        ImageIO.write(new BufferedImage(36, 32, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(skin).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The new background appears later, so the test idles until the header's drawable is a
        // different object from the one captured first.
        idleUntil(() -> main.findViewById(R.id.user_background).getBackground() != standard);
        assertNotSame(standard, main.findViewById(R.id.user_background).getBackground());

        skin.findViewById(R.id.skin_btn_use).performClick();
        // Applying a skin leaves an empty string under the key rather than removing it; a missing
        // key would return the null default and fail this check.
        assertEquals("", app.getSharedPreferences(SkinActivity.PREFERENCE_BACKGROUND, 0)
                .getString(SkinActivity.KEY_SELECTED_USER_BACKGROUND, null));
    }
}
