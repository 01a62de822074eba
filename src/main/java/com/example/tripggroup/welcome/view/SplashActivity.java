/*
 * Runs the launch screen. initData checks the stored "isPrivacyYes" flag and either shows the
 * splash at once or first fetches the service agreement. The agreement's success and failure
 * arrive as EventBus events, which is why the activity registers in initEvent and unregisters in
 * onDestroy; agreeing stores the flag and goes on to showSplash. showSplash asks the presenter for
 * the next ad and lays out either a stored media file or the default views. The presenter then
 * calls back through getAd, startActivity and startVideoActivity, and clicks on the image and
 * button are passed to it.
 */
package com.example.tripggroup.welcome.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.tripggroup.base.loader.BasePresenterLoader;
import com.example.tripggroup.base.loader.PresenterFactory;
import com.example.tripggroup.base.view.BaseActivity;
import com.example.tripggroup.common.tools.FileUtil;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.common.view.ButtonsDialog;
import com.example.tripggroup.login.utils.LoginUtils;
import com.example.tripggroup.mian.hm.EnterMainTabActivity;
import com.example.tripggroup.speech.event.InitSwitchEvent;
import com.example.tripggroup.travel.contract.TravelContract;
import com.example.tripggroup.travel.presenter.ServiceProtocolPresenter;
import com.example.tripggroup.welcome.contract.LaunchContract;
import com.example.tripggroup.welcome.model.ADBean;
import com.example.tripggroup.welcome.presenter.SplashPresenter;
import com.example.tripggroup1.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 启动页: on the first start the service agreement, then the ad downloaded on an earlier start, or
 * a welcome picture, before the main screen.
 */
public class SplashActivity extends BaseActivity<LaunchContract.SplashViewInter, LaunchContract.SplashPresenterInter>
        implements LaunchContract.SplashViewInter, TravelContract.ServiceProtocolViewInter, View.OnClickListener {

    /**
     * The widgets are found in init and handed as a group to every presenter layout call, so they
     * must be looked up before showSplash or getAd runs.
     */
    private ImageView splash_iv, splash_head;
    private Button splash_bn;
    private RelativeLayout splash_rl, mine_rl;
    private ViewPager point_group;
    private TextView splash_name;
    /**
     * Set only by showProgressDialog and null until then, which is why dismissProgressDialog
     * checks it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void init() {
        splash_iv = findViewById(R.id.splash_iv);
        splash_bn = findViewById(R.id.splash_bn);
        splash_rl = findViewById(R.id.splash_rl);
        point_group = findViewById(R.id.point_group);
        mine_rl = findViewById(R.id.mine_rl);
        splash_head = findViewById(R.id.splash_head);
        splash_name = findViewById(R.id.splash_name);
    }

    @Override
    protected void initEvent() {
        splash_iv.setOnClickListener(this);
        splash_bn.setOnClickListener(this);
        // Registration is needed for the serviceProtocolSuccess and serviceProtocolFail
        // subscribers; without it the agreement dialog and the retry prompt would never appear.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // The flag is stored only when the user taps 同意, so each start before that asks for the
        // agreement again.
        if ((boolean) SPUtils.get(this, "isPrivacyYes", false)) {
            showSplash();
        } else {
            requestServiceProtocol();
        }
    }

    private void requestServiceProtocol() {
        // A new presenter is built for each request, including every retry after a failure; the
        // answer is handled by the InitSwitchEvent subscribers below.
        ServiceProtocolPresenter protocolPresenter = new ServiceProtocolPresenter();
        protocolPresenter.attachView(this);
        protocolPresenter.init(getIntent());
        protocolPresenter.serviceProtocol(this, LoginUtils.getAppName(this));
    }

    /**
     * Asks for the ad of the next start, and shows the one already downloaded or a welcome picture.
     */
    private void showSplash() {
        // The request for the next ad starts before the layout, and its answer comes back through
        // getAd.
        presenter.getSplashLoading();
        String adfilePath = (String) SPUtils.get(this, "adfilePath", "");
        // Only an existing file counts, so a stored path whose file has been deleted falls back to
        // initViews1.
        if (FileUtil.fileIsExists(adfilePath)) {
            presenter.initViews(adfilePath, splash_iv, splash_bn, splash_rl, point_group, mine_rl, splash_head, splash_name);
        } else {
            presenter.initViews1(splash_iv, splash_bn, splash_rl, point_group, mine_rl, splash_head, splash_name);
        }
    }

    @Subscribe
    public void serviceProtocolSuccess(InitSwitchEvent.serviceProtocolSuccess event) {
        // The dialog cannot be cancelled, so back presses and outside taps do nothing; the user
        // must choose, and refusing closes the activity.
        new AlertDialog.Builder(this)
                .setTitle("服务协议与隐私政策")
                .setMessage(event.getContent())
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is saved before showSplash runs, so a later start skips the
                        // agreement even if this one is cut short.
                        SPUtils.put(SplashActivity.this, "isPrivacyYes", true);
                        showSplash();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    @Subscribe
    public void serviceProtocolFail(InitSwitchEvent.serviceProtocolFail event) {
        showTwoButtonDialog(event.getFailMessage() + "，是否重试？", false, new ButtonsDialog.SubmitListener() {
            @Override
            public void setSubmitListener(String data) {
                // Only the "enter" result retries the request; any other result finishes the
                // activity.
                if ("enter".equals(data)) {
                    requestServiceProtocol();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void showProgressDialog() {
        progressDialog = ProgressDialog.show(this, null, "加载中…");
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void getAd(ADBean bean) {
        presenter.adWork(bean, splash_iv, splash_bn, splash_rl, point_group, mine_rl, splash_head, splash_name);
    }

    @Override
    public void startActivity() {
        // finish follows so that going back from the main screen does not return to the splash.
        startActivity(new Intent(this, EnterMainTabActivity.class));
        finish();
    }

    @Override
    public void startVideoActivity(String url) {
        VideoView video = new VideoView(this);
        // Index 0 puts the video beneath the container's other children, so views already in it
        // stay drawn above the video.
        splash_rl.addView(video, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        video.setVideoPath(url);
        video.start();
    }

    @Override
    public void onClick(View v) {
        presenter.onClick(v);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super drops EventBus's reference to this activity, so a destroyed
        // activity no longer receives agreement events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public Loader<LaunchContract.SplashPresenterInter> onCreateLoader(int id, Bundle args) {
        // The loader builds its presenter through this factory; each call to create returns a new
        // SplashPresenter.
        return new BasePresenterLoader<LaunchContract.SplashPresenterInter>(this, new PresenterFactory<LaunchContract.SplashPresenterInter>() {
            @Override
            public SplashPresenter create() {
                return new SplashPresenter();
            }
        });
    }
}
