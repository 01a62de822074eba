/*
 * Renders the home screen and passes user actions to a MainPresenter that onCreateLoader builds.
 * The BaseActivity hooks set the layout, find views, attach click listeners and request points
 * goods and trip confirmation. Each listed view's click goes to presenter.onClick with its id,
 * grid taps go to presenter.onItemClick, and permission results go to permissionCallBack. The
 * MainViewInter methods show or hide badges, coupons, points goods, trip confirmation, banner,
 * skin and the update dialog. EventBus events, received between the register call in initEvent and
 * the unregister call in onDestroy, update the notice marquee, show the first-order gift and start
 * a user-info refresh.
 */
package com.example.tripggroup.mian.hm;

import android.Manifest;
import android.app.Dialog;
import android.content.Loader;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.example.tripggroup.base.loader.BasePresenterLoader;
import com.example.tripggroup.base.loader.PresenterFactory;
import com.example.tripggroup.base.view.BaseActivity;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.common.view.ImageCycleView;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.mian.contract.MainContract;
import com.example.tripggroup.mian.model.HMAdviceInfo;
import com.example.tripggroup.mian.model.WuyouJifenModel;
import com.example.tripggroup.mian.presenter.MainPresenter;
import com.example.tripggroup.speech.event.InitSwitchEvent;
import com.example.tripggroup.web.GetAppUpdateUtil;
import com.example.tripggroup1.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class HMMainActivity extends BaseActivity<MainContract.MainViewInter, MainContract.MainPresenterInter> implements MainContract.MainViewInter, View.OnClickListener {

    /**
     * Every id must exist in activity_hm_main, because initEvent calls setOnClickListener on
     * findViewById's result with no null check; an id left here after its view is removed throws a
     * NullPointerException. A new clickable view needs its id added here and handled in the
     * presenter's onClick.
     */
    private static final int[] CLICK_IDS = {R.id.image_message, R.id.image_message_center, R.id.image_record, R.id.iv_cltx_chailv_data,
            R.id.iv_cltx_enterprise_saoyisao, R.id.iv_sign, R.id.ll_airport_service, R.id.ll_marquee_message, R.id.ll_meeting, R.id.ll_visa,
            R.id.receive, R.id.rel_approval, R.id.rel_approval_check, R.id.rel_bus, R.id.rel_car, R.id.rel_check, R.id.rel_clxc, R.id.rel_data,
            R.id.rel_food_new, R.id.rel_hotel, R.id.rel_inter, R.id.rel_kfzx, R.id.rel_manager, R.id.rel_mine, R.id.rel_plane, R.id.rel_record_fky,
            R.id.rel_shop_new, R.id.rel_train, R.id.rel_trip, R.id.rel_wipe, R.id.rl_food, R.id.rl_layout_main_anim_new_menu_chailv_baoxian,
            R.id.rl_layout_main_anim_new_menu_fuli_shop, R.id.rl_layout_main_anim_new_menu_jifen, R.id.rl_layout_main_anim_new_menu_meeting,
            R.id.rl_layout_main_anim_new_menu_plane_service, R.id.rl_layout_main_anim_new_menu_signment, R.id.rl_layout_main_anim_new_menu_travel,
            R.id.rl_layout_main_anim_new_menu_youlun, R.id.share_iv};
    /**
     * The grid shows these labels at positions 0 to 3, and that position is what
     * presenter.onItemClick receives, so reordering the array changes what each position means.
     */
    private static final String[] GRID = {"差旅申请", "差旅采购", "我的报销", "差旅数据"};

    /**
     * Views used by several methods are kept in fields; the rest are looked up on each use.
     */
    private ImageCycleView mBanner;
    private LinearLayout mCoupon;
    private LinearLayout mPointGoods;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hm_main);
    }

    @Override
    protected void init() {
        mBanner = findViewById(R.id.image_cycle_view);
        mCoupon = findViewById(R.id.ll_coupon);
        mPointGoods = findViewById(R.id.ll_point_goods);
        ((GridView) findViewById(R.id.gv_main)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, GRID));
    }

    @Override
    protected void initEvent() {
        // Each id registers this activity as listener, so onClick below receives all of them.
        for (int id : CLICK_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        ((GridView) findViewById(R.id.gv_main)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                presenter.onItemClick(parent, view, position, id);
            }
        });
        // The @Subscribe methods below receive events only from here until the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        presenter.getPointGoodsList();
        presenter.setTravelConfirm();
    }

    /**
     * The badges, travel id and invoice token are asked for each time the home shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LoginModel loginModel = SPUtils.getModel(this);
        // When no user is stored, nothing is requested and the badges keep their current
        // visibility.
        if (loginModel != null) {
            presenter.getMessageRed(loginModel.getId(), loginModel.getCompany_id());
            presenter.getTravelControlRed(loginModel.getUsername(), loginModel.getCompany_id());
            presenter.getEmployeeRed(loginModel.getCompany_id());
            presenter.getTravelId(loginModel.getId());
            // All five use the snapshot read above, which is read afresh on each resume.
            presenter.getToken(loginModel.getId(), loginModel.getUsername());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the activity while it is
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the id is passed, so the presenter tells by id which of CLICK_IDS was tapped.
        presenter.onClick(v.getId());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The presenter gets the same arrays, including the result of the
        // GetAppUpdateUtil.REQUEST_STORAGE request made in showPopWindow.
        presenter.permissionCallBack(requestCode, permissions, grantResults);
    }

    @Subscribe
    public void getNoticeListData(InitSwitchEvent.getNoticeListData event) {
        // Only the first notice's title is shown. An empty list leaves the marquee as it was;
        // hiding it is the job of NoNoticeListData.
        if (!event.getList().isEmpty()) {
            ((TextView) findViewById(R.id.tv_marquee)).setText(event.getList().get(0).getInformationTitle());
            findViewById(R.id.ll_marquee_message).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 首单赠送: the gift picture in a plain dialog, at its own size (the empty picture has none to
     * wait for); a tap closes it.
     */
    @Subscribe
    public void showFirstOrderDialogEvent(InitSwitchEvent.showFirstOrderDialogEvent event) {
        // A false show does nothing. A new dialog is created for each event, so two events open
        // two dialogs.
        if (event.show) {
            final Dialog dialog = new Dialog(this);
            ImageView image = new ImageView(this);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(image);
            // Glide loads asynchronously, so the dialog is shown at once and the picture appears
            // when it arrives.
            Glide.with(this).load(event.imageUrl).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(image);
            dialog.show();
        }
    }

    @Subscribe
    public void NoNoticeListData(InitSwitchEvent.NoNoticeListData event) {
        findViewById(R.id.ll_marquee_message).setVisibility(View.GONE);
    }

    @Subscribe
    public void GetUpdateUserInfoEvent(InitSwitchEvent.GetUpdateUserInfoEvent event) {
        // The stored user is read on each event; if none is stored, no refresh is requested.
        LoginModel loginModel = SPUtils.getModel(this);
        if (loginModel != null) {
            presenter.updateUserInfo(loginModel.getId());
        }
    }

    @Override
    public void setBannerViews(List<HMAdviceInfo> infoList, ImageCycleView.ImageCycleViewListener listener) {
        mBanner.setImageResources(infoList, listener);
    }

    /**
     * With day 3 and count 10 the text reads 已连续签到3天，累计签到10天.
     */
    @Override
    public void homeConfig(int day, int count) {
        ((TextView) findViewById(R.id.tv_sign_days)).setText("已连续签到" + day + "天，累计签到" + count + "天");
    }

    @Override
    public void hidecouponAlert() {
        mCoupon.setVisibility(View.GONE);
    }

    @Override
    public void couponInfoData(String count, List dataList) {
        // The number shown is dataList's size; two coupons start the text with 送您2张优惠券.
        StringBuilder text = new StringBuilder("送您" + dataList.size() + "张优惠券");
        for (Object item : dataList) {
            // Each item must be a Map, or the cast throws ClassCastException. A missing key prints
            // as "null", since StringBuilder.append(Object) writes null that way. For example,
            // {cardname: Voucher, limitmoney: 50, deductionrule: R, limittime: T} adds the line
            // "Voucher 50，R，T".
            Map coupon = (Map) item;
            text.append('\n').append(coupon.get("cardname")).append(' ').append(coupon.get("limitmoney"))
                    .append('，').append(coupon.get("deductionrule")).append('，').append(coupon.get("limittime"));
        }
        ((TextView) findViewById(R.id.tv_coupon)).setText(text);
        mCoupon.setVisibility(View.VISIBLE);
    }

    /**
     * path is the skin picture, or the folder it was saved in.
     */
    @Override
    public void setImgSkin(String path) {
        File file = new File(path);
        // listFiles returns null for a plain file, so a file path is decoded as given. A folder
        // with several files has no defined listing order, so any of them may be shown.
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            file = files[0];
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        // decodeFile returns null for an unreadable or non-image file; in that case the current
        // skin stays.
        if (bitmap != null) {
            ((ImageView) findViewById(R.id.iv_skin)).setImageBitmap(bitmap);
        }
    }

    @Override
    public void setTripConfirm(String tripNo, String adultNum, String price) {
        TextView trip = findViewById(R.id.tv_trip_confirm);
        // For tripNo T1, adultNum 2 and price 300 this shows 行程单T1待确认：成人2人，¥300.
        trip.setText("行程单" + tripNo + "待确认：成人" + adultNum + "人，¥" + price);
        trip.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPointGoods(List<WuyouJifenModel> goodsList) {
        // Old rows are removed first, so repeated calls replace the list instead of adding to it.
        mPointGoods.removeAllViews();
        for (WuyouJifenModel goods : goodsList) {
            // Inflating with the parent and attachToRoot false gives the row the container's
            // layout params; addView attaches it below.
            TextView item = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, mPointGoods, false);
            item.setText(goods.getJifenTitle() + "  " + goods.getJifenNum() + "积分");
            mPointGoods.addView(item);
        }
        // An empty list still shows the section, just with no rows.
        mPointGoods.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPointGoodsFaile() {
        mPointGoods.setVisibility(View.GONE);
    }

    /**
     * Each badge pair sets one red-dot view to VISIBLE on success and to GONE on failure.
     */
    @Override
    public void updateMessageRedSuccessDrawable() {
        findViewById(R.id.v_message_red).setVisibility(View.VISIBLE);
    }

    @Override
    public void updateMessageRedFailDrawable() {
        findViewById(R.id.v_message_red).setVisibility(View.GONE);
    }

    @Override
    public void updateTravelControlRedSuccessDrawable() {
        findViewById(R.id.v_travel_red).setVisibility(View.VISIBLE);
    }

    @Override
    public void updateTravelControlRedFailDrawable() {
        findViewById(R.id.v_travel_red).setVisibility(View.GONE);
    }

    @Override
    public void updateEmployeeRedSuccessDrawable() {
        findViewById(R.id.v_employee_red).setVisibility(View.VISIBLE);
    }

    @Override
    public void updateEmployeeRedFailDrawable() {
        findViewById(R.id.v_employee_red).setVisibility(View.GONE);
    }

    /**
     * 版本更新弹窗: the presenter fills its text; "立即更新" asks for the storage permission.
     */
    @Override
    public void showPopWindow(String status) {
        // A new dialog is made on each call. Its views are looked up in the dialog, not in the
        // activity, after setContentView inflates dialog_update.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_update);
        presenter.handleLogic(dialog.findViewById(R.id.btn_update), (TextView) dialog.findViewById(R.id.tv_update_content),
                (TextView) dialog.findViewById(R.id.tv_update_title), (ImageView) dialog.findViewById(R.id.iv_update));
        // This listener is set after handleLogic, so it replaces any click listener that
        // handleLogic may have put on the button.
        dialog.findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The answer arrives in onRequestPermissionsResult under
                // GetAppUpdateUtil.REQUEST_STORAGE and is passed on to the presenter.
                ActivityCompat.requestPermissions(HMMainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, GetAppUpdateUtil.REQUEST_STORAGE);
            }
        });
        dialog.show();
    }

    @Override
    public Loader<MainContract.MainPresenterInter> onCreateLoader(int id, Bundle args) {
        // The factory builds a MainPresenter with this activity as its view.
        return new BasePresenterLoader<MainContract.MainPresenterInter>(this, new PresenterFactory<MainContract.MainPresenterInter>() {
            @Override
            public MainPresenter create() {
                return new MainPresenter(HMMainActivity.this);
            }
        });
    }
}
