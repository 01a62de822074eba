/*
 * Posts the service-agreement request with the sign name to the tg API server and passes either
 * the raw JSON answer or the failure text to the login module's listener. Unlike the control
 * requests it does not check Code, so a refused answer still arrives through onGetDataSuccess and
 * the listener has to inspect it.
 */
package com.example.tripggroup.travel.interactor;

import android.content.Context;

import com.example.tripggroup.common.tools.InternetRequest;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.contract.LoginBusinessContract;
import com.example.tripggroup.travel.contract.TravelContract;

import org.json.JSONObject;

/**
 * 服务协议: {Result:{content}}
 */
public class ServiceProtocolInteractorImpl implements TravelContract.ServiceProtocolInteractorInter {

    @Override
    public void serviceProtocol(Context context, String signName, final LoginBusinessContract.ServiceProtocolListener listener) {
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.SERVICE_PROTOCOL, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                listener.onGetDataSuccess(json);
            }

            @Override
            public void onFail(String message) {
                listener.onGetDataFail(message);
            }
        }, "sign_name", signName);
    }
}
