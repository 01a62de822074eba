/*
 * Share or invitation screen. It lays out four share buttons, forwards every click to its
 * presenter, and hands the presenter the QR code, hint and coupon views together with the
 * signed-in user's code and name. The title comes from the enterTitle extra. The presenter is
 * built through a loader factory that receives this activity.
 */
package com.example.tripggroup.share.view;

import android.content.Loader;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tripggroup.base.loader.BasePresenterLoader;
import com.example.tripggroup.base.loader.PresenterFactory;
import com.example.tripggroup.base.view.BaseActivity;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.share.contract.ShareContract;
import com.example.tripggroup.share.presenter.SharePresenter;
import com.example.tripggroup1.R;

/**
 * 注册分享 / 员工邀请
 */
public class ShareActivity extends BaseActivity<ShareContract.ShareViewInter, ShareContract.SharePresenterInter> implements ShareContract.ShareViewInter, View.OnClickListener {

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share);
        setTitle(getIntent().getStringExtra("enterTitle"));
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.wx_share).setOnClickListener(this);
        findViewById(R.id.py_share).setOnClickListener(this);
        findViewById(R.id.qq_share).setOnClickListener(this);
        findViewById(R.id.share_copy).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The stored login may be missing, so the user code and name fall back to null instead of
        // throwing, and the presenter then receives nulls.
        LoginModel loginModel = SPUtils.getModel(this);
        String userCode = loginModel == null ? null : loginModel.getUser_code();
        String userName = loginModel == null ? null : loginModel.getUsername();
        // The flag extra is false when the intent lacks it and is passed to the presenter
        // unchanged.
        presenter.initData((ImageView) findViewById(R.id.iv_qrcode), (TextView) findViewById(R.id.tv_share_hint),
                (TextView) findViewById(R.id.tv_coupon), getIntent().getBooleanExtra("flag", false), userCode, userName);
    }

    @Override
    public void onClick(View v) {
        presenter.onClick(v);
    }

    @Override
    public Loader<ShareContract.SharePresenterInter> onCreateLoader(int id, Bundle args) {
        // The factory builds the presenter with this activity as its constructor argument, which
        // is how the presenter reaches the ShareViewInter methods.
        return new BasePresenterLoader<ShareContract.SharePresenterInter>(this, new PresenterFactory<ShareContract.SharePresenterInter>() {
            @Override
            public SharePresenter create() {
                return new SharePresenter(ShareActivity.this);
            }
        });
    }
}
