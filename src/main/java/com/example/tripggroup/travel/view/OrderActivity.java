/*
 * Order-centre screen. It forwards taps on six entries to the presenter by view id and offers a
 * dialog to phone the service line for bookings not yet available. Confirming opens the dialler
 * with the number filled in, and any other choice hands back to the presenter's Cancle.
 */
package com.example.tripggroup.travel.view;

import android.content.Intent;
import android.content.Loader;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.example.tripggroup.base.loader.BasePresenterLoader;
import com.example.tripggroup.base.loader.PresenterFactory;
import com.example.tripggroup.base.view.BaseActivity;
import com.example.tripggroup.common.view.ButtonsDialog;
import com.example.tripggroup.travel.contract.TravelContract;
import com.example.tripggroup.travel.presenter.OrderPresenter;
import com.example.tripggroup1.R;

/**
 * 订单中心
 */
public class OrderActivity extends BaseActivity<TravelContract.OrderViewInter, TravelContract.OrderPresenterInter> implements TravelContract.OrderViewInter, View.OnClickListener {

    /**
     * initEvent looks up each id and gives it this listener, so every id has to exist in
     * activity_order.
     */
    private static final int[] CLICK_IDS = {R.id.commonorders, R.id.rel_airplane_order, R.id.rel_hotel_order, R.id.rel_train_order,
            R.id.rel_car_order, R.id.enter_plane};

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order);
        setTitle(getIntent().getStringExtra("enterTitle"));
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initEvent() {
        for (int id : CLICK_IDS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        presenter.OnClick(v.getId());
    }

    /**
     * 拨打客服电话: the service number when phone is null.
     */
    @Override
    public void showMakeCallDialog(String phone) {
        // A null phone falls back to the service_phone string resource, while an empty string is
        // kept and gives a bare tel: link.
        final String number = phone == null ? getString(R.string.service_phone) : phone;
        showTwoButtonDialog("暂未开通此业务，是否拨打客服电话 " + number + " 预订？", true, new ButtonsDialog.SubmitListener() {
            @Override
            public void setSubmitListener(String data) {
                // Only data "enter" dials, and every other value, including null, goes to the
                // presenter's Cancle.
                if ("enter".equals(data)) {
                    // ACTION_DIAL only opens the dialler with the number filled in, so no call
                    // permission is needed and the user still places the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
                } else {
                    presenter.Cancle();
                }
            }
        });
    }

    @Override
    public Loader<TravelContract.OrderPresenterInter> onCreateLoader(int id, Bundle args) {
        return new BasePresenterLoader<TravelContract.OrderPresenterInter>(this, new PresenterFactory<TravelContract.OrderPresenterInter>() {
            @Override
            public OrderPresenter create() {
                return new OrderPresenter(OrderActivity.this);
            }
        });
    }
}
