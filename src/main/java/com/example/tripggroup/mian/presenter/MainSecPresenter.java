/*
 * Presenter for a grid of travel services that turns a tapped grid position into one of three
 * outcomes. It can open a web-route activity for that service, show a VertifyPwdRuleDialog when a
 * signature is still pending, or show a permission dialog. For each tap it reloads the user's
 * enabled-service switch list from SPUtils and, for the switch-controlled services, checks
 * LoginUtils.getSignVersion. Both lookups are keyed by the user name and id that init read from
 * the stored LoginModel. init must run before onItemClick or permissions_control, because those
 * methods go through the view that init caches.
 */
package com.example.tripggroup.mian.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.example.tripggroup.base.app.App;
import com.example.tripggroup.base.presenter.BasePresenter;
import com.example.tripggroup.common.tools.CarJumpLogic;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.common.view.OnButtonDialog;
import com.example.tripggroup.common.view.PermissionsControlDialog;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.login.utils.LoginUtils;
import com.example.tripggroup.mian.contract.MainSecContract;
import com.example.tripggroup.mian.interactor.MainSecInteractorImpl;
import com.example.tripggroup.mian.view.VertifyPwdRuleDialog;
import com.example.tripggroup.vue.view.VueRouteViewActivity;
import com.example.tripggroup.vue.view.VueRouteViewHotelActivity;
import com.example.tripggroup.vue.view.VueRouteViewPlaneActivity;
import com.example.tripggroup.vue.view.VueRouteViewTrainActivity;
import com.example.tripggroup1.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MainSecPresenter extends BasePresenter<MainSecContract.MainSecViewInter> implements MainSecContract.MainSecPresenterInter {
    /**
     * Host activity; supplies the fragment manager for the permission dialog and is passed to
     * VertifyPwdRuleDialog and CarJumpLogic.
     */
    private Activity mActivity;
    /**
     * Cached in init from getMvpView(); it stays null until init runs, and every view call below
     * depends on it.
     */
    private MainSecContract.MainSecViewInter view;
    private MainSecContract.MainSecInteractorInter interactor;
    /**
     * Keys of the services enabled for this user, such as "Hotel" or "Train"; onItemClick replaces
     * the list on every tap.
     */
    private List<String> mSwitchList = new ArrayList<>();
    /**
     * The three user fields stay null when no LoginModel is stored, and those nulls are then
     * passed into the SPUtils, LoginUtils and URL lookups below.
     */
    private String mUserId;
    private String mUserName;
    private String mCompanyId;
    private LoginModel loginModel;
    /**
     * Replaced with a new dialog each time a pending signature is found, so it always refers to
     * the most recently shown one.
     */
    public VertifyPwdRuleDialog mVertifyPwdRuleDialog;

    /**
     * The view is not yet attached at this point, so only the interactor and activity are stored;
     * init fills in the rest.
     */
    public MainSecPresenter(Activity activity) {
        Log.e("MainPresenter","MainPresenter");
        interactor = new MainSecInteractorImpl();
        mActivity = activity;
    }

    @Override
    public void init(Intent intent) {
        // Cache the attached view so later methods can use it without calling getMvpView again.
        view=getMvpView();
        // Reads the logged-in user's model from local storage; id, name and company id are copied
        // out only when it exists.
        loginModel = SPUtils.getModel(view.getInstance());
        if(loginModel!=null){
            mUserId = loginModel.getId();  //id
            mUserName = loginModel.getUsername();  //姓名
            mCompanyId = loginModel.getCompany_id();  //公司id
        }
    }

    /**
     * 重写父类刷新方法
     * @param refreshLayout
     */
    @Override
    public void onRefreshImpl(RefreshLayout refreshLayout) {
        // Keeps the parent's refresh behaviour, then asks the layout to end the refresh animation
        // after a 2000 ms delay.
        super.onRefreshImpl(refreshLayout);
        refreshLayout.finishRefresh(2000);

    }
    /**
     * 重写父类加载方法
     * @param refreshLayout
     */
    @Override
    public void onLoadImpl(RefreshLayout refreshLayout) {
        // Same as refresh: the parent runs first, then load-more is finished after 2000 ms.
        super.onLoadImpl(refreshLayout);
        refreshLayout.finishLoadMore(2000);
    }

    /**
     * Positions 0 to 7 are fixed grid slots; any other position matches no case and nothing
     * happens.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reloaded on each tap so that switch changes stored since the last tap take effect
        // immediately.
        mSwitchList= SPUtils.getSwitchListData(this.view.getInstance(),mUserId,mUserName);
        switch (position){
            //国内机票
            case 0:
                // Only positions 0, 1, 2 and 4 check connectivity first; without a network they
                // show the net_fail toast instead of navigating.
                if(getInternet()){
                    // When the service is enabled, open the plane route page with its start URL
                    // and title and play the view's transition animation.
                    if(mSwitchList.contains("Domesticairtickets")){
                        Intent plane = new Intent(this.view.getInstance(), VueRouteViewPlaneActivity.class);
                        plane.putExtra("startUrl",new URLConfig().planeRoutUrl);
                        plane.putExtra("enterTitle","国内机票");
                        this.view.getInstance().startActivity(plane);
                        this.view.jumpAnim();
                    }else{
                        // A non-empty sign value means the user must confirm a rule first. The
                        // value is split on "#" and its first two parts go to the dialog; for
                        // example, "x#y" yields "x" and "y".
                        if(!LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Domesticairtickets").equals("")){
                            mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(this.view.getInstance(),mActivity,LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Domesticairtickets").split("#")[0],LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Domesticairtickets").split("#")[1],"1");
                            mVertifyPwdRuleDialog.show();
                        }else{
                            if(mSwitchList.contains("Domesticairtickets")){
                                Intent plane = new Intent(this.view.getInstance(), VueRouteViewPlaneActivity.class);
                                plane.putExtra("startUrl",new URLConfig().planeRoutUrl);
                                plane.putExtra("enterTitle","国内机票");
                                this.view.getInstance().startActivity(plane);
                                this.view.jumpAnim();
                            }else{
                                // Reached when the service is neither enabled nor awaiting a
                                // signature, so the user is only told they lack permission for
                                // "国内机票".
                                permissions_control("国内机票");
                            }
                        }
                    }
                }else{
                    this.view.showToast(this.view.getInstance().getString(R.string.net_fail));
                }
                break;
            //酒店预定
            case 1:
                if(getInternet()){
                    // Same decision order as position 0: enabled opens the hotel page, a pending
                    // signature shows the rule dialog, anything else shows the permission dialog.
                    if(mSwitchList.contains("Hotel")){
                        Intent hotelIntent = new Intent(this.view.getInstance(), VueRouteViewHotelActivity.class);
                        hotelIntent.putExtra("startUrl",new URLConfig().hotelRoutUrl);
                        hotelIntent.putExtra("enterTitle","酒店");
                        this.view.getInstance().startActivity(hotelIntent);
                        this.view.jumpAnim();
                    }else{
                        if(!LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Hotel").equals("")){
                            mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(this.view.getInstance(),mActivity,LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Hotel").split("#")[0],LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Hotel").split("#")[1],"1");
                            mVertifyPwdRuleDialog.show();
                        }else{
                            if(mSwitchList.contains("Hotel")){
                                Intent hotelIntent = new Intent(this.view.getInstance(), VueRouteViewHotelActivity.class);
                                hotelIntent.putExtra("startUrl",new URLConfig().hotelRoutUrl);
                                hotelIntent.putExtra("enterTitle","酒店");
                                this.view.getInstance().startActivity(hotelIntent);
                                this.view.jumpAnim();
                            }else{
                                permissions_control("酒店");
                            }
                        }
                    }
                }else{
                    this.view.showToast(this.view.getInstance().getString(R.string.net_fail));
                }
                break;
            //火车票
            case 2:
                if(getInternet()){
                    // Same decision order again, here for the train route page and the "Train"
                    // switch key.
                    if(mSwitchList.contains("Train")){
                        Intent train = new Intent(this.view.getInstance(), VueRouteViewTrainActivity.class);
                        train.putExtra("startUrl",new URLConfig().trainRoutUrl);
                        train.putExtra("enterTitle","火车票");
                        this.view.getInstance().startActivity(train);
                        this.view.jumpAnim();
                    }else{
                        if(!LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Train").equals("")){
                            mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(this.view.getInstance(),mActivity,LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Train").split("#")[0],LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Train").split("#")[1],"1");
                            mVertifyPwdRuleDialog.show();
                        }else{
                            if(mSwitchList.contains("Train")){
                                Intent train = new Intent(this.view.getInstance(), VueRouteViewTrainActivity.class);
                                train.putExtra("startUrl",new URLConfig().trainRoutUrl);
                                train.putExtra("enterTitle","火车票");
                                this.view.getInstance().startActivity(train);
                                this.view.jumpAnim();
                            }else{
                                permissions_control("火车票");
                            }
                        }
                    }
                }else{
                    this.view.showToast(this.view.getInstance().getString(R.string.net_fail));
                }
                break;
            //航班动态
            case 3:
                // Flight status has no network, switch or signature check; it always opens the
                // shared route activity with URLConfig.flightDynamic.
                Intent hbdt = new Intent(this.view.getInstance(), VueRouteViewActivity.class);
                hbdt.putExtra("startUrl",URLConfig.flightDynamic);
                hbdt.putExtra("enterTitle","航班动态");
                this.view.getInstance().startActivity(hbdt);
                this.view.jumpAnim();
                break;
            //差旅专车
            case 4:
                if(getInternet()){
                    // "Vehicleuse" gates the car service as a whole, and the two sub-switches pick
                    // the mode passed to CarJumpLogic: 0 for both, 1 for "Onlinecar" only, 2 for
                    // "Transfercar" only. For example, a list holding "Vehicleuse" and "Onlinecar"
                    // gives mode 1.
                    if(mSwitchList.contains("Vehicleuse")){
                        if(mSwitchList.contains("Onlinecar")&&mSwitchList.contains("Transfercar")){
                            CarJumpLogic.isOPen(mActivity,this.view.getInstance(),0, App.mLatitude,App.mLongitude);
                        }else{
                            if(mSwitchList.contains("Onlinecar")){
                                CarJumpLogic.isOPen(mActivity, this.view.getInstance(),1, App.mLatitude, App.mLongitude);
                            }else if(mSwitchList.contains("Transfercar")){
                                CarJumpLogic.isOPen(mActivity, this.view.getInstance(),2, App.mLatitude, App.mLongitude);
                            }else{
                                // With the parent switch on but neither sub-switch present, mode 0
                                // is used, the same as when both are enabled.
                                CarJumpLogic.isOPen(mActivity, this.view.getInstance(),0, App.mLatitude, App.mLongitude);
                            }
                        }
                    }else{
                        // Without the parent switch, a pending "Vehicleuse" signature is checked
                        // first and takes priority over the sub-service checks.
                        if(!LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Vehicleuse").equals("")){
                            mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(this.view.getInstance(),mActivity,LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Vehicleuse").split("#")[0],LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Vehicleuse").split("#")[1],"1");
                            mVertifyPwdRuleDialog.show();
                        }else{
                            //网约车和接送机
                            if(!LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Onlinecar").equals("")&&!LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Transfercar").equals("")){
                                // When both sub-services await signatures, only the "Onlinecar"
                                // values are passed to the dialog.
                                mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(this.view.getInstance(),mActivity,LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Onlinecar").split("#")[0],LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Onlinecar").split("#")[1],"1");
                                mVertifyPwdRuleDialog.show();
                            }else if(mSwitchList.contains("Onlinecar")&&mSwitchList.contains("Transfercar")){
                                CarJumpLogic.isOPen(mActivity,this.view.getInstance(),0,App.mLatitude,App.mLongitude);
                            // 网约车
                            }else if(!LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Onlinecar").equals("")){
                                mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(this.view.getInstance(),mActivity,LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Onlinecar").split("#")[0],LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Onlinecar").split("#")[1],"1");
                                mVertifyPwdRuleDialog.show();
                            }else if(mSwitchList.contains("Onlinecar")){
                                CarJumpLogic.isOPen(mActivity, this.view.getInstance(),1, App.mLatitude,App.mLongitude);
                            //接送机
                            }else if(!LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Transfercar").equals("")){
                                mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(this.view.getInstance(),mActivity,LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Transfercar").split("#")[0],LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Transfercar").split("#")[1],"1");
                                mVertifyPwdRuleDialog.show();
                            }else if(mSwitchList.contains("Transfercar")){
                                CarJumpLogic.isOPen(mActivity, this.view.getInstance(),2, App.mLatitude, App.mLongitude);
                            }else{
                                // No car switch and no pending car signature, so the user is shown
                                // the permission dialog for "差旅专车".
                                permissions_control("差旅专车");
                            }
                        }
                    }
                }else{
                    this.view.showToast(this.view.getInstance().getString(R.string.net_fail));
                }
                break;
            //机场服务
            case 5:
                // Airport services skip the network check; only the "Airportservices" switch and
                // its signature decide the outcome.
                if(mSwitchList.contains("Airportservices")){
                    // The user model is read again here because user_code and the last and first
                    // names are needed. The two names are joined with no separator into the
                    // user_name query value.
                    LoginModel userInfoModel = SPUtils.getModel(this.view.getInstance());
                    Intent airport = new Intent(this.view.getInstance(),VueRouteViewActivity.class);
                    airport.putExtra("startUrl", URLConfig.tgApiServer + "/tripAirport/airport_services/zh?user_code=" + userInfoModel.getUser_code() + "&user_name="+ userInfoModel.getLastname()+userInfoModel.getFirstname() +"&lang=zh&appToIndex=1");
                    airport.putExtra("enterTitle","机场服务");
                    this.view.getInstance().startActivity(airport);
                    this.view.jumpAnim();
                }else{
                    if(!LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Airportservices").equals("")){
                        mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(this.view.getInstance(),mActivity,LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Airportservices").split("#")[0],LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Airportservices").split("#")[1],"1");
                        mVertifyPwdRuleDialog.show();
                    }else{
                        if(mSwitchList.contains("Airportservices")){
                            LoginModel userInfoModel = SPUtils.getModel(this.view.getInstance());
                            Intent airport = new Intent(this.view.getInstance(),VueRouteViewActivity.class);
                            airport.putExtra("startUrl", URLConfig.tgApiServer + "/tripAirport/airport_services/zh?user_code=" + userInfoModel.getUser_code() + "&user_name="+ userInfoModel.getLastname()+userInfoModel.getFirstname() +"&lang=zh&appToIndex=1");
                            airport.putExtra("enterTitle","机场服务");
                            this.view.getInstance().startActivity(airport);
                            this.view.jumpAnim();
                        }else{
                            permissions_control("机场服务");
                        }
                    }

                }
                break;
            //福利商城
            case 6:
                // The welfare shop has no network, switch or signature check. It always opens and
                // builds its URL from the user name and company id cached in init.
                Intent welfareIntent = new Intent(this.view.getInstance(), VueRouteViewActivity.class);
                // This page sets its title through the "page" extra rather than "enterTitle", and
                // it hides the ad flag and shows a close button.
                welfareIntent.putExtra("isAdFlag",false);
                welfareIntent.putExtra("startUrl", URLConfig.FU_LI_SHOP_NEW +"username=" + mUserName + "&company_id=" + mCompanyId +"&to_url=https://shop.mall.example/buyer_wap/?source=APP");
                welfareIntent.putExtra("isShowCloseBtn",true);
                welfareIntent.putExtra("page", "福利商城");
                this.view.getInstance().startActivity(welfareIntent);
                this.view.jumpAnim();
                break;
            //用餐服务
            case 7:
                // The meal service uses the shared route activity with extra flags; "isMeituan"
                // carries the string "meituan" rather than a boolean.
                if(mSwitchList.contains("Repast")){
                    Intent repast = new Intent(this.view.getInstance(), VueRouteViewActivity.class);
                    repast.putExtra("startUrl",new URLConfig().canyinByH5);
                    repast.putExtra("enterTitle","用餐服务");
                    repast.putExtra("page","");
                    repast.putExtra("isShowCloseBtn",true);
                    repast.putExtra("isAdFlag",false);
                    repast.putExtra("isMeituan", "meituan");
                    this.view.getInstance().startActivity(repast);
                    this.view.jumpAnim();
                }else{
                    // Same rule as the other services: a pending "Repast" signature shows the rule
                    // dialog before any permission message.
                    if(!LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Repast").equals("")){
                        mVertifyPwdRuleDialog = new VertifyPwdRuleDialog(this.view.getInstance(),mActivity,LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Repast").split("#")[0],LoginUtils.getSignVersion(this.view.getInstance(),mUserName,mUserId,"Repast").split("#")[1],"1");
                        mVertifyPwdRuleDialog.show();
                    }else{
                        if(mSwitchList.contains("Repast")){
                            Intent repast = new Intent(this.view.getInstance(), VueRouteViewActivity.class);
                            repast.putExtra("startUrl",new URLConfig().canyinByH5);
                            repast.putExtra("enterTitle","用餐服务");
                            repast.putExtra("page","");
                            repast.putExtra("isShowCloseBtn",true);
                            repast.putExtra("isAdFlag",false);
                            repast.putExtra("isMeituan", "meituan");
                            this.view.getInstance().startActivity(repast);
                            this.view.jumpAnim();
                        }else{
                            permissions_control("用餐服务");
                        }
                    }
                }
                break;
        }
    }
    /**
     * Shows a one-button dialog whose tag names the service that was refused; its button only
     * closes the dialog and triggers no navigation.
     */
    public void permissions_control(String permissionsTag) {
        final PermissionsControlDialog permissionsControlDialog = new PermissionsControlDialog(view.getInstance(),"确定",permissionsTag);
        permissionsControlDialog.setOneSubmitListener(new OnButtonDialog.OneSubmitListener() {
            @Override
            public void setSubmitListener(String info) {
                // Dismissing here is the dialog's only exit path through its button, so without it
                // the dialog would stay on screen after confirming.
                permissionsControlDialog.dismiss();
            }
        });
        // Shown through the host activity's fragment manager with a null fragment tag.
        permissionsControlDialog.show(mActivity.getFragmentManager(), null);
    }

    /**
     * Always reports unlocked to the caller.
     */
    @Override
    public boolean setLock() {
        return false;
    }

    /**
     * Delegates to the view, which owns the button dialog and closes it.
     */
    @Override
    public void Cancle() {
        view.dismissButtonDialog();
    }

}
