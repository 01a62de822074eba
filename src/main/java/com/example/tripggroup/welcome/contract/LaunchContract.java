/*
 * Declares the interfaces that split the launch screen among a view, a presenter and interactors.
 * The view exposes a context, an ad callback and the two ways out, the main screen or a video. The
 * presenter gets the widgets as arguments on every call, and the splash interactor takes a context
 * and reports through a listener.
 */
package com.example.tripggroup.welcome.contract;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.tripggroup.mian.contract.BusinessContract;
import com.example.tripggroup.welcome.model.ADBean;

/**
 * 启动页
 */
public interface LaunchContract {

    interface SplashViewInter {
        Context getInstance();

        void getAd(ADBean bean);

        void startActivity();

        void startVideoActivity(String url);
    }

    /**
     * The same seven widgets are passed on every layout call, so this contract gives the presenter
     * no view references of its own; initViews takes a media path, and initViews1 lays out the
     * screen without one.
     */
    interface SplashPresenterInter {
        void getSplashLoading();

        void adWork(ADBean bean, ImageView splash_iv, Button splash_bn, RelativeLayout splash_rl, ViewPager point_group, RelativeLayout mine_rl, ImageView splash_head, TextView splash_name);

        void initViews(String url, ImageView splash_iv, Button splash_bn, RelativeLayout splash_rl, ViewPager point_group, RelativeLayout mine_rl, ImageView splash_head, TextView splash_name);

        void initViews1(ImageView splash_iv, Button splash_bn, RelativeLayout splash_rl, ViewPager point_group, RelativeLayout mine_rl, ImageView splash_head, TextView splash_name);

        void onClick(View v);
    }

    /**
     * getSplashLoading answers through the listener, while getHits has no listener and returns
     * nothing, so its caller never learns the outcome.
     */
    interface SplashInteractorInter {
        void getSplashLoading(Context context, String companyId, String userName, String type, String infoId, BusinessContract.SplashListener listener);

        void getHits(Context context, String userCode, String infoId, String type);
    }

    interface LaunchInteractorInter {
    }
}
