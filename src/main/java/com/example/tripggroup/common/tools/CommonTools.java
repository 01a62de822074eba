package com.example.tripggroup.common.tools;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 通用工具
 */
public class CommonTools {

    /**
     * The app's version name, "" when it cannot be read.
     */
    public static String getCurrentVersion(Context context) {
        try {
            // Reads the app's own package with flags 0; only versionName is used.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
