/*
 * Defines the three layers of the home screen. The view (MainViewInter) only renders values it is
 * handed. The presenter (MainPresenterInter) receives clicks, grid taps, permission results and
 * data requests from the view, and its methods take no Context. The interactor
 * (MainInteractorInter) takes a Context on every method and, on most, a
 * BusinessContract.MainListener through which results return. A presenter call such as
 * getTravelId(userId) has an interactor counterpart with the same data plus a Context and a
 * listener.
 */
package com.example.tripggroup.mian.contract;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tripggroup.common.view.ImageCycleView;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.mian.model.HMAdviceInfo;
import com.example.tripggroup.mian.model.WuyouJifenModel;
import com.example.tripggroup.welcome.model.ADBean;

import java.util.List;

/**
 * 首页
 */
public interface MainContract {

    interface MainViewInter {
        /**
         * Supplies a Context; the presenter methods take none, while every interactor method needs
         * one.
         */
        Context getInstance();

        void jumpAnim();

        void showToast(String msg);

        void dismissButtonDialog();

        void setBannerViews(List<HMAdviceInfo> infoList, ImageCycleView.ImageCycleViewListener listener);

        void homeConfig(int day, int count);

        void hidecouponAlert();

        /**
         * dataList is a raw List; HMMainActivity casts each item to a Map and reads its cardname,
         * limitmoney, deductionrule and limittime keys.
         */
        void couponInfoData(String count, List dataList);

        /**
         * path may be an image file or a folder holding it; in the folder case HMMainActivity
         * decodes the first file listed.
         */
        void setImgSkin(String path);

        void setTripConfirm(String tripNo, String adultNum, String price);

        void setPointGoods(List<WuyouJifenModel> goodsList);

        void setPointGoodsFaile();

        void updateMessageRedSuccessDrawable();

        void updateMessageRedFailDrawable();

        void updateTravelControlRedSuccessDrawable();

        void updateTravelControlRedFailDrawable();

        void updateEmployeeRedSuccessDrawable();

        void updateEmployeeRedFailDrawable();

        /**
         * The update dialog itself is built by the view and filled through handleLogic.
         */
        void showPopWindow(String status);
    }

    interface MainPresenterInter {
        void setShopNew(boolean shopNew);

        void setTravelConfirm();

        void getCustomerSignStatus();

        void getCustomerOldSignLink();

        void getCustomerSignLink(String signNo, String legalPerson, String taxpayerNum, String province, String city);

        void GetEnterpriseInfo(String enterpriseName);

        void GetAdvertExternalChannel();

        void initBannerDataToThird(String companyId);

        void initBannerData();

        void isApprovalAndWipe();

        /**
         * Takes only the clicked view id; HMMainActivity forwards every id in its CLICK_IDS here.
         */
        void onClick(int id);

        void onItemClick(AdapterView<?> adapterView, View view, int i, long l);

        void switchSkin();

        void switchSkinToThird();

        void downLoadImage(ImageView imageView, ADBean advertEntity);

        void glideImageWithUrl(int resId, String url, ImageView imageView);

        /**
         * Receives the permission result unchanged from the activity, including the storage
         * request that the update dialog makes.
         */
        void permissionCallBack(int requestCode, String[] permissions, int[] grantResults);

        void Cancle();

        /**
         * Fills the update dialog: v is its button, followed by the content, title and image views
         * in that order.
         */
        void handleLogic(View v, TextView content, TextView tv_title, ImageView image);

        void getConfigByCompany();

        /**
         * getMessageRed, getToken, getTravelControlRed, getEmployeeRed and getTravelId are called
         * by HMMainActivity on every onResume when a user is stored.
         */
        void getMessageRed(String userId, String companyId);

        void getToken(String userId, String userName);

        void getTravelControlRed(String userName, String companyId);

        void getEmployeeRed(String companyId);

        void getPointGoodsList();

        void getTravelId(String userId);

        void getCouponInfo(String userName, String memberLevel, String companyId);

        void changeOpenH5Cache(String companyId);

        /**
         * HMMainActivity calls this on GetUpdateUserInfoEvent with the stored user's id.
         */
        void updateUserInfo(String userId);
    }

    interface MainInteractorInter {
        void getTripIntercept(Context context, String companyId, String userId, String userName, BusinessContract.MainListener listener);

        void getCustomerSignStatus(Context context, String companyId, String tellPhone, BusinessContract.MainListener listener);

        void getCustomerOldSignLink(Context context, String companyId, String tellPhone, BusinessContract.MainListener listener);

        /**
         * The listener comes before the signing details here, not last as in the other methods.
         */
        void getCustomerSignLink(Context context, String companyId, BusinessContract.MainListener listener, String signNo, String legalPerson, String taxpayerNum, String province, String city);

        void GetEnterpriseInfo(Context context, String enterpriseName, BusinessContract.MainListener listener);

        /**
         * Takes no listener, so no result comes back through this contract.
         */
        void GetAdvertExternalChannel(Context context, String companyId);

        void getIntegralInfo(Context context, String userCode, String companyId, BusinessContract.MainListener listener);

        void getNoticeInfo(Context context, String type, String userName, String deptId, String source, BusinessContract.MainListener listener);

        void changeOpenH5Cache(Context context, String companyId, BusinessContract.MainListener listener);

        void initBannerData(Context context, String companyId, String userName, String type, BusinessContract.MainListener listener);

        /**
         * Takes the whole LoginModel instead of separate id and name strings.
         */
        void isClick(Context context, LoginModel loginModel, BusinessContract.MainListener listener);

        /**
         * Like GetAdvertExternalChannel, takes no listener and reports nothing back.
         */
        void getHits(Context context, String userCode, String adId, String type);

        /**
         * ids is a raw List whose element type is not checked.
         */
        void getCoupon(Context context, String userName, String memberLevel, List ids, BusinessContract.MainListener listener);

        void switchSkinNew(Context context, BusinessContract.MainListener listener);

        void switchSkin(Context context, BusinessContract.MainListener listener);

        void homeConfig(Context context, BusinessContract.MainListener listener);

        void messageRed(Context context, String userId, String companyId, BusinessContract.MainListener listener);

        void getToken(Context context, String userId, String userName, BusinessContract.MainListener listener);

        void TravelControlRed(Context context, String userName, String companyId, BusinessContract.MainListener listener);

        void EmployeeRed(Context context, String companyId, BusinessContract.MainListener listener);

        void GetPointGoodsList(Context context, BusinessContract.MainListener listener);

        void getTravelId(Context context, String userId, BusinessContract.MainListener listener);

        void getCouponInfo(Context context, String userName, String memberLevel, String companyId, BusinessContract.MainListener listener);

        void updateUserInfo(Context context, String userId, BusinessContract.MainListener listener);

        void checkVersionUpdate(Context context, String versionName, BusinessContract.MainListener listener);
    }
}
