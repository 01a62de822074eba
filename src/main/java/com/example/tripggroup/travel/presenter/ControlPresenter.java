/*
 * Handles taps on the travel control screen by turning each view id into a navigation, mostly to
 * VueRouteViewActivity with a startUrl and a title extra, or to ShareActivity for the two share
 * entries. init must run first: it captures the view and reads the saved login model, whose id and
 * username then key both the per-user feature list and the sign-version lookup that OnClick relies
 * on. Several entries are gated, so the page opens only when the user's feature list holds its
 * key, and otherwise a password-rule dialog or a no-permission dialog appears instead. Red-dot
 * requests go through ControlInteractorImpl with this presenter as the listener, and the callbacks
 * hand each result straight back to the view.
 */
package com.example.tripggroup.travel.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.example.tripggroup.base.presenter.BasePresenter;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.common.view.OnButtonDialog;
import com.example.tripggroup.common.view.PermissionsControlDialog;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.login.utils.LoginUtils;
import com.example.tripggroup.mian.view.VertifyPwdRuleDialog;
import com.example.tripggroup.share.view.ShareActivity;
import com.example.tripggroup.travel.contract.ControlBusinessContract;
import com.example.tripggroup.travel.contract.TravelContract;
import com.example.tripggroup.travel.interactor.ControlInteractorImpl;
import com.example.tripggroup.vue.view.VueRouteViewActivity;
import com.example.tripggroup1.R;

import java.util.ArrayList;
import java.util.List;

public class ControlPresenter extends BasePresenter<TravelContract.ControlViewInter> implements TravelContract.ControlPresenterInter
        ,ControlBusinessContract.ControlListener {
    /**
     * Set in init from getMvpView; every navigation, dialog and red-dot call reads its context
     * through getInstance, so init has to run before any of them.
     */
    private TravelContract.ControlViewInter viewInter;
    private TravelContract.ControlPresenterInter interactorInter;
    /**
     * Created in the constructor; the red-dot requests pass this presenter in as their listener,
     * which is how the on*Red callbacks below get invoked.
     */
    private TravelContract.ControlInteractorInter controlInteractorInter;
    //防连击事件
    private long lastClickTime;
    /**
     * Minimum gap in milliseconds between two accepted clicks in OnClick; any click that comes
     * sooner is dropped.
     */
    private static final int MIN_CLICK_DELAY_TIME = 3000;
    /**
     * Feature keys the current user may open. OnClick reloads it from SPUtils on each tap, so a
     * change in saved data takes effect on the next click without recreating the presenter.
     */
    private List<String> mSwitchList = new ArrayList<>();
    /**
     * Replaced with a new dialog each time a gated entry has a stored sign version; it stays
     * public and keeps the most recent dialog shown.
     */
    public VertifyPwdRuleDialog mVertifyPwdRuleDialog;
    /**
     * Used as the second argument of VertifyPwdRuleDialog and as the source of the fragment
     * manager in permissions_control, so it must not be null when either of those runs.
     */
    private Activity mActivity;
    private LoginModel loginModel;
    /**
     * Both stay null when no login model is saved, and OnClick then passes null user values to
     * SPUtils and LoginUtils.
     */
    private String  mUserId;
    private String  mUserName;

    /**
     * Only stores the activity and builds the interactor; the view is not available until init is
     * called.
     */
    public ControlPresenter(Activity activity) {
        mActivity = activity;
        controlInteractorInter = new ControlInteractorImpl();
    }

    /**
     * Calls super.init first so getMvpView returns the attached view, then reads the login model
     * through that view's context.
     */
    @Override
    public void init(Intent intent) {
        super.init(intent);
        viewInter = getMvpView();
        loginModel = SPUtils.getModel(viewInter.getInstance());
        if (loginModel!=null){
            mUserId  = loginModel.getId();
            mUserName = loginModel.getUsername();
        }
    }

    /**
     * Dispatches one click. The feature list is reloaded before the throttle check, so even a
     * dropped click refreshes it. Example with the 3000 ms gap: lastClickTime starts at 0, so a
     * tap at 10000 passes and stores 10000, a tap at 12000 gives 2000 < 3000 and returns, and a
     * tap at 13000 gives 3000 and passes.
     */
    @Override
    public void OnClick(int id) {
        //防重复点击
        mSwitchList = SPUtils.getSwitchListData(viewInter.getInstance(),mUserId,mUserName);
        Log.e("zhangcontrol",mSwitchList.size()+","+mUserId+","+mUserName);
        long currentClickTime = System.currentTimeMillis();
        // Only an accepted click moves lastClickTime, so a run of fast taps cannot keep pushing
        // the window forward.
        if(currentClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME){
            lastClickTime = currentClickTime;
        }else {
            return;
        }

        // Ungated entries open their page directly. Gated entries first test mSwitchList for their
        // key, then fall back to LoginUtils.getSignVersion, and end in permissions_control with
        // the page title when neither applies.
        switch (id){
            // Opens the receipt page straight from the static MyInvoice URL without the entry
            // animation.
            case R.id.layout_receipt:
                //这里跳转到vue界面
                Intent receiptIntent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                receiptIntent.putExtra("enterTilte","报销凭证");
                receiptIntent.putExtra("startUrl", URLConfig.MyInvoice);
                viewInter.getInstance().startActivity(receiptIntent);
                break;
            // The message center opens for every user, followed by the entry animation.
            case R.id.image_message:
                Intent messageIntent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                messageIntent.putExtra("startUrl", new URLConfig().messageCenterRouteUrl);
                messageIntent.putExtra("enterTitle","收件箱");
                viewInter.getInstance().startActivity(messageIntent);
                viewInter.jumpAnim();
                break;
            case R.id.rel_wipe:
                // Key "Myreimbursement" unlocks the reimbursement page; the same key is used for
                // the sign-version lookup below.
                if (mSwitchList.contains("Myreimbursement")){
                    Intent apply = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    apply.putExtra("startUrl", new URLConfig().MyAccountUrl);
                    apply.putExtra("enterTitle", "我的报销");
                    viewInter.getInstance().startActivity(apply);
                    //进入界面动画
                    viewInter.jumpAnim();
                }else {
                    // A non-empty sign version shows the password-rule dialog; its two text
                    // arguments are the part before the first '#' and the part between the first
                    // and second '#', so the stored value is expected to hold at least one '#'.
                    if (!LoginUtils.getSignVersion(viewInter.getInstance(),mUserName,mUserId,"Myreimbursement").equals("")){
                        mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(viewInter.getInstance(), mActivity,LoginUtils.getSignVersion(viewInter.getInstance(),mUserName,mUserId,"Myreimbursement").split("#")[0], LoginUtils.getSignVersion(viewInter.getInstance(),mUserName,mUserId,"Myreimbursement").split("#")[1], "1");
                        mVertifyPwdRuleDialog.show();
                    }else {
                        if (mSwitchList.contains("Myreimbursement")){
                            Intent apply = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                            apply.putExtra("startUrl", new URLConfig().MyAccountUrl);
                            apply.putExtra("enterTitle", "我的报销");
                            viewInter.getInstance().startActivity(apply);
                            //进入界面动画
                            viewInter.jumpAnim();
                        }else {
                            // Reached when the key is absent and no sign version is stored; the
                            // title shown in the no-permission dialog is the page title.
                            permissions_control("我的报销");
                        }
                    }
                }
                break;
            // Same gate as the reimbursement entry, keyed by "Traveljourney", opening
            // myTravelRouteUrl.
            case R.id.rel_clxc:
                if (mSwitchList.contains("Traveljourney")){
                    //差旅行程vueGo
                    Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", new URLConfig().myTravelRouteUrl);
                    intent.putExtra("enterTitle","差旅行程");
                    viewInter.getInstance().startActivity(intent);
                    viewInter.jumpAnim();
                }else {
                    if (!LoginUtils.getSignVersion(viewInter.getInstance(),mUserName,mUserId,"Traveljourney").equals("")){
                        mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(viewInter.getInstance(), mActivity,LoginUtils.getSignVersion(viewInter.getInstance(),mUserName,mUserId,"Traveljourney").split("#")[0], LoginUtils.getSignVersion(viewInter.getInstance(),mUserName,mUserId,"Traveljourney").split("#")[1], "1");
                        mVertifyPwdRuleDialog.show();
                    }else {
                        if (mSwitchList.contains("Traveljourney")){
                            //差旅行程vueGo
                            Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                            intent.putExtra("startUrl", new URLConfig().myTravelRouteUrl);
                            intent.putExtra("enterTitle","差旅行程");
                            viewInter.getInstance().startActivity(intent);
                            viewInter.jumpAnim();
                        }else {
                            permissions_control("差旅行程");
                        }
                    }
                }
                break;
            // Gate keyed by "Travelplan"; the page opened is travelPlan under the expense-policy
            // title.
            case R.id.rel_clfa:
                if (mSwitchList.contains("Travelplan")){
                    Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", new URLConfig().travelPlan);
                    intent.putExtra("enterTitle","费控政策");
                    viewInter.getInstance().startActivity(intent);
                    viewInter.jumpAnim();
                }else {
                    if (!LoginUtils.getSignVersion(viewInter.getInstance(),mUserName,mUserId,"Travelplan").equals("")){
                        mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(viewInter.getInstance(), mActivity,LoginUtils.getSignVersion(viewInter.getInstance(),mUserName,mUserId,"Travelplan").split("#")[0], LoginUtils.getSignVersion(viewInter.getInstance(),mUserName,mUserId,"Travelplan").split("#")[1], "1");
                        mVertifyPwdRuleDialog.show();
                    }else {
                        if (mSwitchList.contains("Travelplan")){
                            //出差规划
                            Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                            intent.putExtra("startUrl", new URLConfig().travelPlan);
                            intent.putExtra("enterTitle","费控政策");
                            viewInter.getInstance().startActivity(intent);
                            viewInter.jumpAnim();
                        }else {
                            permissions_control("费控政策");
                        }
                    }
                }
                break;
            // Gate keyed by "Travelontheroad", opening the manager_map route.
            case R.id.rel_map:
                if (mSwitchList.contains("Travelontheroad")){
                    //差旅在途-跳转vue界面
                    Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("startUrl", new URLConfig().manager_map);
                    intent.putExtra("enterTitle","差旅在途");
                    viewInter.getInstance().startActivity(intent);
                    viewInter.jumpAnim();
                }else {
                    if (!LoginUtils.getSignVersion(viewInter.getInstance(),mUserName,mUserId,"Travelontheroad").equals("")){
                        mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(viewInter.getInstance(), mActivity,LoginUtils.getSignVersion(viewInter.getInstance(),mUserName,mUserId,"Travelontheroad").split("#")[0], LoginUtils.getSignVersion(viewInter.getInstance(),mUserName,mUserId,"Travelontheroad").split("#")[1], "1");
                        mVertifyPwdRuleDialog.show();
                    }else {
                        if (mSwitchList.contains("Travelontheroad")){
                            //差旅在途-跳转vue界面
                            Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                            intent.putExtra("startUrl", new URLConfig().manager_map);
                            intent.putExtra("enterTitle","差旅在途");
                            viewInter.getInstance().startActivity(intent);
                            viewInter.jumpAnim();
                        }else {
                            permissions_control("差旅在途");
                        }
                    }
                }
                break;
            // Sign-in needs no feature key; the URL is BusinessUrl followed by the saved travelId,
            // so with an empty travelId it is BusinessUrl alone.
            case R.id.rel_chuchai_signed:
                if (!SPUtils.get(viewInter.getInstance(),"travelId","").equals("")){
                    Intent intent = new Intent(viewInter.getInstance(),VueRouteViewActivity.class);
                    intent.putExtra("startUrl",URLConfig.BusinessUrl+SPUtils.get(viewInter.getInstance(),"travelId",""));
                    intent.putExtra("enterTitle","出差签到");
                    viewInter.getInstance().startActivity(intent);
                    viewInter.jumpAnim();
                }else {
                    Intent intent = new Intent(viewInter.getInstance(),VueRouteViewActivity.class);
                    intent.putExtra("startUrl",URLConfig.BusinessUrl+SPUtils.get(viewInter.getInstance(),"travelId",""));
                    intent.putExtra("enterTitle","出差签到");
                    viewInter.getInstance().startActivity(intent);
                    viewInter.jumpAnim();
                }
                break;
            // Gate keyed by "Myapplication"; when it passes, the start URL depends on the saved H5
            // domain and version.
            case R.id.rel_approval:
                if (mSwitchList.contains("Myapplication")){
                    // 动态域名 新域名
                    String mH5Domain = (String)SPUtils.get(viewInter.getInstance(), "travelBusinessH5Domain", "");
                    String mVersion = (String) SPUtils.get(viewInter.getInstance(),"travelBusinessH5Version","");
                    Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    // Both saved values must be non-empty to use the dynamic route; if either is
                    // empty the static MyApplyUrl is used.
                    if (!TextUtils.isEmpty(mH5Domain) && !TextUtils.isEmpty(mVersion)) {
                        // 新版
                        Log.e("tagh5domain", "我的申请 动态域名:" + mH5Domain + new URLConfig().dymicApprovaRoutUrl + "&version="+mVersion);
                        // Example: domain D and version 3 give D + dymicApprovaRoutUrl +
                        // "&version=3", so the route string is expected to already carry a query
                        // part.
                        intent.putExtra("startUrl", mH5Domain + new URLConfig().dymicApprovaRoutUrl + "&version="+mVersion);
                    } else {
                        // 旧版
                        Log.e("tagh5domain", "我的申请:" + new URLConfig().MyApplyUrl);
                        intent.putExtra("startUrl", new URLConfig().MyApplyUrl);
                    }
                    intent.putExtra("enterTilte", "我的申请");
                    viewInter.getInstance().startActivity(intent);
                    //进入界面动画
                    viewInter.jumpAnim();
                }else {
                    // Denied path mirrors the other gated entries, using the "Myapplication" key
                    // for the sign-version lookup.
                    if (!LoginUtils.getSignVersion(viewInter.getInstance(),mUserName,mUserId,"Myapplication").equals("")){
                        mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(viewInter.getInstance(), mActivity,LoginUtils.getSignVersion(viewInter.getInstance(),mUserName,mUserId,"Myapplication").split("#")[0], LoginUtils.getSignVersion(viewInter.getInstance(),mUserName,mUserId,"Myapplication").split("#")[1], "1");
                        mVertifyPwdRuleDialog.show();
                    }else {
                        if (mSwitchList.contains("Myapplication")){
                            // 动态域名 新域名
                            String mH5Domain = (String)SPUtils.get(viewInter.getInstance(), "travelBusinessH5Domain", "");
                            String mVersion = (String) SPUtils.get(viewInter.getInstance(),"travelBusinessH5Version","");
                            Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                            if (!TextUtils.isEmpty(mH5Domain) && !TextUtils.isEmpty(mVersion)) {
                                // 新版
                                Log.e("tagh5domain", "我的申请 动态域名:" + mH5Domain + new URLConfig().dymicApprovaRoutUrl + "&version="+mVersion);
                                intent.putExtra("startUrl", mH5Domain + new URLConfig().dymicApprovaRoutUrl + "&version="+mVersion);
                            } else {
                                // 旧版
                                Log.e("tagh5domain", "我的申请:" + new URLConfig().MyApplyUrl);
                                intent.putExtra("startUrl", new URLConfig().MyApplyUrl);
                            }
                            intent.putExtra("enterTilte", "我的申请");
                            viewInter.getInstance().startActivity(intent);
                            //进入界面动画
                            viewInter.jumpAnim();
                        }else {
                            permissions_control("我的申请");
                        }
                    }
                }
                break;
            // Gate keyed by "Letmeexamineandapproveit", opening approvaRoutUrl.
            case R.id.rel_approval_check:
                if (mSwitchList.contains("Letmeexamineandapproveit")){
                    Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                    intent.putExtra("enterTitle", "我来审批");
                    intent.putExtra("startUrl", new URLConfig().approvaRoutUrl);
                    viewInter.getInstance().startActivity(intent);
                    viewInter.jumpAnim();
                }else {
                    if (!LoginUtils.getSignVersion(viewInter.getInstance(),mUserName,mUserId,"Letmeexamineandapproveit").equals("")){
                        mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(viewInter.getInstance(), mActivity,LoginUtils.getSignVersion(viewInter.getInstance(),mUserName,mUserId,"Letmeexamineandapproveit").split("#")[0], LoginUtils.getSignVersion(viewInter.getInstance(),mUserName,mUserId,"Letmeexamineandapproveit").split("#")[1], "1");
                        mVertifyPwdRuleDialog.show();
                    }else {
                        if (mSwitchList.contains("Letmeexamineandapproveit")){
                            Intent intent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                            intent.putExtra("enterTitle", "我来审批");
                            intent.putExtra("startUrl", new URLConfig().approvaRoutUrl);
                            viewInter.getInstance().startActivity(intent);
                            viewInter.jumpAnim();
                        }else {
                            permissions_control("我来审批");
                        }
                    }
                }
                break;
            // Department, attendance, position, standard and staff pages below open without any
            // feature-list check.
            case R.id.rel_depart:
                //这里要跳转到vue界面
                Intent departIntent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                departIntent.putExtra("startUrl", new URLConfig().departDataUrl);
                departIntent.putExtra("enterTitle","部门管理");
                viewInter.getInstance().startActivity(departIntent);
                viewInter.jumpAnim();
                break;
            case R.id.rel_check_work_manager:
                Intent routeIntent = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                // Uses the static HTTP_CHECKWORK_MANAGER_TEST constant, unlike most entries, which
                // read instance fields of a new URLConfig.
                routeIntent.putExtra("startUrl", URLConfig.HTTP_CHECKWORK_MANAGER_TEST);
                routeIntent.putExtra("enterTitle","考勤管理");
                viewInter.getInstance().startActivity(routeIntent);
                viewInter.jumpAnim();
                break;
            case R.id.rel_position:
                //职务管理
                Intent it = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                it.putExtra("startUrl", new URLConfig().positionUrl);
                it.putExtra("enterTitle", "职务管理");
                viewInter.getInstance().startActivity(it);
                viewInter.jumpAnim();
                break;
            case R.id.rel_standard:
                //差旅标准
                Intent it_stande = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                it_stande.putExtra("startUrl", new URLConfig().travelStandard);
                it_stande.putExtra("enterTitle", "差旅标准");
                viewInter.getInstance().startActivity(it_stande);
                viewInter.jumpAnim();
                break;
            case R.id.rel_staff:
                //员工管理
                Intent it_staff = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                it_staff.putExtra("startUrl", new URLConfig().employeeSearch);
                it_staff.putExtra("enterTitle", "员工管理");
                viewInter.getInstance().startActivity(it_staff);
                viewInter.jumpAnim();
                break;
            // Over-standard apply and approve open without the entry animation.
            case R.id.rel_out_apply:
                //超标申请
                Intent it_out = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                it_out.putExtra("enterTitle", "超标申请");
                it_out.putExtra("startUrl", new URLConfig().outApplyByH5);
                viewInter.getInstance().startActivity(it_out);
                break;
            case R.id.rel_out_approval:
                //超标审批
                Intent it_outApp = new Intent(viewInter.getInstance(), VueRouteViewActivity.class);
                it_outApp.putExtra("startUrl", new URLConfig().outApprovalByH5);
                it_outApp.putExtra("enterTitle", "超标审批");
                viewInter.getInstance().startActivity(it_outApp);
                break;
            // The two share entries differ only in domain_name, title and the boolean flag:
            // "NewMine" with false here, "NewManage" with true below.
            case R.id.rel_share:
                //注册分享
                Intent intent = new Intent(viewInter.getInstance(), ShareActivity.class);
                intent.putExtra("domain_name", "NewMine");
                intent.putExtra("enterTitle", "注册分享");
                intent.putExtra("flag", false);
                viewInter.getInstance().startActivity(intent);
                //进入界面动画
                viewInter.jumpAnim();
                break;
            case R.id.share:
                //员工邀请
                Intent intent1 = new Intent(viewInter.getInstance(), ShareActivity.class);
                intent1.putExtra("domain_name", "NewManage");
                intent1.putExtra("enterTitle", "员工邀请");
                intent1.putExtra("flag", true);
                viewInter.getInstance().startActivity(intent1);
                //进入界面动画
                viewInter.jumpAnim();
                break;
            default:
                break;
        }
    }

    /**
     * 获取员工管理红点状态
     * @param companyId
     */
    @Override
    public void getEmployeeRed(String companyId) {
        // Passes the view's context and this presenter as listener, so the result arrives through
        // onEmployeeRedSuccess or onEmployeeRedFaild.
        controlInteractorInter.getEmployeeRed(viewInter.getInstance(),companyId,this);
    }

    /**
     * 获取我来审批红点状态
     * @param userName
     * @param companyId
     */
    @Override
    public void getApproveRed(String userName, String companyId) {
        // Same pattern as the employee request, answered through onApproveRedSuccess or
        // onApproveRedFaild.
        controlInteractorInter.getApproveRed(viewInter.getInstance(),userName,companyId,this);
    }

    /**
     * These callbacks only forward the count or message to the matching view update. Success and
     * failure each map to their own drawable method.
     */
    @Override
    public void onEmployeeRedSuccess(String data) {
        viewInter.updateEmployeeRedSuccessDrawable(data);
    }

    @Override
    public void onEmployeeRedFaild(String data) {
        viewInter.updateEmployeeRedFailDrawable(data);
    }

    @Override
    public void onApproveRedSuccess(String data) {
        viewInter.updateApproveRedSuccessDrawable(data);
    }

    @Override
    public void onApproveRedFaild(String data) {
        viewInter.updateApproveRedFailDrawable(data);
    }

    /**
     * 无权限提示弹窗
     */
    public void permissions_control(String value) {
        // Builds a one-button dialog whose button text is fixed and whose body takes the given
        // page title.
        final PermissionsControlDialog dialog = new PermissionsControlDialog(viewInter.getInstance(), "确定",value);
        // The button only dismisses the dialog; the password string it receives is not used.
        dialog.setOneSubmitListener(new OnButtonDialog.OneSubmitListener() {
            @Override
            public void setSubmitListener(String password) {
                dialog.dismiss();
            }
        });
        // Shown through the activity's fragment manager with no tag, so several taps can stack
        // separate dialogs.
        dialog.show(mActivity.getFragmentManager(), null);
    }

    /**
     * 上锁
     */
    @Override
    public boolean setLock() {
        // Always reports locked, whatever the user or state.
        return true;
    }


}
