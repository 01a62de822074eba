package com.example.tripggroup.login.utils;

import android.content.Context;

/**
 * 登录用户相关工具
 */
public class LoginUtils {

    /**
     * The app's name as the launcher shows it.
     */
    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }
}
