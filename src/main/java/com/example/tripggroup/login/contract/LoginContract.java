/*
 * Declares the login interactor, whose getPermission reports its outcome through a LoginListener.
 */
package com.example.tripggroup.login.contract;

import android.content.Context;

/**
 * 登录
 */
public interface LoginContract {

    interface LoginInteractorInter {
        void getPermission(Context context, String userId, String userName, String type, LoginBusinessContract.LoginListener listener);
    }
}
