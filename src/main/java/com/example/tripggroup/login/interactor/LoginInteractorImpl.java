/*
 * Posts the user id and name to the permission endpoint and turns the JSON reply into either a
 * PermissionSuccess or a PermissionFailure call on the given listener.
 */
package com.example.tripggroup.login.interactor;

import android.content.Context;

import com.example.tripggroup.common.tools.InternetRequest;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.contract.LoginBusinessContract;
import com.example.tripggroup.login.contract.LoginContract;

import org.json.JSONObject;

/**
 * 登录相关请求
 */
public class LoginInteractorImpl implements LoginContract.LoginInteractorInter {

    /**
     * 权限列表: {Result:{optionsList:[{id}]}}
     */
    @Override
    public void getPermission(Context context, String userId, String userName, final String type, final LoginBusinessContract.LoginListener listener) {
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.PERMISSION, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                // Success needs both a Result object and an optionsList array inside it; a reply
                // missing either is a failure carrying the server's Message, which optString gives
                // as "" if absent.
                if (json.optJSONObject("Result") != null && json.optJSONObject("Result").optJSONArray("optionsList") != null) {
                    // The whole reply, not just Result, is passed on together with the caller's
                    // type.
                    listener.PermissionSuccess(json, type);
                } else {
                    listener.PermissionFailure(json.optString("Message"));
                }
            }

            @Override
            public void onFail(String message) {
                // Transport failures reach the same failure callback, with the request helper's
                // message.
                listener.PermissionFailure(message);
            }
        }, "user_id", userId, "user_name", userName);
    }
}
