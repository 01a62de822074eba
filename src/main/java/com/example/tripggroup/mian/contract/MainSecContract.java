/*
 * Declares view, presenter and interactor roles for a second screen. The view supplies a Context
 * and simple feedback. The presenter takes list taps and pull-to-refresh or load-more calls, each
 * with the RefreshLayout that triggered it. The interactor declares no methods.
 */
package com.example.tripggroup.mian.contract;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 差旅采购
 */
public interface MainSecContract {

    interface MainSecViewInter {
        Context getInstance();

        void jumpAnim();

        void showToast(String msg);

        void dismissButtonDialog();
    }

    interface MainSecPresenterInter {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);

        void onRefreshImpl(RefreshLayout refreshLayout);

        void onLoadImpl(RefreshLayout refreshLayout);

        void Cancle();
    }

    interface MainSecInteractorInter {
    }
}
