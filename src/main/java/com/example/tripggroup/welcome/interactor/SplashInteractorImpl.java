/*
 * Posts the launch-ad request and the ad-hit report to the API server; the ad answer or failure
 * message is handed to the caller's listener unchanged.
 */
package com.example.tripggroup.welcome.interactor;

import android.content.Context;

import com.example.tripggroup.common.tools.InternetRequest;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.mian.contract.BusinessContract;
import com.example.tripggroup.welcome.contract.LaunchContract;

import org.json.JSONObject;

/**
 * 启动页请求
 */
public class SplashInteractorImpl implements LaunchContract.SplashInteractorInter {

    /**
     * 启动广告
     */
    @Override
    public void getSplashLoading(Context context, String companyId, String userName, String type, String infoId, final BusinessContract.SplashListener listener) {
        // Parameters go as alternating name and value strings; the raw JSON reaches
        // onSplashSuccess without any check of its Code, so checking it is left to the listener.
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.SPLASH, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                listener.onSplashSuccess(json);
            }

            @Override
            public void onFail(String message) {
                listener.onSplashFail(message);
            }
        }, "company_id", companyId, "user_name", userName, "type", type, "info_id", infoId);
    }

    /**
     * 广告点击数 (only reported)
     */
    @Override
    public void getHits(Context context, String userCode, String infoId, String type) {
        // No listener is passed, and infoId is sent under the parameter name ad_id rather than
        // info_id.
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.HITS, null, "user_code", userCode, "ad_id", infoId, "type", type);
    }
}
