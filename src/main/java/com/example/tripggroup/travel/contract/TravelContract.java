/*
 * Declares the view, presenter and interactor roles for the travel-control, order, mine and
 * service-protocol screens. Views expose a context and screen updates, and presenters take clicks
 * by view id and start loads. Interactors run the requests and report through
 * ControlBusinessContract or LoginBusinessContract listeners, whose counts and balance match the
 * views' update methods.
 */
package com.example.tripggroup.travel.contract;

import android.content.Context;

import com.example.tripggroup.login.contract.LoginBusinessContract;

/**
 * 差旅管控
 */
public interface TravelContract {

    interface ControlViewInter {
        Context getInstance();

        void jumpAnim();

        void updateEmployeeRedSuccessDrawable(String data);

        void updateEmployeeRedFailDrawable(String data);

        void updateApproveRedSuccessDrawable(String data);

        void updateApproveRedFailDrawable(String data);
    }

    interface ControlPresenterInter {
        void OnClick(int id);

        void getEmployeeRed(String companyId);

        /**
         * Unlike the employee count, the approval count also needs the user name.
         */
        void getApproveRed(String userName, String companyId);
    }

    interface ControlInteractorInter {
        void getEmployeeRed(Context context, String companyId, ControlBusinessContract.ControlListener listener);

        void getApproveRed(Context context, String userName, String companyId, ControlBusinessContract.ControlListener listener);

        /**
         * Balance loading is declared here, next to the red-dot requests, and not on
         * MineInteractorInter.
         */
        void getAccountMoney(Context context, String loginUserId, String corpToken, ControlBusinessContract.MineListener listener);
    }

    interface OrderViewInter {
        Context getInstance();

        void jumpAnim();

        void showMakeCallDialog(String phone);

        void dismissButtonDialog();
    }

    interface OrderPresenterInter {
        void OnClick(int clickId);

        void Cancle();
    }

    interface MineViewInter {
        Context getInstance();

        void jumpAnim();

        void updateAccountMonneySuccessDrawable(String money, String isOpen);

        void updateAccountMonneyFaildDrawable(String money, String showMoneyStatus);
    }

    interface MinePresenterInter {
        void OnClick(int type);

        void getAccountMoney(String loginUserId, String corpToken);
    }

    /**
     * Declares no methods.
     */
    interface MineInteractorInter {
    }

    interface ServiceProtocolViewInter {
        void showProgressDialog();

        void dismissProgressDialog();
    }

    interface ServiceProtocolPresenterInter {
        void serviceProtocol(Context context, String signName);
    }

    interface ServiceProtocolInteractorInter {
        /**
         * Results come back through the login module's ServiceProtocolListener, not through a
         * travel listener.
         */
        void serviceProtocol(Context context, String signName, LoginBusinessContract.ServiceProtocolListener listener);
    }
}
