/*
 * Shares web links through the Umeng social SDK and checks whether the WeChat or QQ app is
 * installed by asking the package manager for its package. getInstance hands out one lazily built
 * object.
 */
package com.example.tripggroup.common.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享
 */
public class UShareUtils {

    private static UShareUtils instance;

    public static UShareUtils getInstance(Context context) {
        // Created on the first call; the context argument is not kept or used.
        if (instance == null) {
            instance = new UShareUtils();
        }
        return instance;
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Context context, String packageName) {
        // Any package info found counts as installed; only NameNotFoundException gives false.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shares a link page with its title and text to the platform (the stand-in SDK sends no
     * thumbnail, so icon is not used).
     */
    public void setWeb(String url, String title, String text, int icon, SHARE_MEDIA platform, Activity activity) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        // The share action is tied to the given activity and sends the web card to the single
        // platform passed in.
        new ShareAction(activity).setPlatform(platform).withMedia(web).share();
    }
}
