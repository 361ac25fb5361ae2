/*
 * Runs a QR scanner that checks the signed-in member against a code made by an administrator. The
 * camera starts in onStart and stops in onStop, and onDestroy passes on to the view before
 * cancelling the model. Each scanned text is checked for its shape before any request is sent. A
 * bad code or a failed check restarts spotting, while success closes the screen.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.Toolbar;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.EmptyEntity;
import com.pelvivex.zigongapp.model.QRVerifyModel;
import com.pelvivex.zigongapp.util.ToastUtil;
import com.pelvivex.zigongapp.view.SkinZXingView;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * 扫一扫：扫描管理员生成的二维码，验证当前党员。The code's text is "createCodeTime,adminAccount"
 * (the time the code was made, in epoch milliseconds, and the admin's account); both go to
 * QRVerifyModel.verify with the logged-in member's user name.
 */
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {

    private SkinZXingView mZXingView;
    private QRVerifyModel model;

    @Override
    public int setContentViewId() {
        return R.layout.activity_scan;
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle("扫一扫");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());

        model = new QRVerifyModel();
        mZXingView = findViewById(R.id.scan_view);
        mZXingView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera();
        // Spotting is started again below after a rejected code or a failed check, so that another
        // code can be read.
        mZXingView.startSpot();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mZXingView.onDestroy();
        model.cancel();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // For "123,adm" the trim and split give two parts, and the code is accepted. "123," gives
        // one part because split drops trailing empty strings, so it is rejected. A null result
        // gives zero parts and is rejected too. A third comma field, a time such as "12a" or a
        // blank account also fail.
        String[] parts = result == null ? new String[0] : result.trim().split(",");
        if (parts.length != 2 || !parts[0].trim().matches("\\d+") || parts[1].trim().isEmpty()) {
            ToastUtil.textToast(mCtx, "无效的二维码");
            mZXingView.startSpot();
            return;
        }
        showProgress("验证中...");
        // Both parts are trimmed again, so spaces around the comma do not reach the request.
        model.verify(parts[0].trim(), parts[1].trim(), user.getUsername(), new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity emptyEntity) {
                ToastUtil.textToast(mCtx, "验证成功");
                finish();
            }

            @Override
            public void onFailure(String s) {
                super.onFailure(s);
                // Only a failure restarts spotting; on success the screen finishes instead.
                mZXingView.startSpot();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }
        });
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera error only shows a toast; the screen stays open without scanning.
        ToastUtil.textToast(mCtx, "打开相机出错");
    }
}
