/*
 * Runs the enterprise home screen as a four-tab TabHost. The tabs hold HMMainActivity,
 * ControlActivity, OnlineCustomerActivity and MineActivity, and four bottom layouts switch between
 * them by calling setCurrentTabByTag. onCreate registers with EventBus, handles any Uri in the
 * launching intent, binds views and click handlers in init, then builds the tabs in initTab;
 * onDestroy unregisters. EventBus subscribers turn red-dot and voice-button events into Handler
 * message codes, and mHandler then updates the manager tab icon and the two record buttons.
 * Red-dot flags are stored per user through SPUtils under a flag name plus the user name, and they
 * are re-read before each manager icon choice.
 */
package com.example.tripggroup.mian.hm;

import android.Manifest;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.common.view.OnButtonDialog;
import com.example.tripggroup.common.view.PermissionsControlDialog;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.login.utils.LoginUtils;
import com.example.tripggroup.mian.view.OnlineCustomerActivity;
import com.example.tripggroup.mian.view.PermissionConfirmDialog;
import com.example.tripggroup.mian.view.VertifyPwdRuleDialog;
import com.example.tripggroup.speech.event.InitSwitchEvent;
import com.example.tripggroup.travel.view.ControlActivity;
import com.example.tripggroup.travel.view.MineActivity;
import com.example.tripggroup.vue.ConfigTag;
import com.example.tripggroup.vue.view.VueRouteViewActivity;
import com.example.tripggroup.vue.view.VueRouteViewCarActivity;
import com.example.tripggroup1.R;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业版主页面
 */
public class EnterMainTabActivity extends TabActivity {

    /**
     * Assigned in initTab, which runs after init. The click handlers and mHandler read it only
     * after onCreate has returned, by which time the tags first, second, three and four exist.
     */
    TabHost tabHost;
    private RelativeLayout main_tab_main_page;
    private RelativeLayout main_tab_manager;
    private RelativeLayout main_tab_online_customer;
    private RelativeLayout main_tab_mine;
    private ImageView img_tab_main_page;
    private ImageView img_tab_manager;
    private ImageView img_tab_online_customer;
    private ImageView img_tab_mine;

    /**
     * mIvRecord with tvRecord and mIvRecordTian with tvRecordTian are shown as alternative pairs.
     * Codes 11 and 22 show the second pair and code 33 shows the first.
     */
    private ImageView mIvRecord;
    private ImageView mIvRecordTian;//点击天天的录音
    private TextView tvRecord;
    private TextView tvRecordTian;
    private PermissionConfirmDialog permissionConfirmDialog;
    /**
     * Reset to an empty Uri at the start of every dealWithIntent call. It is set to the incoming
     * Uri only after a link has been parsed and its activity started.
     */
    private Uri DuanxinLink;
    public VertifyPwdRuleDialog mVertifyPwdRuleDialog;
    /**
     * Holds the feature names enabled for this user. contains("Traveljourney") gates the itinerary
     * button, and MineActivity receives the list as a Serializable extra.
     */
    private List<String> mSwitchList = new ArrayList<>();
    /**
     * When SPUtils.getModel returns null, mUserId and mUserName stay null. String concatenation
     * then builds red-dot keys ending in the text "null".
     */
    private LoginModel loginModel;
    private String mUserId;
    private String mUserName;


    /**
     * These are cached copies of the per-user red-dot flags. Every reader refreshes them from
     * SPUtils first, so they only hold the values read last.
     */
    private boolean travelRedFlag = false;
    private boolean employeeRedFlag = false;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on the
     * main looper. The POSTING-mode subscribers post codes here so that view changes happen on
     * that thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes 11, 22 and 33 choose which record button pair shows. 44 and 66 clear, and 55
            // and 77 set, the employee and travel red dots. Any other code does nothing.
            switch (msg.what) {
                case 11:
                    //百度语音开启
                    mIvRecord.setVisibility(View.GONE);
                    mIvRecordTian.setVisibility(View.VISIBLE);
                    tvRecord.setVisibility(View.GONE);
                    tvRecordTian.setVisibility(View.VISIBLE);
                    // Codes 11 and 22 give the same visibility; only this image differs.
                    mIvRecordTian.setImageResource(R.drawable.image_record_qy);
                    break;
                case 22:
                    //百度语音关闭
                    mIvRecord.setVisibility(View.GONE);
                    mIvRecordTian.setVisibility(View.VISIBLE);
                    tvRecord.setVisibility(View.GONE);
                    tvRecordTian.setVisibility(View.VISIBLE);
                    mIvRecordTian.setImageResource(R.drawable.image_record_qy_no);
                    break;
                case 33:
                    //不使用百度语音
                    mIvRecord.setVisibility(View.VISIBLE);
                    mIvRecordTian.setVisibility(View.GONE);
                    tvRecord.setVisibility(View.VISIBLE);
                    tvRecordTian.setVisibility(View.GONE);
                    break;
                case 44:
                    //清除人员红点
                    SPUtils.put(EnterMainTabActivity.this, "employeeRedFlag" + mUserName, false);
                    travelRedFlag = (boolean) SPUtils.get(EnterMainTabActivity.this, "travelRedFlag" + mUserName, false);
                    employeeRedFlag = (boolean) SPUtils.get(EnterMainTabActivity.this, "employeeRedFlag" + mUserName, false);
                    // When the manager tab (tag second) is current, the selected icon variants are
                    // used.
                    if (tabHost.getCurrentTabTag().equals("second")) {
                        // The net result is a plain icon when both flags are false and a red icon
                        // otherwise. The both-true branch and the either-true branch pick the same
                        // drawable.
                        if (!travelRedFlag && !employeeRedFlag) {
                            img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_selected);
                        } else if ((travelRedFlag && employeeRedFlag)) {
                            img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_selected_red);
                        }else if (travelRedFlag || employeeRedFlag) {
                            img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_selected_red);
                        }
                    } else {
                        if (!travelRedFlag && !employeeRedFlag) {
                            img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager);
                        } else if ((travelRedFlag && employeeRedFlag)) {
                            img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_red);
                        }else if (travelRedFlag || employeeRedFlag) {
                            img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_red);
                        }
                    }
                    break;
                case 55:
                    //显示人员红点
                    if (tabHost.getCurrentTabTag().equals("second")) {
                        // Any set flag means red, so the other flag is not read before switching
                        // the icon.
                        img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_selected_red);
                    } else {
                        img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_red);
                    }
                    // Stored after the icon change, so later tab clicks and clear messages still
                    // see the dot.
                    SPUtils.put(EnterMainTabActivity.this, "employeeRedFlag" + mUserName, true);
                    break;
                case 66:
                    //清除出差红点
                    SPUtils.put(EnterMainTabActivity.this, "travelRedFlag" + mUserName, false);
                    travelRedFlag = (boolean) SPUtils.get(EnterMainTabActivity.this, "travelRedFlag" + mUserName, false);
                    employeeRedFlag = (boolean) SPUtils.get(EnterMainTabActivity.this, "employeeRedFlag" + mUserName, false);
                    if (tabHost.getCurrentTabTag().equals("second")) {
                        if (!travelRedFlag && !employeeRedFlag) {
                            img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_selected);
                        } else if ((travelRedFlag && employeeRedFlag)) {
                            img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_selected_red);
                        }else if (travelRedFlag || employeeRedFlag) {
                            img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_selected_red);
                        }
                    } else {
                        if (!travelRedFlag && !employeeRedFlag) {
                            img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager);
                        } else if ((travelRedFlag && employeeRedFlag)) {
                            img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_red);
                        }else if (travelRedFlag || employeeRedFlag) {
                            img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_red);
                        }
                    }
                    break;
                case 77:
                    //显示出差红点
                    if (tabHost.getCurrentTabTag().equals("second")) {
                        img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_selected_red);
                    } else {
                        img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_red);
                    }
                    // Persisting the flag is what makes the dot survive tab switches, since each
                    // click handler re-reads it.
                    SPUtils.put(EnterMainTabActivity.this, "travelRedFlag" + mUserName, true);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. The subscribers only enqueue handler messages, and
        // those are handled after onCreate returns.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_main_tab);
        // Runs before init, so mUserName and the views are not yet set. It only reads the Uri and
        // may start another activity.
        dealWithIntent(getIntent().getData());
        init();
        // Must follow init, because initTab passes mSwitchList, which init loads, to MineActivity.
        initTab();
    }

    private void init() {
        mIvRecord = findViewById(R.id.image_record);
        mIvRecordTian = findViewById(R.id.image_record_tian);
        tvRecord = findViewById(R.id.tv_record);
        tvRecordTian = findViewById(R.id.tv_record_tian);
        main_tab_main_page = findViewById(R.id.main_tab_main_page);
        main_tab_manager = findViewById(R.id.main_tab_manager);
        main_tab_online_customer = findViewById(R.id.main_tab_online_customer);
        main_tab_mine = findViewById(R.id.main_tab_mine);
        img_tab_main_page = findViewById(R.id.img_tab_main_page);
        img_tab_manager = findViewById(R.id.img_tab_manager);
        img_tab_online_customer = findViewById(R.id.img_tab_online_customer);
        img_tab_mine = findViewById(R.id.img_tab_mine);
        loginModel = SPUtils.getModel(EnterMainTabActivity.this);
        if (loginModel != null) {
            mUserId = loginModel.getId();
            mUserName = loginModel.getUsername();
        }
        // Replaces the empty initial list with the list stored for this user id and name.
        mSwitchList = SPUtils.getSwitchListData(EnterMainTabActivity.this, mUserId, mUserName);
        // App types 5 and 7 start with the main page icon shown as selected. Other types keep
        // whatever image the layout sets.
        if (ConfigTag.mAppType == 5 || ConfigTag.mAppType == 7) {
            img_tab_main_page.setImageResource(R.drawable.icon_cltx_enterprise_mainpage_selected);

        }

        // App type 7 hides both layout areas; every other type shows them.
        if (ConfigTag.mAppType == 7) {
            findViewById(R.id.fl_main_center_layout).setVisibility(View.GONE);
            findViewById(R.id.rl_main_bottom_record).setVisibility(View.GONE);
        } else {
            findViewById(R.id.fl_main_center_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_main_bottom_record).setVisibility(View.VISIBLE);
        }


        mIvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For app type 5, a non-empty sign version value comes first. It is split on #,
                // and parts 0 and 1 go to VertifyPwdRuleDialog: "a#b" gives "a" and "b". The value
                // must contain a #, because otherwise split returns one element and index 1 does
                // not exist. If the value is empty, or the type is not 5, the Traveljourney switch
                // decides between opening the itinerary page and showing the feature dialog.
                if (ConfigTag.mAppType == 5){
                    if (!LoginUtils.getSignVersion(EnterMainTabActivity.this, mUserName, mUserId,"Traveljourney").equals("")) {
                        mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(EnterMainTabActivity.this, EnterMainTabActivity.this, LoginUtils.getSignVersion(EnterMainTabActivity.this, mUserName, mUserId,"Traveljourney").split("#")[0], LoginUtils.getSignVersion(EnterMainTabActivity.this, mUserName, mUserId,"Traveljourney").split("#")[1], "1");
                        mVertifyPwdRuleDialog.show();
                    }else{
                        if (mSwitchList.contains("Traveljourney")){
                            Intent intent = new Intent(EnterMainTabActivity.this, VueRouteViewActivity.class);
                            // The start URL comes from a fresh URLConfig's myTravelRouteUrl field.
                            intent.putExtra("startUrl", new URLConfig().myTravelRouteUrl);
                            intent.putExtra("enterTilte", "差旅行程");
                            startActivity(intent);
                        }else{
                            permissions_control("差旅行程");
                        }
                    }
                }else {
                    if (mSwitchList.contains("Traveljourney")) {
                        Intent intent = new Intent(EnterMainTabActivity.this, VueRouteViewActivity.class);
                        intent.putExtra("startUrl", new URLConfig().myTravelRouteUrl);
                        intent.putExtra("enterTilte", "差旅行程");
                        startActivity(intent);
                    } else {
                        permissions_control("差旅行程");
                    }
                }
            }
        });
        // OnSingleClickListener ignores taps within 3000 ms of the last accepted one. Repeated
        // taps therefore do not stack permission dialogs or post several voice events.
        mIvRecordTian.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Without RECORD_AUDIO this handler only shows PermissionConfirmDialog and posts
                // no event.
                if (ActivityCompat.checkSelfPermission(EnterMainTabActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    permissionConfirmDialog = new PermissionConfirmDialog(EnterMainTabActivity.this, "为保障小天小天唤醒、小天查询天气、智能查询机酒车票以及智能创建申请单等功能的正常使用，请在设置-应用-" + LoginUtils.getAppName(EnterMainTabActivity.this) + "-权限中开启录音/麦克风权限。", EnterMainTabActivity.this, "invoice");
                    permissionConfirmDialog.show();
                } else {
                    // 点击天天录音
                    EventBus.getDefault().post(new InitSwitchEvent.BaiduVoiceClickEvent());
                }
            }
        });

        // The four tab handlers follow one pattern. Each switches the TabHost by tag, re-reads
        // both red-dot flags and resets all four icons, with only its own icon shown as selected.
        main_tab_main_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                tabHost.setCurrentTabByTag("first");
                travelRedFlag = (boolean) SPUtils.get(EnterMainTabActivity.this, "travelRedFlag" + mUserName, false);
                employeeRedFlag = (boolean) SPUtils.get(EnterMainTabActivity.this, "employeeRedFlag" + mUserName, false);
                img_tab_main_page.setImageResource(R.drawable.icon_cltx_enterprise_mainpage_selected);
                // Either flag alone reaches a red branch first, so the icon is red whenever any
                // flag is true and plain only when both are false.
                if (travelRedFlag) {
                    img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_red);
                } else if (employeeRedFlag) {
                    img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_red);
                } else if (travelRedFlag && employeeRedFlag) {
                    img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_red);
                } else {
                    img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager);
                }

                img_tab_online_customer.setImageResource(R.drawable.icon_cltx_enterprise_online_customer);
                img_tab_mine.setImageResource(R.drawable.icon_cltx_enterprise_mine);
            }
        });

        // Like the main page handler, but the manager icon uses the selected variants because this
        // tab becomes current.
        main_tab_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                tabHost.setCurrentTabByTag("second");
                Log.e("zhang", tabHost.getCurrentTabTag());
                travelRedFlag = (boolean) SPUtils.get(EnterMainTabActivity.this, "travelRedFlag" + mUserName, false);
                employeeRedFlag = (boolean) SPUtils.get(EnterMainTabActivity.this, "employeeRedFlag" + mUserName, false);
                img_tab_main_page.setImageResource(R.drawable.icon_cltx_enterprise_mainpage);
                if (travelRedFlag) {
                    img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_selected_red);
                } else if (employeeRedFlag) {
                    img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_selected_red);
                } else if (travelRedFlag && employeeRedFlag) {
                    img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_selected_red);
                } else {
                    img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_selected);
                }

                img_tab_online_customer.setImageResource(R.drawable.icon_cltx_enterprise_online_customer);
                img_tab_mine.setImageResource(R.drawable.icon_cltx_enterprise_mine);
            }
        });
        // Selects tag three and shows the online customer icon as selected. The manager icon
        // follows the same red-dot rule.
        main_tab_online_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                tabHost.setCurrentTabByTag("three");
                travelRedFlag = (boolean) SPUtils.get(EnterMainTabActivity.this, "travelRedFlag" + mUserName, false);
                employeeRedFlag = (boolean) SPUtils.get(EnterMainTabActivity.this, "employeeRedFlag" + mUserName, false);
                img_tab_main_page.setImageResource(R.drawable.icon_cltx_enterprise_mainpage);
                if (travelRedFlag) {
                    img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_red);
                } else if (employeeRedFlag) {
                    img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_red);
                } else if (travelRedFlag && employeeRedFlag) {
                    img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_red);
                } else {
                    img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager);
                }
                img_tab_online_customer.setImageResource(R.drawable.icon_cltx_enterprise_online_customer_selected);
                img_tab_mine.setImageResource(R.drawable.icon_cltx_enterprise_mine);
            }
        });

        // Selects tag four and shows the mine icon as selected. The manager icon follows the same
        // red-dot rule.
        main_tab_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                tabHost.setCurrentTabByTag("four");
                travelRedFlag = (boolean) SPUtils.get(EnterMainTabActivity.this, "travelRedFlag" + mUserName, false);
                employeeRedFlag = (boolean) SPUtils.get(EnterMainTabActivity.this, "employeeRedFlag" + mUserName, false);
                img_tab_main_page.setImageResource(R.drawable.icon_cltx_enterprise_mainpage);
                if (travelRedFlag) {
                    img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_red);
                } else if (employeeRedFlag) {
                    img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_red);
                } else if (travelRedFlag && employeeRedFlag) {
                    img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager_red);
                } else {
                    img_tab_manager.setImageResource(R.drawable.icon_cltx_enterprise_manager);
                }
                img_tab_online_customer.setImageResource(R.drawable.icon_cltx_enterprise_online_customer);
                img_tab_mine.setImageResource(R.drawable.icon_cltx_enterprise_mine_selected);
            }
        });
    }

    /**
     * The tags set here are the strings that the click handlers and mHandler compare against, so
     * renaming one means changing it in those places too.
     */
    private void initTab() {
        tabHost = this.getTabHost();
        //首页
        Intent intent = new Intent(this, HMMainActivity.class);
        tabHost.addTab(tabHost
                .newTabSpec(
                        "first")
                .setIndicator(
                        "first")
                .setContent(intent));
        //管控
        Intent interest = new Intent(this, ControlActivity.class);
        tabHost.addTab(tabHost
                .newTabSpec(
                        "second")
                .setIndicator(
                        "second")
                .setContent(interest));

        //在线客服
        Intent intelli = new Intent(this, OnlineCustomerActivity.class);
        tabHost.addTab(tabHost
                .newTabSpec(
                        "three")
                .setIndicator(
                        "three")
                .setContent(intelli));

        // MineActivity receives the switch list, ConfigTag.mAppType under frameType, and a title.
        Intent mine = new Intent(this, MineActivity.class);
        // The list SPUtils returns must implement Serializable, or this cast throws
        // ClassCastException.
        mine.putExtra("mSwitchList", (Serializable) mSwitchList);
        mine.putExtra("frameType", ConfigTag.mAppType);
        mine.putExtra("enterTitle", "我的差旅");
        tabHost.addTab(tabHost
                .newTabSpec(
                        "four")
                .setIndicator(
                        "four")
                .setContent(mine));
    }

    /**
     * Flag "0" sends code 55 (employee dot) and any other value sends 77 (travel dot). getFlag
     * must not return null, since equals is called on it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void travelRedEvent(InitSwitchEvent.travelRedEvent event) {
        if (event.getFlag().equals("0")) {
            //显示人员红点
            mHandler.sendEmptyMessage(55);
            Log.e("zhang", "55");
        } else {
            //显示出差红点
            mHandler.sendEmptyMessage(77);
            Log.e("zhang", "77");
        }
    }

    /**
     * Flag "0" sends code 44 to clear the employee dot, and any other value sends 66 to clear the
     * travel dot.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void travelNoRedEvent(InitSwitchEvent.travelNoRedEvent event) {
        if (event.getFlag().equals("0")) {
            //清除人员红点
            mHandler.sendEmptyMessage(44);
            Log.e("zhang", "44");
        } else {
            //清除出差红点
            mHandler.sendEmptyMessage(66);
            Log.e("zhang", "66");
        }
    }
    /**
     * Code 11 shows the second record pair with its enabled image.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void turnOnBaiduEvent(InitSwitchEvent.turnOnBaiduEvent event) {
        mHandler.sendEmptyMessage(11);
    }
    /**
     * Code 22 shows the second record pair with its disabled image.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void turnOffBaiduEvent(InitSwitchEvent.turnOffBaiduEvent event) {
        mHandler.sendEmptyMessage(22);
    }

    /**
     * Code 33 switches back to the first record pair.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void BaiduVoiceNoEvent(InitSwitchEvent.BaiduVoiceNoEvent event) {
        mHandler.sendEmptyMessage(33);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the activity is gone. Messages already queued on mHandler can
        // still run.
        EventBus.getDefault().unregister(this);

    }
    /**
     * This is an inner class, so each instance holds the enclosing activity, and each instance
     * keeps its own lastClickTime. lastClickTime starts at 0, so the first tap passes, since
     * currentTimeMillis is far above 3000.
     */
    public abstract class OnSingleClickListener implements View.OnClickListener {
        /**
         * 最小点击时间间隔
         */
        private static final int MIN_CLICK_DELAY_TIME = 3000;
        /**
         * 最后一次点击时间
         */
        private long lastClickTime;

        public abstract void onSingleClick(View view);

        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();

            // lastClickTime moves only on accepted taps. Ignored taps therefore do not extend the
            // window: with an accepted tap at t, t+2000 is dropped and t+3000 passes.
            if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                onSingleClick(v);
            }
        }
    }
    /**
     * Takes everything after the first = in the Uri, URL-decodes it as JSON, and opens the page
     * given by its cltx_url field. A null Uri leaves decode empty, so nothing opens.
     */
    public void dealWithIntent(Uri intentUri) {
        DuanxinLink = Uri.parse("");
        String decode = "";
        if (intentUri != null && !DuanxinLink.equals(intentUri)) {
            Log.e("zhang---", intentUri.toString());

            String url = intentUri.toString();
            int start = url.indexOf("=");
            if (url.contains("=")) {
                String cutUrl = url.substring(0, start);
                String urlLink =
                        url.substring(cutUrl.length() + 1, url.length()).replace("\\", "");
                decode = URLDecoderString(urlLink);
            } else {
                decode = "";
            }
        }
        if (!TextUtils.isEmpty(decode)) {
            try {
                // Invalid JSON or a missing cltx_url throws JSONException, which the catch below
                // handles. Nothing opens in that case, and DuanxinLink keeps its reset value.
                JSONObject jsonObject = new JSONObject(decode);
                String cltx_url = jsonObject.getString("cltx_url");
                // String.replace changes every occurrence, so each isOrderList=1 in the URL
                // becomes isOrderList=0.
                if (cltx_url.contains("isOrderList=1")) {
                    cltx_url = cltx_url.replace("isOrderList=1", "isOrderList=0");
                }
                // URLs containing tripCar/OrderDetail open in VueRouteViewCarActivity; any other
                // cltx_url opens in VueRouteViewActivity.
                if (cltx_url.contains("tripCar/OrderDetail")) {
                            Intent intent = new Intent(EnterMainTabActivity.this, VueRouteViewCarActivity.class);
                            intent.putExtra("startUrl", cltx_url);
                            startActivity(intent);
                } else {
                            Intent intent = new Intent(EnterMainTabActivity.this, VueRouteViewActivity.class);
                            intent.putExtra("startUrl", cltx_url);
                            startActivity(intent);
                }

                // Recorded only after startActivity, so it marks a link that was actually opened.
                DuanxinLink = intentUri;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null input gives "". URLDecoder turns %XX into characters and + into a space, and any
     * literal + left over is then re-encoded as %2B. Example: "a%2Bb+c" decodes to "a+b c" and is
     * returned as "a%2Bb c". Java requires UTF-8 support, so the catch branch, which would leave
     * the result empty, does not run.
     */
    public String URLDecoderString(String str) {
        String result = "";
        if (null == str) {
            return "";
        }
        try {
            result = URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result.replaceAll("\\+", "%2B");
    }

    /**
     * 功能设置自定义弹框
     */
    public void permissions_control(String data) {
        // Shows a one-button dialog built from the feature name in data, using the framework
        // FragmentManager with no tag. The submit listener only dismisses it. The itinerary button
        // calls this when Traveljourney is missing from mSwitchList.
        final PermissionsControlDialog permissionsControlDialog = new PermissionsControlDialog(EnterMainTabActivity.this, "确定", data);
        permissionsControlDialog.setOneSubmitListener(new OnButtonDialog.OneSubmitListener() {
            @Override
            public void setSubmitListener(String text) {
                permissionsControlDialog.dismiss();
            }
        });
        permissionsControlDialog.show(EnterMainTabActivity.this.getFragmentManager(), null);
    }
}
