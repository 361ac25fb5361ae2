/*
 * Shows the signed-in user's party dues amount and payment status. initView sets up the toolbar,
 * then requests the payment detail once through PartyFeeModel. On success the pay-type code is
 * mapped through a fixed table to a status label, and the amount is shown. Either failure callback
 * shows a toast telling the user the fee information has not been entered.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.BaseActivity;
import com.pelvivex.zigongapp.entity.partyfee.PayPartyMonth;
import com.pelvivex.zigongapp.entity.partyfee.PayResult;
import com.pelvivex.zigongapp.model.PartyFeeModel;
import com.pelvivex.zigongapp.util.ToastUtil;

import java.util.HashMap;

public class PartyFeeActivity extends BaseActivity {
    /**
     * Maps pay-type codes "0", "1" and "2" to status labels; any other code gets null from the
     * lookup.
     */
    private static final HashMap<String, String> types = new HashMap<>();

    static {
        types.put("0", "缴费已经录入未缴费");
        types.put("1", "线下缴费成功");
        types.put("2", "线上缴费成功");
    }

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.fee)
    TextView mTextFee;
    @BindView(R.id.fee_status)
    TextView mStatus;
    private PartyFeeModel feeModel;

    @Override
    public void initView() {
        initToolBar();
        feeModel = new PartyFeeModel();
        feeModel.getPayDetail(new ActivityResultDisposer<PayResult>() {
            @Override
            public void onSuccess(PayResult payResult) {
                PayPartyMonth detail = payResult.getDetail();
                // With no detail in the result, both views keep their layout text.
                if (detail != null) {
                    mStatus.setText(types.get(detail.getPayType()));
                    mTextFee.setText(String.valueOf(detail.getPayDues()));
                }
            }

            // Both failure paths show only this toast, without calling the base handlers.
            @Override
            public void onException(Exception e) {
                ToastUtil.textToast(PartyFeeActivity.this, "缴费信息未录入，请联系管理员");
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.textToast(PartyFeeActivity.this, "缴费信息未录入，请联系管理员");
            }
        });
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        // 返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation arrow closes this screen.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_party_fee;
    }
}
