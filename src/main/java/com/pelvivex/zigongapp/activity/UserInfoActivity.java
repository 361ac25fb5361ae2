/*
 * Shows the profile of the member whose id comes from the inherited user field, as fetched from
 * the server. initView creates a UserModel and starts the request. On success the views are filled
 * and the position code is mapped to a label through positionMap. The PartyUser is then cached
 * through userService with the current user's box id, and a local USER_INFO broadcast is sent. The
 * pending request is cancelled in onDestroy.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.base.GlideApp;
import com.pelvivex.zigongapp.entity.PartyUser;
import com.pelvivex.zigongapp.entity.user.UserResult;
import com.pelvivex.zigongapp.model.UserModel;
import com.pelvivex.zigongapp.util.ActivityUtil;

import java.util.Date;

public class UserInfoActivity extends BaseActivity {

    /**
     * Position codes for positionMap. Code 6 has no entry, so it falls to the default label that
     * is passed to get.
     */
    public static final int POSITION_1 = 1;
    public static final int POSITION_2 = 2;
    public static final int POSITION_3 = 3;
    public static final int POSITION_4 = 4;
    public static final int POSITION_5 = 5;
    public static final int POSITION_7 = 7;

    public static final SparseArray<String> positionMap;

    static {
        positionMap = new SparseArray<>();
        positionMap.put(POSITION_1, "书记");
        positionMap.put(POSITION_2, "副书记");
        positionMap.put(POSITION_3, "组织委员");
        positionMap.put(POSITION_4, "纪检委员");
        positionMap.put(POSITION_5, "宣传委员");
        positionMap.put(POSITION_7, "无");
    }

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.user_info_avatar)
    ImageView mImageAvatar;
    @BindView(R.id.user_info_username)
    TextView mTextUsername;
    @BindView(R.id.user_info_id_card)
    TextView mTextUserIdCard;
    @BindView(R.id.user_info_branch_name)
    TextView mTextBranchName;
    @BindView(R.id.user_info_branch_position)
    TextView mTextPosition;
    @BindView(R.id.user_info_telephone)
    TextView mTextTelephone;
    @BindView(R.id.user_info_join_date)
    TextView mTextJoinDate;

    private UserModel model;

    @Override
    public int setContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        model = new UserModel();
        initToolBar();
        initUserInfo();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * 初始化用户信息
     */
    private void initUserInfo() {
        // Without a user nothing is requested, and the views keep their layout content.
        if (user != null) {
            //首先请求服务器查询党员数据
            model.getPartyMember(user.getId(), new ActivityResultDisposer<UserResult>() {
                @Override
                public void onSuccess(UserResult result) {
                    // Skips the update when the activity is finishing or destroyed, since the
                    // reply can arrive after that.
                    if (isFinishing() || isDestroyed()) return;
                    PartyUser party = result.getParty();
                    if (party != null) {
                        //如果服务器查询到党员，直接赋值
                        GlideApp.with(UserInfoActivity.this).load(party.getAvatar())
                                .error(R.mipmap.user_avatar_rec_default)
                                .into(mImageAvatar);
                        mTextUsername.setText(party.getRealName());
                        mTextUserIdCard.setText(party.getIdcard());
                        mTextBranchName.setText(party.getDeptName());
                        // An unknown position code falls back to the same label as POSITION_7.
                        mTextPosition.setText(positionMap.get(party.getPosition(), "无"));
                        mTextTelephone.setText(party.getPhone());
                        mTextJoinDate.setText(ActivityUtil.FORMAT_DATE.format(new Date(party.getPartyTime())));
                        //将查询到的党员信息，缓存到本地
                        party.setBoxId(user.getBoxId());
                        userService.putEntity(party);
                        // Sent after putEntity so that listeners are told once the new data has
                        // been handed to the cache.
                        localBroadcastManager.sendBroadcast(new Intent("intent.local.action.USER_INFO"));
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // model.cancel runs before super.onDestroy; the finishing and destroyed check in onSuccess
        // still guards any reply that arrives.
        model.cancel();
        super.onDestroy();
    }
}
