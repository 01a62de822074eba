package com.example.tripggroup.travel.contract;

import android.content.Context;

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

        void getEmployeeRed(String userId);

        void getApproveRed(String userId, String companyId);
    }

    interface ControlInteractorInter {
        void getEmployeeRed(Context context, String companyId, ControlBusinessContract.ControlListener listener);

        void getApproveRed(Context context, String userName, String companyId, ControlBusinessContract.ControlListener listener);
    }
}
