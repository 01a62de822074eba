/*
 * Posts the travel-control requests to the tg API server and turns each JSON answer into exactly
 * one listener call. Both red-dot queries share count(), which returns null for a refused answer,
 * an empty string for a zero count and the number as text otherwise. Only a positive count reaches
 * a success callback, so both zero and errors go to the failure callback, zero with an empty
 * message. The balance request reports "--" as the amount whenever the answer is refused or the
 * request fails.
 */
package com.example.tripggroup.travel.interactor;

import android.content.Context;

import com.example.tripggroup.common.tools.InternetRequest;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.travel.contract.ControlBusinessContract;
import com.example.tripggroup.travel.contract.TravelContract;

import org.json.JSONObject;

/**
 * 差旅管控的请求
 */
public class ControlInteractorImpl implements TravelContract.ControlInteractorInter {

    /**
     * The pending count of an answer {Code:"200", Result:{count}}: "" for none, null when the
     * server refused the request.
     */
    private static String count(JSONObject json) {
        JSONObject result = json.optJSONObject("Result");
        // A missing Code reads as "" through optString, and a missing or non-object Result reads
        // as null, so either case counts as refused.
        if (!"200".equals(json.optString("Code")) || result == null) {
            return null;
        }
        // optInt gives 0 when count is missing or not a number, so {Code:"200",Result:{}} yields
        // "", while a count of 3 yields "3".
        int count = result.optInt("count");
        return count > 0 ? String.valueOf(count) : "";
    }

    /**
     * 员工审核红点
     */
    @Override
    public void getEmployeeRed(Context context, String companyId, final ControlBusinessContract.ControlListener listener) {
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.EMPLOYEE_RED, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                String count = count(json);
                // null means the server refused, so its Message is passed on, and optString gives
                // "" when Message is absent.
                if (count == null) {
                    listener.onEmployeeRedFaild(json.optString("Message"));
                } else if (count.isEmpty()) {
                    // Zero pending items also go to the failure callback, here with an empty
                    // message.
                    listener.onEmployeeRedFaild("");
                } else {
                    listener.onEmployeeRedSuccess(count);
                }
            }

            @Override
            public void onFail(String message) {
                listener.onEmployeeRedFaild(message);
            }
        }, "company_id", companyId);
    }

    /**
     * 我来审批红点
     */
    @Override
    public void getApproveRed(Context context, String userName, String companyId, final ControlBusinessContract.ControlListener listener) {
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.APPROVE_RED, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                // Same three-way split as the employee query, routed to the approval callbacks.
                String count = count(json);
                if (count == null) {
                    listener.onApproveRedFaild(json.optString("Message"));
                } else if (count.isEmpty()) {
                    listener.onApproveRedFaild("");
                } else {
                    listener.onApproveRedSuccess(count);
                }
            }

            @Override
            public void onFail(String message) {
                listener.onApproveRedFaild(message);
            }
        }, "user_name", userName, "company_id", companyId);
    }

    /**
     * 账户余额: {Code:"200", Result:{money, is_open}}
     */
    @Override
    public void getAccountMoney(Context context, String loginUserId, String corpToken, final ControlBusinessContract.MineListener listener) {
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.ACCOUNT_MONEY, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONObject result = json.optJSONObject("Result");
                if ("200".equals(json.optString("Code")) && result != null) {
                    listener.onAccountMoneySuccess(result.optString("money"), result.optString("is_open"));
                } else {
                    // On a refused answer the amount becomes "--", so the failure callback still
                    // carries text that can be displayed.
                    listener.onAccountMoneyFaild("--", json.optString("Message"));
                }
            }

            @Override
            public void onFail(String message) {
                listener.onAccountMoneyFaild("--", message);
            }
        }, "login_user_id", loginUserId, "corp_token", corpToken);
    }
}
