package com.example.tripggroup.travel.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.example.tripggroup.base.presenter.BasePresenter;
import com.example.tripggroup.login.contract.LoginBusinessContract;
import com.example.tripggroup.speech.event.InitSwitchEvent;
import com.example.tripggroup.travel.contract.TravelContract;
import com.example.tripggroup.travel.interactor.ServiceProtocolInteractorImpl;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 项目名称：进行获取服务协议
 */
public class ServiceProtocolPresenter extends BasePresenter<TravelContract.ServiceProtocolViewInter> implements LoginBusinessContract.ServiceProtocolListener, TravelContract.ServiceProtocolPresenterInter {
    private TravelContract.ServiceProtocolInteractorInter interactor;
    private TravelContract.ServiceProtocolViewInter view;

    @Override
    public void init(Intent intent) {
        // The view and interactor are set before super.init so that they already exist during
        // base-class initialisation.
        view = getMvpView();
        interactor = new ServiceProtocolInteractorImpl();
        Log.e("init----", "我执行了....");
        super.init(intent);

    }

    @Override
    public void serviceProtocol(Context context, String signName) {
        // The progress dialog shown here is dismissed in onGetDataSuccess and onGetDataFail.
        view.showProgressDialog();
        interactor.serviceProtocol(context, signName, this);
    }

    @Override
    public void onGetDataSuccess(JSONObject jsonObject) {

        view.dismissProgressDialog();
        // The protocol text is taken from the "Result" object's "content" field. If Result is
        // missing or content is empty, the failure event is posted with the answer's Message.
        JSONObject Result = jsonObject.optJSONObject("Result");
        if (Result != null) {
            String content = Result.optString("content");
            if (!TextUtils.isEmpty(content)) {
                EventBus.getDefault().post(new InitSwitchEvent.serviceProtocolSuccess(content));
                return;
            }
        }
        EventBus.getDefault().post(new InitSwitchEvent.serviceProtocolFail(jsonObject.optString("Message")));
    }

    @Override
    public void onGetDataFail(String failMessage) {
        // The view only loses its spinner; the failure itself goes to subscribers through EventBus.
        view.dismissProgressDialog();
        EventBus.getDefault().post(new InitSwitchEvent.serviceProtocolFail(failMessage));
    }
}
