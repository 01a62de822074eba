/*
 * Declares the callbacks that home-screen requests report through. MainListener covers banners,
 * sign-in, skins, H5 cache, user info, points, notices, trip confirmation, customer signing,
 * coupons, red badges, tokens, travel id and version checks. Most come as pairs that pass either
 * the JSON reply or a reason string. SplashListener reports its request either way, while
 * LaunchListener has only a success callback.
 */
package com.example.tripggroup.mian.contract;

import org.json.JSONObject;

/**
 * 首页请求回调
 */
public interface BusinessContract {

    interface MainListener {
        void onBannerCallBack(JSONObject response);

        void onIsClickCallBack(JSONObject response);

        /**
         * Receives two already extracted numbers rather than the JSON reply.
         */
        void onHomeSignSuccess(int day, int count);

        void onHomeSignFail(String errorString);

        void onSwitchSkinCallBack(JSONObject response);

        void onSwitchSkinFailCallBack(String reason);

        void changeOpenH5CacheSuccess(JSONObject response);

        void changeOpenH5CacheFail(String reason);

        void updateUserInfoSuccess(JSONObject response);

        void updateUserInfoFail(String reason);

        void onIntegralSuccess(JSONObject response);

        void onIntegralFail(String reason);

        void onNoticeSuccess(JSONObject response);

        void onNoticeFail(String errInfo);

        /**
         * Receives three parsed string fields instead of JSON.
         */
        void onTripConfirmSuccess(String tripNo, String adultNum, String price);

        void onCustomerSignStatusSuccess(JSONObject response);

        void onCustomerSignStatusFail(String succFlag);

        void onCustomerSignLinkOldSuccess(JSONObject response);

        void onCustomerSignLinkOldFail(String reason);

        void onCustomerSignLinkSuccess(JSONObject response);

        void onCustomerSignLinkFail(String reason);

        void onEnterpriseInfoSuccess(JSONObject response);

        void onPointGoodsSuccessCallBack(JSONObject response);

        void onPointGoodsFailCallBack(String reason);

        void onMessageRedSuccessCallBack(JSONObject response);

        void onMessageRedFailCallBack(String reason);

        void onTravelControlSuccessCallBack(JSONObject response);

        void onTravelControlFailCallBack(String reason);

        /**
         * The employee badge pair passes a tag string on both outcomes rather than a reply.
         */
        void onEmployeeSuccessCallBack(String tag);

        void onEmployeeFailCallBack(String tag);

        void onTokenSuccess(String token);

        void onTokenFaild(String reason);

        /**
         * onCheckVersionUpdate has no failure counterpart in this interface.
         */
        void onCheckVersionUpdate(JSONObject response);

        void onTravelIdSuccess(JSONObject response);

        void onTravelIdFail(String reason);

        void onCouponInfoSuccess(JSONObject response);

        void onCouponInfoFail(String reason);

        void onCouponSuccess(JSONObject response);

        void onCouponFail(String reason);

        /**
         * Takes no argument: a generic failure not tied to any one request.
         */
        void onRequesetFail();
    }

    interface SplashListener {
        void onSplashSuccess(JSONObject jsonResult);

        void onSplashFail(String Msg);
    }

    interface LaunchListener {
        void onLaunchSuccess(JSONObject response);
    }
}
