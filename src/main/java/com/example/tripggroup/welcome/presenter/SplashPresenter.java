/*
 * Runs the launch screen: it requests the current splash ad, caches the ad's settings through
 * SPUtils, decides whether ADIntentService must download the ad media again, and shows that media
 * with a skip or countdown button before the view moves on. init loads the saved login and last ad
 * id. getSplashLoading asks the interactor for the ad, and the interactor reports back through
 * onSplashSuccess, which stores every field and hands an ADBean to the view. adWork and initViews
 * work only from what was stored; initViews1 shows a random welcome image instead. One
 * CountDownTimer and the mIsStopTimer flag let the timer call startActivity only when no click or
 * touch has already done so.
 */
package com.example.tripggroup.welcome.presenter;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.example.tripggroup.base.presenter.BasePresenter;
import com.example.tripggroup.common.tools.Base64;
import com.example.tripggroup.common.tools.FileUtil;
import com.example.tripggroup.common.tools.InternetRequest;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.mian.contract.BusinessContract;
import com.example.tripggroup.vue.ConfigTag;
import com.example.tripggroup.vue.view.VueRouteViewActivity;
import com.example.tripggroup.vue.view.VueRouteViewShopActivity;
import com.example.tripggroup.welcome.contract.LaunchContract;
import com.example.tripggroup.welcome.interactor.SplashInteractorImpl;
import com.example.tripggroup.welcome.model.ADBean;
import com.example.tripggroup.welcome.servier.ADIntentService;
import com.example.tripggroup1.R;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashPresenter extends BasePresenter<LaunchContract.SplashViewInter>
        implements LaunchContract.SplashPresenterInter, BusinessContract.SplashListener {


    /**
     * Set in init from getMvpView(); every other method uses it for the Context and for
     * navigation, so init must run first.
     */
    private LaunchContract.SplashViewInter viewInter;
    private LaunchContract.SplashInteractorInter interactorInter;
    /**
     * Holds whichever timer initViews or initViews1 built last; stopDownTimer cancels only that
     * one.
     */
    private CountDownTimer mDownTimer = null;
    private LoginModel loginModel;
    private String mUserName;
    private String mCompanyId;
    /**
     * Once true it stays true, so a timer's onFinish skips the hand-off after a click or touch has
     * already navigated.
     */
    private boolean mIsStopTimer;
    /**
     * Button label prefix, "倒数" when gb is "2" (countdown only) and "跳过" otherwise; onTick appends
     * the remaining seconds.
     */
    private String tipText;
    private String userCode;
    /**
     * Id of the ad shown last; sent with the ad request so the server knows what the device has,
     * and with each hit report.
     */
    private String info_id;
    /**
     * Ad display settings loaded from storage in initViews: js "1" shows the button, gb "2" makes
     * it a non-clickable countdown, jsmm is the display time in seconds.
     */
    private String js, jsmm, gb;
    /**
     * Page opened when the ad is tapped; an empty value turns ad taps off.
     */
    private String go_page;
    private String s_icon;
    private String s_title;
    private String s_content;
    /**
     * Appended unchanged after "&toUrl=" in the shop address; empty unless set elsewhere.
     */
    private String shopToUrl="";

    private InternetRequest IR;
    /**
     * Raw token response, written by postRun2 and read by RegHandler after message 45.
     */
    private String result2;

    @Override
    public void init(Intent intent) {

        viewInter = getMvpView();
        IR = new InternetRequest();

        interactorInter = new SplashInteractorImpl();
        // A null model leaves user name, company id and user code null, and they are sent that way
        // in later requests.
        loginModel = SPUtils.getModel(viewInter.getInstance());
        if (loginModel != null) {
            mUserName = loginModel.getUsername();
            mCompanyId = loginModel.getCompany_id();
            userCode = loginModel.getUser_code();
        }
        // Defaults to "" on first launch, before any ad has been stored.
        info_id = (String) SPUtils.get(viewInter.getInstance(), "ad_content_id", "");
        Log.e("zhang", mUserName + "==" + mCompanyId + "==" + userCode + "==" + info_id);
        super.init(intent);
    }

    @Override
    public void onSplashSuccess(JSONObject jsonResult) {
        try {

            // Only a non-null "Result" object is handled; otherwise nothing is stored and the view
            // is not told about an ad.
            JSONObject jsonObject = jsonResult.optJSONObject("Result");
            if (jsonObject != null) {
                String result = jsonObject.optString("result");
                // Code "500" clears the stored media path, so the next adWork treats the ad as
                // never downloaded.
                if (jsonObject.optString("code").equals("500")) {//发生错误
                    SPUtils.put(viewInter.getInstance(), "adfilePath", "");
                } else if (!result.equals("null") && !result.equals("")) {
                    //如果有广告
                    JSONObject jsonObject1 = new JSONObject(result);
                    // The payload nests an array as a string under key "1"; only its first entry
                    // is used, and an empty array leaves the stored settings unchanged.
                    String s = jsonObject1.optString("1");
                    JSONArray jsonArray = new JSONArray(s);
                    if (jsonArray.length() > 0) {
                        // 在这里取出图片的url和内容标题。
                        JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                        String ad_content_id = jsonObject2.optString("ad_content_id");
                        String content_type = jsonObject2.optString("content_type");
                        String ad_content_title = jsonObject2.optString("ad_content_title");
                        String img_url = jsonObject2.optString("img_url");
                        String goto_page = jsonObject2.optString("goto_page");


                        String share_icon_url = jsonObject2.optString("share_icon_url");
                        String share_title = jsonObject2.optString("share_title");
                        String share_content = jsonObject2.optString("share_content");

                        String content_config = jsonObject2.optString("content_config");
                        // These locals hide the fields of the same names; the fields get the
                        // values only when initViews reads them back from storage.
                        String gb = "";
                        String js = "";
                        String jsmm = "";
                        // Missing config leaves gb, js and jsmm as "", which initViews reads as:
                        // hide the button, allow skipping, use the 3 second default.
                        if (!content_config.equals("") && content_config != null) {
                            JSONObject jsonObject3 = new JSONObject(content_config);
                            gb = jsonObject3.optString("gb");
                            js = jsonObject3.optString("js");
                            jsmm = jsonObject3.optString("jsmm");
                        }

                        //先把一些配置存起来
                        SPUtils.put(viewInter.getInstance(), "ad_content_id", ad_content_id);
                        SPUtils.put(viewInter.getInstance(), "mediatype", content_type);
                        SPUtils.put(viewInter.getInstance(), "urllink", goto_page);

                        SPUtils.put(viewInter.getInstance(), "share_icon_url", share_icon_url);
                        SPUtils.put(viewInter.getInstance(), "share_title", share_title);
                        SPUtils.put(viewInter.getInstance(), "share_content", share_content);


                        SPUtils.put(viewInter.getInstance(), "gb", gb);
                        SPUtils.put(viewInter.getInstance(), "js", js);
                        SPUtils.put(viewInter.getInstance(), "jsmm", jsmm);

                        ADBean bean = new ADBean();
                        bean.setImgUrl(img_url);

                        bean.setTitle(ad_content_title);
                        bean.setContentUrl(goto_page);
                        bean.setMediaType(content_type);
                        bean.setId(ad_content_id);
                        bean.setGb(gb);
                        bean.setJs(js);
                        bean.setJsmm(jsmm);

                        bean.setShare_content(share_content);
                        bean.setShare_icon_url(share_icon_url);
                        bean.setShare_title(share_title);

                        viewInter.getAd(bean);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSplashFail(String Msg) {

    }

    @Override
    public void getSplashLoading() {
        // Defaults to false, so no ad request is made until the privacy prompt has been accepted.
        boolean isPrivacyYes = (boolean) SPUtils.get(viewInter.getInstance(), "isPrivacyYes", false);
        if (isPrivacyYes) {
            // Passes this presenter as listener; the result comes back through onSplashSuccess or
            // onSplashFail.
            interactorInter.getSplashLoading(viewInter.getInstance(), mCompanyId, mUserName, "1", info_id, this);
        }
    }

    @Override
    public void adWork(ADBean bean,
                       ImageView splash_iv, Button splash_bn,
                       RelativeLayout splash_rl, ViewPager point_group, RelativeLayout mine_rl, ImageView splash_head, TextView splash_name) {

        try {
            // The stored path of the downloaded media is compared with the ad's URL to decide
            // whether to download again.
            String adfilePath = (String) SPUtils.get(viewInter.getInstance(), "adfilePath", "");
            String imgUrl = bean.getImgUrl();
            // An empty stored path always triggers a download; an empty URL with a stored path
            // means the ad was withdrawn, so the path is cleared.
            if (adfilePath.equals("") || imgUrl.equals("")) {
                if (adfilePath.equals("")) {
                    //还没有下载过，直接进行下载
                    Intent intent = new Intent(viewInter.getInstance(), ADIntentService.class);
                    intent.putExtra("mediaType", bean.getMediaType());
                    intent.putExtra("downUrl", bean.getImgUrl());
                    intent.putExtra("goPage", bean.getContentUrl());
                    intent.putExtra("gb", bean.getGb());
                    intent.putExtra("js", bean.getJs());
                    intent.putExtra("jsmm", bean.getJsmm());
                    // The extra carries the literal key name "adfilePath", not a file path.
                    intent.putExtra("adfilePath", "adfilePath");
                    viewInter.getInstance().startService(intent);
                } else if (imgUrl.equals("")) {
                    SPUtils.put(viewInter.getInstance(), "adfilePath", "");
                }

            } else {
                // Only the part after the last '/' is compared: a stored ".../a1.jpg" against a
                // URL ending "/a2.jpg" gives "a1.jpg" versus "a2.jpg", which differ, so the media
                // is fetched again.
                int lastRedundant = adfilePath.lastIndexOf("/");
                String endMatchName = adfilePath.substring(lastRedundant + 1, adfilePath.length());
                int lastUrl = imgUrl.lastIndexOf("/");
                String urlMatchName = imgUrl.substring(lastUrl + 1, imgUrl.length());
                // A download also happens when the names match but the local file is gone.
                if (!endMatchName.equals(urlMatchName) || !FileUtil.fileIsExists(adfilePath)) {
                    //说明有更新   直接会进行下载
                    Intent intent = new Intent(viewInter.getInstance(), ADIntentService.class);
                    intent.putExtra("mediaType", bean.getMediaType());
                    intent.putExtra("downUrl", bean.getImgUrl());
                    intent.putExtra("goPage", bean.getContentUrl());
                    intent.putExtra("gb", bean.getGb());
                    intent.putExtra("js", bean.getJs());
                    intent.putExtra("jsmm", bean.getJsmm());
                    intent.putExtra("adfilePath", "adfilePath");
                    viewInter.getInstance().startService(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.splash_bn:
                // gb is null until initViews has run, so before that the button does nothing; gb
                // "2" also blocks skipping here, matching the non-clickable button.
                if (gb != null && !gb.equals("2")) {
                    // The timer is stopped before navigating so its onFinish cannot call
                    // startActivity a second time.
                    stopDownTimer();
                    viewInter.startActivity();
                }
                break;
            case R.id.splash_iv:  //点击图片时。此时图片肯定时展示了
                if (go_page != null && !go_page.equals("")) {
                    stopDownTimer();
                    // The usual hand-off runs first, then the ad page opens on top with its share
                    // data, and the tap is reported through getHits.
                    viewInter.startActivity();

                    Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", go_page);
                    intent.putExtra("iconUrl", s_icon);
                    intent.putExtra("page", s_title);
                    intent.putExtra("content", s_content);
                    intent.putExtra("isAdFlag", true);
                    intent.putExtra("isOpenShare", true);
                    viewInter.getInstance().startActivity(intent);

                    interactorInter.getHits(viewInter.getInstance(), userCode, info_id, "1");
                }
                break;
        }
    }

    /**
     * Cancelling alone is not enough: the flag also stops any timer initViews or initViews1 builds
     * afterwards from navigating when it finishes.
     */
    private void stopDownTimer() {
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        mIsStopTimer = true;
    }

    // 获取商城token，结果交给regHander处理
    Runnable postRun2 = new Runnable() {
        @Override
        public void run() {
            try {
                // The user name goes in a small JSON-like snippet, Base64-encoded and placed
                // between fixed digit strings in the userinfo parameter.
                String desStr = Base64.encode(("{'username':'" + mUserName + "'}").getBytes());
                String reqUrl = (URLConfig.debugg == "0" ? "https://dev.travel-service.example" : "https://dev.travel-service-cn.example") + "/service/sso/JumpPage.aspx?userinfo=6789" + desStr + "2345&company_id=" + mCompanyId + "&isRedirect=3";
                // result2 is assigned before message 45 is sent, so the handler always reads this
                // response; if the request throws, no message is sent and nothing opens.
                result2 = IR.requestPost(reqUrl, "POST");
                Log.e("shoptoken", "cardResp received");
                regHander.sendEmptyMessage(45);
            } catch (Exception e) {
                Log.e("shoptoken", "Exception:" + e);
            }
        }
    };

    class RegHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 45) {
                try {
                    // "NODATA" from the request helper means no token, so only a toast is shown.
                    if (result2.equals("NODATA")) {
                        Toast.makeText(viewInter.getInstance(), "获取token失败！", Toast.LENGTH_LONG).show();
                    } else {
                        // The response nests a JSON string under "Result"; getString throws when
                        // "token" is missing, the catch below handles it, and the shop page is not
                        // opened.
                        JSONObject data = new JSONObject(result2);// 转化为jsonObject
                        String resJsObj = data.optString("Result");
                        data = new JSONObject(resJsObj);// 转化为jsonObject
                        String shopToken = data.getString("token");
                        Intent intent = new Intent(viewInter.getInstance(), VueRouteViewShopActivity.class);
                        intent.putExtra("isAdFlag", false);
                        // The token and shopToUrl go into the shop entry address, so an empty
                        // shopToUrl leaves "&toUrl=" with no value.
                        intent.putExtra("startUrl", (URLConfig.debugg == "0" ? "https://shop.travel-service.example/buyer_wap/" : "https://shop.travel-service.example/buyer_wap_dev/") + "?source=APP&token=" + shopToken + "&toUrl=" + shopToUrl);
                        intent.putExtra("isShowCloseBtn", false);
                        intent.putExtra("page", "福利商城");
                        intent.putExtra("enterTitle", "福利商城");
                        intent.putExtra("enterTilte", "福利商城");
                        viewInter.getInstance().startActivity(intent);

                        interactorInter.getHits(viewInter.getInstance(), userCode, info_id, "1");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Created when the presenter is constructed; the no-argument Handler constructor binds to the
     * looper of the constructing thread, so handleMessage runs there.
     */
    public Handler regHander = new RegHandler();


    @Override
    public void initViews(String url,
                          final ImageView splash_iv, final Button splash_bn,
                          final RelativeLayout splash_rl, ViewPager point_group,
                          RelativeLayout mine_rl, ImageView splash_head, TextView splash_name) {
        try {


            // Media type, button settings, link and share data are all read from what
            // onSplashSuccess stored, so this can run without a fresh response.
            String mediatype = (String) SPUtils.get(viewInter.getInstance(), "mediatype", "");

            js = (String) SPUtils.get(viewInter.getInstance(), "js", "");
            gb = (String) SPUtils.get(viewInter.getInstance(), "gb", "");
            jsmm = (String) SPUtils.get(viewInter.getInstance(), "jsmm", "");
            go_page = (String) SPUtils.get(viewInter.getInstance(), "urllink", "");


            info_id = (String) SPUtils.get(viewInter.getInstance(), "ad_content_id", "");
            s_icon = (String) SPUtils.get(viewInter.getInstance(), "share_icon_url", "");
            s_title = (String) SPUtils.get(viewInter.getInstance(), "share_title", "");
            s_content = (String) SPUtils.get(viewInter.getInstance(), "share_content", "");

            // The profile header belongs to the welcome screen of initViews1 and is hidden while
            // an ad shows.
            mine_rl.setVisibility(View.GONE);
            splash_head.setVisibility(View.GONE);
            // "0" is a still image with cross-fade; the layout and button appear only once Glide
            // has the image, so a failed load leaves them hidden while the timer still runs.
            if (mediatype.equals("0")) {//图片
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(viewInter.getInstance()).load(url).crossFade().into(new GlideDrawableImageViewTarget(splash_iv) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            splash_iv.setVisibility(View.VISIBLE);
                            splash_rl.setVisibility(View.VISIBLE);
                            if (js.equals("1")) {
                                splash_bn.setVisibility(View.VISIBLE);
                            } else {
                                splash_bn.setVisibility(View.INVISIBLE);
                            }
                            if (gb.equals("2")) {
                                tipText = "倒数";
                                splash_bn.setClickable(false);
                            } else {
                                tipText = "跳过";
                                splash_bn.setClickable(true);
                            }
                        }
                    });
                }
            } else if (mediatype.equals("1")) {//视频

                // For video the image view is hidden and playback goes to the view's video
                // activity; the button rules match the image case.
                splash_iv.setVisibility(View.GONE);
                splash_rl.setVisibility(View.VISIBLE);
                if (js.equals("1")) {
                    splash_bn.setVisibility(View.VISIBLE);
                } else {
                    splash_bn.setVisibility(View.INVISIBLE);
                }
                if (gb.equals("2")) {
                    tipText = "倒数";
                    splash_bn.setClickable(false);
                } else {
                    tipText = "跳过";
                    splash_bn.setClickable(true);
                }
                viewInter.startVideoActivity(url);

            } else if (mediatype.equals("2")) {
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(viewInter.getInstance()).load(url).into(new GlideDrawableImageViewTarget(splash_iv, 5) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            splash_iv.setVisibility(View.VISIBLE);
                            splash_rl.setVisibility(View.VISIBLE);
                            if (js.equals("1")) {
                                splash_bn.setVisibility(View.VISIBLE);
                            } else {
                                splash_bn.setVisibility(View.INVISIBLE);
                            }
                            if (gb.equals("2")) {
                                tipText = "倒数";
                                splash_bn.setClickable(false);
                            } else {
                                tipText = "跳过";
                                splash_bn.setClickable(true);
                            }
                        }
                    });
                }
            }

            // Taps on the pager go to the same ad page as tapping the image; returning false
            // leaves the event unconsumed, so the pager still gets it.
            point_group.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        Log.e("zhang", "ACTION_DOWN");
                        if (!go_page.equals("")) {
                            stopDownTimer();
                            viewInter.startActivity();
                            Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                            intent.putExtra("startUrl", go_page);
                            intent.putExtra("iconUrl", s_icon);
                            intent.putExtra("page", s_title);
                            intent.putExtra("content", s_content);
                            intent.putExtra("isAdFlag", true);
                            intent.putExtra("isOpenShare", true);
                            viewInter.getInstance().startActivity(intent);
                            interactorInter.getHits(viewInter.getInstance(), userCode, info_id, "1");
                        }
                    }
                    return false;
                }
            });


            // Display time in seconds; an empty jsmm or "0" keeps 3 s, and any other value is
            // parsed, e.g. "5" gives a 5000 ms timer.
            int delayInt = 3;

            if (!jsmm.equals("") && !jsmm.equals("0")) {
                // A non-numeric value throws here; the catch at the end then calls startActivity
                // at once.
                delayInt = Integer.parseInt(jsmm);
            }
            mDownTimer = new CountDownTimer(delayInt * 1000, 1000) {
                @Override
                public void onFinish() {
                    if (!mIsStopTimer) viewInter.startActivity();
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    if (gb.equals("2")) {
                        tipText = "倒数 ";
                        splash_bn.setClickable(false);
                    } else {
                        tipText = "跳过 ";
                        splash_bn.setClickable(true);
                    }
                    // The cast applies before the division, and 1 is added so the label never
                    // shows 0: with jsmm "5" a first tick at 4990 ms gives 4 + 1 and shows "跳过 5
                    // s".
                    splash_bn.setText(tipText + ((int) millisUntilFinished / 1000 + 1) + " s");
                }
            };
            mDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while setting up goes straight to the next screen, so the splash cannot
            // stay on screen with no timer.
            viewInter.startActivity();
        }
    }


    @Override
    public void initViews1(ImageView splash_iv, Button splash_bn,
                           RelativeLayout splash_rl, ViewPager point_group,
                           RelativeLayout mine_rl, ImageView splash_head, TextView splash_name) {
        // The avatar and header are shown only for a logged-in user; this path shows no ad and has
        // no skip button.
        boolean islogin = (Boolean) SPUtils.get(viewInter.getInstance(), "isLogin", false);
        int[] imgs = null;
        splash_iv.setVisibility(View.VISIBLE);
        splash_rl.setVisibility(View.VISIBLE);
        if (islogin) {
            splash_head.setVisibility(View.VISIBLE);
            mine_rl.setVisibility(View.VISIBLE);
        }
        // App types 1, 2, 5 and 6 use the "_tg" welcome images; every other type uses the plain
        // set.
        if (ConfigTag.mAppType == 1 || ConfigTag.mAppType == 2 || ConfigTag.mAppType == 5 || ConfigTag.mAppType == 6) {
            imgs = new int[]{R.drawable.welcome_page_one_tg,
                    R.drawable.welcome_page_two_tg,
                    R.drawable.welcome_page_three_tg,
                    R.drawable.welcome_page_four_tg,
                    R.drawable.welcome_page_five_tg
            };
        } else {
            imgs = new int[]{
                    R.drawable.welcome_page_one,
                    R.drawable.welcome_page_two,
                    R.drawable.welcome_page_three,
                    R.drawable.welcome_page_four,
                    R.drawable.welcome_page_five};
        }

        Random random = new Random();
        // nextInt(5) gives 0 to 4, so any of the five images can show.
        int in = random.nextInt(imgs.length);
        splash_iv.setImageDrawable(viewInter.getInstance().getResources().getDrawable(imgs[in]));
        LoginModel model = SPUtils.getModel(viewInter.getInstance());
        if (model != null) {
            Log.e("dddd", "" + model.getCustomer_fullName());
            // Errors while showing the name or loading the logo are swallowed, so the timer below
            // still starts and the screen still moves on.
            try {
                splash_name.setText(model.getCustomer_fullName());
            } catch (Exception e) {
            }

            try {
                Glide.with(viewInter.getInstance()).load(model.getLogo_url()).placeholder(R.drawable.launch_icon).crossFade().into(new GlideDrawableImageViewTarget(splash_head) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                    }
                });
            } catch (Exception e) {
            }
        }

        // Fixed 3 s with no label updates; onFinish hands off unless a click already stopped the
        // timers.
        mDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onFinish() {
                if (!mIsStopTimer) viewInter.startActivity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        };
        mDownTimer.start();
    }

    @Override
    public boolean setLock() {
        return true;
    }
}
