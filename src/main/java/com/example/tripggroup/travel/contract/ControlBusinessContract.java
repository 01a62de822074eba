/*
 * Callback pair for the travel-control requests: one listener for the two red-dot counts and one
 * for the account balance, each with a success and a failure method.
 */
package com.example.tripggroup.travel.contract;

/**
 * 差旅管控的请求回调
 */
public interface ControlBusinessContract {

    interface ControlListener {
        void onEmployeeRedSuccess(String data);

        void onEmployeeRedFaild(String data);

        void onApproveRedSuccess(String data);

        void onApproveRedFaild(String data);
    }

    interface MineListener {
        void onAccountMoneySuccess(String money, String isOpen);

        void onAccountMoneyFaild(String money, String showMoneyStatus);
    }
}
