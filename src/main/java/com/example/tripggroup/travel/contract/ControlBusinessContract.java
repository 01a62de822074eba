package com.example.tripggroup.travel.contract;

/**
 * 差旅管控的请求回调
 */
public interface ControlBusinessContract {

    interface ControlListener {
        void onEmployeeRedSuccess(String userId);

        void onEmployeeRedFaild(String userId);

        void onApproveRedSuccess(String userId);

        void onApproveRedFaild(String userId);
    }

    interface MineListener {
        void onAccountMoneySuccess(String money, String isOpen);

        void onAccountMoneyFaild(String money, String showMoneyStatus);
    }
}
