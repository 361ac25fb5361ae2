/*
 * Lets the user edit their nickname, starting from the current user's value, and saves it from a
 * toolbar menu item. modify() hides the keyboard and rejects empty input, then shows a progress
 * dialog and sends the new nickname to the user model. On success, the nickname returned by the
 * server is stored on the user, persisted through userService, and the screen closes; the progress
 * dialog is closed in onComplete.
 */
package com.pelvivex.zigongapp.activity;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.bbs.Nickname;
import com.pelvivex.zigongapp.model.UserModel;
import com.pelvivex.zigongapp.util.ToastUtil;

import java.util.HashMap;

import butterknife.BindView;

public class NicknameActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @BindView(R.id.nickname)
    EditText mNickname;

    private UserModel model;

    @Override
    public void initView() {
        initToolBar();
        model = new UserModel();
        // With no user, the field stays empty; otherwise the cursor is placed after the existing
        // nickname.
        if (user != null) {
            String nickName = user.getNickName();
            mNickname.setText(nickName);
            if (!TextUtils.isEmpty(nickName)) {
                mNickname.setSelection(nickName.length());
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_modify_nickname, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int viewId = item.getItemId();
        // Other items, such as Home, are left to the superclass, whose result is returned in every
        // case.
        if (viewId == R.id.modify) {
            modify();
        }
        return super.onOptionsItemSelected(item);
    }

    private void modify() {
        hideSoftKeyBoard(mNickname);
        String nickname = mNickname.getText().toString();
        // TextUtils.isEmpty checks only for zero length, so a nickname of spaces is sent.
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.textToast(this, "昵称不能为空");
            return;
        }
        showProgress("保存中...");
        HashMap<String, String> param = new HashMap<>();
        param.put("nickName", nickname);
        model.changePartyMemberNickName(param, new ActivityResultDisposer<Nickname>() {
            @Override
            public void onSuccess(Nickname result) {
                // The stored value is the nickname returned in the result, not the text that was
                // typed.
                String nick = result.getNickName();
                ToastUtil.textToast(NicknameActivity.this, "昵称保存成功");
                user.setNickName(nick);
                userService.putEntity(user);
                finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the progress dialog opened before the request.
                dismiss();
            }
        });
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyBoard(EditText editText) {
        // Uses the application context for the service lookup and skips hiding if no input manager
        // is returned.
        InputMethodManager im = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        // Assumes the support action bar exists right after setSupportActionBar; the toolbar's
        // back arrow then finishes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_nickname;
    }
}
