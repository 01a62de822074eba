/*
 * Wraps each home-screen server request in its own method. Each request posts to the server base
 * address plus a path constant and sends the trailing name/value pairs. The answer goes to one
 * callback on the supplied listener. Most methods pass the whole answer through unchecked. The
 * trip-confirm, sign-config, token and three red-dot methods first check Code "200" and a Result
 * object, then unpack fields or a count. The class holds no fields, so calls share no state and
 * may come in any order. The two ad-reporting methods pass no listener, so their answers reach no
 * callback here.
 */
package com.example.tripggroup.mian.interactor;

import android.content.Context;
import android.text.TextUtils;

import com.example.tripggroup.common.tools.InternetRequest;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.mian.contract.BusinessContract;
import com.example.tripggroup.mian.contract.MainContract;

import org.json.JSONObject;

import java.util.List;

/**
 * 首页请求: one server call each, its answer to the matching listener callback.
 */
public class MainInteractorImpl implements MainContract.MainInteractorInter {

    /**
     * The count of an answer {Code:"200", Result:{count}}, 0 when refused.
     */
    private static int count(JSONObject json) {
        // optJSONObject gives null rather than throwing when Result is missing or is not an
        // object, which the null check on the next line relies on.
        JSONObject result = json.optJSONObject("Result");
        // Any refused or empty answer folds into 0. For example, {Code:"200",Result:{count:3}}
        // gives 3, {Code:"500",Result:{count:3}} gives 0, {Code:"200"} gives 0, and a Result with
        // no count gives 0 through optInt. Callers test for a count above 0, so they never see the
        // difference between these cases.
        return "200".equals(json.optString("Code")) && result != null ? result.optInt("count") : 0;
    }

    /**
     * 行程单确认: {Code:"200", Result:{trip_no, adult_num, price}}
     */
    @Override
    public void getTripIntercept(Context context, String companyId, String userId, String userName, final BusinessContract.MainListener listener) {
        // The trailing arguments are read as name, value, name, value, so adding or removing a
        // parameter must keep each name directly before its value.
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.TRIP_CONFIRM, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONObject result = json.optJSONObject("Result");
                // The listener is called only for Code "200", a Result object and a non-empty
                // trip_no. Any other answer, such as {Code:"200",Result:{trip_no:""}}, produces no
                // callback at all, so a caller cannot wait for an answer to every request.
                if ("200".equals(json.optString("Code")) && result != null && !result.optString("trip_no").isEmpty()) {
                    // optString turns every field into text, so a numeric adult_num of 2 arrives
                    // as "2" and a missing price arrives as "".
                    listener.onTripConfirmSuccess(result.optString("trip_no"), result.optString("adult_num"), result.optString("price"));
                }
            }

            @Override
            public void onFail(String message) {
                // The failure message is dropped. onRequesetFail also serves the enterprise-info,
                // banner, entry-switch and version-check requests, so the callback alone does not
                // say which request failed.
                listener.onRequesetFail();
            }
        }, "company_id", companyId, "user_id", userId, "user_name", userName);
    }

    /**
     * 签约状态
     */
    @Override
    public void getCustomerSignStatus(Context context, String companyId, String tellPhone, final BusinessContract.MainListener listener) {
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.SIGN_STATUS, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                // The answer is passed on without checking Code, so the listener must decide
                // success itself; the other pass-through methods below work the same way.
                listener.onCustomerSignStatusSuccess(json);
            }

            @Override
            public void onFail(String message) {
                // Unlike the trip-confirm request, this failure keeps the transport message and
                // has a callback of its own.
                listener.onCustomerSignStatusFail(message);
            }
        }, "company_id", companyId, "phone", tellPhone);
    }

    /**
     * 待签约链接
     */
    @Override
    public void getCustomerOldSignLink(Context context, String companyId, String tellPhone, final BusinessContract.MainListener listener) {
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.SIGN_LINK_OLD, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                listener.onCustomerSignLinkOldSuccess(json);
            }

            @Override
            public void onFail(String message) {
                listener.onCustomerSignLinkOldFail(message);
            }
        }, "company_id", companyId, "phone", tellPhone);
    }

    /**
     * e签宝签约地址
     */
    @Override
    public void getCustomerSignLink(Context context, String companyId, final BusinessContract.MainListener listener, String signNo, String legalPerson, String taxpayerNum, String province, String city) {
        // In this method the listener is the third parameter, ahead of the five sign fields, while
        // most other methods take it last. Callers must keep to this order.
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.SIGN_LINK, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                listener.onCustomerSignLinkSuccess(json);
            }

            @Override
            public void onFail(String message) {
                listener.onCustomerSignLinkFail(message);
            }
        }, "company_id", companyId, "sign_no", signNo, "legal_person", legalPerson, "taxpayer_num", taxpayerNum, "province", province, "city", city);
    }

    /**
     * 企业信息
     */
    @Override
    public void GetEnterpriseInfo(Context context, String enterpriseName, final BusinessContract.MainListener listener) {
        // The lookup is keyed only by the enterprise name, with no company or user sent.
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.ENTERPRISE_INFO, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                listener.onEnterpriseInfoSuccess(json);
            }

            @Override
            public void onFail(String message) {
                listener.onRequesetFail();
            }
        }, "enterprise_name", enterpriseName);
    }

    /**
     * 积分赠送
     */
    @Override
    public void getIntegralInfo(Context context, String userCode, String companyId, final BusinessContract.MainListener listener) {
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.INTEGRAL, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                listener.onIntegralSuccess(json);
            }

            @Override
            public void onFail(String message) {
                listener.onIntegralFail(message);
            }
        }, "user_code", userCode, "company_id", companyId);
    }

    /**
     * 通告
     */
    @Override
    public void getNoticeInfo(Context context, String type, String userName, String deptId, String source, final BusinessContract.MainListener listener) {
        // Four pairs are sent: type, user_name, dept_id and source.
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.NOTICE, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                listener.onNoticeSuccess(json);
            }

            @Override
            public void onFail(String message) {
                listener.onNoticeFail(message);
            }
        }, "type", type, "user_name", userName, "dept_id", deptId, "source", source);
    }

    /**
     * H5 离线缓存开关
     */
    @Override
    public void changeOpenH5Cache(Context context, String companyId, final BusinessContract.MainListener listener) {
        // Only company_id is sent; the switch value is read by the listener from the raw answer.
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.H5_CACHE, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                listener.changeOpenH5CacheSuccess(json);
            }

            @Override
            public void onFail(String message) {
                listener.changeOpenH5CacheFail(message);
            }
        }, "company_id", companyId);
    }

    /**
     * 轮播图
     */
    @Override
    public void initBannerData(Context context, String companyId, String userName, String type, final BusinessContract.MainListener listener) {
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.BANNER, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                listener.onBannerCallBack(json);
            }

            @Override
            public void onFail(String message) {
                listener.onRequesetFail();
            }
        }, "company_id", companyId, "user_name", userName, "type", type);
    }

    /**
     * 申请、报销入口开关
     */
    @Override
    public void isClick(Context context, LoginModel loginModel, final BusinessContract.MainListener listener) {
        // loginModel is read while the arguments are built, so a null model throws a
        // NullPointerException before any request is made.
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.IS_CLICK, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                listener.onIsClickCallBack(json);
            }

            @Override
            public void onFail(String message) {
                listener.onRequesetFail();
            }
        }, "user_id", loginModel.getId(), "company_id", loginModel.getCompany_id());
    }

    /**
     * 领取优惠券
     */
    @Override
    public void getCoupon(Context context, String userName, String memberLevel, List ids, final BusinessContract.MainListener listener) {
        // The ids are joined into one comma-separated value through each element's toString. For
        // example, [3, 8] is sent as "3,8" and an empty list is sent as "".
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.GET_COUPON, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                listener.onCouponSuccess(json);
            }

            @Override
            public void onFail(String message) {
                listener.onCouponFail(message);
            }
        }, "user_name", userName, "member_level", memberLevel, "ids", TextUtils.join(",", ids));
    }

    /**
     * 首页皮肤 (新)
     */
    @Override
    public void switchSkinNew(Context context, final BusinessContract.MainListener listener) {
        // No parameters are sent. This request reports to the same two callbacks as switchSkin, so
        // a listener that fires both cannot tell whose answer arrived.
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.SKIN_NEW, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                listener.onSwitchSkinCallBack(json);
            }

            @Override
            public void onFail(String message) {
                listener.onSwitchSkinFailCallBack(message);
            }
        });
    }

    /**
     * 首页皮肤
     */
    @Override
    public void switchSkin(Context context, final BusinessContract.MainListener listener) {
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.SKIN, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                listener.onSwitchSkinCallBack(json);
            }

            @Override
            public void onFail(String message) {
                listener.onSwitchSkinFailCallBack(message);
            }
        });
    }

    /**
     * 签到配置: {Code:"200", Result:{day, count}}
     */
    @Override
    public void homeConfig(Context context, final BusinessContract.MainListener listener) {
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.HOME_CONFIG, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONObject result = json.optJSONObject("Result");
                // For {Code:"200",Result:{day:3,count:7}} the listener gets onHomeSignSuccess(3,
                // 7). A Result missing day or count gives 0 for that value through optInt.
                if ("200".equals(json.optString("Code")) && result != null) {
                    listener.onHomeSignSuccess(result.optInt("day"), result.optInt("count"));
                } else {
                    // The server's Message is passed on, or "" when it has none. The fail callback
                    // can therefore carry server text, an empty string, or a transport message.
                    listener.onHomeSignFail(json.optString("Message"));
                }
            }

            @Override
            public void onFail(String message) {
                listener.onHomeSignFail(message);
            }
        });
    }

    /**
     * 未读消息
     */
    @Override
    public void messageRed(Context context, String userId, String companyId, final BusinessContract.MainListener listener) {
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.MESSAGE_RED, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                // The whole answer is passed on only when count() finds a positive count; the
                // listener reads any further detail from it.
                if (count(json) > 0) {
                    listener.onMessageRedSuccessCallBack(json);
                } else {
                    // A zero count, a non-200 Code or a missing Result all arrive here with an
                    // empty message.
                    listener.onMessageRedFailCallBack("");
                }
            }

            @Override
            public void onFail(String message) {
                listener.onMessageRedFailCallBack(message);
            }
        }, "user_id", userId, "company_id", companyId);
    }

    /**
     * 发票 token: {Code:"200", Result:{token}}
     */
    @Override
    public void getToken(Context context, String userId, String userName, final BusinessContract.MainListener listener) {
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.TOKEN, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONObject result = json.optJSONObject("Result");
                if ("200".equals(json.optString("Code")) && result != null) {
                    // A Code "200" answer with no token still counts as success and hands "" to
                    // onTokenSuccess.
                    listener.onTokenSuccess(result.optString("token"));
                } else {
                    listener.onTokenFaild(json.optString("Message"));
                }
            }

            @Override
            public void onFail(String message) {
                listener.onTokenFaild(message);
            }
        }, "user_id", userId, "user_name", userName);
    }

    /**
     * 我来审批红点, as the travel-control tab asks for it
     */
    @Override
    public void TravelControlRed(Context context, String userName, String companyId, final BusinessContract.MainListener listener) {
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.APPROVE_RED, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                // This follows the same rule as messageRed: a positive count passes the whole
                // answer, anything else an empty message.
                if (count(json) > 0) {
                    listener.onTravelControlSuccessCallBack(json);
                } else {
                    listener.onTravelControlFailCallBack("");
                }
            }

            @Override
            public void onFail(String message) {
                listener.onTravelControlFailCallBack(message);
            }
        }, "user_name", userName, "company_id", companyId);
    }

    /**
     * 员工审核红点, as the travel-control tab asks for it
     */
    @Override
    public void EmployeeRed(Context context, String companyId, final BusinessContract.MainListener listener) {
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.EMPLOYEE_RED, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                // The count is read once and reused for both the test and the value sent.
                int count = count(json);
                if (count > 0) {
                    // The count goes out as text, so 12 arrives as "12" and the listener never
                    // receives the raw answer.
                    listener.onEmployeeSuccessCallBack(String.valueOf(count));
                } else {
                    listener.onEmployeeFailCallBack("");
                }
            }

            @Override
            public void onFail(String message) {
                listener.onEmployeeFailCallBack(message);
            }
        }, "company_id", companyId);
    }

    /**
     * 积分商品
     */
    @Override
    public void GetPointGoodsList(Context context, final BusinessContract.MainListener listener) {
        // No parameters are sent; the answer is passed on whole.
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.POINT_GOODS, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                listener.onPointGoodsSuccessCallBack(json);
            }

            @Override
            public void onFail(String message) {
                listener.onPointGoodsFailCallBack(message);
            }
        });
    }

    /**
     * 出差签到 id
     */
    @Override
    public void getTravelId(Context context, String userId, final BusinessContract.MainListener listener) {
        // Only user_id is sent.
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.TRAVEL_ID, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                listener.onTravelIdSuccess(json);
            }

            @Override
            public void onFail(String message) {
                listener.onTravelIdFail(message);
            }
        }, "user_id", userId);
    }

    /**
     * 可领优惠券
     */
    @Override
    public void getCouponInfo(Context context, String userName, String memberLevel, String companyId, final BusinessContract.MainListener listener) {
        // Three pairs are sent: user_name, member_level and company_id.
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.COUPON_INFO, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                listener.onCouponInfoSuccess(json);
            }

            @Override
            public void onFail(String message) {
                listener.onCouponInfoFail(message);
            }
        }, "user_name", userName, "member_level", memberLevel, "company_id", companyId);
    }

    /**
     * 用户信息
     */
    @Override
    public void updateUserInfo(Context context, String userId, final BusinessContract.MainListener listener) {
        // Only user_id is sent, and the listener refreshes from the raw answer.
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.USER_INFO, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                listener.updateUserInfoSuccess(json);
            }

            @Override
            public void onFail(String message) {
                listener.updateUserInfoFail(message);
            }
        }, "user_id", userId);
    }

    /**
     * 最新版本
     */
    @Override
    public void checkVersionUpdate(Context context, String versionName, final BusinessContract.MainListener listener) {
        // The current version name goes out as "version". A failure drops its message and goes to
        // the shared onRequesetFail callback.
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.APP_UPDATE, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                listener.onCheckVersionUpdate(json);
            }

            @Override
            public void onFail(String message) {
                listener.onRequesetFail();
            }
        }, "version", versionName);
    }

    /**
     * 外部广告渠道 (only reported)
     */
    @Override
    public void GetAdvertExternalChannel(Context context, String companyId) {
        // null stands in for the listener, so neither success nor failure of this post reaches any
        // caller of this class.
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.AD_CHANNEL, null, "company_id", companyId);
    }

    /**
     * 广告点击数 (only reported)
     */
    @Override
    public void getHits(Context context, String userCode, String adId, String type) {
        // This is fire-and-forget like the channel report, posting user_code, ad_id and type with
        // no listener.
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.HITS, null, "user_code", userCode, "ad_id", adId, "type", type);
    }
}
