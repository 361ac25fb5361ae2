/*
 * Builds the profile screen: a header with the stored user's avatar, name, department, unread
 * message count, liveness, rank and score, and a four-column grid of entries that open other
 * screens, share the app, or log in and out. initView creates the two models, restores the saved
 * header background and fetches the header figures. Local broadcasts for read messages and
 * announcements re-fetch the unread count, and a token broadcast forces a logout; login and
 * user-info events redraw the header. An avatar change runs a camera or gallery pick, then a
 * square UCrop, then a file upload whose server path is passed to the avatar-change request.
 * Logout stops push, removes the stored user and comment rows, clears the token and preferences,
 * and returns to the login screen.
 */
package com.pelvivex.zigongapp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvivex.zigongapp.LoginActivity;
import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.activity.CollectionActivity;
import com.pelvivex.zigongapp.activity.FeedbackActivity;
import com.pelvivex.zigongapp.activity.ManagementRuleActivity;
import com.pelvivex.zigongapp.activity.MessageActivity;
import com.pelvivex.zigongapp.activity.ModifyPasswordActivity;
import com.pelvivex.zigongapp.activity.NicknameActivity;
import com.pelvivex.zigongapp.activity.QAActivity;
import com.pelvivex.zigongapp.activity.RankActivity;
import com.pelvivex.zigongapp.activity.ScoreActivity;
import com.pelvivex.zigongapp.activity.SignActivity;
import com.pelvivex.zigongapp.activity.SkinActivity;
import com.pelvivex.zigongapp.activity.UserInfoActivity;
import com.pelvivex.zigongapp.activity.VersionActivity;
import com.pelvivex.zigongapp.adapter.UserFunctionAdapter;
import com.pelvivex.zigongapp.base.BaseFragment;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.base.ServiceSingleton;
import com.pelvivex.zigongapp.entity.CommentItemSimple;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.entity.NewsAggregationFunEntity;
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.entity.file.FileResult;
import com.pelvivex.zigongapp.entity.message.MessageCount;
import com.pelvivex.zigongapp.entity.user.IntegrationRank;
import com.pelvivex.zigongapp.entity.user.Liveness;
import com.pelvivex.zigongapp.model.FileModel;
import com.pelvivex.zigongapp.model.UserModel;
import com.pelvivex.zigongapp.receiver.AnnouncementReceiver;
import com.pelvivex.zigongapp.receiver.MessageReadReceiver;
import com.pelvivex.zigongapp.receiver.TokenIllegalReceiver;
import com.pelvivex.zigongapp.util.ActivityUtil;
import com.pelvivex.zigongapp.util.ObjectBoxService;
import com.pelvivex.zigongapp.util.PhotoSelector;
import com.pelvivex.zigongapp.util.ToastUtil;
import com.pelvivex.zigongapp.view.RecyclerSpace;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.net.URI;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the adapter's item-click callback and the three receiver callbacks, so the receivers
 * created in initReceiver call straight back into this fragment.
 */
public class UserFragment extends BaseFragment implements UserFunctionAdapter.OnItemClickListener, MessageReadReceiver.MessageReadCallback, TokenIllegalReceiver.OnTokenIllegalListener, AnnouncementReceiver.AnnouncementReceiverCallback {

    /**
     * Header views; the count, liveness, rank and score texts are filled later by asynchronous
     * callbacks, not when the screen is built.
     */
    TextView mTextBranchName;
    ImageView mImageAvatar;
    TextView mTextUsername;
    TextView mTextMessageCount;
    TextView mTextLiveness;
    TextView mTextScore;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * Each label is both the text shown in the grid, set in getFunctions, and the key that
     * onUserFunctionsItemClick switches on, so changing one label must keep both uses in step.
     */
    private static final String FUNCTION_1 = "个人资料";
    private static final String FUNCTION_2 = "个人昵称";
    private static final String FUNCTION_3 = "我的学分";
    private static final String FUNCTION_4 = "我的收藏";
    private static final String FUNCTION_5 = "密码修改";
    private static final String FUNCTION_6 = "常见问题";
    private static final String FUNCTION_7 = "平台反馈";
    private static final String FUNCTION_8 = "版本信息";
    private static final String FUNCTION_9 = "分享APP";
    private static final String FUNCTION_10 = "管理办法";
    /**
     * Only one of these last two labels is in the grid at a time, chosen by whether a token is
     * stored when getFunctions runs.
     */
    private static final String FUNCTION_11 = "去登录";
    private static final String FUNCTION_12 = "退出系统";
    /**
     * Request code for the password screen; an OK result for it ends the session in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CHANGE_PASSWORD = 5;

    TextView mTextRank;
    /**
     * Header container whose background is replaced by the stored image in initPreference, in
     * backgroundChangeListener and in onResume.
     */
    FrameLayout mUserBackground;
    private TextView mShareCancel;
    private LinearLayout mShareWePengyouQuan;
    private LinearLayout mShareWeChat;
    private LinearLayout mShareQQ;
    /**
     * Crop destination set by cropHeadPic and read again when the UCrop result arrives, so the
     * crop must start from this instance before its result is handled.
     */
    private Uri cropedUri;
    private MessageReadReceiver readReceiver;
    /**
     * Set by skinChangeListener and checked in onResume; once set it stays true here, so each
     * later resume reloads the background.
     */
    private boolean isSkinChanged = false;
    private UserFunctionAdapter mAdapter;
    private UserModel userModel;
    private FileModel fileModel;
    private SharedPreferences backPreference;
    private PhotoSelector photoSelector;
    private TokenIllegalReceiver tokenReceiver;
    private SharedPreferences skinPreferences;
    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly. When the
     * background path key changes, the image is loaded at 360 by 320 pixels, center-cropped and
     * set as the header background, but only if the file exists.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener backgroundChangeListener = (sharedPreferences, key) -> {
        if ("key_selected_user_background".equals(key)) {
            String backgroundPath = backPreference.getString("key_selected_user_background", "");
            File backgroundFile = new File(backgroundPath);
            if (backgroundFile.exists()) {
                GlideApp.with(this).load(backgroundPath).override(360, 320).centerCrop().into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        mUserBackground.setBackground(resource);
                    }
                });
            }
        }
    };
    private AnnouncementReceiver announcementReceiver;
    /**
     * Only records that the skin key changed; the background reload waits for onResume, when the
     * fragment is shown again.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener skinChangeListener = (sharedPreferences, key) -> {
        if ("skin-name".equals(key)) {
            isSkinChanged = true;
        }
    };

    public static UserFragment newInstance(String param1, String param2) {
        UserFragment fragment = new UserFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initReceiver() {
        // Each receiver takes this fragment as its callback, so onMessageRead, onTokenIllegal and
        // onAnnouncementReceived run when the matching action arrives.
        super.initReceiver();
        readReceiver = new MessageReadReceiver(this);
        tokenReceiver = new TokenIllegalReceiver(this);
        announcementReceiver = new AnnouncementReceiver(this);
    }

    @Override
    public void initView() {
        // userModel must exist before initUserInfo, which sends four requests through it; initList
        // runs last and builds the grid from the current token state.
        userModel = new UserModel();
        fileModel = new FileModel();
        photoSelector = new PhotoSelector(this);
        initPreference();
        initRefresh();
        initUserInfo();
        initList();
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        // All three actions go through the local broadcast manager, so only broadcasts sent inside
        // this app process reach these receivers; unRegisterBroadcast removes the same three.
        IntentFilter readMessageFilter = new IntentFilter("intent.local.action.MESSAGE_READ");
        localBroadcastManager.registerReceiver(readReceiver, readMessageFilter);

        IntentFilter TokenIllegalFilter = new IntentFilter("intent.local.action.token_illegal");
        localBroadcastManager.registerReceiver(tokenReceiver, TokenIllegalFilter);

        IntentFilter intentFilter = new IntentFilter("intent.local.action.ANNOUNCEMENT_RECEIVED");
        localBroadcastManager.registerReceiver(announcementReceiver, intentFilter);
    }


    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(readReceiver);
        localBroadcastManager.unregisterReceiver(tokenReceiver);
        localBroadcastManager.unregisterReceiver(announcementReceiver);
    }

    @Override
    public void onAnnouncementReceived() {
        // A new announcement can change the unread total, so the count is fetched again from the
        // server rather than incremented here.
        getUnreadMessageCount();
    }

    @Override
    public void onUserInfoChanged() {
        super.onUserInfoChanged();
        // Redraws the header text and fetches all four figures again for the current user.
        initUserInfo();
    }

    @Override
    public void onTokenIllegal() {
        // The toast is shown first, then finishAll closes the open activities before stored data
        // is cleared and the login screen is launched.
        ToastUtil.textToast(mCtx, "您的个人信息或权限有更改，请重新登录！");
        application.finishAll();
        clearDataAndExit();
    }

    @Override
    public void onMessageRead() {
        getUnreadMessageCount();
    }

    @Override
    public void onUserFunctionsItemClick(String function) {
        // One Intent is shared by the branches that need it. Profile, nickname, score, collection,
        // password and management rules first pass loginChecker; FAQ, feedback and version open
        // without a login. Both the login and exit labels route to loginOrExit, which decides
        // again from the stored token, so the action follows the token rather than the label. An
        // unknown label matches no case and does nothing.
        Intent intent = new Intent();
        switch (function) {
            case FUNCTION_1:
                if (loginChecker.check()) {
                    intent.setClass(mCtx, UserInfoActivity.class);
                    startActivity(intent);
                }
                break;
            case FUNCTION_2:
                if (loginChecker.check()) {
                    intent.setClass(mCtx, NicknameActivity.class);
                    startActivity(intent);
                }
                break;
            case FUNCTION_3:
                if (loginChecker.check()) {
                    intent.setClass(mCtx, ScoreActivity.class);
                    startActivity(intent);
                }
                break;
            case FUNCTION_4:
                if (loginChecker.check()) {
                    intent.setClass(mCtx, CollectionActivity.class);
                    startActivity(intent);
                }
                break;
            case FUNCTION_5:
                if (loginChecker.check()) {
                    intent.setClass(mCtx, ModifyPasswordActivity.class);
                    // Started for a result so that a successful password change, reported as
                    // RESULT_OK, ends the session in onActivityResult.
                    startActivityForResult(intent, REQUEST_CODE_CHANGE_PASSWORD);
                }
                break;
            case FUNCTION_10:
                if (loginChecker.check()) {
                    ActivityUtil.launchActivity(this, ManagementRuleActivity.class);
                }
                break;
            case FUNCTION_6:
                intent.setClass(mCtx, QAActivity.class);
                startActivity(intent);
                break;
            case FUNCTION_7:
                intent.setClass(mCtx, FeedbackActivity.class);
                startActivity(intent);
                break;
            case FUNCTION_8:
                intent.setClass(mCtx, VersionActivity.class);
                startActivity(intent);
                break;
            case FUNCTION_9:
                shareApp();
                break;
            case FUNCTION_11:
                loginOrExit();
                break;
            case FUNCTION_12:
                loginOrExit();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a skin change is flagged, the stored background is reloaded the same way as in
        // backgroundChangeListener; if the file no longer exists the current background stays.
        if (isSkinChanged) {
            String backgroundPath = backPreference.getString("key_selected_user_background", "");
            File backgroundFile = new File(backgroundPath);
            if (backgroundFile.exists()) {
                GlideApp.with(this).load(backgroundPath).override(360, 320).centerCrop().into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        mUserBackground.setBackground(resource);
                    }
                });
            }
        }
    }

    @Override
    public void onLoginReceived() {
        // Login changes both the header and the last grid entry, so the adapter is rebuilt to swap
        // the login label for the exit label.
        super.onLoginReceived();
        initUserInfo();
        setAdapter();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_user;
    }

    @Override
    public void onDestroy() {
        // Pending requests of both models are cancelled before the base teardown, and the two
        // listeners registered in initPreference are removed.
        userModel.cancel();
        fileModel.cancel();
        super.onDestroy();
        backPreference.unregisterOnSharedPreferenceChangeListener(backgroundChangeListener);
        skinPreferences.unregisterOnSharedPreferenceChangeListener(skinChangeListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful password change ends the session at once; the checks below still run for
        // the same result.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHANGE_PASSWORD) {
            clearDataAndExit();
        }
        if (Activity.RESULT_OK == resultCode) {
            // A camera shot is read from the file URI held by photoSelector; if that URI is null
            // no crop starts.
            if (PhotoSelector.REQUEST_CODE_CAMERA == requestCode && photoSelector.getFileUri() != null) {
                cropHeadPic(photoSelector.getFileUri());
            }
            if (UCrop.REQUEST_CROP == requestCode) {
                try {
                    // cropedUri is turned into a File through java.net.URI, which needs an
                    // absolute file URI; any failure here or while starting the upload is caught
                    // and only printed.
                    final File file = new File(new URI(cropedUri.toString()));
                    if (TextUtils.isEmpty(file.getAbsolutePath())) {
                        return;
                    }
                    // The upload and the avatar change are chained: the second request starts only
                    // from the first one's success callback, so a failed upload never changes the
                    // avatar.
                    fileModel.uploadFile(file, new FragmentResultDisposer<FileResult>() {
                        @Override
                        public void onSuccess(FileResult result) {

                            String fullPath = result.getResult().getFileRealPath();
                            // The returned path is expected to contain "/upload"; only the part
                            // from that segment on is sent as newPhoto. For example
                            // "x/upload/a.png" gives "/upload/a.png".
                            final String fileRealPath = fullPath.substring(fullPath.indexOf("/upload"));

                            HashMap<String, String> keyValueMap = new HashMap<>();
                            keyValueMap.put("newPhoto", fileRealPath);
                            userModel.changeAvatar(keyValueMap, new FragmentResultDisposer<EmptyEntity>() {
                                @Override
                                public void onSuccess(EmptyEntity result) {
                                    // Shows the local cropped file instead of downloading it
                                    // again, then stores the full server path on the user and
                                    // saves it through userService, so the next initUserInfo loads
                                    // that path.
                                    GlideApp.with(mCtx).load(cropedUri).into(mImageAvatar);

                                    user.setAvatar(fullPath);
                                    userService.putEntity(user);
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // photo picked from the gallery
            if (PhotoSelector.REQUEST_CODE_FOR_IMAGE == requestCode) {
                // The chosen image's URI comes from the result Intent and goes through the same
                // crop as a camera shot.
                Uri selectedUri = data.getData();
                cropHeadPic(selectedUri);
            }
        }
    }

    private void loginOrExit() {
        // With no token this opens the login screen with a "key_checker" extra; with a token it
        // asks for confirmation through exit().
        if (TextUtils.isEmpty(preferences.getToken())) {
            Intent processCheckerIntent = new Intent();
            processCheckerIntent.setClass(mCtx, LoginActivity.class);
            processCheckerIntent.putExtra("key_checker", "value_checker");
            startActivity(processCheckerIntent);
        } else {
            //退出当前账号
            exit();
        }
    }

    private void initPreference() {
        // The skin listener goes on the "meta-data" file and the background listener on
        // "preference_background"; each reacts only to its own key.
        skinPreferences = mCtx.getSharedPreferences("meta-data", Context.MODE_PRIVATE);
        skinPreferences.registerOnSharedPreferenceChangeListener(skinChangeListener);

        backPreference = mCtx.getSharedPreferences("preference_background", Context.MODE_PRIVATE);
        String backgroundPath = backPreference.getString("key_selected_user_background", "");
        // An empty path skips the load, and a path whose file is gone leaves the background
        // unchanged.
        if (!TextUtils.isEmpty(backgroundPath)) {
            File backgroundFile = new File(backgroundPath);
            if (backgroundFile.exists()) {
                GlideApp.with(this).load(backgroundPath).override(360, 320).centerCrop().into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        mUserBackground.setBackground(resource);
                    }
                });
            }
        }
        // Registered after the first load, so only later changes to the path trigger a reload.
        backPreference.registerOnSharedPreferenceChangeListener(backgroundChangeListener);
    }

    public void exit() {
        // exit is public, so it checks the token itself; with none it only shows a toast. Cancel
        // closes the dialog with no action and confirm runs clearDataAndExit.
        if (!TextUtils.isEmpty(preferences.getToken())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
            builder.setMessage("您确定要退出吗？");
            builder.setTitle("提示");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", (dialog, which) -> {
                dialog.dismiss();
                clearDataAndExit();
            });

            builder.show();
        } else {
            ToastUtil.textToast(mCtx, "您还没有登录");
        }
    }

    //分享APP
    private void shareApp() {
        // Each share button builds its own ShareParams and calls its platform directly; the sheet
        // stays open after a share, and in this code only the cancel button dismisses it.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mCtx);
        View bottomView = getLayoutInflater().inflate(R.layout.share_news, null, false);
        mShareQQ = bottomView.findViewById(R.id.share_qq);
        //qq分享
        mShareQQ.setOnClickListener(v -> {
            // The QQ share sends title, text, a remote image URL, and the title, site and general
            // URLs.
            String title = "盐都先锋APP扫码下载";
            String details = "中共自贡市委组织部";
            String titleURL = "https://share-portal.example/zigong/app/share/app";
            String siteURL = "https://share-portal.example/zigong/app/share/app";
            String URL = "https://share-portal.example/zigong/app/share/app";

            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setTitle(title);
            shareParams.setText(details);
            shareParams.setImageUrl("https://share-portal.example/zigong/static/img/avatar.png");
            shareParams.setTitleUrl(titleURL);
            shareParams.setSiteUrl(siteURL);
            shareParams.setUrl(URL); // url仅在微信（包括好友和朋友圈）中使用
            Platform platform = ShareSDK.getPlatform(QQ.NAME);
            platform.share(shareParams);
        });
        //微信分享
        mShareWeChat = bottomView.findViewById(R.id.share_we_chat);
        mShareWeChat.setOnClickListener(v -> {
            String title = "盐都先锋APP扫码下载";
            String details = "中共自贡市委组织部";
            // The WeChat friend share sends the launcher icon as bitmap image data instead of a
            // remote image URL, with title and text.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            String url = "https://share-portal.example/zigong/app/share/app";
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(4);
            shareParams.setUrl(url);
            shareParams.setImageData(bitmap);
            shareParams.setTitle(title);
            shareParams.setText(details);
            Platform platform = ShareSDK.getPlatform(Wechat.NAME);
            platform.share(shareParams);
        });
        //微信朋友圈分享

        mShareWePengyouQuan = bottomView.findViewById(R.id.share_peng_you_quan);
        mShareWePengyouQuan.setOnClickListener(v -> {
            String title = "盐都先锋APP扫码下载";
            // The Moments share sets title, image data and URL but no text.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            String titleURL = "https://share-portal.example/zigong/app/share/app";
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(4);
            shareParams.setTitle(title);
            shareParams.setImageData(bitmap);
            shareParams.setUrl(titleURL); // url仅在微信（包括好友和朋友圈）中使用
            Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
            platform.share(shareParams);
        });
        mShareCancel = bottomView.findViewById(R.id.share_cancel);
        //取消分享
        mShareCancel.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.setContentView(bottomView);
        bottomSheetDialog.show();
    }

    private void clearDataAndExit() {
        stopJPush();
        // finish() does not stop this method, so the lines after it still run: the comment table
        // is emptied and the login screen launched. The user rows, token and preferences are
        // cleared before that launch.
        new ObjectBoxService<PartyUser>(boxStore, PartyUser.class).removeAll();
        ServiceSingleton.token = "";
        preferences.clear();
        mCtx.finish();
        //删除评论简单版实体表中数据
        boxStore.boxFor(CommentItemSimple.class).removeAll();
        ActivityUtil.launchActivity(this, LoginActivity.class);
    }

    /**
     * Called only from clearDataAndExit, so every logout path both clears the push alias and stops
     * push delivery if it is still running.
     */
    private void stopJPush() {
        //极光推送
        //清空别名
        JPushInterface.deleteAlias(mCtx, 222);
        //判断极光推送是否停止推送
        boolean isStop = JPushInterface.isPushStopped(mCtx);
        if (!isStop) {
            JPushInterface.stopPush(mCtx);
        }
    }

    private void initUserInfo() {
        // With no stored user nothing is drawn or fetched. A blank avatar keeps the image already
        // shown, and a failed load shows the default avatar.
        if (user != null) {
            if (!TextUtils.isEmpty(user.getAvatar())) {
                GlideApp.with(this).load(user.getAvatar()).error(R.mipmap.user_avatar_default).into(mImageAvatar);
            }
            mTextUsername.setText(user.getRealName());
            mTextBranchName.setText(user.getDeptName());
            getUnreadMessageCount();
            getLiveness();
            getRank();
            getIntegration();
        }
    }

    public void viewMyMessage() {
        if (loginChecker.check()) {
            ActivityUtil.launchActivity(this, MessageActivity.class);
        }
    }

    public void viewMyRank() {
        if (loginChecker.check()) {
            ActivityUtil.launchActivity(this, RankActivity.class);
        }
    }

    public void changeSkin() {
        startActivity(new Intent(mCtx, SkinActivity.class));
    }

    public void userSign() {
        startActivity(new Intent(mCtx, SignActivity.class));
    }

    private void getUnreadMessageCount() {
        // Requires a non-null user, because its id forms the key: the last read message id is
        // stored per user under the id followed by "key_last_read_id", and 0 is sent when none is
        // saved.
        long lastReadId = preferences.getPreferencesOther().getLong(user.getId() + "key_last_read_id", 0L);
        userModel.getMessageCount(lastReadId, new FragmentResultDisposer<MessageCount>() {
            @Override
            public void onSuccess(MessageCount result) {
                int count = result.getCount();
                mTextMessageCount.setText(String.valueOf(count));
            }
        });
    }

    private void getRank() {
        userModel.getPartyRank(new FragmentResultDisposer<IntegrationRank>() {
            @Override
            public void onSuccess(IntegrationRank result) {
                int rank = result.getRank();
                String rankStr;
                // Ranks above 10000 are shown in units of ten thousand with one decimal: 12345
                // becomes 1.2345 and is formatted as "1.2万". Exactly 10000 shows as "10000". Text
                // size 20 is set only in this branch and stays for later updates.
                if (rank > 10000) {
                    //保留一位小数
                    DecimalFormat df = new DecimalFormat("0.0");//格式化小数，不足的补0
                    float rankValue = rank / 10000.0f;
                    rankStr = df.format(rankValue) + "万";
                    mTextRank.setTextSize(20.0f);
                } else {
                    rankStr = String.valueOf(rank);
                }

                mTextRank.setText(rankStr);
            }
        });
    }

    private void getIntegration() {
        userModel.getPartyIntegrate(new FragmentResultDisposer<IntegrationRank>() {
            @Override
            public void onSuccess(IntegrationRank result) {
                // The score is shown as the raw integrate value returned by the same rank entity
                // type used in getRank.
                mTextScore.setText(String.valueOf(result.getIntegrate()));
            }
        });
    }

    private void initList() {
        // Four columns hold the eleven items from getFunctions as rows of 4, 4 and 3.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 4);
        recyclerView.addItemDecoration(new RecyclerSpace(1, getResources().getColor(R.color.grey_300)));
        recyclerView.setLayoutManager(gridLayoutManager);
        setAdapter();
    }

    private void setAdapter() {
        // A new adapter and list are built on each call instead of updating the old ones, so the
        // grid always matches the current token; this fragment is set as the click listener each
        // time.
        mAdapter = new UserFunctionAdapter(mCtx, getFunctions());
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    private void getLiveness() {
        userModel.getPartyLiveness(new FragmentResultDisposer<Liveness>() {
            @Override
            public void onSuccess(Liveness result) {
                // Liveness is shown as the plain count from the server, with no unit or
                // formatting.
                mTextLiveness.setText(String.valueOf(result.getCount()));
            }
        });
    }

    /**
     * Ten fixed entries in display order, then one entry chosen by the stored token, 11 in all.
     * The management-rules entry reuses the profile icon, and both final labels share the exit
     * icon.
     */
    private List<NewsAggregationFunEntity> getFunctions() {
        List<NewsAggregationFunEntity> functions = new ArrayList<>();

        NewsAggregationFunEntity function1 = new NewsAggregationFunEntity();
        function1.setImage(R.drawable.ic_user_info);
        function1.setName(FUNCTION_1);
        functions.add(function1);

        NewsAggregationFunEntity function2 = new NewsAggregationFunEntity();
        function2.setImage(R.drawable.ic_user_nickname);
        function2.setName(FUNCTION_2);
        functions.add(function2);

        NewsAggregationFunEntity function3 = new NewsAggregationFunEntity();
        function3.setImage(R.drawable.ic_user_score);
        function3.setName(FUNCTION_3);
        functions.add(function3);

        NewsAggregationFunEntity function4 = new NewsAggregationFunEntity();
        function4.setImage(R.drawable.ic_user_my_collection);
        function4.setName(FUNCTION_4);
        functions.add(function4);

        NewsAggregationFunEntity function5 = new NewsAggregationFunEntity();
        function5.setImage(R.drawable.ic_user_password);
        function5.setName(FUNCTION_5);
        functions.add(function5);

        NewsAggregationFunEntity function6 = new NewsAggregationFunEntity();
        function6.setImage(R.drawable.ic_user_faq);
        function6.setName(FUNCTION_6);
        functions.add(function6);

        NewsAggregationFunEntity function7 = new NewsAggregationFunEntity();
        function7.setImage(R.drawable.ic_user_feedback);
        function7.setName(FUNCTION_7);
        functions.add(function7);

        NewsAggregationFunEntity function8 = new NewsAggregationFunEntity();
        function8.setImage(R.drawable.ic_user_version);
        function8.setName(FUNCTION_8);
        functions.add(function8);

        NewsAggregationFunEntity function9 = new NewsAggregationFunEntity();
        function9.setImage(R.drawable.ic_user_share);
        function9.setName(FUNCTION_9);
        functions.add(function9);

        NewsAggregationFunEntity function10 = new NewsAggregationFunEntity();
        function10.setImage(R.drawable.ic_user_info);
        function10.setName(FUNCTION_10);
        functions.add(function10);

        if (TextUtils.isEmpty(preferences.getToken())) {
            NewsAggregationFunEntity function11 = new NewsAggregationFunEntity();
            function11.setImage(R.drawable.ic_user_exit);
            function11.setName(FUNCTION_11);
            functions.add(function11);
        } else {
            NewsAggregationFunEntity function12 = new NewsAggregationFunEntity();
            function12.setImage(R.drawable.ic_user_exit);
            function12.setName(FUNCTION_12);
            functions.add(function12);
        }

        return functions;
    }

    public void pickAvatar() {
        // Only a logged-in user can change the avatar; the picked or captured image comes back
        // through onActivityResult.
        if (loginChecker.check()) {
            photoSelector.showDialog();
        }
    }

    private void cropHeadPic(Uri uri) {
        // A new output URI is made for each crop; if none can be made the crop is skipped. The
        // crop is square, at most 200 by 200 pixels, and its result returns to this fragment under
        // UCrop.REQUEST_CROP.
        cropedUri = PhotoSelector.getOutputMediaFileUri(3);
        if (null != cropedUri) {
            UCrop.of(uri, cropedUri)
                    .withAspectRatio(1, 1)
                    .withMaxResultSize(200, 200)
                    .start(mCtx, this);
        }
    }

    private void initRefresh() {
        // If refreshLayout is null, no pull-to-refresh is set up and closeRefresh is never
        // scheduled.
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_text_send, R.color.color_announcement_badge);
            refreshLayout.setOnRefreshListener(() -> {
                if (!TextUtils.isEmpty(preferences.getToken())) {
                    initUserInfo();
                }
                // The spinner is cleared after a fixed 2000 ms, not when the four requests finish;
                // without a token a pull only shows the spinner for that time.
                new Handler().postDelayed(() -> closeRefresh(), 2000);
            });

        }
    }

    private void closeRefresh() {
        // Clears the spinner only if it is still showing when the delay ends.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

}
