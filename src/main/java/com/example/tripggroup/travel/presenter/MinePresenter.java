/*
 * Presenter behind the "mine" (我的) screen that turns taps on its menu items into page launches and
 * shows dialogs when a feature is not available. init must run first: it caches the view and reads
 * the stored login model, account name, gesture list and customer type through SPUtils. OnClick
 * then takes a view id, drops taps that come within three seconds of the last accepted one, and
 * mostly starts VueRouteViewActivity with a "startUrl" built from URLConfig. Several items are
 * gated by a per-user switch list, with a sign-version dialog or a permission tip as the
 * fallbacks. Account balance requests go through ControlInteractorImpl with this presenter as the
 * listener, and the results are forwarded to the view.
 */
package com.example.tripggroup.travel.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.example.tripggroup.base.presenter.BasePresenter;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.common.view.OnButtonDialog;
import com.example.tripggroup.common.view.PermissionsControlDialog;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.model.GestureModel;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.login.utils.LoginUtils;
import com.example.tripggroup.mian.view.CustomerTellActivity;
import com.example.tripggroup.mian.view.VertifyPwdRuleDialog;
import com.example.tripggroup.signcard.view.CheckWorkMainActivity;
import com.example.tripggroup.travel.contract.ControlBusinessContract;
import com.example.tripggroup.travel.contract.TravelContract;
import com.example.tripggroup.travel.interactor.ControlInteractorImpl;
import com.example.tripggroup.travel.view.ContractManageActivity;
import com.example.tripggroup.travel.view.NewSettingsActivity;
import com.example.tripggroup.travel.view.OrderActivity;
import com.example.tripggroup.vue.ConfigTag;
import com.example.tripggroup.vue.view.VueRouteViewActivity;
import com.example.tripggroup.web.GetAppUpdateUtil;
import com.example.tripggroup.web.HMUpdateTipActivity;
import com.example.tripggroup1.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */

public class MinePresenter extends BasePresenter<TravelContract.MineViewInter> implements TravelContract.MinePresenterInter
, ControlBusinessContract.MineListener{

    /**
     * Set only in init from getMvpView(); until init runs it is null, so every other method that
     * touches the view would throw a NullPointerException if called earlier.
     */
    private TravelContract.MineViewInter viewInter;

    private TravelContract.MineInteractorInter interactorInter;
    /**
     * Stored login data read in init; when it is null the user id, name, code and company id below
     * all stay null.
     */
    private LoginModel loginModel;
    private String mUserId;
    private String mUserName;
    private String mSignState;
    /**
     * Filled from the same getUsername() value as mUserName, so the two always hold the same
     * string after init.
     */
    private String mUserCode;
    private String mCompanyId;
    /**
     * Time in milliseconds of the last tap OnClick accepted; it starts at 0, so the first tap
     * always passes the delay check.
     */
    private long lastClickTime;
    /**
     * Minimum gap in milliseconds between two accepted taps in OnClick.
     */
    private static final int MIN_CLICK_DELAY_TIME=3000;

    /**
     * Feature keys such as "Myorder" or "Invoicefolder" that the user may open directly; reloaded
     * from SPUtils at the start of every OnClick call.
     */
    private List<String> mSwitchList = new ArrayList<String>();
    /**
     * Activity passed to the constructor; used for the fragment manager of the permission dialog
     * and handed to VertifyPwdRuleDialog and GetAppUpdateUtil.
     */
    private Activity mActivity;
    private String mAccountName;
    /**
     * Replaced by a new dialog each time a gated item or the upgrade item shows one; it is public,
     * so other code can reach the most recently shown instance.
     */
    public VertifyPwdRuleDialog mVertifyPwdRuleDialog;
    /**
     * Gesture records for mAccountName, loaded once in init and used only to build the gestureOpen
     * flag for the personal info page.
     */
    private List<GestureModel> mGestureModelList;
    /**
     * Read once in init with 1 as the default when nothing is stored; only the tv_up case branches
     * on it.
     */
    private int customerTypeVersion;  //1  为离线用户  2为在线签约版用户
    /**
     * Created in the constructor, so getAccountMoney works even before init, apart from its own
     * use of viewInter.
     */
    private TravelContract.ControlInteractorInter controlInteractorInter;

    /**
     * Keeps the activity and builds the balance interactor; the view and stored user data are not
     * available until init is called.
     */
    public MinePresenter(Activity activity){
        this.mActivity = activity;
        controlInteractorInter = new ControlInteractorImpl();
    }

    @Override
    public void init(Intent intent) {
        super.init(intent);
        // Must happen after super.init, which is where the MVP view is assumed to be attached.
        viewInter = getMvpView();

        // All SPUtils reads in this method use the view's context returned by getInstance().
        loginModel = SPUtils.getModel(viewInter.getInstance());
        if(loginModel!=null) {
            mUserId = loginModel.getId();
            mUserName = loginModel.getUsername();
            // The login username doubles as the user code sent with update checks and appended to
            // the order check URL.
            mUserCode = loginModel.getUsername();
            mCompanyId = loginModel.getCompany_id();
        }
        // Empty string when no account is stored; the gesture list is then looked up under that
        // empty name.
        mAccountName = (String) SPUtils.get(viewInter.getInstance(), "account", "");
        mGestureModelList = SPUtils.getGestureDataList(viewInter.getInstance(), mAccountName);
        // The stored value is unboxed to int, so it must have been saved as an Integer or this
        // cast throws ClassCastException.
        customerTypeVersion = (int) SPUtils.get(viewInter.getInstance(),"customerTypeVersion",1);
    }

    /**
     * Shows a single-button tip dialog labelled "确定" with the given text; pressing the button only
     * dismisses it, and no page is opened.
     */
    public void permissions_control(String tips){
         PermissionsControlDialog permissionsControlDialog = new PermissionsControlDialog(viewInter.getInstance(), "确定",tips);
         // The anonymous listener refers to the local dialog, which works because the variable is
         // never reassigned after creation.
         permissionsControlDialog.setOneSubmitListener(new OnButtonDialog.OneSubmitListener() {
             @Override
             public void setSubmitListener(String content) {
                 permissionsControlDialog.dismiss();
             }
         });
        // Shown through the platform fragment manager of mActivity with no tag, so each call adds
        // a new dialog instance.
        permissionsControlDialog.show(mActivity.getFragmentManager(), null);
    }

    /**
     * Dispatches one tap by view id; ids that match no case fall through to default and do
     * nothing.
     */
    @Override
    public void OnClick(int type) {
        // Refreshed before the delay check, so even a tap that is dropped still reloads the switch
        // list for this user id and name.
        mSwitchList = SPUtils.getSwitchListData(viewInter.getInstance(), mUserId,mUserName);
        long currentTime = System.currentTimeMillis();
        // With a 3000 ms gap, a tap at 10000 is accepted, one at 12000 is dropped (2000 < 3000)
        // without moving lastClickTime, and one at 13000 is accepted again.
        if ((currentTime-lastClickTime)>=MIN_CLICK_DELAY_TIME){
            // Only accepted taps update the timestamp, so repeated fast tapping cannot push the
            // next allowed tap further away.
            lastClickTime = currentTime;
            switch (type){
                // Gated items (account, purchase, apply, reimbursement, invoice folder, order,
                // company account) share one pattern: open the page if the key is in mSwitchList,
                // else show VertifyPwdRuleDialog if LoginUtils returns a sign version for that
                // key, else show the permission tip.
                case R.id.layout_account:
                    if (mSwitchList.contains("IndividualAccount")){
                        Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                        intent.putExtra("enterTilte", "我的账户");
                        intent.putExtra("startUrl", URLConfig.MYACCOUNT);
                        viewInter.getInstance().startActivity(intent);
                    } else {
                        // A non-empty sign version must contain '#': for "A#B" the dialog gets "A"
                        // and "B", while a value with no '#' makes index 1 throw
                        // ArrayIndexOutOfBoundsException.
                        if (!LoginUtils.getSignVersion(viewInter.getInstance(),mUserName, mUserId,"IndividualAccount").equals("")){
                            // getSignVersion is called again for each part, so all three reads for
                            // one tap should return the same stored value.
                            mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(viewInter.getInstance(),mActivity, LoginUtils.getSignVersion(viewInter.getInstance(),mUserName, mUserId,"IndividualAccount")
                                    .split("#")[0],LoginUtils.getSignVersion(viewInter.getInstance(),mUserName, mUserId,"IndividualAccount").split("#")[1], "1");
                            mVertifyPwdRuleDialog.show();
                        }else {
                            if (mSwitchList.contains("IndividualAccount")){
                                Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                                intent.putExtra("enterTilte", "我的账户");
                                intent.putExtra("startUrl", URLConfig.MYACCOUNT);
                                viewInter.getInstance().startActivity(intent);
                            }else {
                                // Reached when the key is not in the switch list and no sign
                                // version is stored; the tip text is the feature name.
                                permissions_control("我的账户");
                            }
                        }
                    }
                    break;
                // Coupon, wallet and invoice voucher items open their pages with no switch-list
                // gate, then play the view's transition animation.
                case R.id.layout_coupon:
                    Intent couponIntent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    couponIntent.putExtra("startUrl", URLConfig.MyCoupon);
                    couponIntent.putExtra("enterTitle", "我的优惠券");
                    viewInter.getInstance().startActivity(couponIntent);
                    viewInter.jumpAnim();
                    break;
                case R.id.layout_wallet:
                    Intent walletIntent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    walletIntent.putExtra("startUrl", URLConfig.MyWallet);
                    walletIntent.putExtra("enterTitle", "我的钱包");
                    viewInter.getInstance().startActivity(walletIntent);
                    viewInter.jumpAnim();
                    break;
                case R.id.layout_purchase: // 采购确认单
                    // Same gate as the account item, keyed on "Purchaseconfirmation".
                    if (mSwitchList.contains("Purchaseconfirmation")) {
                        Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                        intent.putExtra("enterTilte", "采购确认单");
                        intent.putExtra("startUrl", URLConfig.PurchaseList);
                        viewInter.getInstance().startActivity(intent);
                    } else {
                        if (!LoginUtils.getSignVersion(viewInter.getInstance(),mUserName, mUserId,"Purchaseconfirmation").equals("")){
                            mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(viewInter.getInstance(),mActivity, LoginUtils.getSignVersion(viewInter.getInstance(),mUserName, mUserId,"Purchaseconfirmation")
                                    .split("#")[0],LoginUtils.getSignVersion(viewInter.getInstance(),mUserName, mUserId,"Purchaseconfirmation").split("#")[1], "1");
                            mVertifyPwdRuleDialog.show();
                        }else {
                            if (mSwitchList.contains("Purchaseconfirmation")) {
                                Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                                intent.putExtra("enterTilte", "采购确认单");
                                intent.putExtra("startUrl", URLConfig.PurchaseList);
                                viewInter.getInstance().startActivity(intent);
                            } else {
                               permissions_control("采购确认单");
                            }
                        }
                    }
                    break;
                case R.id.layout_myinvoice:
                    Intent layoutMyInvoiceIntent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    layoutMyInvoiceIntent.putExtra("startUrl", URLConfig.MyinvoiceRequest);
                    layoutMyInvoiceIntent.putExtra("enterTilte", "报销凭证");
                    viewInter.getInstance().startActivity(layoutMyInvoiceIntent);
                    viewInter.jumpAnim();
                    break;

                //使用中心
                case R.id.layout_use_address:
                    Intent layoutUseAddressIntent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    layoutUseAddressIntent.putExtra("startUrl", URLConfig.WelfareUrl);
                    viewInter.getInstance().startActivity(layoutUseAddressIntent);
                    viewInter.jumpAnim();
                    break;
                // Besides the URL and title, this page is marked with a "page" name and an
                // "isAdFlag" of true, and no transition animation is played.
                case R.id.layout_new_loan://新增借差旅费
                    Intent layoutNewLoanIntent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    layoutNewLoanIntent.putExtra("startUrl", URLConfig.newLoanUrl);
                    layoutNewLoanIntent.putExtra("enterTilte", "借差旅费");
                    layoutNewLoanIntent.putExtra("page", "借差旅费");
                    layoutNewLoanIntent.putExtra("isAdFlag", true);
                    viewInter.getInstance().startActivity(layoutNewLoanIntent);
                    break;
                case R.id.rel_mine_apply: //我的申请
                    // Same gate, keyed on "Myapplication"; this item also chooses its URL from
                    // stored H5 settings.
                    if (mSwitchList.contains("Myapplication")) {
                        // Both values default to an empty string, and either being empty selects
                        // the fixed MyApplyUrl below.
                        String domain = (String) SPUtils.get(viewInter.getInstance(), "travelBusinessH5Domain","");
                        String version = (String) SPUtils.get(viewInter.getInstance(), "travelBusinessH5Version","");
                        Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                        // With domain D and version V both stored, the URL becomes D +
                        // dymicApprovaRoutUrl + "&version=" + V, so dymicApprovaRoutUrl is
                        // expected to already carry a query string.
                        if (!TextUtils.isEmpty(domain)&&!TextUtils.isEmpty(version)){
                            Log.e("tagh5domain", "我的申请"+" 动态域名:"+domain+new URLConfig().dymicApprovaRoutUrl+"&version="+version);
                            intent.putExtra("startUrl", domain+new URLConfig().dymicApprovaRoutUrl+"&version="+version);
                        }else {
                            Log.e("tagh5domain", "我的申请:"+new URLConfig().MyApplyUrl);
                            intent.putExtra("startUrl", new URLConfig().MyApplyUrl);
                        }
                        intent.putExtra("enterTilte", "我的申请");
                        viewInter.getInstance().startActivity(intent);
                        viewInter.jumpAnim();
                    } else {
                        if (!LoginUtils.getSignVersion(viewInter.getInstance(),mUserName, mUserId,"Myapplication").equals("")) {
                            mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(viewInter.getInstance(), mActivity, LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Myapplication").split("#")[0], LoginUtils.getSignVersion(viewInter.getInstance(), mUserName, mUserId, "Myapplication").split("#")[1], "1");
                            mVertifyPwdRuleDialog.show();
                        }else {
                            if (mSwitchList.contains("Myapplication")) {
                                // Same URL choice as in the direct-access branch above, taken when
                                // the switch list holds "Myapplication".
                                String domain = (String) SPUtils.get(viewInter.getInstance(), "travelBusinessH5Domain","");
                                String version = (String) SPUtils.get(viewInter.getInstance(), "travelBusinessH5Version","");
                                Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                                if (!TextUtils.isEmpty(domain)&&!TextUtils.isEmpty(version)){
                                    Log.e("tagh5domain", "我的申请"+" 动态域名:"+domain+new URLConfig().dymicApprovaRoutUrl+"&version="+version);
                                    intent.putExtra("startUrl", domain+new URLConfig().dymicApprovaRoutUrl+"&version="+version);
                                }else {
                                    Log.e("tagh5domain", "我的申请:"+new URLConfig().MyApplyUrl);
                                    intent.putExtra("startUrl", new URLConfig().MyApplyUrl);
                                }
                                intent.putExtra("enterTilte", "我的申请");
                                viewInter.getInstance().startActivity(intent);
                                viewInter.jumpAnim();
                            } else {
                                permissions_control("我的申请");
                            }
                        }
                    }
                break;
                case R.id.rel_mine_reimbursement: //我的报销
                    // Same gate, keyed on "Myreimbursement".
                    if (mSwitchList.contains("Myreimbursement")) {
                        Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                        intent.putExtra("startUrl", URLConfig.MyAccountUrl);
                        intent.putExtra("enterTilte", "我的报销");
                        viewInter.getInstance().startActivity(intent);
                        viewInter.jumpAnim();
                    } else {
                        if (!LoginUtils.getSignVersion(viewInter.getInstance(),mUserName, mUserId,"Myreimbursement").equals("")){
                            mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(viewInter.getInstance(),mActivity, LoginUtils.getSignVersion(viewInter.getInstance(),mUserName, mUserId,"Myreimbursement")
                                    .split("#")[0],LoginUtils.getSignVersion(viewInter.getInstance(),mUserName, mUserId,"Myreimbursement").split("#")[1], "1");
                            mVertifyPwdRuleDialog.show();
                        }else {
                            if (mSwitchList.contains("Myreimbursement")) {
                                Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                                intent.putExtra("startUrl", URLConfig.MyAccountUrl);
                                intent.putExtra("enterTilte", "我的报销");
                                viewInter.getInstance().startActivity(intent);
                                viewInter.jumpAnim();
                            } else {
                                permissions_control("我的报销");
                            }
                        }
                    }
                    break;
                // Opens a native activity rather than the web route, with no gate and no
                // animation.
                case R.id.rel_contract://合同管理
                    Intent layoutContractIntent = new Intent(viewInter.getInstance(), ContractManageActivity.class);
                    layoutContractIntent.putExtra("enterTitle", "合同管理");
                    viewInter.getInstance().startActivity(layoutContractIntent);
                    break;
                case R.id.rel_chuchai_signed://出差签到
                    // Either branch opens the same URL: BusinessUrl followed by the stored
                    // travelId, or BusinessUrl alone when no id is stored.
                    if (!SPUtils.get(viewInter.getInstance(),"travelId","").equals("")) {
                        Intent chuchaiSignedIntent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                        chuchaiSignedIntent.putExtra("startUrl", URLConfig.BusinessUrl + SPUtils.get(viewInter.getInstance(), "travelId", ""));
                        chuchaiSignedIntent.putExtra("enterTitle", "出差签到");
                        viewInter.getInstance().startActivity(chuchaiSignedIntent);
                        viewInter.jumpAnim();
                    }else {
                        Intent chuchaiSignedIntent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                        chuchaiSignedIntent.putExtra("startUrl", URLConfig.BusinessUrl + SPUtils.get(viewInter.getInstance(), "travelId", ""));
                        chuchaiSignedIntent.putExtra("enterTitle", "出差签到");
                        viewInter.getInstance().startActivity(chuchaiSignedIntent);
                        viewInter.jumpAnim();
                    }
                    break;
                case R.id.layout_unionpay: //银联签购单
                    Intent layoutUnionpayIntent = new Intent(viewInter.getInstance(),VueRouteViewActivity.class);
                    layoutUnionpayIntent.putExtra("startUrl",URLConfig.unionPay);
                    layoutUnionpayIntent.putExtra("enterTitle","银联签购单");
                    viewInter.getInstance().startActivity(layoutUnionpayIntent);
                    viewInter.jumpAnim();
                    break;

                case R.id.layout_import_invoice: // 发票夹
                    // Same gate, keyed on "Invoicefolder".
                    if (mSwitchList.contains("Invoicefolder")) {
                        Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                        intent.putExtra("enterTilte", "发票夹");
                        intent.putExtra("startUrl", URLConfig.ImportInvoice);
                        viewInter.getInstance().startActivity(intent);
                    } else {
                        if (!LoginUtils.getSignVersion(viewInter.getInstance(),mUserName, mUserId,"Invoicefolder").equals("")){
                            mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(viewInter.getInstance(),mActivity, LoginUtils.getSignVersion(viewInter.getInstance(),mUserName, mUserId,"Invoicefolder")
                                    .split("#")[0],LoginUtils.getSignVersion(viewInter.getInstance(),mUserName, mUserId,"Invoicefolder").split("#")[1], "1");
                            mVertifyPwdRuleDialog.show();
                        }else {
                            if (mSwitchList.contains("Invoicefolder")) {
                                Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                                intent.putExtra("enterTilte", "发票夹");
                                intent.putExtra("startUrl", URLConfig.ImportInvoice);
                                viewInter.getInstance().startActivity(intent);
                            } else {
                                permissions_control("发票夹");
                            }
                        }
                    }
                    break;
                case R.id.rel_check_work_manager://考勤管理
                    Intent checkWorkIntent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    checkWorkIntent.putExtra("startUrl",URLConfig.HTTP_CHECKWORK_MANAGER_TEST);
                    checkWorkIntent.putExtra("enterTitle", "考勤管理");
                    viewInter.getInstance().startActivity(checkWorkIntent);
                    viewInter.jumpAnim();
                    break;
                case R.id.rel_order: // 我的订单
                    // Same gate, keyed on "Myorder", but the page opens in OrderActivity instead
                    // of the web route activity.
                    if (mSwitchList.contains("Myorder")) {
                        Intent intent = new Intent(viewInter.getInstance(), OrderActivity.class);
                        intent.putExtra("startUrl", URLConfig.MyOrderUrl);
                        intent.putExtra("enterTitle", "我的订单");
                        viewInter.getInstance().startActivity(intent);
                        viewInter.jumpAnim();
                    } else {
                        if (!LoginUtils.getSignVersion(viewInter.getInstance(),mUserName, mUserId,"Myorder").equals("")){
                            mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(viewInter.getInstance(),mActivity, LoginUtils.getSignVersion(viewInter.getInstance(),mUserName, mUserId,"Myorder")
                                    .split("#")[0],LoginUtils.getSignVersion(viewInter.getInstance(),mUserName, mUserId,"Myorder").split("#")[1], "1");
                            mVertifyPwdRuleDialog.show();
                        }else {
                            if (mSwitchList.contains("Myorder")) {
                                Intent intent = new Intent(viewInter.getInstance(), OrderActivity.class);
                                intent.putExtra("startUrl", URLConfig.MyOrderUrl);
                                intent.putExtra("enterTitle", "我的订单");
                                viewInter.getInstance().startActivity(intent);
                                viewInter.jumpAnim();
                            } else {
                                permissions_control("我的订单");
                            }
                        }
                    }
                    break;
                case R.id.rel_record:  //我的记一笔
                    Intent layoutRecordIntent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    layoutRecordIntent.putExtra("startUrl", URLConfig.RecordUrl);
                    layoutRecordIntent.putExtra("enterTitle", "我的记一笔");
                    viewInter.getInstance().startActivity(layoutRecordIntent);
                    viewInter.jumpAnim();
                    break;
                case R.id.rel_jifenId: //我的积分
                    // Opens the points page with no gate and without the transition animation.
                    Intent intent1 = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    intent1.putExtra("enterTilte", "我的积分");
                    intent1.putExtra("startUrl", URLConfig.myJifenUrl);
                    viewInter.getInstance().startActivity(intent1);
                    break;
                case R.id.rel_chailv_foot:  //查看我的差旅足迹
                    Intent footIntent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    footIntent.putExtra("enterTilte", "差旅足迹");
                    footIntent.putExtra("startUrl", URLConfig.chailvFootByH5);
                    viewInter.getInstance().startActivity(footIntent);
                    viewInter.jumpAnim();

                    break;
                case R.id.rel_personal_info://个人信息
                    Intent layoutInfoIntent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    // Whether gestures are enabled for the stored account; it is written into the
                    // URL as text, for example "true" or "false".
                    Boolean is_open = LoginUtils.isOpenGesture(mAccountName, mGestureModelList);

                    // Both flags come from storage with defaults: not a third-party login, and
                    // login type 0.
                    boolean isThirdLogin = (boolean) SPUtils.get(viewInter.getInstance(),"isThirdLogin",false);
                    int loginType = (int) SPUtils.get(viewInter.getInstance(),"loginType",0);
                    Log.e("tagIsShow","个人信息--is_open:"+is_open);
                    // Always set for this page, whatever the login type.
                    layoutInfoIntent.putExtra("gestureFlag", true);
                    // Only login type 0 combined with a non-third-party login adds
                    // "&showGesture=1"; for example, a gesture-enabled user gets PersonalInfo +
                    // "?gestureOpen=true&isApp=true&showGesture=1".
                    if (loginType==0) {
                        if (!isThirdLogin) {
                            layoutInfoIntent.putExtra("startUrl", URLConfig.PersonalInfo + "?gestureOpen=" + is_open+"&isApp=true"+"&showGesture=1");
                        }else {
                            layoutInfoIntent.putExtra("startUrl", URLConfig.PersonalInfo + "?gestureOpen=" + is_open+"&isApp=true");
                        }
                    }else {
                        layoutInfoIntent.putExtra("startUrl", URLConfig.PersonalInfo + "?gestureOpen=" + is_open+"&isApp=true");
                    }
                    layoutInfoIntent.putExtra("enterTitle", "个人信息");
                    viewInter.getInstance().startActivity(layoutInfoIntent);
                    viewInter.jumpAnim();
                    break;
                case R.id.layout_receipt:
                    Intent myinvoice = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    myinvoice.putExtra("enterTilte", "报销凭证");
                    myinvoice.putExtra("startUrl", URLConfig.MyInvoice);
                    viewInter.getInstance().startActivity(myinvoice);
                    break;
                // The meeting menu entry and the message icon below open the same inbox URL with
                // the same title.
                case R.id.rl_layout_main_anim_new_menu_meeting:
                    Intent msg = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    msg.putExtra("startUrl", new URLConfig().messageCenterRouteUrl);
                    msg.putExtra("enterTitle", "收件箱");
                    viewInter.getInstance().startActivity(msg);
                    viewInter.jumpAnim();
                    break;
                case R.id.image_message:
                    Intent msgIntent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    msgIntent.putExtra("startUrl", new URLConfig().messageCenterRouteUrl);
                    msgIntent.putExtra("enterTitle", "收件箱");
                    viewInter.getInstance().startActivity(msgIntent);
                    viewInter.jumpAnim();
                    break;
                /*设置*/
                case R.id.rel_settings:
                    // Opens the native settings activity directly; no animation is played.
                    Intent set = new Intent(viewInter.getInstance(), NewSettingsActivity.class);
                    set.putExtra("enterTitle", "系统设置");
                    viewInter.getInstance().startActivity(set);
                    break;
                case R.id.layout_company_account: //企业账户
                    // Same gate, keyed on "EnterpriseAccount".
                    if (mSwitchList.contains("EnterpriseAccount")) {
                        Intent layoutCompanyAccount = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                        layoutCompanyAccount.putExtra("enterTilte", "企业账户");
                        layoutCompanyAccount.putExtra("startUrl", URLConfig.COMPANYACCOUNT);
                        viewInter.getInstance().startActivity(layoutCompanyAccount);
                    } else {
                        if (!LoginUtils.getSignVersion(viewInter.getInstance(),mUserName, mUserId,"EnterpriseAccount").equals("")){
                            mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(viewInter.getInstance(),mActivity, LoginUtils.getSignVersion(viewInter.getInstance(),mUserName, mUserId,"EnterpriseAccount")
                                    .split("#")[0],LoginUtils.getSignVersion(viewInter.getInstance(),mUserName, mUserId,"EnterpriseAccount").split("#")[1], "1");
                            mVertifyPwdRuleDialog.show();
                        }else {
                            if (mSwitchList.contains("EnterpriseAccount")) {
                                Intent layoutCompanyAccount = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                                layoutCompanyAccount.putExtra("enterTilte", "企业账户");
                                layoutCompanyAccount.putExtra("startUrl", URLConfig.COMPANYACCOUNT);
                                viewInter.getInstance().startActivity(layoutCompanyAccount);
                            } else {
                                permissions_control("企业账户");
                            }
                        }
                    }
                    break;
                case R.id.rel_data: //差旅数据报表
                    Intent layoutData = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    layoutData.putExtra("startUrl", URLConfig.TravelData);
                    layoutData.putExtra("enterTilte", "差旅数据");
                    viewInter.getInstance().startActivity(layoutData);
                    viewInter.jumpAnim();
                    break;
                case R.id.rel_version: //版本信息
                    // Any exception in this block, such as the package lookup failing, is printed
                    // and nothing is opened.
                    try {
                        // Reads this app's own package info only to pass its versionName to the
                        // update check.
                        PackageInfo packInfo = viewInter.getInstance().getPackageManager().getPackageInfo(viewInter.getInstance().getPackageName(), 0);
                        // App types 9, 5, 15 and 2 also send the user code and company id with the
                        // update request; every other type sends only the version and activity.
                        if (ConfigTag.mAppType==9||ConfigTag.mAppType==5||ConfigTag.mAppType==15||ConfigTag.mAppType==2) {
                            GetAppUpdateUtil.getAppUpdateNetData(viewInter.getInstance(), packInfo.versionName,mActivity, mUserCode,mCompanyId);
                        } else {
                            GetAppUpdateUtil.getAppUpdateNetData(viewInter.getInstance(), packInfo.versionName,mActivity);
                        }

                        // The update tip page opens right after the update request is started,
                        // whichever overload was used.
                        Intent intent = new Intent(viewInter.getInstance(), HMUpdateTipActivity.class);
                        intent.putExtra("enterTitle", "版本信息");
                        viewInter.getInstance().startActivity(intent);
                        viewInter.jumpAnim();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.iv_sign_mine: //签到有礼
                    Intent layoutSignIntent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    layoutSignIntent.putExtra("startUrl", URLConfig.HOME_SIGN);
                    layoutSignIntent.putExtra("enterTitle", "签到有礼");
                    viewInter.getInstance().startActivity(layoutSignIntent);
                    viewInter.jumpAnim();
                    break;
                case R.id.rel_ask://我要提问
                    // App types 10, 11 and 12 open the native customer contact screen; the others
                    // open a help web page.
                    if (ConfigTag.mAppType==10||ConfigTag.mAppType==11||ConfigTag.mAppType==12) {
                        Intent intent = new Intent(viewInter.getInstance(), CustomerTellActivity.class);
                        viewInter.getInstance().startActivity(intent);
                    } else {
                        Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                        // Type 15 uses the call center URL and every other type uses the help info
                        // URL, both under the title "帮助咨询".
                        if (ConfigTag.mAppType==15){
                            intent.putExtra("startUrl", URLConfig.CallCenter);
                        }else {
                            intent.putExtra("startUrl", URLConfig.HelpInfoUrl);
                        }
                        intent.putExtra("enterTitle", "帮助咨询");
                        viewInter.getInstance().startActivity(intent);
                        viewInter.jumpAnim();
                    }
                    break;
                case R.id.rel_check_work: //签卡
                    // The check-work screen is opened through its own static helper rather than an
                    // intent built here.
                    CheckWorkMainActivity.openCheckWorkMainActivity(viewInter.getInstance());
                    break;
                case R.id.tv_version_intro: //版本介绍
                    Intent versionIntro = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    versionIntro.putExtra("enterTilte", "版本介绍");
                    versionIntro.putExtra("startUrl",URLConfig.VERSION_INTRO);
                    viewInter.getInstance().startActivity(versionIntro);
                    break;
                //版本升级
                case R.id.tv_up:
                    // Type 1 gets the sign tip from ConfigTag with a "立即升级" button, type 2 gets
                    // the permission tip, and any other stored value does nothing.
                    if (customerTypeVersion==1) {
                        mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(viewInter.getInstance(), mActivity, ConfigTag.getSignTip(1), "立即升级", "1");
                        mVertifyPwdRuleDialog.show();
                    }else if ( customerTypeVersion==2 ){
                        permissions_control("在线签约版");
                    }
                    break;
                //订单核对
                case R.id.rel_order_check:
                    Intent orderCheckIntent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    // The username is appended directly to the URL; if no login model was found in
                    // init, the literal text "null" is appended.
                    orderCheckIntent.putExtra("startUrl", URLConfig.HTTP_ORDER_CHECK_URL+mUserCode);
                    orderCheckIntent.putExtra("enterTitle", "订单核对");
                    viewInter.getInstance().startActivity(orderCheckIntent);
                    viewInter.jumpAnim();
                    break;
                // Unknown view ids are ignored, but the tap still counts toward the three-second
                // delay because lastClickTime was already updated.
                default:
                    break;
            }
        }


    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Starts the balance request with this presenter as the listener; the result arrives later
     * through onAccountMoneySuccess or onAccountMoneyFaild.
     */
    @Override
    public void getAccountMoney(String loginUserId, String corpToken) {
        // Uses viewInter for the context, so init must have run before this is called.
        controlInteractorInter.getAccountMoney(viewInter.getInstance(), loginUserId, corpToken, this);
    }

    /**
     * Passes the amount and open flag on to the view unchanged.
     */
    @Override
    public void onAccountMoneySuccess(String money, String isOpen) {
        viewInter.updateAccountMonneySuccessDrawable(money, isOpen);
    }

    /**
     * Passes the fallback amount and display status on to the view unchanged.
     */
    @Override
    public void onAccountMoneyFaild(String money, String showMoneyStatus) {
        viewInter.updateAccountMonneyFaildDrawable(money, showMoneyStatus);
    }

    /**
     * Always returns true; nothing in this class changes the result.
     */
    @Override
    public boolean setLock() {
        return true;
    }
}
