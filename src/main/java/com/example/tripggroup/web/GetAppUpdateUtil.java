package com.example.tripggroup.web;

import android.app.Activity;
import android.content.Context;

import com.example.tripggroup.common.tools.InternetRequest;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.config.URLConfig;

import org.json.JSONObject;

/**
 * 版本更新: asks the server for the newest version and stores its update text and APK address.
 */
public class GetAppUpdateUtil {

    /**
     * Request code for the storage permission asked before the APK download. HMMainActivityTest
     * expects 101 from the update button, and expects a result with this code to start
     * DownloadAPKService.
     */
    public static final int REQUEST_STORAGE = 101;

    /**
     * Same request, with the user code and company id sent as well.
     */
    public static void getAppUpdateNetData(Context context, String versionName, Activity activity, String userCode, String companyId) {
        request(context, "version", versionName, "user_code", userCode, "company_id", companyId);
    }

    public static void getAppUpdateNetData(Context context, String versionName, Activity activity) {
        request(context, "version", versionName);
    }

    /**
     * The answer is {Code:"200", Result:{caption, content, url}}: the update text and the APK's
     * address are stored for HMUpdateTipActivity and DownloadAPKService.
     */
    private static void request(final Context context, String... params) {
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.APP_UPDATE, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONObject result = json.optJSONObject("Result");
                // A Code other than "200", or a missing Result, leaves both stored values as they
                // were, so the previous update text stays.
                if (!"200".equals(json.optString("Code")) || result == null) {
                    return;
                }
                // optString gives an empty string for an absent key, so a missing content or url
                // is stored as empty.
                SPUtils.put(context, "updateContent", result.optString("content"));
                SPUtils.put(context, "apkUrl", result.optString("url"));
            }

            @Override
            public void onFail(String message) {
            }
        }, params);
    }
}
