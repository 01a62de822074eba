/*
 * Declares the callbacks that login-related requests report through. LoginListener has success and
 * failure pairs for login, verification codes and permissions, plus a single check callback;
 * ServiceProtocolListener reports one data fetch either way.
 */
package com.example.tripggroup.login.contract;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * 登录相关请求回调
 */
public interface LoginBusinessContract {

    interface LoginListener {
        void onLoginSuccess(JSONObject response, String name, String password, String account, String token, String phone, String dirPath, int openWd, int number, WebView webView, int type);

        void onLoginFail(String errInfo);

        void onCheckCallBack(String reason);

        void GetVertifyCodeSuccess(JSONObject reposon);

        void GetVertifyCodeFailure(String msg);

        /**
         * The second argument is the type given to getPermission, which LoginInteractorImpl hands
         * back unchanged.
         */
        void PermissionSuccess(JSONObject reposon, String TYPE_CHECK_IS_CLICK);

        void PermissionFailure(String msg);
    }

    interface ServiceProtocolListener {
        void onGetDataSuccess(JSONObject jsonObject);

        void onGetDataFail(String failMessage);
    }
}
