/*
 * Handles taps on the order-center entries. For each product it does one of three things: opens
 * VueRouteViewActivity with a route URL, shows a VertifyPwdRuleDialog, or asks the view for
 * showMakeCallDialog. init reads the saved login model and this user's switch list once; OnClick
 * then decides from that cached list and from LoginUtils.getSignVersion, which it queries fresh on
 * every tap. Taps are throttled to one per three seconds through the shared lastClickTime field.
 * The view reference is cached in init, so init must run before OnClick or Cancle.
 */
package com.example.tripggroup.travel.presenter;

import android.app.Activity;
import android.content.Intent;

import com.example.tripggroup.base.presenter.BasePresenter;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.login.utils.LoginUtils;
import com.example.tripggroup.mian.view.VertifyPwdRuleDialog;
import com.example.tripggroup.travel.contract.TravelContract;
import com.example.tripggroup.vue.view.VueRouteViewActivity;
import com.example.tripggroup1.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单中心Presenter层
 */
public class OrderPresenter extends BasePresenter<TravelContract.OrderViewInter> implements TravelContract.OrderPresenterInter {
    //防止2次点击间隔
    private static final int MIN_CLICK_DELAY_TIME = 3000;
    /**
     * Time in milliseconds of the last accepted tap. It starts at 0, so the first tap after
     * construction always passes the 3000 ms check, because currentTimeMillis is far larger than
     * that.
     */
    private long lastClickTime;
    /**
     * View taken from getMvpView in init. It supplies the context for intents, SPUtils and
     * LoginUtils, and receives the jumpAnim, showMakeCallDialog and dismissButtonDialog calls. It
     * stays null until init runs.
     */
    private TravelContract.OrderViewInter viewInter;
    /**
     * Saved login data. When SPUtils returns null, mUserId and mUserName stay null and are passed
     * as null to the switch-list and sign-version lookups.
     */
    private LoginModel loginModel;
    private String mUserId;
    private String mUserName;
    /**
     * Names of the switches enabled for this user, tested by exact string match with contains. The
     * empty list here is replaced in init by whatever SPUtils returns, so before init every
     * contains check is false.
     */
    private List<String> mSwitchList = new ArrayList<>();
    /**
     * Rebuilt on each tap that leads to a dialog, so it holds only the most recently shown
     * instance. Being public, other classes can reach it.
     */
    public VertifyPwdRuleDialog mVertifyPwdRuleDialog;
    /**
     * Activity given at construction and passed as the dialog's second constructor argument,
     * alongside the view's own instance.
     */
    private Activity mActivity;
    /**
     * Only stores the activity; the view and user data are not ready until init is called.
     */
    public OrderPresenter(Activity activity) {
            mActivity = activity;
    }

    @Override
    public void init(Intent intent) {
        super.init(intent);
        // Cached once; every later method reads viewInter instead of calling getMvpView again.
        viewInter = getMvpView();
        loginModel = SPUtils.getModel(viewInter.getInstance());
        if (loginModel != null) {
            // The id and username together are the key for the switch list and for each
            // sign-version lookup in OnClick.
            mUserId = loginModel.getId();
            mUserName = loginModel.getUsername();
        }
        // Read once per init, so a switch change saved later is seen only after init runs again.
        mSwitchList = SPUtils.getSwitchListData(viewInter.getInstance(), mUserId, mUserName);
    }

    @Override
    public void OnClick(int clickId) {
        long currentTime = System.currentTimeMillis();
        // Worked example: an accepted tap at 10000 ms sets lastClickTime. A tap at 12500 gives
        // 2500, which is below 3000, so it is dropped. A tap at 13000 gives 3000, which is not
        // below the limit, so it is handled.
        if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return;
        }
        // The time is stored before the switch, so a tap on an id with no matching case still
        // starts a new three-second window.
        lastClickTime = currentTime;

        // Each product case tries these steps in order. If the switch list contains the product
        // name, it opens VueRouteViewActivity with that product's route under the "startUrl"
        // extra. Otherwise, if that name has a non-empty sign version, it shows the dialog.
        // Otherwise it calls showMakeCallDialog.
        switch (clickId) {
            case R.id.commonorders:
                // The common-orders entry checks no switch and calls no jumpAnim; every accepted
                // tap opens its route.
                Intent commonOrder = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                commonOrder.putExtra("startUrl", URLConfig.commonorderRoutUrl);
                // The screen is started from the view's instance, not from mActivity.
                viewInter.getInstance().startActivity(commonOrder);
                break;
            case R.id.rel_airplane_order:
                if (mSwitchList.contains("Domesticairtickets")) {
                    Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", URLConfig.orderPlaneListRouteUrl);
                    viewInter.getInstance().startActivity(intent);
                    viewInter.jumpAnim();
                } else if (!LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Domesticairtickets").equals("")) {
                    // The text before the first "#" and the text after it become the dialog's
                    // third and fourth arguments. For a value such as "x#y#z" they are "x" and
                    // "y", and anything after a second "#" is ignored.
                    mVertifyPwdRuleDialog =new VertifyPwdRuleDialog(viewInter.getInstance(),mActivity,LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Domesticairtickets").split("#")[0],LoginUtils
                        .getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Domesticairtickets").split("#")[1],"1");
                    mVertifyPwdRuleDialog.show();
                }else if (mSwitchList.contains("Domesticairtickets")) {
                    Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", URLConfig.orderPlaneListRouteUrl);
                    viewInter.getInstance().startActivity(intent);
                    viewInter.jumpAnim();
                } else {
                    // Reached when the switch is off and the sign version is empty; null is passed
                    // to showMakeCallDialog.
                    viewInter.showMakeCallDialog(null);
                }
                break;
            case R.id.rel_hotel_order:
                // Same order as the airplane entry, keyed by "Hotel" and the hotel route.
                if (mSwitchList.contains("Hotel")) {
                    Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", URLConfig.orderHotelRouteUrl);
                    viewInter.getInstance().startActivity(intent);
                    viewInter.jumpAnim();
                } else if (!LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Hotel").equals("")) {
                    mVertifyPwdRuleDialog =new VertifyPwdRuleDialog(viewInter.getInstance(),mActivity,LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Hotel").split("#")[0],LoginUtils
                        .getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Hotel").split("#")[1],"1");
                    mVertifyPwdRuleDialog.show();
                } else if (mSwitchList.contains("Hotel")) {
                    Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", URLConfig.orderHotelRouteUrl);
                    viewInter.getInstance().startActivity(intent);
                    viewInter.jumpAnim();
                } else {
                    viewInter.showMakeCallDialog(null);
                }
                break;
            case R.id.rel_train_order:
                // Same order as the airplane entry, keyed by "Train" and the train route.
                if (mSwitchList.contains("Train")) {
                    Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", URLConfig.orderTrainRouteUrl);
                    viewInter.getInstance().startActivity(intent);
                    viewInter.jumpAnim();
                } else if (!LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Train").equals("")) {
                    mVertifyPwdRuleDialog =new VertifyPwdRuleDialog(viewInter.getInstance(),mActivity,LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Train").split("#")[0],LoginUtils
                        .getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Train").split("#")[1],"1");
                    mVertifyPwdRuleDialog.show();
                } else if (mSwitchList.contains("Train")) {
                    Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", URLConfig.orderTrainRouteUrl);
                    viewInter.getInstance().startActivity(intent);
                    viewInter.jumpAnim();
                } else {
                    viewInter.showMakeCallDialog(null);
                }
                break;
            case R.id.rel_car_order://用车：11：后台开关的有无
                    // The car entry needs the "Vehicleuse" switch before it looks at "Onlinecar"
                    // and "Transfercar". With both, with only the first, or with only the second,
                    // the same car route opens, so either one of the two is enough.
                    if (mSwitchList.contains("Vehicleuse")) {
                        if (mSwitchList.contains("Onlinecar")&&mSwitchList.contains("Transfercar")) {
                            Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                            intent.putExtra("startUrl", URLConfig.orderCarRouteUrl);
                            viewInter.getInstance().startActivity(intent);
                            viewInter.jumpAnim();
                            // break leaves the switch at once. The branches that show a dialog
                            // instead reach the break at the end of the case.
                            break;
                          //11.1 不同情况，一样处理
                        } else if (mSwitchList.contains("Onlinecar")) {
                            Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                            intent.putExtra("startUrl", URLConfig.orderCarRouteUrl);
                            viewInter.getInstance().startActivity(intent);
                            viewInter.jumpAnim();
                            break;
                        } else if (mSwitchList.contains("Transfercar")) {
                            Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                            intent.putExtra("startUrl", URLConfig.orderCarRouteUrl);
                            viewInter.getInstance().startActivity(intent);
                            viewInter.jumpAnim();
                            break;
                        //11.2 实时用车平台开关，后台无在线用车有接及时用车，进输入密码界面
                        } else if (!LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Onlinecar").equals("")&&!LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Transfercar").equals("")) {
                            mVertifyPwdRuleDialog =new VertifyPwdRuleDialog(viewInter.getInstance(),mActivity,LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Onlinecar").split("#")[0],LoginUtils
                                .getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Onlinecar").split("#")[1],"1");
                            mVertifyPwdRuleDialog.show();
                        } else if (mSwitchList.contains("Onlinecar")&&mSwitchList.contains("Transfercar")) {
                            Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                            intent.putExtra("startUrl", URLConfig.orderCarRouteUrl);
                            viewInter.getInstance().startActivity(intent);
                            viewInter.jumpAnim();
                        //11.3 在线用车平台，区分不同情况，单独处理
                        } else if (!LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Onlinecar").equals("")) {
                            mVertifyPwdRuleDialog =new VertifyPwdRuleDialog(viewInter.getInstance(),mActivity,LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Onlinecar").split("#")[0],LoginUtils
                                .getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Onlinecar").split("#")[1],"1");
                            mVertifyPwdRuleDialog.show();
                        } else if (mSwitchList.contains("Onlinecar")) {
                            Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                            intent.putExtra("startUrl", URLConfig.orderCarRouteUrl);
                            viewInter.getInstance().startActivity(intent);
                            viewInter.jumpAnim();
                        //11.3 及时用车平台，区分不同情况，单独处理
                        } else if (!LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Transfercar").equals("")) {
                            mVertifyPwdRuleDialog =new VertifyPwdRuleDialog(viewInter.getInstance(),mActivity,LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Transfercar").split("#")[0],LoginUtils
                                .getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Transfercar").split("#")[1],"1");
                            mVertifyPwdRuleDialog.show();
                        } else if (mSwitchList.contains("Transfercar")){
                            Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                            intent.putExtra("startUrl", URLConfig.orderCarRouteUrl);
                            viewInter.getInstance().startActivity(intent);
                            viewInter.jumpAnim();
                        //11.3 后台无，app 有拨打 电话
                        }  else {
                            viewInter.showMakeCallDialog(null);
                        }
                    } else if (!LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Vehicleuse").equals("")) {
                        mVertifyPwdRuleDialog =new VertifyPwdRuleDialog(viewInter.getInstance(),mActivity,LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Vehicleuse").split("#")[0],LoginUtils
                            .getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Vehicleuse").split("#")[1],"1");
                        mVertifyPwdRuleDialog.show();
                    } else if (mSwitchList.contains("Vehicleuse")){
                        if (!LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Onlinecar").equals("")&&!LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Transfercar").equals("")) {
                            mVertifyPwdRuleDialog =new VertifyPwdRuleDialog(viewInter.getInstance(),mActivity,LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Onlinecar").split("#")[0],LoginUtils
                                .getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Onlinecar").split("#")[1],"1");
                            mVertifyPwdRuleDialog.show();
                        } else if (mSwitchList.contains("Onlinecar")&&mSwitchList.contains("Transfercar")) {
                            Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                            intent.putExtra("startUrl", URLConfig.orderCarRouteUrl);
                            viewInter.getInstance().startActivity(intent);
                            viewInter.jumpAnim();
                        }  else {
                            viewInter.showMakeCallDialog(null);
                        }
                        if (!LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Onlinecar").equals("")) {
                            mVertifyPwdRuleDialog =new VertifyPwdRuleDialog(viewInter.getInstance(),mActivity,LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Onlinecar").split("#")[0],LoginUtils
                                .getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Onlinecar").split("#")[1],"1");
                            mVertifyPwdRuleDialog.show();
                        } else if (mSwitchList.contains("Onlinecar")) {
                            Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                            intent.putExtra("startUrl", URLConfig.orderCarRouteUrl);
                            viewInter.getInstance().startActivity(intent);
                            viewInter.jumpAnim();
                        } else {
                            viewInter.showMakeCallDialog(null);
                        }
                        if (!LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Transfercar").equals("")) {
                            mVertifyPwdRuleDialog =new VertifyPwdRuleDialog(viewInter.getInstance(),mActivity,LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Transfercar").split("#")[0],LoginUtils
                                .getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Transfercar").split("#")[1],"1");
                            mVertifyPwdRuleDialog.show();
                        } else if (mSwitchList.contains("Transfercar")){
                            Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                            intent.putExtra("startUrl", URLConfig.orderCarRouteUrl);
                            viewInter.getInstance().startActivity(intent);
                            viewInter.jumpAnim();
                        }  else {
                            viewInter.showMakeCallDialog(null);
                        }
                    }else {
                        // Reached with the parent switch off and its sign version empty.
                        viewInter.showMakeCallDialog(null);
                    }
                break;
            case R.id.enter_plane://出入境机票：后台开关的有无
                // Same order as the domestic airplane entry, using the "Internationalairticket"
                // name and its route, except that jumpAnim is not called after starting the
                // screen.
                if (mSwitchList.contains("Internationalairticket")) {
                    Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", URLConfig.enterPlaneListRouteUrl);
                    viewInter.getInstance().startActivity(intent);
                } else if (!LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Internationalairticket").equals("")) {
                    mVertifyPwdRuleDialog =new VertifyPwdRuleDialog(viewInter.getInstance(),mActivity,LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Internationalairticket").split("#")[0],LoginUtils
                        .getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Internationalairticket").split("#")[1],"1");
                    mVertifyPwdRuleDialog.show();
                } else if (mSwitchList.contains("Internationalairticket")){
                    Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", URLConfig.enterPlaneListRouteUrl);
                    viewInter.getInstance().startActivity(intent);
                }else {
                    viewInter.showMakeCallDialog(null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void Cancle() {
        // Closes the view's button dialog. It goes through viewInter, so init must have run first.
        viewInter.dismissButtonDialog();
    }

    @Override
    public boolean setLock() {
        // Returns true on every call, whatever the presenter's state.
        return true;
    }
}
