/*
 * My-travel screen. It wires a fixed list of entry views to its presenter by view id and refreshes
 * the account balance on every resume. The balance comes back through the two update methods,
 * which write into a single text view. The presenter is built by a loader factory that receives
 * this activity.
 */
package com.example.tripggroup.travel.view;

import android.content.Loader;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.tripggroup.base.loader.BasePresenterLoader;
import com.example.tripggroup.base.loader.PresenterFactory;
import com.example.tripggroup.base.view.BaseActivity;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.travel.contract.TravelContract;
import com.example.tripggroup.travel.presenter.MinePresenter;
import com.example.tripggroup1.R;

/**
 * 我的差旅
 */
public class MineActivity extends BaseActivity<TravelContract.MineViewInter, TravelContract.MinePresenterInter> implements TravelContract.MineViewInter, View.OnClickListener {

    /**
     * initEvent sets a listener on each lookup without a null check, so every id here has to exist
     * in activity_mine.
     */
    private static final int[] CLICK_IDS = {R.id.layout_account, R.id.layout_coupon, R.id.layout_wallet, R.id.layout_purchase,
            R.id.layout_myinvoice, R.id.layout_use_address, R.id.layout_new_loan, R.id.rel_mine_apply, R.id.rel_mine_reimbursement,
            R.id.rel_contract, R.id.rel_chuchai_signed, R.id.layout_unionpay, R.id.layout_import_invoice, R.id.rel_check_work_manager,
            R.id.rel_order, R.id.rel_record, R.id.rel_jifenId, R.id.rel_chailv_foot, R.id.rel_personal_info, R.id.layout_receipt,
            R.id.rl_layout_main_anim_new_menu_meeting, R.id.image_message, R.id.rel_settings, R.id.layout_company_account, R.id.rel_data,
            R.id.rel_version, R.id.iv_sign_mine, R.id.rel_ask, R.id.rel_check_work, R.id.tv_version_intro, R.id.tv_up, R.id.rel_order_check};

    private TextView mAccountMoney;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine);
    }

    @Override
    protected void init() {
        // Looked up once here, so the balance callbacks can write to it directly.
        mAccountMoney = findViewById(R.id.tv_account_money);
        ((TextView) findViewById(R.id.tv_mine_title)).setText(getIntent().getStringExtra("enterTitle"));
    }

    @Override
    protected void initEvent() {
        for (int id : CLICK_IDS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than initData refreshes the balance each time the user
        // returns to this screen. When no login is stored, no request is made.
        LoginModel loginModel = SPUtils.getModel(this);
        if (loginModel != null) {
            // The corp token is read from preferences under invoice_token and is an empty string
            // when absent.
            presenter.getAccountMoney(loginModel.getId(), (String) SPUtils.get(this, "invoice_token", ""));
        }
    }

    @Override
    public void onClick(View v) {
        presenter.OnClick(v.getId());
    }

    @Override
    public void updateAccountMonneySuccessDrawable(String money, String isOpen) {
        // Only isOpen "1" shows the amount, so money "12.50" becomes ¥12.50, and any other value
        // shows 未开通.
        mAccountMoney.setText("1".equals(isOpen) ? "¥" + money : "未开通");
    }

    @Override
    public void updateAccountMonneyFaildDrawable(String money, String showMoneyStatus) {
        // The given money text is shown as is, and showMoneyStatus is not displayed.
        mAccountMoney.setText(money);
    }

    @Override
    public Loader<TravelContract.MinePresenterInter> onCreateLoader(int id, Bundle args) {
        return new BasePresenterLoader<TravelContract.MinePresenterInter>(this, new PresenterFactory<TravelContract.MinePresenterInter>() {
            @Override
            public MinePresenter create() {
                return new MinePresenter(MineActivity.this);
            }
        });
    }
}
