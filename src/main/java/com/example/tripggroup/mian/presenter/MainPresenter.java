/*
 * Runs the logged-in home screen: it reads the stored LoginModel, fires requests through
 * MainInteractorImpl and LoginInteractorImpl with itself as the listener, and turns each JSON
 * callback into models for the view, EventBus events or SPUtils entries. init must run first,
 * because it assigns view and IR, and almost every other method calls view.getInstance(). The
 * cached user fields, mSwitchList and mSignState are shared by the request methods, the callbacks
 * and the click handlers. onClick and onItemClick map view ids or list positions to activities,
 * gating most entries on permission ids in mSwitchList. Without the id, an entry shows either a
 * password-rule dialog or a no-permission dialog.
 */
package com.example.tripggroup.mian.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.example.tripggroup.base.app.App;
import com.example.tripggroup.base.presenter.BasePresenter;
import com.example.tripggroup.common.toast.ToaskUtils;
import com.example.tripggroup.common.tools.Base64;
import com.example.tripggroup.common.tools.CarJumpLogic;
import com.example.tripggroup.common.tools.CommonTools;
import com.example.tripggroup.common.tools.InternetRequest;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.common.view.ImageCycleView;
import com.example.tripggroup.common.view.OnButtonDialog;
import com.example.tripggroup.common.view.PermissionsControlDialog;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.download.DownloadAPKService;
import com.example.tripggroup.download.DownloadImaUtils;
import com.example.tripggroup.login.contract.LoginBusinessContract;
import com.example.tripggroup.login.contract.LoginContract;
import com.example.tripggroup.login.interactor.LoginInteractorImpl;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.login.utils.LoginUtils;
import com.example.tripggroup.mian.contract.BusinessContract;
import com.example.tripggroup.mian.contract.MainContract;
import com.example.tripggroup.mian.interactor.MainInteractorImpl;
import com.example.tripggroup.mian.model.HMAdviceInfo;
import com.example.tripggroup.mian.model.NoticeListModel;
import com.example.tripggroup.mian.model.WuyouJifenModel;
import com.example.tripggroup.mian.view.CustomerTellActivity;
import com.example.tripggroup.mian.view.HMNoticeActivity;
import com.example.tripggroup.mian.view.MainSecActivity;
import com.example.tripggroup.mian.view.PosterRecommendActivity;
import com.example.tripggroup.mian.view.VertifyPwdRuleDialog;
import com.example.tripggroup.speech.event.InitSwitchEvent;
import com.example.tripggroup.travel.view.ControlActivity;
import com.example.tripggroup.travel.view.MineActivity;
import com.example.tripggroup.vue.ConfigTag;
import com.example.tripggroup.vue.view.VueRouteViewActivity;
import com.example.tripggroup.vue.view.VueRouteViewHotelActivity;
import com.example.tripggroup.vue.view.VueRouteViewInterAirActivity;
import com.example.tripggroup.vue.view.VueRouteViewPlaneActivity;
import com.example.tripggroup.vue.view.VueRouteViewPublicActivity;
import com.example.tripggroup.vue.view.VueRouteViewShopActivity;
import com.example.tripggroup.vue.view.VueRouteViewTrainActivity;
import com.example.tripggroup.web.GetAppUpdateUtil;
import com.example.tripggroup.welcome.contract.LaunchContract;
import com.example.tripggroup.welcome.interactor.LaunchInteractorImpl;
import com.example.tripggroup.welcome.model.ADBean;
import com.example.tripggroup1.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single object serves as listener for the main, launch and login business contracts, so every
 * callback below lands here and shares the same cached user fields.
 */
public class MainPresenter extends BasePresenter<MainContract.MainViewInter> implements
        MainContract.MainPresenterInter, BusinessContract.MainListener,
        BusinessContract.LaunchListener,LoginBusinessContract.LoginListener {

    /**
     * Reloaded from SPUtils by several methods; it stays null when no user is stored, and the user
     * fields below then keep whatever values they last had.
     */
    private LoginModel loginModel;
    private WuyouJifenModel wuyouJifenModel;
    /**
     * Assigned only in init from getMvpView(), so any method that runs before init has no view to
     * call.
     */
    private MainContract.MainViewInter view;
    /**
     * Created in the constructor; each request passes this presenter as the listener, and the
     * answers come back through the matching on... callback.
     */
    private MainContract.MainInteractorInter interactor;
    private LaunchContract.LaunchInteractorInter launchInteractorInter;
    private LoginContract.LoginInteractorInter loginInteractorInter;
    private Activity mActivity;
    /**
     * Public and replaced on every gated click that finds a sign-version entry, so it always
     * refers to the most recently shown rule dialog.
     */
    public VertifyPwdRuleDialog mVertifyPwdRuleDialog;
    /**
     * Banner items in server order; the carousel listener indexes into this list by click
     * position, so it must stay in step with what setBannerViews last received.
     */
    private List<HMAdviceInfo> hmAdviceInfoList = new ArrayList<HMAdviceInfo>();

    /**
     * User fields are copied from the stored LoginModel in init and in the sign-status methods;
     * they are used to build request parameters and URLs.
     */
    private String mUserId;
    private String mUserName;
    private String mDeptId;
    private String mCName;
    private String mUserCode;
    private String mCompanyId;
    /**
     * Set only in init, where it feeds the coupon request.
     */
    private String mMemberLevel;
    private String mTellPhone;
    private String mPassword;//登录密码
    /**
     * Holds the cached sign status string; init reads it with "2" as the default, and
     * permissions_control re-queries the status while it equals "2".
     */
    private String mSignState;//是否签约状态

    /**
     * Both flags start empty and are filled from the options_switch values in onIsClickCallBack.
     */
    private String applicationFlag = "";
    private String genereateDetailFlag = "";

    /**
     * Permission ids such as "Hotel" or "Train"; onClick reloads them from SPUtils on every click,
     * and PermissionSuccess rebuilds them from a server response.
     */
    private List<String> mSwitchList = new ArrayList<>();
    private NoticeListModel noticeListModel;

    /**
     * Appended to by onNoticeSuccess and never cleared, so repeated notice responses accumulate;
     * the marquee click opens entry 0.
     */
    private List<NoticeListModel> mNoticeListModelList = new ArrayList<>();

    /**
     * Makes the version-update check in init run at most once per presenter instance, even if init
     * is called again.
     */
    private boolean mIsFirstShowUpdateView = true;
    private boolean isFirstOpenVueCache = true;
    /**
     * Raw list of coupon id strings, rebuilt by onCouponInfoSuccess and sent as-is when the user
     * taps the receive button.
     */
    private List mIdList;
    private boolean shopNew = false;
    /**
     * Point goods are appended on every success callback without clearing, and the whole
     * accumulated list is handed to the view each time.
     */
    List<WuyouJifenModel> goodsList = new ArrayList<>();

    /**
     * Only records the value; nothing else in this class reads shopNew.
     */
    @Override
    public void setShopNew(boolean shopNew) {
        this.shopNew = shopNew;
    }

    /**
     * Requests the itinerary confirmation state only when ConfigTag.mAppType is 2, using the user
     * fields cached by the last init; the answer arrives in onTripConfirmSuccess.
     */
    @Override
    public void setTravelConfirm() {
        if (ConfigTag.mAppType == 2) {
            //获取行程单确认状态
            interactor.getTripIntercept(view.getInstance(), mCompanyId, mUserId, mUserName, this);
        }
    }

    /**
     * Refreshes the cached user fields from the stored model, so the request uses the current
     * company id and cellphone. For app type 5 it sends the request, and the result is stored by
     * onCustomerSignStatusSuccess/Fail.
     */
    @Override
    public void getCustomerSignStatus() {//获取用户签约状态
        loginModel = SPUtils.getModel(view.getInstance());
        if (loginModel != null) {//登录
            mUserId = loginModel.getId();
            mUserName = loginModel.getUsername();
            mDeptId = loginModel.getDept_id();
            mCName = loginModel.getLastname() + loginModel.getFirstname();
            mUserCode = loginModel.getUser_code();
            mCompanyId = loginModel.getCompany_id();
            mTellPhone = loginModel.getCellphone();
        }

        if (ConfigTag.mAppType == 5) {
            interactor.getCustomerSignStatus(view.getInstance(), mCompanyId, mTellPhone, this);
        }
    }

    /**
     * Same refresh as getCustomerSignStatus; for app type 5 the answer arrives in
     * onCustomerSignLinkOldSuccess/Fail, which turn it into EventBus events.
     */
    @Override
    public void getCustomerOldSignLink() {//获取客户待签约链接
        loginModel = SPUtils.getModel(view.getInstance());
        if (loginModel != null) {//登录
            mUserId = loginModel.getId();
            mUserName = loginModel.getUsername();
            mDeptId = loginModel.getDept_id();
            mCName = loginModel.getLastname() + loginModel.getFirstname();
            mUserCode = loginModel.getUser_code();
            mCompanyId = loginModel.getCompany_id();
            mTellPhone = loginModel.getCellphone();
        }

        if (ConfigTag.mAppType == 5) {
            interactor.getCustomerOldSignLink(view.getInstance(), mCompanyId, mTellPhone, this);
        }
    }

    /**
     * Refreshes the user fields, then forwards the form values together with the cached company
     * id; the answer is handled by onCustomerSignLinkSuccess/Fail for app type 5 only.
     */
    @Override
    public void getCustomerSignLink(String signNo,String legalPerson, String taxpayerNum, String province, String city) {//获取客户e签宝签约地址
        loginModel = SPUtils.getModel(view.getInstance());
        if (loginModel != null) {//登录
            mUserId = loginModel.getId();
            mUserName = loginModel.getUsername();
            mDeptId = loginModel.getDept_id();
            mCName = loginModel.getLastname() + loginModel.getFirstname();
            mUserCode = loginModel.getUser_code();
            mCompanyId = loginModel.getCompany_id();
            mTellPhone = loginModel.getCellphone();
        }

        if (ConfigTag.mAppType == 5) {
            interactor.getCustomerSignLink(view.getInstance(), mCompanyId, this,signNo,legalPerson,taxpayerNum,province,city);
        }
    }

    /**
     * Looks up a company by name for app type 5; onEnterpriseInfoSuccess posts the taxpayer number
     * or a not-found message.
     */
    @Override
    public void GetEnterpriseInfo(String enterpriseName) {//获取企业信息
        if (ConfigTag.mAppType == 5) {
            interactor.GetEnterpriseInfo(view.getInstance(), enterpriseName, this);
        }
    }

    /**
     * No listener is passed here, so no callback in this class handles the answer; it relies on
     * mCompanyId having been set by init or a sign-status method.
     */
    @Override
    public void GetAdvertExternalChannel() {
        interactor.GetAdvertExternalChannel(view.getInstance(), mCompanyId);
    }


    /**
     * Only stores the activity and builds the interactors; the view is attached later, so init has
     * to be called before any request or click handling.
     */
    public MainPresenter(Activity activity) {
        Log.e("MainPresenter", "MainPresenter");
        this.mActivity = activity;
        interactor = new MainInteractorImpl();
        launchInteractorInter = new LaunchInteractorImpl();
        loginInteractorInter = new LoginInteractorImpl();
    }

    /**
     * Order matters: view and IR are assigned first because everything below and the shop-token
     * runnable depend on them. All requests are skipped when no user is stored, and only
     * mSignState is read.
     */
    @Override
    public void init(Intent intent) {
        view = getMvpView();
        IR = new InternetRequest();
        loginModel = SPUtils.getModel(view.getInstance());

        if (loginModel != null) {//登录
            mUserId = loginModel.getId();
            mUserName = loginModel.getUsername();
            mDeptId = loginModel.getDept_id();
            mCName = loginModel.getLastname() + loginModel.getFirstname();
            mUserCode = loginModel.getUser_code();
            mCompanyId = loginModel.getCompany_id();
            mMemberLevel = loginModel.getMember_level();
            mTellPhone = loginModel.getCellphone();

            //获取用户积分数值
            interactor.getIntegralInfo(view.getInstance(), mUserCode, mCompanyId, this);

            if (ConfigTag.mAppType == 5) {
                //获取通告
                interactor.getNoticeInfo(view.getInstance(), "111", mUserName, mDeptId,"sysh5_ent", this);
            }

            // These image options are built here only when a user is stored.
            options = new DisplayImageOptions.Builder()
                    .showStubImage(R.drawable.hua_dong1)        //设置图片下载期间显示的图片
                    .showImageForEmptyUri(R.drawable.hua_dong1)  //设置图片Uri为空或是错误的时候显示的图片
                    .showImageOnFail(R.drawable.hua_dong1)       //设置图片加载或解码过程中发生错误显示的图片
                    .cacheInMemory(true)                        //设置下载的图片是否缓存在内存中
                    .cacheOnDisc(true)                          //设置下载的图片是否缓存在SD卡中
                    .build();                                   //创建配置过得DisplayImageOption对象

            // Banner, home config and coupon requests are all sent in parallel; their callbacks
            // can arrive in any order.
            initBannerData();
            getConfigByCompany();
            getCouponInfo(mUserName, mMemberLevel, mCompanyId);

            // The permission list is loaded before switchSkin and the click handlers run, keyed by
            // user id and user name.
            mSwitchList = SPUtils.getSwitchListData(view.getInstance(), mUserId, mUserName);
            //获取首页视觉
            switchSkin();

            // Uses the company id straight from the stored model; changeOpenH5CacheSuccess saves
            // the offline-cache switch.
            interactor.changeOpenH5Cache(view.getInstance(), loginModel.getCompany_id(), this);

            //首次进入时检查版本更新
            if (mIsFirstShowUpdateView) {
                // For app types 9, 5, 15 and 2 the installed versionName plus the user name and
                // company id are sent to the update check; every other type sends an empty version
                // string.
                if (ConfigTag.mAppType == 9 || ConfigTag.mAppType == 5 || ConfigTag.mAppType == 15 || ConfigTag.mAppType == 2) {

                    PackageManager pm = view.getInstance().getPackageManager();
                    PackageInfo pinfo = null;
                    try {
                        // Flag 0 asks only for the basic package info of this app's own package.
                        pinfo = pm.getPackageInfo(view.getInstance().getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    GetAppUpdateUtil.getAppUpdateNetData(view.getInstance(), pinfo.versionName, mActivity, loginModel.getUsername(), loginModel.getCompany_id());

                } else {
                    GetAppUpdateUtil.getAppUpdateNetData(view.getInstance(), "",mActivity);
                }
                // A second, separate version check whose answer is compared segment by segment in
                // onCheckVersionUpdate.
                interactor.checkVersionUpdate(view.getInstance(), CommonTools.getCurrentVersion(view.getInstance()), this);
                // Cleared after the first run so a later init call does not trigger the update
                // prompts again.
                mIsFirstShowUpdateView = false;
            }
        }

        // "2" is used when nothing has been stored yet; it is also the value the sign-status
        // callbacks write on failure.
        mSignState = (String) SPUtils.get(view.getInstance(), "SignStatus", "2");
    }


    /**
     * Same banner request as initBannerData but with a company id supplied by the caller instead
     * of the cached mCompanyId.
     */
    @Override
    public void initBannerDataToThird(String companyId) {//获取顶部的轮播图
        interactor.initBannerData(view.getInstance(), companyId, mUserName, "0", this);
    }

    @Override
    public void initBannerData() {//获取顶部的轮播图
        interactor.initBannerData(view.getInstance(), mCompanyId, mUserName, "0", this);
    }

    /**
     * The response nests JSON inside strings. Result.result is a string holding an object, and
     * that object's "0" member is again a string holding the banner array. For example, result
     * "{\"0\":\"[{...}]\"}" is parsed twice to reach the array. Any parse failure is caught below,
     * and the view is then left unchanged.
     */
    @Override
    public void onBannerCallBack(JSONObject response) {

        Log.e("yang", "Banner respones--->" + response);
        String code = response.optString("Code");
        try {
            // Only Code "200" is processed; any other code leaves the current banners in place.
            if (!code.equals("null") && !code.equals(null)) {

                if (code.equals("200")) {
                    JSONObject jResult = response.optJSONObject("Result");// 只负责拿到这个对象
                    if (jResult != null) {
                        String reString = jResult.optString("result");
                        // An empty string or the text "null" means no banners, and nothing is
                        // cleared.
                        if (!reString.equals("null") && !reString.equals("")) {
                            JSONObject js = new JSONObject(reString);
                            String reArray = js.optString("0");
                            JSONArray ja = new JSONArray(reArray);
                            HMAdviceInfo hmAdviceInfo;
                            // The old list is cleared only when the new array has items, so an
                            // empty response keeps the previous banners on screen.
                            if (ja.length() > 0) {
                                if (hmAdviceInfoList.size() > 0) {
                                    hmAdviceInfoList.clear();
                                }
                                for (int i = 0; i < ja.length(); i++) {
                                    hmAdviceInfo = new HMAdviceInfo();
                                    JSONObject js2 = ja.optJSONObject(i);
                                    hmAdviceInfo.setId(js2.optString("ad_content_id"));
                                    hmAdviceInfo.setImgRoute(js2.optString("img_url"));//图片地址
                                    hmAdviceInfo.setType(js2.optString("type"));//图片类型
                                    hmAdviceInfo.setTitleName(js2.optString("share_title"));
                                    hmAdviceInfo.setContent(js2.optString("share_content"));
                                    hmAdviceInfo.setIconUrl(js2.optString("share_icon_url"));
                                    String gotoPage = js2.optString("goto_page");
                                    // A goto_page containing "navigation=hidden" marks the banner
                                    // as not an ad page (adFlag false); every other URL gets
                                    // adFlag true.
                                    if (gotoPage.contains("navigation=hidden")) {
                                        hmAdviceInfo.setAdFlag(false);
                                    } else {
                                        hmAdviceInfo.setAdFlag(true);
                                    }
                                    // URLs flagged "shareurl=hidden" are kept verbatim. Otherwise
                                    // the placeholders are filled in, for example
                                    // "p?u=${username}&c=${company_id}" with user "li" and company
                                    // "C1" becomes "p?u=li&c=C1".
                                    if (gotoPage.contains("shareurl=hidden")) {//外链的跳转轮播图，不进行key值的替换
                                        hmAdviceInfo.setUrl(gotoPage);
                                        Log.e("Current_Site", "原始url==" + gotoPage);
                                    } else {
                                        if (gotoPage.contains("${username}")) {
                                            gotoPage = gotoPage.replace("${username}", mUserName);
                                            Log.e("Current_Site", "username==" + gotoPage);
                                        }
                                        if (gotoPage.contains("${company_id}")) {
                                            gotoPage = gotoPage.replace("${company_id}", mCompanyId);
                                            Log.e("Current_Site", "company_id==" + gotoPage);
                                        }
                                        hmAdviceInfo.setUrl(gotoPage);
                                    }
                                    hmAdviceInfoList.add(hmAdviceInfo);
                                }

                                // The click listener is passed along with the list, so clicks are
                                // resolved against hmAdviceInfoList by position.
                                view.setBannerViews(hmAdviceInfoList, mAdCycleViewListener);
                            }
                        }
                    }

                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the stored login model; the answer sets applicationFlag and genereateDetailFlag in
     * onIsClickCallBack.
     */
    @Override
    public void isApprovalAndWipe() {
        interactor.isClick(view.getInstance(), loginModel, this);
    }

    /**
     * Code "1" means success. Each result entry is matched by mapping_modulus_name, and the last
     * matching entry wins for each flag.
     */
    @Override
    public void onIsClickCallBack(JSONObject response) {
        String code = response.optString("code");
        try {
            if (code.equals("1")) {
                JSONArray jsonArray = response.optJSONArray("result");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject s = jsonArray.getJSONObject(i);
                    if ("application".equals(s.optString("mapping_modulus_name"))) {
                        applicationFlag = s.optString("options_switch");
                        Log.e("applicationFlag", applicationFlag);
                    }
                    // getString throws when the key is absent; the catch below then ends the loop,
                    // keeping any flags set so far.
                    if ("genereateDetail".equals(s.getString("mapping_modulus_name"))) {
                        genereateDetailFlag = s.getString("options_switch");
                        Log.e("genereateDetailFlag", genereateDetailFlag);
                    }
                }
            } else {
                Log.e("获取进入权限失败", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the sign-in day and count straight to the view's home config.
     */
    @Override
    public void onHomeSignSuccess(int day, int count) {
        view.homeConfig(day, count);
    }

    @Override
    public void onHomeSignFail(String errorString) {

    }

    /**
     * Carousel callbacks; clicks read the item from hmAdviceInfoList by position rather than from
     * the info argument.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        // 轮播
        @Override
        public void onImageClick(HMAdviceInfo info, int position, View imageView) {
            String url = hmAdviceInfoList.get(position).getUrl();
            if (!TextUtils.isEmpty(url)) {
                // URLs containing "doubleEleven/index" get the app, source and click-type query
                // appended and open in the plain Vue activity; all others open in the public
                // activity with share data.
                if (url.contains("doubleEleven/index")) {  //双11活动
                    Intent intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                    url += "?isApp=true&source=ANDROID&clickType=BANNER";
                    intent.putExtra("startUrl", url);
                    view.getInstance().startActivity(intent);
                } else {
                    Intent intent = new Intent(view.getInstance(), VueRouteViewPublicActivity.class);
                    intent.putExtra("startUrl", url);
                    intent.putExtra("iconUrl", hmAdviceInfoList.get(position).getIconUrl());
                    intent.putExtra("page", hmAdviceInfoList.get(position).getTitleName());
                    // Two cases change the title: URLs containing "yillionbank" get an ad title
                    // under the enterTilte key, and banners with an empty share title get the ad
                    // label as their page title.
                    if (url.contains("yillionbank")) {//广告
                        intent.putExtra("enterTilte", "广告");
                    }
                    if (hmAdviceInfoList.get(position).getTitleName().equals("")) {//没有title时显示广告
                        intent.putExtra("page", "广告");
                    }
                    intent.putExtra("content", hmAdviceInfoList.get(position).getContent());
                    intent.putExtra("isAdFlag", hmAdviceInfoList.get(position).isAdFlag());
                    intent.putExtra("isOpenShare", true);
                    view.getInstance().startActivity(intent);
                }
            }
            // The hit is reported for every click, including banners whose URL is empty and
            // therefore open nothing.
            interactor.getHits(view.getInstance(), mUserCode, hmAdviceInfoList.get(position).getId(), "1");
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Image loading uses the Universal Image Loader singleton with its default options.
            ImageLoader.getInstance().displayImage(imageURL, imageView);
        }
    };

    /**
     * Most gated entries follow the same steps. If mSwitchList has the id, the page opens.
     * Otherwise a non-empty LoginUtils.getSignVersion value for that id is split on "#" into the
     * two dialog arguments, and the no-permission dialog is the final fallback.
     */
    @Override
    public void onClick(int id) {
        // Reloaded on every click so permission changes saved by PermissionSuccess take effect
        // without recreating the presenter.
        mSwitchList = SPUtils.getSwitchListData(view.getInstance(), mUserId, mUserName);
        Intent intent;
        switch (id) {


            case R.id.image_record://事务记录
            case R.id.rel_clxc:
                // App type 1 opens the write-route page directly with no permission check; every
                // other type goes through the Traveljourney gate.
                if (ConfigTag.mAppType == 1) {
                    intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", new URLConfig().writeRouteUrl);
                    view.getInstance().startActivity(intent);
                    view.jumpAnim();
                } else {
                    if (mSwitchList.contains("Traveljourney")) {//有此权限
                        intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                        intent.putExtra("startUrl", new URLConfig().myTravelRouteUrl);
                        intent.putExtra("enterTitle", "差旅行程");
                        view.getInstance().startActivity(intent);
                        view.jumpAnim();
                    } else {//没有此权限
                        // An empty sign-version string means no rule dialog applies. A value such
                        // as "a#b" becomes the arguments "a" and "b"; a value without "#" would
                        // make index 1 throw.
                        if (!LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Traveljourney").equals("")) {
                            mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(view.getInstance(), mActivity, LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Traveljourney").split("#")[0], LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Traveljourney").split("#")[1], "1");
                            mVertifyPwdRuleDialog.show();
                        } else {
                            if (mSwitchList.contains("Traveljourney")) {//有此权限
                                intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                                intent.putExtra("startUrl", new URLConfig().myTravelRouteUrl);
                                intent.putExtra("enterTitle", "差旅行程");
                                view.getInstance().startActivity(intent);
                                view.jumpAnim();
                            } else {//没有此权限
                                permissions_control("差旅行程");
                            }
                        }
                    }
                }

                break;

            // Scan and share both open the daily poster page without any permission check.
            case R.id.iv_cltx_enterprise_saoyisao://扫一扫
            case R.id.share_iv:
                intent = new Intent(view.getInstance(), PosterRecommendActivity.class);
                intent.putExtra("enterTitle", "每日分享");
                view.getInstance().startActivity(intent);
                view.jumpAnim();
                break;

            // The sign-in page opens for every user; its URL is a static constant rather than an
            // instance field.
            case R.id.iv_sign://签到
                intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                intent.putExtra("startUrl", URLConfig.HOME_SIGN);
                intent.putExtra("enterTitle", "签到有礼");
                view.getInstance().startActivity(intent);
                view.jumpAnim();
                break;

            // Hotel follows the common gate with the "Hotel" id and the hotel-specific Vue
            // activity.
            case R.id.rel_hotel:
                if (mSwitchList.contains("Hotel")) {//有此权限
                    intent = new Intent(view.getInstance(), VueRouteViewHotelActivity.class);
                    intent.putExtra("startUrl", new URLConfig().hotelRoutUrl);
                    intent.putExtra("enterTitle", "酒店");
                    view.getInstance().startActivity(intent);
                    view.jumpAnim();
                } else {//没有此权限
                    if (!LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Hotel").equals("")) {
                        mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(view.getInstance(), mActivity, LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Hotel").split("#")[0], LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Hotel").split("#")[1], "1");
                        mVertifyPwdRuleDialog.show();
                    } else {
                        if (mSwitchList.contains("Hotel")) {//有此权限
                            intent = new Intent(view.getInstance(), VueRouteViewHotelActivity.class);
                            intent.putExtra("startUrl", new URLConfig().hotelRoutUrl);
                            intent.putExtra("enterTitle", "酒店");
                            view.getInstance().startActivity(intent);
                            view.jumpAnim();
                        } else {//没有此权限
                            permissions_control("酒店");
                        }
                    }
                }

                break;
            case R.id.image_message://客服中心
                intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                intent.putExtra("startUrl", new URLConfig().CallCenter);
                intent.putExtra("enterTitle", "客服中心");
                view.getInstance().startActivity(intent);
                view.jumpAnim();
                break;
            case R.id.image_message_center://消息中心
                intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                intent.putExtra("startUrl", new URLConfig().messageCenterRouteUrl);
                intent.putExtra("enterTitle", "收件箱");
                view.getInstance().startActivity(intent);
                view.jumpAnim();
                break;
            // Sends the ids collected by the last coupon info response and hides the alert at
            // once; the outcome is reported later by onCouponSuccess or onCouponFail as a toast.
            case R.id.receive://领取优惠券


                interactor.getCoupon(view.getInstance(), mUserName, "", mIdList, this);

                view.hidecouponAlert();
                break;


            case R.id.rel_kfzx://在线客服
                intent = new Intent(view.getInstance(), CustomerTellActivity.class);
                view.getInstance().startActivity(intent);
                break;

            // Dining opens as an external link: isAdFlag false stops parameters from being
            // appended, and the isMeituan extra is set to "meituan".
            case R.id.rel_food_new://餐饮新布局
                if (mSwitchList.contains("Repast")) {//有此权限
                    intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", new URLConfig().canyinByH5);
                    intent.putExtra("enterTitle", "用餐服务");
                    intent.putExtra("page", "");
                    intent.putExtra("isShowCloseBtn", true);
                    intent.putExtra("isAdFlag", false);//直接用外链打开，不拼接参数
                    intent.putExtra("isMeituan", "meituan");
                    view.getInstance().startActivity(intent);
                    view.jumpAnim();
                } else {//没有此权限
                    if (!LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Repast").equals("")) {
                        mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(view.getInstance(), mActivity, LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Repast").split("#")[0], LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Repast").split("#")[1], "1");
                        mVertifyPwdRuleDialog.show();
                    } else {
                        if (mSwitchList.contains("Repast")) {//有此权限
                            intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                            intent.putExtra("startUrl", new URLConfig().canyinByH5);
                            intent.putExtra("enterTitle", "用餐服务");
                            intent.putExtra("page", "");
                            intent.putExtra("isShowCloseBtn", true);
                            intent.putExtra("isAdFlag", false);//直接用外链打开，不拼接参数
                            intent.putExtra("isMeituan", "meituan");
                            view.getInstance().startActivity(intent);
                            view.jumpAnim();
                        } else {//没有此权限
                            permissions_control("用餐服务");
                        }
                    }
                }
                break;

            // The whole permission list and app type are handed to MineActivity, so it sees the
            // list as reloaded at the top of this click.
            case R.id.rel_mine://我的差旅
                intent = new Intent(view.getInstance(), MineActivity.class);
                intent.putExtra("mSwitchList", (Serializable) mSwitchList);
                intent.putExtra("frameType", ConfigTag.mAppType);
                intent.putExtra("enterTitle", "我的差旅");
                view.getInstance().startActivity(intent);
                view.jumpAnim();
                break;


            // The record page opens for every user with no permission gate.
            case R.id.rel_record_fky://我的记一笔

                intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                intent.putExtra("startUrl", URLConfig.RecordUrl);
                intent.putExtra("enterTitle", "我的记一笔");
                view.getInstance().startActivity(intent);
                view.jumpAnim();
                break;

            // Same travel-data URL as rel_data, but the title is passed under the key enterTilte
            // instead of enterTitle.
            case R.id.iv_cltx_chailv_data://差旅数据
                intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                intent.putExtra("startUrl", new URLConfig().TravelData);
                intent.putExtra("enterTilte", "差旅数据");
                view.getInstance().startActivity(intent);
                view.jumpAnim();
                break;

            case R.id.rel_data://差旅数据
                intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                intent.putExtra("startUrl", new URLConfig().TravelData);
                intent.putExtra("enterTitle", "差旅数据");
                view.getInstance().startActivity(intent);
                view.jumpAnim();
                break;
            // Both ids share one branch whose meaning depends on app type: types 2 and 15 gate a
            // cruise page on "Oceanliner", and all other types gate the dining page on "Repast".
            case R.id.rl_food://游轮//餐饮
            case R.id.rl_layout_main_anim_new_menu_youlun://游轮//餐饮
                if (ConfigTag.mAppType == 2 || ConfigTag.mAppType == 15) {
                    if (mSwitchList.contains("Oceanliner")) {//游轮
                        intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                        intent.putExtra("startUrl", new URLConfig().youlunByH5);
                        intent.putExtra("enterTitle", "游轮");
                        view.getInstance().startActivity(intent);
                        view.jumpAnim();
                    } else {
                        if (!LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Oceanliner").equals("")) {
                            mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(view.getInstance(), mActivity, LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Oceanliner").split("#")[0], LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Oceanliner").split("#")[1], "1");
                            mVertifyPwdRuleDialog.show();
                        } else {
                            if (mSwitchList.contains("Oceanliner")) {//有此权限
                                intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                                intent.putExtra("startUrl", new URLConfig().youlunByH5);
                                intent.putExtra("enterTitle", "游轮");
                                view.getInstance().startActivity(intent);
                                view.jumpAnim();
                            } else {
                                permissions_control("游轮");
                            }
                        }
                    }
                } else {
                    //餐饮服务
                    if (mSwitchList.contains("Repast")) {//有此权限
                        intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                        intent.putExtra("startUrl", new URLConfig().canyinByH5);
                        intent.putExtra("enterTitle", "餐饮");
                        intent.putExtra("page", "");
                        intent.putExtra("isShowCloseBtn", true);
                        intent.putExtra("isAdFlag", false);//直接用外链打开，不拼接参数
                        intent.putExtra("isMeituan", "meituan");
                        view.getInstance().startActivity(intent);
                        view.jumpAnim();
                    } else {//没有此权限
                        if (!LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Repast").equals("")) {
                            mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(view.getInstance(), mActivity, LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Repast").split("#")[0], LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Repast").split("#")[1], "1");
                            mVertifyPwdRuleDialog.show();
                        } else {
                            if (mSwitchList.contains("Repast")) {//有此权限
                                intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                                intent.putExtra("startUrl", new URLConfig().canyinByH5);
                                intent.putExtra("enterTitle", "餐饮");
                                intent.putExtra("page", "");
                                intent.putExtra("isShowCloseBtn", true);
                                intent.putExtra("isAdFlag", false);//直接用外链打开，不拼接参数
                                intent.putExtra("isMeituan", "meituan");
                                view.getInstance().startActivity(intent);
                                view.jumpAnim();
                            } else {//没有此权限
                                permissions_control("餐饮");
                            }
                        }
                    }
                }
                break;
            // Points page with no gate and no jump animation.
            case R.id.rl_layout_main_anim_new_menu_jifen://我的积分
                intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                intent.putExtra("enterTilte", "我的积分");
                intent.putExtra("startUrl", URLConfig.myJifenUrl);
                view.getInstance().startActivity(intent);
                break;


            // Domestic flights use the plane Vue activity; unlike most entries, no jumpAnim is
            // called after starting it.
            case R.id.rel_plane://国内机票

                if (mSwitchList.contains("Domesticairtickets")) {//有此权限
                    //国内机票
                    intent = new Intent(view.getInstance(), VueRouteViewPlaneActivity.class);
                    intent.putExtra("startUrl", new URLConfig().planeRoutUrl);
                    intent.putExtra("enterTitle", "国内机票");
                    view.getInstance().startActivity(intent);
                } else {//没有此权限
                    if (!LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Domesticairtickets").equals("")) {
                        mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(view.getInstance(), mActivity, LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Domesticairtickets").split("#")[0], LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Domesticairtickets").split("#")[1], "1");
                        mVertifyPwdRuleDialog.show();
                    } else {
                        if (mSwitchList.contains("Domesticairtickets")) {//有此权限
                            intent = new Intent(view.getInstance(), VueRouteViewPlaneActivity.class);
                            intent.putExtra("startUrl", new URLConfig().planeRoutUrl);
                            intent.putExtra("enterTitle", "国内机票");
                            view.getInstance().startActivity(intent);
                        } else {//没有此权限
                            permissions_control("国内机票");
                        }
                    }
                }
                break;
            case R.id.rel_inter://国际机票
                if (mSwitchList.contains("Internationalairticket")) {//有此权限
                    //国际机票
                    intent = new Intent(view.getInstance(), VueRouteViewInterAirActivity.class);
                    intent.putExtra("startUrl", new URLConfig().innerplaneRoutUrl);
                    intent.putExtra("enterTitle", "国际机票");
                    view.getInstance().startActivity(intent);
                    view.jumpAnim();
                } else {//没有此权限
                    if (!LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Internationalairticket").equals("")) {
                        mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(view.getInstance(), mActivity, LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Internationalairticket").split("#")[0], LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Internationalairticket").split("#")[1], "1");
                        mVertifyPwdRuleDialog.show();
                    } else {
                        if (mSwitchList.contains("Internationalairticket")) {//有此权限
                            intent = new Intent(view.getInstance(), VueRouteViewInterAirActivity.class);
                            intent.putExtra("startUrl", new URLConfig().innerplaneRoutUrl);
                            intent.putExtra("enterTitle", "国际机票");
                            view.getInstance().startActivity(intent);
                            view.jumpAnim();
                        } else {//没有此权限
                            permissions_control("国际机票");
                        }
                    }
                }

                break;
            case R.id.rel_train://火车票
                if (mSwitchList.contains("Train")) {//有此权限
                    //火车票
                    intent = new Intent(view.getInstance(), VueRouteViewTrainActivity.class);
                    intent.putExtra("startUrl", new URLConfig().trainRoutUrl);
                    intent.putExtra("enterTitle", "火车票");
                    view.getInstance().startActivity(intent);
                    view.jumpAnim();
                } else {//没有此权限
                    if (!LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Train").equals("")) {
                        mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(view.getInstance(), mActivity, LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Train").split("#")[0], LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Train").split("#")[1], "1");
                        mVertifyPwdRuleDialog.show();
                    } else {
                        if (mSwitchList.contains("Train")) {//有此权限
                            intent = new Intent(view.getInstance(), VueRouteViewTrainActivity.class);
                            intent.putExtra("startUrl", new URLConfig().trainRoutUrl);
                            intent.putExtra("enterTitle", "火车票");
                            view.getInstance().startActivity(intent);
                            view.jumpAnim();
                        } else {//没有此权限
                            permissions_control("火车票");
                        }
                    }
                }
                break;
            // The bus ticket page reuses the train activity with the bus URL and has no permission
            // check.
            case R.id.rel_bus:
                //汽车客运购票
                intent = new Intent(view.getInstance(), VueRouteViewTrainActivity.class);
                intent.putExtra("startUrl", new URLConfig().busRoutUrl);
                intent.putExtra("enterTitle", "汽车票");
                view.getInstance().startActivity(intent);
                view.jumpAnim();
                break;
            // App type 10 turns this insurance tile into a visa entry with no gate; other types
            // check "TravelInsurance".
            case R.id.rl_layout_main_anim_new_menu_chailv_baoxian://差旅保险
                if (ConfigTag.mAppType == 10) {
                    intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", new URLConfig().signmentByH5);
                    intent.putExtra("enterTitle", "签证");
                    view.getInstance().startActivity(intent);
                    view.jumpAnim();
                } else {
                    if (mSwitchList.contains("TravelInsurance")) {//有此权限
                        //差旅保险
                        intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                        intent.putExtra("startUrl", new URLConfig().baoxianByH5);
                        intent.putExtra("enterTitle", "差旅保险");
                        view.getInstance().startActivity(intent);
                        view.jumpAnim();
                    } else {//没有此权限
                        if (!LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "TravelInsurance").equals("")) {
                            mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(view.getInstance(), mActivity, LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "TravelInsurance").split("#")[0], LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "TravelInsurance").split("#")[1], "1");
                            mVertifyPwdRuleDialog.show();
                        } else {
                            if (mSwitchList.contains("TravelInsurance")) {//有此权限
                                intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                                intent.putExtra("startUrl", new URLConfig().baoxianByH5);
                                intent.putExtra("enterTitle", "差旅保险");
                                view.getInstance().startActivity(intent);
                                view.jumpAnim();
                            } else {//没有此权限
                                permissions_control("差旅保险");
                            }
                        }
                    }
                }
                break;
            // Reimbursement uses the static reimbursement URL behind the
            // "Applicationforreimbursement" id.
            case R.id.rel_wipe://申请报销
                if (mSwitchList.contains("Applicationforreimbursement")) {//有此权限
                    intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", URLConfig.reimbursement);
                    intent.putExtra("enterTitle", "申请报销");
                    view.getInstance().startActivity(intent);
                    view.jumpAnim();
                } else {//没有此权限
                    if (!LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Applicationforreimbursement").equals("")) {
                        mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(view.getInstance(), mActivity, LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Applicationforreimbursement").split("#")[0], LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Applicationforreimbursement").split("#")[1], "1");
                        mVertifyPwdRuleDialog.show();
                    } else {
                        if (mSwitchList.contains("Applicationforreimbursement")) {//有此权限
                            intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                            intent.putExtra("startUrl", URLConfig.reimbursement);
                            intent.putExtra("enterTitle", "申请报销");
                            view.getInstance().startActivity(intent);
                            view.jumpAnim();
                        } else {//没有此权限
                            permissions_control("申请报销");
                        }
                    }
                }
                break;
            // This trip entry has no sign-version fallback; a missing "Traveljourney" id goes
            // straight to the no-permission dialog.
            case R.id.rel_trip://差旅行程
                if (mSwitchList.contains("Traveljourney")) {//有此权限
                    //出差行程列表
                    intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", new URLConfig().myTravelRouteUrl);
                    intent.putExtra("enterTitle", "差旅行程");
                    view.getInstance().startActivity(intent);
                    view.jumpAnim();
                } else {//没有此权限
                    permissions_control("差旅行程");
                }
                break;

            case R.id.rl_layout_main_anim_new_menu_travel://旅游
                if (mSwitchList.contains("Tour")) {//有此权限
                    intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", new URLConfig().travelByH5);
                    intent.putExtra("enterTitle", "旅游");
                    view.getInstance().startActivity(intent);
                    view.jumpAnim();
                } else {//没有此权限
                    if (!LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Tour").equals("")) {
                        mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(view.getInstance(), mActivity, LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Tour").split("#")[0], LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Tour").split("#")[1], "1");
                        mVertifyPwdRuleDialog.show();
                    } else {
                        if (mSwitchList.contains("Tour")) {//有此权限
                            intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                            intent.putExtra("startUrl", new URLConfig().travelByH5);
                            intent.putExtra("enterTitle", "旅游");
                            view.getInstance().startActivity(intent);
                            view.jumpAnim();
                        } else {//没有此权限
                            permissions_control("旅游");
                        }
                    }
                }
                break;

            case R.id.rl_layout_main_anim_new_menu_meeting://会议会务
            case R.id.ll_meeting://会议会务
                if (mSwitchList.contains("Conferenceservices")) {//有此权限
                    //会议会务  Conferenceservices
                    intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", new URLConfig().meetingByH5);
                    intent.putExtra("enterTitle", "会议会务");
                    view.getInstance().startActivity(intent);
                    view.jumpAnim();
                } else {//没有此权限
                    if (!LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Conferenceservices").equals("")) {
                        mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(view.getInstance(), mActivity, LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Conferenceservices").split("#")[0], LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Conferenceservices").split("#")[1], "1");
                        mVertifyPwdRuleDialog.show();
                    } else {
                        if (mSwitchList.contains("Conferenceservices")) {//有此权限
                            intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                            intent.putExtra("startUrl", new URLConfig().meetingByH5);
                            intent.putExtra("enterTitle", "会议会务");
                            view.getInstance().startActivity(intent);
                            view.jumpAnim();
                        } else {//没有此权限
                            permissions_control("会议会务");
                        }
                    }
                }
                break;
            case R.id.rl_layout_main_anim_new_menu_signment://签证
            case R.id.ll_visa://签证
                if (mSwitchList.contains("Visa")) {//有此权限
                    //签证
                    intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", new URLConfig().signmentByH5);
                    intent.putExtra("enterTitle", "签证");
                    view.getInstance().startActivity(intent);
                } else {//没有此权限
                    if (!LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Visa").equals("")) {
                        mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(view.getInstance(), mActivity, LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Visa").split("#")[0], LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Visa").split("#")[1], "1");
                        mVertifyPwdRuleDialog.show();
                    } else {
                        if (mSwitchList.contains("Visa")) {//有此权限
                            intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                            intent.putExtra("startUrl", new URLConfig().signmentByH5);
                            intent.putExtra("enterTitle", "签证");
                            view.getInstance().startActivity(intent);
                        } else {//没有此权限
                            permissions_control("签证");
                        }
                    }
                }
                break;
            // The airport URL is built by appending the user code directly to planServiceByH5,
            // then the name and language, e.g. base + "U01" + "&user_name=" + "LastFirst" +
            // "&lang=zh".
            case R.id.rl_layout_main_anim_new_menu_plane_service://机场接送
            case R.id.ll_airport_service://机场接送
                if (mSwitchList.contains("Airportservices")) {//有此权限
                    //机场服务
                    intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", new URLConfig().planServiceByH5 + loginModel.getUser_code() + "&user_name=" + loginModel.getLastname() + loginModel.getFirstname()
                    + "&lang=zh");
                    intent.putExtra("enterTitle", "机场服务");
                    view.getInstance().startActivity(intent);
                    view.jumpAnim();
                } else {//没有此权限
                    if (!LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Airportservices").equals("")) {
                        mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(view.getInstance(), mActivity, LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Airportservices").split("#")[0], LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Airportservices").split("#")[1], "1");
                        mVertifyPwdRuleDialog.show();
                    } else {
                        if (mSwitchList.contains("Airportservices")) {//有此权限
                            intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                            intent.putExtra("startUrl", new URLConfig().planServiceByH5 + loginModel.getUser_code() + "&user_name=" + loginModel.getLastname() + loginModel.getFirstname()
                            + "&lang=zh");
                            intent.putExtra("enterTitle", "机场服务");
                            view.getInstance().startActivity(intent);
                            view.jumpAnim();
                        } else {//没有此权限
                            permissions_control("机场服务");
                        }
                    }
                }
                break;
            // Opens the first collected notice; it relies on onNoticeSuccess having added at least
            // one entry, since get(0) throws on an empty list.
            case R.id.ll_marquee_message://弹幕
                intent = new Intent(view.getInstance(), HMNoticeActivity.class);
                intent.putExtra("username", mUserName);
                intent.putExtra("contentId", mNoticeListModelList.get(0).getInformationId());
                view.getInstance().startActivity(intent);
                break;

            case R.id.rl_layout_main_anim_new_menu_fuli_shop://福利商城
            case R.id.rel_shop_new://福利商城
                // For app type 10 the shop is gated on "Shoppingcenter" and shows a close button.
                // Other types open the shop activity with no gate. URLConfig.debugg picks both the
                // base URL and whether "_dev" is added to the target path.
                if (ConfigTag.mAppType == 10) {
                    if (mSwitchList.contains("Shoppingcenter")) {//有此权限
                        intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                        intent.putExtra("isAdFlag", false);//直接用外链打开，不拼接参数
                        intent.putExtra("startUrl", (URLConfig.debugg == "0" ? URLConfig.FU_LI_SHOP_NEW : URLConfig.FU_LI_SHOP_NEW_TEST) + "username=" + mUserName + "&company_id=" + mCompanyId + "&to_url=https://shop.corpapp.example/buyer_wap" + (URLConfig.debugg == "0" ? "" : "_dev") + "/?source=APP");
                        intent.putExtra("isShowCloseBtn", true);
                        intent.putExtra("page", "福利商城");
                        view.getInstance().startActivity(intent);
                        view.jumpAnim();
                    } else {//没有此权限
                        permissions_control("福利商城");
                    }
                } else {
                    intent = new Intent(view.getInstance(), VueRouteViewShopActivity.class);
                    intent.putExtra("isAdFlag", false);//直接用外链打开，不拼接参数
                    intent.putExtra("startUrl", (URLConfig.debugg == "0" ? URLConfig.FU_LI_SHOP_NEW : URLConfig.FU_LI_SHOP_NEW_TEST) + "username=" + mUserName + "&company_id=" + mCompanyId + "&to_url=https://shop.corpapp.example/buyer_wap" + (URLConfig.debugg == "0" ? "" : "_dev") + "/?source=APP");
                    intent.putExtra("isShowCloseBtn", false);
                    intent.putExtra("page", "福利商城");
                    intent.putExtra("enterTitle", "福利商城");
                    intent.putExtra("enterTilte", "福利商城");
                    view.getInstance().startActivity(intent);
                    view.jumpAnim();
                }
                break;

            // Uses the dynamic H5 page only when both a domain and a version were stored by
            // updateUserInfoSuccess. For example, domain "D" and version "3" give D +
            // dymaicTravelRequest + "appToIndex=1&version=3"; if either is empty, the static
            // TravelRequest URL is used.
            case R.id.rel_approval://出差申请
                if (mSwitchList.contains("Applyforabusinesstrip")) {//有此权限
                    String dominLiu = (String) SPUtils.get(view.getInstance(), "travelBusinessH5Domain", "");
                    String version = (String) SPUtils.get(view.getInstance(), "travelBusinessH5Version", "");
                    intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                    if (TextUtils.isEmpty(dominLiu) || TextUtils.isEmpty(version)) {//表示使用的的是老版本，没有动态的h5
                        Log.e("tagh5domain", "申请出差:" + URLConfig.TravelRequest);
                        intent.putExtra("startUrl", URLConfig.TravelRequest);
                    } else {//表示使用的的是新版本，有动态的h5
                        Log.e("tagh5domain", "申请出差:" + dominLiu + new URLConfig().dymaicTravelRequest + "appToIndex=1&version=" + version);
                        intent.putExtra("startUrl", dominLiu + new URLConfig().dymaicTravelRequest + "appToIndex=1&version=" + version);
                    }
                    intent.putExtra("enterTilte", "申请出差");
                    view.getInstance().startActivity(intent);
                    view.jumpAnim();
                } else {//没有此权限
                    if (!LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Applyforabusinesstrip").equals("")) {
                        mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(view.getInstance(), mActivity, LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Applyforabusinesstrip").split("#")[0], LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Applyforabusinesstrip").split("#")[1], "1");
                        mVertifyPwdRuleDialog.show();
                    } else {
                        if (mSwitchList.contains("Applyforabusinesstrip")) {//有此权限
                            String dominLiu = (String) SPUtils.get(view.getInstance(), "travelBusinessH5Domain", "");
                            String version = (String) SPUtils.get(view.getInstance(), "travelBusinessH5Version", "");
                            intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                            if (TextUtils.isEmpty(dominLiu) || TextUtils.isEmpty(version)) {//表示使用的的是老版本，没有动态的h5
                                Log.e("tagh5domain", "申请出差:" + URLConfig.TravelRequest);
                                intent.putExtra("startUrl", URLConfig.TravelRequest);
                            } else {//表示使用的的是新版本，有动态的h5
                                Log.e("tagh5domain", "申请出差:" + dominLiu + new URLConfig().dymaicTravelRequest + "appToIndex=1&version=" + version);
                                intent.putExtra("startUrl", dominLiu + new URLConfig().dymaicTravelRequest + "appToIndex=1&version=" + version);
                            }
                            intent.putExtra("enterTilte", "申请出差");
                            view.getInstance().startActivity(intent);
                            view.jumpAnim();
                        } else {//没有此权限
                            permissions_control("申请出差");
                        }
                    }
                }
                break;

            // Travel control opens for every user and passes the cached user name and company id.
            case R.id.rel_manager://差旅管控
                intent = new Intent(view.getInstance(), ControlActivity.class);
                intent.putExtra("enterTitle", "差旅管控");
                intent.putExtra("userName", mUserName);
                intent.putExtra("companyID", mCompanyId);
                view.getInstance().startActivity(intent);
                view.jumpAnim();
                break;

            // Both approval ids share the "Letmeexamineandapproveit" gate; the fallback dialog
            // uses a different label from the page title.
            case R.id.rel_approval_check://我来审批
            case R.id.rel_check://出差审批
                if (mSwitchList.contains("Letmeexamineandapproveit")) {//有此权限
                    //出差审批列表
                    intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("enterTilte", "我来审批");
                    intent.putExtra("startUrl", URLConfig.approvaRoutUrl);
                    view.getInstance().startActivity(intent);
                    view.jumpAnim();
                } else {//没有此权限
                    if (!LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Letmeexamineandapproveit").equals("")) {
                        mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(view.getInstance(), mActivity, LoginUtils.getSignVersion(view.getInstance(),mUserName,mUserId, "Letmeexamineandapproveit").split("#")[0], LoginUtils.getSignVersion(view.getInstance(),mUserName,mUserId, "Letmeexamineandapproveit").split("#")[1], "1");
                        mVertifyPwdRuleDialog.show();
                    } else {
                        if (mSwitchList.contains("Letmeexamineandapproveit")) {//有此权限
                            intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                            intent.putExtra("enterTilte", "我来审批");
                            intent.putExtra("startUrl", URLConfig.approvaRoutUrl);
                            view.getInstance().startActivity(intent);
                            view.jumpAnim();
                        } else {//没有此权限
                            permissions_control("差旅审批");
                        }
                    }
                }
                break;

            // "Vehicleuse" gates the car entry. The mode passed to CarJumpLogic is 0 when both
            // Onlinecar and Transfercar are present, 1 for Onlinecar only and 2 for Transfercar
            // only; with neither id, sign-version dialogs are tried in that order before the
            // no-permission dialog.
            case R.id.rel_car://用车
                if (mSwitchList.contains("Vehicleuse")) {//有此权限
                    // Location is started before the jump, and the coordinates are read from App's
                    // static fields right after.
                    App.startLocation(view.getInstance());//开启定位并获取经纬度
                    if (mSwitchList.contains("Onlinecar") && mSwitchList.contains("Transfercar")) {//有此权限
                        //一句话约车
                        CarJumpLogic.isOPen(mActivity, view.getInstance().getApplicationContext(), 0, App.mLatitude, App.mLongitude);
                    } else {
                        if (mSwitchList.contains("Onlinecar")) {//有此权限
                            //网约车
                            CarJumpLogic.isOPen(mActivity, view.getInstance().getApplicationContext(), 1, App.mLatitude, App.mLongitude);
                        } else {
                            if (mSwitchList.contains("Transfercar")) {//有此权限
                                //接送机
                                CarJumpLogic.isOPen(mActivity, view.getInstance().getApplicationContext(), 2, App.mLatitude, App.mLongitude);
                            } else {
                                //一句话约车
                                if (!LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Onlinecar").equals("") &&
                                        !LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Transfercar").equals("")) {
                                    mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(view.getInstance(), mActivity, LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Onlinecar").split("#")[0], LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Onlinecar").split("#")[1], "1");
                                    mVertifyPwdRuleDialog.show();
                                } else if (mSwitchList.contains("Onlinecar") && mSwitchList.contains("Transfercar")) {//有此权限
                                    CarJumpLogic.isOPen(mActivity, view.getInstance().getApplicationContext(), 0, App.mLatitude, App.mLongitude);
                                } else if (!LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Onlinecar").equals("")) {//网约车
                                    mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(view.getInstance(), mActivity, LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Onlinecar").split("#")[0], LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Onlinecar").split("#")[1], "1");
                                    mVertifyPwdRuleDialog.show();
                                } else if (mSwitchList.contains("Onlinecar")) {//有此权限
                                    CarJumpLogic.isOPen(mActivity, view.getInstance().getApplicationContext(), 1, App.mLatitude, App.mLongitude);
                                } else if (!LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Transfercar").equals("")) {//接送机
                                    mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(view.getInstance(), mActivity, LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Transfercar").split("#")[0], LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Transfercar").split("#")[1], "1");
                                    mVertifyPwdRuleDialog.show();
                                } else if (mSwitchList.contains("Transfercar")) {
                                    CarJumpLogic.isOPen(mActivity, view.getInstance().getApplicationContext(), 2, App.mLatitude, App.mLongitude);
                                } else {//没有此权限
                                    permissions_control("用车");
                                }
                            }
                        }
                    }
                } else {//没有此权限
                    if (!LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Vehicleuse").equals("")) {
                        mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(view.getInstance(), mActivity, LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Vehicleuse").split("#")[0], LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Vehicleuse").split("#")[1], "1");
                        mVertifyPwdRuleDialog.show();
                    } else {
                        if (mSwitchList.contains("Vehicleuse")) {//有此权限
                            App.startLocation(view.getInstance());//开启定位并获取经纬度
                            //一句话约车
                            if (!LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Onlinecar").equals("") &&
                                    !LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Transfercar").equals("")) {
                                mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(view.getInstance(), mActivity, LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Onlinecar").split("#")[0], LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Onlinecar").split("#")[1], "1");
                                mVertifyPwdRuleDialog.show();
                            } else {
                                if (mSwitchList.contains("Onlinecar") && mSwitchList.contains("Transfercar")) {//有此权限
                                    CarJumpLogic.isOPen(mActivity, view.getInstance().getApplicationContext(), 0, App.mLatitude, App.mLongitude);
                                } else {//没有此权限
                                    permissions_control("用车");
                                }
                            }

                            //网约车
                            if (!LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Onlinecar").equals("")) {
                                mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(view.getInstance(), mActivity, LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Onlinecar").split("#")[0], LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Onlinecar").split("#")[1], "1");
                                mVertifyPwdRuleDialog.show();
                            } else {
                                if (mSwitchList.contains("Onlinecar")) {//有此权限
                                    CarJumpLogic.isOPen(mActivity, view.getInstance().getApplicationContext(), 1, App.mLatitude, App.mLongitude);
                                } else {//没有此权限
                                    permissions_control("用车");
                                }
                            }

                            //接送机
                            if (!LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Transfercar").equals("")) {
                                mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(view.getInstance(), mActivity, LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Transfercar").split("#")[0], LoginUtils.getSignVersion(view.getInstance(), mUserName, mUserId, "Transfercar").split("#")[1], "1");
                                mVertifyPwdRuleDialog.show();
                            } else {
                                if (mSwitchList.contains("Transfercar")) {
                                    CarJumpLogic.isOPen(mActivity, view.getInstance().getApplicationContext(), 2, App.mLatitude, App.mLongitude);
                                } else {//没有此权限
                                    permissions_control("用车");
                                }
                            }
                        } else {//没有此权限
                            permissions_control("用车");
                        }
                    }
                }
                break;

            default:
                break;
        }
    }


    /**
     * App type 9 uses the newer skin endpoint; both answers go to onSwitchSkinCallBack, which
     * reads different fields for type 9.
     */
    @Override
    public void switchSkin() {
        if (ConfigTag.mAppType == 9) {
            interactor.switchSkinNew(view.getInstance(), this);
        } else {
            interactor.switchSkin(view.getInstance(), this);
        }
    }

    /**
     * Always uses the older skin endpoint, regardless of app type.
     */
    @Override
    public void switchSkinToThird() {
        interactor.switchSkin(view.getInstance(), this);
    }

    /**
     * Nothing happens without a Result object. For Code "200", type 9 reads the template code and
     * material URL; other types use the first of v00, v10 or v20 that exists, in that order. Any
     * other code shows a no-network toast.
     */
    @Override
    public void onSwitchSkinCallBack(JSONObject response) {
        Log.e("首页图片加载url是空的", response.toString());
        JSONObject result = response.optJSONObject("Result");
        if (result != null) {
            if ("200".equals(response.optString("Code"))) {
                JSONObject data = result.optJSONObject("data");
                if (data != null) {
                    if (ConfigTag.mAppType == 9) {
                        parseSkin(data.optString("template_skins_code"), data.optString("skins_material_url"));
                    } else if (data.has("v00")) {
                        JSONObject skinVersion = data.optJSONObject("v00");
                        parseSkin(skinVersion.optString("id"), skinVersion.optString("img_url"));
                    } else if (data.has("v10")) {
                        JSONObject skinVersion = data.optJSONObject("v10");
                        parseSkin(skinVersion.optString("id"), skinVersion.optString("img_url"));
                    } else if (data.has("v20")) {
                        JSONObject skinVersion = data.optJSONObject("v20");
                        parseSkin(skinVersion.optString("id"), skinVersion.optString("img_url"));
                    }
                }
            } else {
                ToaskUtils.showToast("无网络");
            }
        }
    }

    @Override
    public void onSwitchSkinFailCallBack(String reason) {
        //请求失败时使用本地已下载的皮肤
        String filePath = Environment.getDataDirectory() + "/data/" + view.getInstance().getPackageName() + "/icon2/icon";
        File file = new File(filePath);
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                view.setImgSkin(filePath);
            }
        }
    }

    /**
     * Skips empty, null and "null" URLs. The SPUtils key "id" holds the last skin id: a different
     * id is stored and the image is downloaded, with setImgSkin called from the download callback.
     * The same id reuses the local skin folder.
     */
    private void parseSkin(String skinId, String imgUrl) {
        if (!"".equals(imgUrl) && imgUrl != null && !"null".equals(imgUrl)) {
            if (!((String) SPUtils.get(view.getInstance(), "id", "")).equals(skinId)) {//皮肤有变化，重新下载
                SPUtils.put(view.getInstance(), "id", skinId);
                DownloadImaUtils tool = new DownloadImaUtils();
                // The "2" argument is passed unchanged to DownloadImaUtils, and the callback is
                // registered right after the download call.
                tool.getFileImg(view.getInstance(), imgUrl, "2");
                tool.setGetBitmap(new DownloadImaUtils.getBitmap() {
                    @Override
                    public void setBitmap(String bitmapUrl) {
                        Log.e("bitmapLoad", bitmapUrl);
                        view.setImgSkin(bitmapUrl);
                    }
                });
            } else {//皮肤未变化，使用本地文件
                SPUtils.put(view.getInstance(), "id", skinId);
                String filePath = Environment.getDataDirectory() + "/data/" + view.getInstance().getPackageName() + "/icon2/icon";
                File file = new File(filePath);
                if (file.exists()) {
                    File[] files = file.listFiles();
                    if (files != null && files.length > 0) {
                        view.setImgSkin(filePath);
                    }
                }
            }
        } else {
            Log.e("首页图片加载url是空的", "不符合: ");
        }
    }

    /**
     * On Code 200 the offline-cache switch from AndroidOpenOfflineCache is stored under
     * InterceptRes, and "openvue" is reset to "0".
     */
    @Override
    public void changeOpenH5CacheSuccess(JSONObject response) {
        Log.e("tagOpenH5CacheSuccess", "response:" + response);
        int Code = response.optInt("Code");
        if (Code == 200) {
            JSONObject result = response.optJSONObject("Result");
            if (result != null) {
                String interceptRes = result.optString("AndroidOpenOfflineCache");
                SPUtils.put(view.getInstance(), "openvue", "0");
                //保存离线化开关
                SPUtils.put(view.getInstance(), "InterceptRes", interceptRes);
            }
        }
    }

    @Override
    public void changeOpenH5CacheFail(String reason) {
        ToaskUtils.showToast(reason);
    }


    /**
     * Saves the refreshed user model and the raw data JSON. Domain and version are written only
     * when present and non-null, so older stored values survive otherwise. The permission list is
     * parsed only when companyConfig exists.
     */
    @Override
    public void updateUserInfoSuccess(JSONObject response) {
        Log.e("tagupdateUserSuccess", "response:" + response);
        try {
            JSONObject jsonObject = response.optJSONObject("Result");
            if (jsonObject != null) {
                JSONObject jData = jsonObject.optJSONObject("data");
                if (jData != null) {

                    LoginModel loginModelData = LoginModel.saveLogoUrlUserMsg(view.getInstance(), jData);
                    SPUtils.putModel(view.getInstance(), loginModelData);
                    SPUtils.put(view.getInstance(), "userinfo", jData.toString());
                }
                //拿到的数据里包含companyconfig的时候，会对出差申请是否是动态的h5赋值
                JSONObject companyconfig = jsonObject.optJSONObject("companyConfig");
                if (companyconfig != null) {
                    if (!companyconfig.isNull("TravelBusinessH5Domain")) {
                        String dominLiu = companyconfig.optString("TravelBusinessH5Domain");
                        SPUtils.put(view.getInstance(), "travelBusinessH5Domain", dominLiu);
                    }
                    if (!companyconfig.isNull("TravelBusinessH5Version")) {
                        String version = companyconfig.optString("TravelBusinessH5Version");
                        SPUtils.put(view.getInstance(), "travelBusinessH5Version", version);
                    }

                    LoginUtils.parsePermissionList(view.getInstance(), mUserId, mUserName, jsonObject);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateUserInfoFail(String reason) {
        ToaskUtils.showToast(reason);
    }

    /**
     * Only statusCode "200" is handled. An image URL together with ispush "1" posts the
     * first-order dialog event; anything else shows a toast with the granted integral.
     */
    @Override
    public void onIntegralSuccess(JSONObject response) {
        JSONObject allData = response.optJSONObject("Result");
        if (allData != null) {
            if ("200".equals(allData.optString("statusCode"))) {
                JSONObject data = allData.optJSONObject("data");
                String imageUrl = data.optString("image");
                String ispush = data.optString("ispush");
                if (!TextUtils.isEmpty(imageUrl)&&"1".equals(ispush)){
                    EventBus.getDefault().post(new InitSwitchEvent.showFirstOrderDialogEvent(true,imageUrl));
                }else {
                    ToaskUtils.showToast("赠送您" + data.optString("integral") + "积分");
                }

            }
        }
    }

    @Override
    public void onIntegralFail(String reason) {
        ToaskUtils.showToast(reason);
    }

    //通告
    @Override
    public void onNoticeSuccess(JSONObject response) {
        Log.e("tagNoticeSucces", "response：" + response);
        JSONObject jsinfor = response.optJSONObject("Result");
        if (jsinfor != null) {
            if (jsinfor.optInt("statusCode") != 500) {
                JSONArray jsArr = jsinfor.optJSONArray("data");
                if (jsArr != null) {
                    if (jsArr.length() > 0) {
                        JSONObject jsObj = jsArr.optJSONObject(0);
                        noticeListModel = new NoticeListModel();
                        noticeListModel.setInformationId(jsObj.optString("information_id"));
                        noticeListModel.setInformationTitle(jsObj.optString("information_title"));
                        mNoticeListModelList.add(noticeListModel);
                    }
                }
                EventBus.getDefault().post(new InitSwitchEvent.getNoticeListData(mNoticeListModelList));
            } else {
                EventBus.getDefault().post(new InitSwitchEvent.NoNoticeListData());
            }
        }
    }

    @Override
    public void onTripConfirmSuccess(String tripNo, String adultNum, String price) {
        view.setTripConfirm(tripNo, adultNum, price);
    }

    //获取用户签约状态
    @Override
    public void onCustomerSignStatusSuccess(JSONObject response) {
        Log.e("SignStatusSuccess", "response：" + response);
        String signStatus;
        if (response.optInt("Code") == 200) {
            JSONObject jsinfor = response.optJSONObject("Result");
            if (jsinfor != null) {
                if (jsinfor.optInt("statusCode") == 200) {
                    signStatus = jsinfor.optString("data");
                    if (!signStatus.equals("") && signStatus != null && !signStatus.equals("null")) {
                        SPUtils.put(view.getInstance(), "SignStatus", signStatus);
                    }
                } else {
                    SPUtils.put(view.getInstance(), "SignStatus", "2");
                }
            }
        }
    }

    /**
     * A failed request stores "2", so permissions_control will query the status again next time.
     */
    @Override
    public void onCustomerSignStatusFail(String succFlag) {
        SPUtils.put(view.getInstance(), "SignStatus", "2");
    }

    //获取用户待签约链接
    @Override
    public void onCustomerSignLinkOldSuccess(JSONObject response) {
        Log.e("SignLinkSuccess", "response：" + response);
        if (response.optInt("Code") == 200) {
            JSONObject jsinfor = response.optJSONObject("Result");
            if (jsinfor != null) {
                if (jsinfor.optInt("statusCode") == 200) {
                    EventBus.getDefault().post(new InitSwitchEvent.ESignLinkOldSuccessEvent());
                } else {
                    EventBus.getDefault().post(new InitSwitchEvent.ESignLinkOldFailEvent("请求失败，请重试！"));
                }
            }
        } else {
            EventBus.getDefault().post(new InitSwitchEvent.ESignLinkOldFailEvent("请求失败，请重试！"));
        }
    }

    @Override
    public void onCustomerSignLinkOldFail(String reason) {
        EventBus.getDefault().post(new InitSwitchEvent.ESignLinkOldFailEvent(reason));

    }



    //获取用户e签名的地址
    @Override
    public void onCustomerSignLinkSuccess(JSONObject response) {
        Log.e("SignLinkSuccess", "response：" + response);
        String signLink;
        if (response.optInt("Code") == 200) {
            JSONObject jsinfor = response.optJSONObject("Result");
            if (jsinfor != null) {
                if (jsinfor.optInt("statusCode") == 200) {
                    signLink = jsinfor.optString("data");
                    if (!signLink.equals("") && signLink != null && !signLink.equals("null")) {
                        SPUtils.put(view.getInstance(), "SignLink", signLink);
                        EventBus.getDefault().post(new InitSwitchEvent.ESignLinkSuccessEvent(signLink));
                    } else {
                        EventBus.getDefault().post(new InitSwitchEvent.ESignLinkFailEvent("获取签约地址失败！"));

                    }
                } else {
                    String errorMsg = jsinfor.optString("message");
                    EventBus.getDefault().post(new InitSwitchEvent.ESignLinkFailEvent(errorMsg));
                }
            }
        } else {
            String errorMsg = response.optString("Message");
            EventBus.getDefault().post(new InitSwitchEvent.ESignLinkFailEvent(errorMsg));

        }
        //刷新用户信息
        EventBus.getDefault().post(new InitSwitchEvent.GetUpdateUserInfoEvent());
    }

    @Override
    public void onCustomerSignLinkFail(String reason) {
        EventBus.getDefault().post(new InitSwitchEvent.ESignLinkFailEvent(reason));
        //刷新用户信息
        EventBus.getDefault().post(new InitSwitchEvent.GetUpdateUserInfoEvent());
    }

    //获取企业信息
    @Override
    public void onEnterpriseInfoSuccess(JSONObject response) {
        Log.e("EnterpriseInfoSuccess", "response：" + response);
        if (response.optInt("Code") == 200) {
            JSONObject jsinfor = response.optJSONObject("Result");
            if (jsinfor != null) {
                if (jsinfor.optInt("statusCode") == 200) {
                    JSONArray jsArr = jsinfor.optJSONArray("data");
                    if (jsArr.length() > 0) {
                        JSONObject jsobjini = jsArr.optJSONObject(0);
                        String taxpayerNum = jsobjini.optString("taxpayerNum");
                        EventBus.getDefault().post(new InitSwitchEvent.ESignUserCardSuccessEvent(taxpayerNum, "0"));
                    } else {
                        EventBus.getDefault().post(new InitSwitchEvent.ESignUserCardSuccessEvent("未检索到该企业信息,请手动输入或重新匹配", "1"));
                    }
                }
            }
        }
    }

    /**
     * 积分商品列表
     *
     * @param response
     */
    @Override
    public void onPointGoodsSuccessCallBack(JSONObject response) {
        JSONArray pointArr = response.optJSONArray("Result");
        if (pointArr != null) {
            for (int i = 0; i < pointArr.length(); i++) {
                JSONObject allObj = pointArr.optJSONObject(i);
                wuyouJifenModel = new WuyouJifenModel();
                String jifenUrl = "";
                if (!allObj.isNull("good_url")) {
                    jifenUrl = allObj.optString("good_url").replace("username=[]", "username=" + mUserName).replace("company_id=[]", "company_id=" + mCompanyId);
                }

                wuyouJifenModel.setJiFenImageUrl(allObj.optString("good_img"));
                wuyouJifenModel.setJifenId(allObj.optString("good_id"));
                wuyouJifenModel.setJifenNum(allObj.optString("good_point"));
                wuyouJifenModel.setJifenTitle(allObj.optString("good_name"));
                wuyouJifenModel.setJifenUrl(jifenUrl);
                goodsList.add(wuyouJifenModel);
            }
            view.setPointGoods(goodsList);
        } else {

            view.setPointGoodsFaile();
        }
    }

    @Override
    public void onPointGoodsFailCallBack(String reason) {
        view.setPointGoodsFaile();
    }

    @Override
    public void onMessageRedSuccessCallBack(JSONObject response) {
        view.updateMessageRedSuccessDrawable();
    }

    @Override
    public void onMessageRedFailCallBack(String reason) {
        view.updateMessageRedFailDrawable();
    }

    /**
     * App type 5 posts tag "1" as an EventBus red-dot event; other types update the view drawable
     * directly.
     */
    @Override
    public void onTravelControlSuccessCallBack(JSONObject response) {
        if (ConfigTag.mAppType == 5) {
            EventBus.getDefault().post(new InitSwitchEvent.travelRedEvent("1"));//出差管控小红点
        } else {
            view.updateTravelControlRedSuccessDrawable();
        }
    }

    @Override
    public void onTravelControlFailCallBack(String reason) {
        if (ConfigTag.mAppType == 5) {
            EventBus.getDefault().post(new InitSwitchEvent.travelNoRedEvent("1"));//出差管控小红点
        } else {
            view.updateTravelControlRedFailDrawable();
        }
    }

    /**
     * Same split as travel control, but with tag "0" for the employee-safety dot.
     */
    @Override
    public void onEmployeeSuccessCallBack(String tag) {
        if (ConfigTag.mAppType == 5) {
            EventBus.getDefault().post(new InitSwitchEvent.travelRedEvent("0"));//员工安全小红点
        } else {
            view.updateEmployeeRedSuccessDrawable();
        }
    }

    @Override
    public void onEmployeeFailCallBack(String tag) {
        if (ConfigTag.mAppType == 5) {
            EventBus.getDefault().post(new InitSwitchEvent.travelNoRedEvent("0"));//员工安全小红点
        } else {
            view.updateEmployeeRedFailDrawable();
        }
    }

    /**
     * The token is stored under invoice_token.
     */
    @Override
    public void onTokenSuccess(String token) {
        SPUtils.put(view.getInstance(), "invoice_token", token);
    }

    /**
     * Versions are compared segment by segment. Caption "2.10.1" against current "2.9" shows the
     * popup because 9 < 10 at the second segment. Caption "2.9" against current "2.9.0" shows
     * nothing, because only the caption's segments are compared. A non-numeric segment throws, is
     * caught, and no popup appears.
     */
    @Override
    public void onCheckVersionUpdate(JSONObject response) {

        try {
            if ("200".equals(response.optString("Code"))) {
                JSONObject result = response.optJSONObject("Result");
                if (result != null) {

                    // The message text is kept in the content field for handleLogic to display
                    // when the popup is built.
                    content = result.optString("content");
                    String status =  result.optString("status");
                    String caption =  result.optString("caption");

                    boolean flag = false;
                    String[] newVersionArry = caption.split("\\.");
                    String[] oldVersionArry = CommonTools.getCurrentVersion(view.getInstance()).split("\\.");

                    //逐段比较，第一个不同的段决定新旧，当前版本没有的段按 0 比较
                    for (int j = 0; j < newVersionArry.length; j++){
                        int oldPart = j < oldVersionArry.length ? Integer.parseInt(oldVersionArry[j]) : 0;
                        int newPart = Integer.parseInt(newVersionArry[j]);
                        if(oldPart != newPart){
                            flag = oldPart < newPart;
                            break;
                        }
                    }
                    if(flag){
                        view.showPopWindow(status);
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The id is read from the nested path Result.Result.Result. It is cleared when the inner
     * object is missing or Code is not "200"; a 200 response without any Result leaves the stored
     * value as it was.
     */
    @Override
    public void onTravelIdSuccess(JSONObject response) {
        if ("200".equals(response.optString("Code"))) {
            JSONObject result = response.optJSONObject("Result");
            if (result != null) {
                JSONObject Result = result.optJSONObject("Result");
                if (Result != null) {
                    String travelId = Result.optString("Result");
                    SPUtils.put(view.getInstance(), "travelId", travelId);
                }else{
                    SPUtils.put(view.getInstance(), "travelId", "");
                }
            }
        }else{
            SPUtils.put(view.getInstance(), "travelId", "");
        }
    }

    @Override
    public void onTravelIdFail(String reason) {
        ToaskUtils.showToast(reason);
    }



    @Override
    public void onCouponInfoSuccess(JSONObject response) {
        Log.e("首页赠送用户优惠券功能", response.toString());
        // The id list is reset before the response is checked, so a failed or empty response
        // leaves the receive button with an empty list.
        mIdList = new ArrayList();
        if (response.optString("Code").equals("200")) {
            JSONObject result = response.optJSONObject("Result");
            if (result != null) {
                if (result.optString("statusCode").equals("200")) {
                    JSONArray dataArray = result.optJSONArray("data");
                    if (dataArray != null && dataArray.length() > 0) {
                        JSONObject dataItem;
                        // i ends as the last index j, not the item count, so three coupons pass
                        // "2" to the view and one coupon passes "0".
                        int i = 1;
                        Map map;
                        List dataList = new ArrayList();

                        if (dataArray != null && dataArray.length() > 0) {
                            for (int j = 0; j < dataArray.length(); j++) {
                                dataItem = dataArray.optJSONObject(j);
                                map = new HashMap();
                                // The face value is wrapped in currency text, e.g. "50" becomes
                                // "￥50元".
                                map.put("limitmoney", "￥" + dataItem.optString("limitmoney") + "元");//面额
                                map.put("deductionrule", dataItem.optString("deductionrule"));//使用规则
                                map.put("cardname", dataItem.optString("cardname"));//优惠券名称
                                map.put("limittime", dataItem.optString("limittime"));//有效期

                                dataList.add(map);
                                i = j;
                                mIdList.add(dataItem.optString("id"));//优惠券ID
                            }
                            view.couponInfoData(i + "", dataList);
                        }


                    }
                }
            }

        }
    }

    @Override
    public void onCouponInfoFail(String reason) {
        ToaskUtils.showToast(reason);
    }

    /**
     * A 200 Code with statusCode "200" shows success, and any other statusCode shows the generic
     * error. A non-200 Code shows nothing.
     */
    @Override
    public void onCouponSuccess(JSONObject response) {
        Log.e("用户领取了", response.toString());
        if (response.optString("Code").equals("200")) {
            JSONObject result = response.optJSONObject("Result");
            if (result != null) {
                if (result.optString("statusCode").equals("200")) {
                    ToaskUtils.showToast("领取成功！");
                } else {
                    ToaskUtils.showToast("对不起，该系统发生未知异常！");
                }
            }
        }
    }

    @Override
    public void onCouponFail(String reason) {
        ToaskUtils.showToast("对不起，该系统发生未知异常！");
    }


    /**
     * Reads only the v10 skin. Unlike parseSkin, it always stores the id and downloads without
     * comparing to the saved id; the chained pics/icon2/icon lookup must exist in the response.
     */
    @Override
    public void onLaunchSuccess(JSONObject response) {
        Log.e("MainPresenter", response.toString());
        JSONObject result = response.optJSONObject("Result");
        if (result != null) {
            JSONObject data = result.optJSONObject("data");
            if (data.has("v10")) {
                JSONObject c10Version = data.optJSONObject("v10");
                JSONObject icon = c10Version.optJSONObject("pics").optJSONObject("icon2").optJSONObject("icon");

                String imgUrl = c10Version.optString("img_url");
                String skinId = c10Version.optString("id");
                if ("".equals(imgUrl) || imgUrl == null || "null".equals(imgUrl)) {
                    Log.e("首页图片加载url是空的", "不符合: ");
                } else {
                    SPUtils.put(view.getInstance(), "id", skinId);

                    DownloadImaUtils tool = new DownloadImaUtils();
                    tool.getFileImg(view.getInstance(), imgUrl, "2");
                    tool.setGetBitmap(new DownloadImaUtils.getBitmap() {
                        @Override
                        public void setBitmap(String bitmapUrl) {
                            Log.e("bitmapLoad", bitmapUrl);
                            view.setImgSkin(bitmapUrl);
                        }
                    });
                }

            }
        }
    }

    @Override
    public void onLoginSuccess(JSONObject response, String name, String password, String account, String token, String phone, String dirPath, int openWd, int number, WebView webView, int type) {

    }

    @Override
    public void onNoticeFail(String errInfo) {

    }

    @Override
    public void onCheckCallBack(String reason) {

    }

    /**
     * The storage request starts the APK download service when granted and shows a toast
     * otherwise. Request code 190 only warns when recording is denied. grantResults[0] is read
     * directly in both cases.
     */
    @Override
    public void permissionCallBack(int requestCode, String[] permissions, int[] grantResults) {
        //通过requestCode来识别是否同一个请求
        if (requestCode == GetAppUpdateUtil.REQUEST_STORAGE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //申请成功
                Intent intent = new Intent(view.getInstance(), DownloadAPKService.class);
                view.getInstance().startService(intent);
            } else {
                //申请失败
                view.showToast("申请存储权限失败");
            }
            return;
        }
        //录音权限的申请回调
        else if (requestCode == 190) {
            //申请不成功
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                view.showToast("使用智能语音功能需要开启录音权限，否则无法使用哦！");
            }
        }
    }

    @Override
    public void onLoginFail(String errInfo) {

    }

    @Override
    public void GetVertifyCodeSuccess(JSONObject reposon) {

    }

    @Override
    public void GetVertifyCodeFailure(String msg) {
    }
    /**
     * Rebuilds mSwitchList from the "id" of each optionsList entry, then saves it with the current
     * time under the stored user's id and name, which onClick reloads on the next click.
     */
    @Override
    public void PermissionSuccess(JSONObject reposon, String TYPE_CHECK_IS_CLICK) {
        LoginModel loginModel = SPUtils.getModel(view.getInstance());
        if (mSwitchList != null) {
            mSwitchList.clear();
        }
        JSONObject result = reposon.optJSONObject("Result");
        JSONArray isAction = result.optJSONArray("optionsList");
        for (int i = 0; i < isAction.length(); i++) {
            JSONObject obj = isAction.optJSONObject(i);
            String options_switch = obj.optString("id");
            mSwitchList.add(options_switch);
        }
        SPUtils.saveSwitchListData(view.getInstance(), loginModel.getId(), loginModel.getUsername(), mSwitchList);
        SPUtils.saveOpenCurTime(view.getInstance(), loginModel.getId(), loginModel.getUsername(), System.currentTimeMillis());//获取当前时间
    }

    @Override
    public void PermissionFailure(String msg) {
    }

    //获取商城token
    Runnable postRun2 = new Runnable() {

        @Override
        public void run() {
            try {
                String jsonnObj = "{'username':'" + mUserName + "'}";
                byte[] userinfo = jsonnObj.getBytes();
                String encodedInfo = Base64.encode(userinfo);
                String to_url = URLConfig.debugg == "0" ? "https://dev.corpapp.example" : "https://dev.corpapp-test.example";
                result2 = IR.requestPost(to_url + "/service/sso/JumpPage.aspx?userinfo=6789" + encodedInfo + "2345" + "&company_id=" + mCompanyId + "&isRedirect=3", "POST");
                Log.e("shoptoken", "cardResp received");
                regHander.sendEmptyMessage(45);
            } catch (Exception e) {
                Log.e("shoptoken", "Exception:" + e);
            }
        }
    };
    /**
     * Written by postRun2 and read in RegHandler; "NODATA" is the text treated there as a failed
     * request.
     */
    private String result2;
    private InternetRequest IR;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the presenter.
     */
    public Handler regHander = new RegHandler();
    /**
     * With where set to "menu" the shop opens at its start page; any other value appends shopToUrl
     * as the toUrl parameter.
     */
    private String where = "menu";
    private String shopToUrl = "";

    /**
     * Message 45 parses result2, whose Result member is a string holding the token object, then
     * opens the shop with that token: gated on "Shoppingcenter" for app type 10, ungated
     * otherwise.
     */
    class RegHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 45) {
                try {
                    if (result2.equals("NODATA")) {
                        Toast.makeText(view.getInstance(), "获取token失败！", Toast.LENGTH_LONG).show();
                    } else {
                        JSONObject jsonobj = new JSONObject(result2);
                        String result = jsonobj.optString("Result");
                        JSONObject tokeobjj = new JSONObject(result);
                        String token = tokeobjj.getString("token");
                        if (ConfigTag.mAppType == 10) {
                            if (mSwitchList.contains("Shoppingcenter")) {//有此权限
                                Intent intent = new Intent(view.getInstance(), VueRouteViewActivity.class);
                                intent.putExtra("isAdFlag", false);//直接用外链打开，不拼接参数
                                intent.putExtra("startUrl", (URLConfig.debugg == "0" ? "https://shop.corpapp.example/buyer_wap/" : "https://shop.corpapp.example/buyer_wap_dev/") + "?source=APP&token=" + token);
                                intent.putExtra("isShowCloseBtn", true);
                                intent.putExtra("page", "福利商城");
                                view.getInstance().startActivity(intent);
                                view.jumpAnim();
                            } else {//没有此权限
                                permissions_control("福利商城");
                            }
                        } else {
                            Intent intent = new Intent(view.getInstance(), VueRouteViewShopActivity.class);
                            intent.putExtra("isAdFlag", false);//直接用外链打开，不拼接参数
                            if (where.equals("menu")) {
                                intent.putExtra("startUrl", (URLConfig.debugg == "0" ? "https://shop.corpapp.example/buyer_wap/" : "https://shop.corpapp.example/buyer_wap_dev/") + "?source=APP&token=" + token);
                            } else {
                                intent.putExtra("startUrl", (URLConfig.debugg == "0" ? "https://shop.corpapp.example/buyer_wap/" : "https://shop.corpapp.example/buyer_wap_dev/") + "?source=APP&token=" + token + "&toUrl=" + shopToUrl);
                            }
                            intent.putExtra("isShowCloseBtn", false);
                            intent.putExtra("page", "福利商城");
                            intent.putExtra("enterTitle", "福利商城");
                            intent.putExtra("enterTilte", "福利商城");
                            view.getInstance().startActivity(intent);
                            view.jumpAnim();
                        }
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    DisplayImageOptions options;

    private String content;//提示信息

    /**
     * Loads the ad image with Glide and no placeholder, cross-fading into the target; the override
     * only calls the default behaviour.
     */
    @Override
    public void downLoadImage(ImageView imageView, ADBean advertEntity) {
        Glide.with(view.getInstance())
                .load(advertEntity.getImgUrl())
                .placeholder(null)
                .crossFade()
                .into(new GlideDrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                    }
                });
    }

    /**
     * Always reports unlocked.
     */
    @Override
    public boolean setLock() {
        return false;
    }

    @Override
    public void onRequesetFail() {

    }

    @Override
    public void onTokenFaild(String reason) {

    }

    /**
     * Positions 0 to 3 of the list map to trip application, procurement, reimbursement and travel
     * data. The view parameter shadows the field, so the presenter's view is reached through
     * this.view.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = null;
        switch (i) {
            case 0://差旅申请
                if (mSwitchList.contains("Applyforabusinesstrip")) {//有此权限
                    String dominLiu = (String) SPUtils.get(this.view.getInstance(), "travelBusinessH5Domain", "");
                    String version = (String) SPUtils.get(this.view.getInstance(), "travelBusinessH5Version", "");
                    intent = new Intent(this.view.getInstance(), VueRouteViewActivity.class);
                    if (TextUtils.isEmpty(dominLiu) || TextUtils.isEmpty(version)) {//表示使用的的是老版本，没有动态的h5
                        Log.e("tagh5domain", "申请出差:" + URLConfig.TravelRequest);
                        intent.putExtra("startUrl", URLConfig.TravelRequest);
                    } else {//表示使用的的是新版本，有动态的h5
                        Log.e("tagh5domain", "申请出差:" + dominLiu + new URLConfig().dymaicTravelRequest + "appToIndex=1&version=" + version);
                        intent.putExtra("startUrl", dominLiu + new URLConfig().dymaicTravelRequest + "appToIndex=1&version=" + version);
                    }
                    intent.putExtra("enterTilte", "申请出差");
                    this.view.getInstance().startActivity(intent);
                    this.view.jumpAnim();
                } else {
                    permissions_control("差旅申请");
                }
                break;
            case 1://差旅采购
                intent = new Intent(this.view.getInstance(), MainSecActivity.class);
                intent.putExtra("enterTitle", "差旅采购");
                this.view.getInstance().startActivity(intent);
                this.view.jumpAnim();
                break;
            case 2://我的报销
                if (mSwitchList.contains("Myreimbursement")) {//有此权限
                    intent = new Intent(this.view.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", URLConfig.reimbursement);
                    intent.putExtra("enterTitle", "我的报销");
                    this.view.getInstance().startActivity(intent);
                    this.view.jumpAnim();
                } else {//没有此权限
                    permissions_control("我的报销");
                }
                break;
            case 3://差旅数据
                intent = new Intent(this.view.getInstance(), VueRouteViewActivity.class);
                intent.putExtra("startUrl", new URLConfig().TravelData);
                intent.putExtra("enterTitle", "差旅数据");
                this.view.getInstance().startActivity(intent);
                this.view.jumpAnim();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the no-permission dialog through the activity's fragment manager; its button only
     * dismisses it. Afterwards, while the cached sign status is "2", the status is requested
     * again, which needs init to have set mSignState.
     */
    public void permissions_control(String type) {//无权限提示弹框
        PermissionsControlDialog permissionsControlDialog = new PermissionsControlDialog(view.getInstance(), "确定", type);
        permissionsControlDialog.setOneSubmitListener(new OnButtonDialog.OneSubmitListener() {
            @Override
            public void setSubmitListener(String msg) {
                permissionsControlDialog.dismiss();
            }
        });

        permissionsControlDialog.show(mActivity.getFragmentManager(), null);
        if (mSignState.equals("2")) {
            //获取签约状态
            getCustomerSignStatus();
        }
    }

    /**
     * Like downLoadImage, but shows the given resource as a placeholder while loading.
     */
    @Override
    public void glideImageWithUrl(int resId, String url, ImageView imageView) {
        Glide.with(view.getInstance())
                .load(url)
                .placeholder(resId)
                .crossFade()
                .into(new GlideDrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                    }
                });
    }


    /**
     * Only closes the button dialog on the view.
     */
    @Override
    public void Cancle() {
        view.dismissButtonDialog();
    }

    /**
     * MainPresenter.this.content refers to the version message field, not the TextView parameter
     * of the same name; the message is set on that TextView.
     */
    @Override
    public void handleLogic(View v, final TextView content, TextView tv_title, ImageView image) {
        SpannableString str = new SpannableString(MainPresenter.this.content);
        content.setText(str);
    }

    /**
     * The home config answer comes back through onHomeSignSuccess as a day and a count.
     */
    @Override
    public void getConfigByCompany() {
        interactor.homeConfig(view.getInstance(), this);
    }

    /**
     * The answers arrive in onMessageRedSuccessCallBack and onMessageRedFailCallBack, which only
     * switch the view's drawable.
     */
    @Override
    public void getMessageRed(String userId, String companyId) {
        interactor.messageRed(view.getInstance(), userId, companyId, this);
    }

    @Override
    public void getToken(String userId, String userName) {
        interactor.getToken(view.getInstance(), userId, userName, this);
    }

    /**
     * The result reaches onTravelControlSuccessCallBack or onTravelControlFailCallBack, which
     * split on app type 5.
     */
    @Override
    public void getTravelControlRed(String userName, String companyId) {
        interactor.TravelControlRed(view.getInstance(), userName, companyId, this);
    }

    @Override
    public void getEmployeeRed(String companyId) {
        interactor.EmployeeRed(view.getInstance(), companyId, this);
    }

    /**
     * Results are appended to goodsList in onPointGoodsSuccessCallBack.
     */
    @Override
    public void getPointGoodsList() {
        interactor.GetPointGoodsList(view.getInstance(), this);
    }

    /**
     * The answer is stored under travelId by onTravelIdSuccess.
     */
    @Override
    public void getTravelId(String userId) {
        interactor.getTravelId(view.getInstance(), userId, this);
    }

    /**
     * The answer fills mIdList and the coupon alert through onCouponInfoSuccess.
     */
    @Override
    public void getCouponInfo(String userName, String memberLevel, String companyId) {
        interactor.getCouponInfo(view.getInstance(), userName, memberLevel, companyId, this);
    }

    @Override
    public void changeOpenH5Cache(String companyId) {
        interactor.changeOpenH5Cache(view.getInstance(), companyId, this);
    }

    /**
     * Two requests go out together: the user-info refresh handled by updateUserInfoSuccess, and
     * the permission list, tagged "updateUserInfo", handled by PermissionSuccess.
     */
    @Override
    public void updateUserInfo(String userId) {
        interactor.updateUserInfo(view.getInstance(), userId, this);
        loginInteractorInter.getPermission(view.getInstance(), userId, mUserName, "updateUserInfo", this);
    }

    /**
     * The parameters shadow the fields of the same name. The stored string under "saveOpenTime" +
     * id + name is parsed as a long, so "12345" gives 12345 and a missing value gives 0.
     */
    public long getOpenCurTime(String mUserId, String mUserName) {
        String s = (String) SPUtils.get(view.getInstance(), "saveOpenTime" + mUserId + mUserName, "");
        long openTime = 0;
        if (!s.equals("")) {
            openTime = Long.parseLong(s);
        }
        return openTime;
    }

}
