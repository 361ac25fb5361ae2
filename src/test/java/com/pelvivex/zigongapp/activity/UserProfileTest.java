/*
 * Drives the "me" tab with Robolectric against the stub backend in `server`, covering five flows:
 * the avatar upload, the permission asked before the camera, the personal record and its
 * broadcast, the nickname edit, and the password change with its logout. Every test starts from
 * meTab() and reaches screens through helpers it inherits. Assertions compare three places: what a
 * screen shows, what the app saved locally (read back by storedUser) and what the backend returns.
 */
package com.pelvivex.zigongapp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelvivex.zigongapp.LoginActivity;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.app.MyApplication;
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.entity.PartyUser_;
import com.pelvivex.zigongapp.fragment.UserCentreTest;
import com.pelvivex.zigongapp.util.ActivityUtil;
import com.pelvivex.zigongapp.util.ObjectBoxService;
import com.pelvivex.zigongapp.util.SharePreferenceUtil;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Date;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member's own data from the "me" tab: avatar, personal record, nickname and password.
 */
public class UserProfileTest extends UserCentreTest {

    /**
     * Queries the box again on every call, by PartyUser_.boxId with the id saved in shared
     * preferences, so a value the app writes later shows up on the next call.
     */
    private PartyUser storedUser() {
        return new ObjectBoxService<>(((MyApplication) app).getBoxStore(), PartyUser.class)
                .getEntity(new SharePreferenceUtil(app).getUserObjectBoxId(), PartyUser_.boxId);
    }

    @Test
    public void pickedAndCroppedPhotoIsUploadedAsTheAvatar() throws Exception {
        meTab();
        // Tapping the avatar opens a sheet dialog, and its pick-photo entry starts the gallery
        // request.
        main.findViewById(R.id.user_image_avatar).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.user_avatar_pick_photo).performClick();

        // The gallery answers with a photo, then the crop screen writes its 1:1 copy.
        Intent pick = shadowOf(main).getNextStartedActivity();
        // The photo's bytes are arbitrary, because only its Uri is handed on to the crop step.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(app.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Answering the pick with the file's Uri makes the screen start the crop activity, and the
        // input Uri must be that same file.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.fromFile(photo), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // The app chooses the crop output path. The test plays the crop screen by writing a real
        // 20x20 JPEG there, so the cropped file is a decodable picture rather than raw bytes.
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "jpg", new File(cropped.getPath()));
        // Kept so it can be compared byte for byte with what the backend serves back.
        byte[] croppedBytes = Files.readAllBytes(new File(cropped.getPath()).toPath());
        ImageView shown = main.findViewById(R.id.user_image_avatar);
        // The drawable in use before the result is remembered, so the wait below can tell when the
        // view switched to another one.
        Drawable standard = shown.getDrawable();
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        // An empty avatar means the upload has not finished and been stored yet.
        idleUntil(() -> !storedUser().getAvatar().isEmpty());
        // The tab shows the cropped photo.
        idleUntil(() -> shown.getDrawable() != null && shown.getDrawable() != standard);

        // The stored avatar is the uploaded file's address, which the backend now holds as the member's.
        String avatar = storedUser().getAvatar();
        // The stored address must point under the stub server's /upload/ path, so the file can be
        // fetched back from that server.
        assertTrue(avatar, avatar.startsWith(server.url("/upload/").toString()));
        // Uses a separate OkHttp client. Equal bytes show that the crop output was uploaded, not
        // the picked photo.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(server.url(avatar)).build())
                .execute().body().bytes();
        assertArrayEquals(croppedBytes, served);
        // Opening the record reloads the member from the backend and stores it again, so an
        // unchanged avatar shows the backend kept it.
        openStarted(main, "个人资料");
        assertEquals(avatar, storedUser().getAvatar());
    }

    @Test
    public void takingAPhotoFirstAsksForTheStoragePermission() {
        meTab();
        main.findViewById(R.id.user_image_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.user_avatar_take_photo).performClick();
        // The take-photo option asks for WRITE_EXTERNAL_STORAGE before any capture.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // The system's permission screen opens, not the camera.
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(main).getNextStartedActivity().getAction());
        // Lets ButterKnife's click debouncing (a static flag) re-enable clicks for the next test.
        settle();
    }

    @Test
    public void recordShowsTheBackendsDataAndIsStoredAndBroadcast() throws Exception {
        meTab();
        // A one-element array lets the anonymous receiver count, since a captured local must be
        // effectively final.
        int[] broadcasts = {0};
        // Registered before the record opens so that its broadcast is not missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts[0]++;
            }
        }, new IntentFilter("intent.local.action.USER_INFO"));

        UserInfoActivity info = openStarted(main, "个人资料");

        assertEquals("张三", text(info, R.id.user_info_username));
        assertEquals("510302198001011234", text(info, R.id.user_info_id_card));
        assertEquals("自贡市自流井区第一党支部", text(info, R.id.user_info_branch_name));
        assertEquals("书记", text(info, R.id.user_info_branch_position));
        assertEquals("13800000001", text(info, R.id.user_info_telephone));
        // The expected text goes through the app's own FORMAT_DATE, so the check holds in the test
        // machine's default time zone.
        assertEquals(ActivityUtil.FORMAT_DATE.format(new Date(1104537600000L)), text(info, R.id.user_info_join_date));
        // Loading the record sends exactly one USER_INFO broadcast.
        assertEquals(1, broadcasts[0]);
        // The record loaded from the backend is also written to the local store.
        assertEquals("13800000001", storedUser().getPhone());
    }

    @Test
    public void nicknameIsSavedOnTheBackendAndKept() throws Exception {
        meTab();
        NicknameActivity nickname = openStarted(main, "个人昵称");
        EditText field = nickname.findViewById(R.id.nickname);
        // The field is prefilled with the current nickname.
        assertEquals("老张", field.getText().toString());

        // An empty name is refused locally with a toast, and the screen stays open.
        field.setText("");
        shadowOf(nickname).clickMenuItem(R.id.modify);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(nickname.isFinishing());

        field.setText("张书记");
        shadowOf(nickname).clickMenuItem(R.id.modify);
        awaitAnswer();
        assertEquals("昵称保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(nickname.isFinishing());

        // The record reloads the member from the backend and stores it: the new name stays.
        openStarted(main, "个人资料");
        assertEquals("张书记", storedUser().getNickName());
        // The reopened nickname screen also prefills the new name.
        EditText again = ((NicknameActivity) openStarted(main, "个人昵称")).findViewById(R.id.nickname);
        assertEquals("张书记", again.getText().toString());
    }

    /**
     * Fills the three fields, taps the confirm button by its label and returns the latest toast.
     * The fields are overwritten on each call, so one screen serves every case below.
     */
    private String change(ModifyPasswordActivity screen, String old, String pwd, String again) {
        ((EditText) screen.findViewById(R.id.user_change_pwd_old_pwd)).setText(old);
        ((EditText) screen.findViewById(R.id.user_change_pwd_new_pwd)).setText(pwd);
        ((EditText) screen.findViewById(R.id.user_change_pwd_new_pwd_again)).setText(again);
        clickText(screen.getWindow().getDecorView(), "确认修改");
        awaitAnswer();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void passwordChangeIsCheckedThenLogsOutAndTheNewPasswordLogsIn() throws Exception {
        meTab();
        clickText(main.getWindow().getDecorView(), "密码修改");
        // The request is kept so its result can later be handed back to main.
        Intent request = shadowOf(main).getNextStartedActivity();
        ModifyPasswordActivity screen = launch(request);

        // The local checks come in order: old password, new password, confirmation, then whether
        // the two new entries match.
        assertEquals("请输入旧密码", change(screen, "", "new123", "new123"));
        assertEquals("请输入新密码", change(screen, "abc123", "", ""));
        assertEquals("请再次确认密码", change(screen, "abc123", "new123", ""));
        assertEquals("两次输入的密码不一样", change(screen, "abc123", "new123", "new124"));
        // Both 5 characters and 6 digits get the rule hint, while new123 later passes.
        String rule = app.getString(R.string.text_hint_password);
        assertEquals(rule, change(screen, "abc123", "12345", "12345"));
        assertEquals(rule, change(screen, "abc123", "123456", "123456"));
        // A wrong old password gets its own message, and after every rejection the screen is still
        // open.
        assertEquals("旧密码错误", change(screen, "wrong1", "new123", "new123"));
        assertFalse(screen.isFinishing());

        change(screen, "abc123", "new123", "new123");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Main receives the result explicitly. It then finishes, starts LoginActivity and clears
        // the saved token.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new SharePreferenceUtil(app).getToken().isEmpty());

        // logIn uses the account's earlier credentials, which the backend now refuses.
        logIn("zhangsan");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        LoginActivity login = launch(new Intent(app, LoginActivity.class));
        // Only the new password produces a token again.
        submitLogin(login, "zhangsan", "new123");
        assertFalse(new SharePreferenceUtil(app).getToken().isEmpty());
    }
}
