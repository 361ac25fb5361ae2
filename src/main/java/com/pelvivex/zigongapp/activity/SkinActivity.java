/*
 * Lets the user pick one of three skins with radio buttons and apply it through SkinCompatManager,
 * or choose a custom background photo with PhotoSelector. The preview image is never set directly
 * by those actions. Two SharedPreferences listeners redraw it: one reacts to the stored photo
 * path, the other to the skin-support "skin-name" key. Applying or restoring a skin clears the
 * stored photo path. initPreference registers both listeners and onDestroy unregisters them.
 * initSkinButton must run after initPreference so the initial setChecked call does not pass
 * through the click listener.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.util.FileUtil;
import com.pelvivex.zigongapp.util.PhotoSelector;
import com.pelvivex.zigongapp.util.ToastUtil;

import java.io.File;

import skin.support.SkinCompatManager;
import skin.support.utils.SkinPreference;

public class SkinActivity extends BaseActivity {

    public static final String SKIN_NIGHT = "night";
    public static final String SKIN_BLUE = "blue";
    public static final String KEY_SELECTED_USER_BACKGROUND = "key_selected_user_background";
    public static final String PREFERENCE_BACKGROUND = "preference_background";

    Toolbar mToolbar;
    RadioButton mBtnSkin1;
    RadioButton mBtnSkin2;
    RadioButton mBtnSkin3;
    Button mBtnUse;
    Button mBtnSelect;
    ImageView mImageSelected;


    /**
     * Holds the view id of the checked radio button, or 0 before initPreference runs; the Use
     * button dispatches on it.
     */
    private int currentRadio = 0;
    private PhotoSelector photoSelector;
    private SharedPreferences preferences;
    private SharedPreferences skinPreferences;

    /**
     * Reacts only to the photo key; an empty path, which clearSelectBackground writes, or a
     * missing file leaves the preview as it is.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener photoSelectedListener = (sharedPreferences, key) -> {
        if (KEY_SELECTED_USER_BACKGROUND.equals(key)) {
            String path = preferences.getString(KEY_SELECTED_USER_BACKGROUND, "");
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                GlideApp.with(this).load(path).centerCrop().into(mImageSelected);
            }
        }
    };

    /**
     * Watches the "meta-data" file for "skin-name" and loads the background matching the new skin:
     * night, blue, or the default for any other name.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener skinChangedListener = (sharedPreferences, key) -> {
        if ("skin-name".equals(key)) {
            String currentSkin = SkinPreference.getInstance().getSkinName();
            if (SKIN_NIGHT.equals(currentSkin)) {
                GlideApp.with(this).load(R.mipmap.user_background_night).centerCrop().into(mImageSelected);
            } else if (SKIN_BLUE.equals(currentSkin)) {
                GlideApp.with(this).load(R.mipmap.user_background_blue).centerCrop().into(mImageSelected);
            } else {
                GlideApp.with(this).load(R.mipmap.user_background).centerCrop().into(mImageSelected);
            }
        }
    };

    @Override
    public int setContentViewId() {
        return R.layout.activity_skin;
    }

    @Override
    public void initView() {
        initToolBar();
        initPreference();
        initSelect();
        initSkinButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initPreference, so neither listener runs after the
        // activity is gone.
        preferences.unregisterOnSharedPreferenceChangeListener(photoSelectedListener);
        skinPreferences.unregisterOnSharedPreferenceChangeListener(skinChangedListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (PhotoSelector.REQUEST_CODE_CAMERA == requestCode && photoSelector.getFileUri() != null) {
                String filePath = photoSelector.getFileUri().toString();
                filePath = !TextUtils.isEmpty(filePath) && filePath.startsWith("file") ? filePath.substring(7) : filePath;
                applyPhotoChange(filePath);
            }
            if (PhotoSelector.REQUEST_CODE_FOR_IMAGE == requestCode) {
                // Gallery results carry a content URI that FileUtil turns into a file path.
                applyPhotoChange(FileUtil.getFilePath(getContentResolver(), data.getData()));
            }
        }
    }

    /**
     * An empty path is ignored so a failed lookup never wipes a stored background; a real path is
     * written, and photoSelectedListener then shows it.
     */
    private void applyPhotoChange(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        preferences.edit().putString(KEY_SELECTED_USER_BACKGROUND, filePath).apply();
    }

    /**
     * 使用皮肤包皮肤
     *
     * @param skinName
     */
    public void changeSkinNight(String skinName) {
        // Also clears the stored photo, so a chosen skin replaces the user's custom background.
        SkinCompatManager.getInstance()
                .loadSkin(skinName, null, 1);
        clearSelectBackground();
    }

    /**
     * 恢复默认皮肤
     */
    public void restore() {
        // Clears the stored photo as well, mirroring changeSkinNight.
        SkinCompatManager.getInstance().restoreDefaultTheme();
        clearSelectBackground();
    }

    private void initPreference() {
        skinPreferences = getSharedPreferences("meta-data", Context.MODE_PRIVATE);
        skinPreferences.registerOnSharedPreferenceChangeListener(skinChangedListener);
        // Syncs the radio buttons with the active skin; currentRadio is set here directly because
        // the checked-change listener is not attached yet.
        String currentSkin = SkinPreference.getInstance().getSkinName();
        if (SKIN_NIGHT.equals(currentSkin)) {
            currentRadio = R.id.skin_radio_2;
            mBtnSkin2.setChecked(true);
        } else if (SKIN_BLUE.equals(currentSkin)) {
            currentRadio = R.id.skin_radio_3;
            mBtnSkin3.setChecked(true);
        } else {
            currentRadio = R.id.skin_radio_1;
            mBtnSkin1.setChecked(true);
        }

        preferences = getSharedPreferences(PREFERENCE_BACKGROUND, Context.MODE_PRIVATE);
        preferences.registerOnSharedPreferenceChangeListener(photoSelectedListener);
        String filePath = preferences.getString(KEY_SELECTED_USER_BACKGROUND, "");
        // Shows the saved photo only while its file still exists; otherwise the layout's image
        // stays.
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            GlideApp.with(this).load(filePath).centerCrop().into(mImageSelected);
        }
    }

    private void initSelect() {
        photoSelector = new PhotoSelector(this);
        mBtnSelect.setOnClickListener((View v) -> photoSelector.showDialog());
    }

    private void clearSelectBackground() {
        // Guards calls made before initPreference has assigned preferences.
        if (preferences != null) {
            preferences.edit().putString(KEY_SELECTED_USER_BACKGROUND, "").apply();
        }
    }

    private void initSkinButton() {
        mBtnSkin1.setOnCheckedChangeListener(listener);
        mBtnSkin2.setOnCheckedChangeListener(listener);
        mBtnSkin3.setOnCheckedChangeListener(listener);

        mBtnUse.setOnClickListener((View v) -> {
            // Any currentRadio matching none of the three ids, such as the initial 0, falls to the
            // toast.
            if (currentRadio == R.id.skin_radio_1) {
                restore();
            } else if (currentRadio == R.id.skin_radio_2) {
                changeSkinNight(SKIN_NIGHT);
            } else if (currentRadio == R.id.skin_radio_3) {
                changeSkinNight(SKIN_BLUE);
            } else {
                ToastUtil.textToast(this, "请选择皮肤");
            }
        });
    }

    //设置监听
    private CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only checking events are handled; check() unchecks the other buttons, and those
            // calls arrive here with false and stop.
            if (isChecked) {
                check(buttonView.getId());
            }
        }
    };

    /**
     * Keeps exactly one of the three buttons checked by hand. Setting a button to the state it
     * already has does not fire the listener again, so this does not loop.
     */
    private void check(int id) {
        currentRadio = id;
        switch (id) {
            case R.id.skin_radio_1:
                mBtnSkin1.setChecked(true);
                mBtnSkin2.setChecked(false);
                mBtnSkin3.setChecked(false);
                break;
            case R.id.skin_radio_2:
                mBtnSkin1.setChecked(false);
                mBtnSkin2.setChecked(true);
                mBtnSkin3.setChecked(false);
                break;
            case R.id.skin_radio_3:
                mBtnSkin1.setChecked(false);
                mBtnSkin2.setChecked(false);
                mBtnSkin3.setChecked(true);
                break;
            default:
                break;
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener((View view) ->
                finish()
        );
    }
}
