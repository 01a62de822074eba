package com.example.tripggroup.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import com.example.tripggroup.common.tools.CommonTools;
import com.example.tripggroup.common.tools.InternetRequest;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.common.view.ButtonsDialog;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.mian.contract.MainContract;

import org.json.JSONObject;

/**
 * 版本更新: asks the server for the newest version and offers the download when it is newer.
 */
public class GetAppUpdateUtil {

    public static final int REQUEST_STORAGE = 101;

    public static void getAppUpdateNetData(Context context, String versionName, Activity activity, String userCode, String companyId) {
        request(context, activity, "version", versionName, "user_code", userCode, "company_id", companyId);
    }

    public static void getAppUpdateNetData(Context context, String versionName, Activity activity) {
        request(context, activity, "version", versionName);
    }

    /**
     * The answer is {Code:"200", Result:{caption, content, url}}: the update text and the APK's
     * address are stored for HMUpdateTipActivity and DownloadAPKService.
     */
    private static void request(final Context context, final Activity activity, String... params) {
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.APP_UPDATE, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONObject result = json.optJSONObject("Result");
                if (!"200".equals(json.optString("Code")) || result == null) {
                    return;
                }
                String caption = result.optString("caption");
                SPUtils.put(context, "updateContent", result.optString("content"));
                SPUtils.put(context, "apkUrl", result.optString("url"));
                // The home screen shows its own update pop-up.
                if (isNewer(caption, CommonTools.getCurrentVersion(context)) && !activity.isFinishing() && !(activity instanceof MainContract.MainViewInter)) {
                    new ButtonsDialog(activity, "发现新版本 " + caption + "\n" + result.optString("content"), true, new ButtonsDialog.SubmitListener() {
                        @Override
                        public void setSubmitListener(String data) {
                            if ("enter".equals(data)) {
                                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
                            }
                        }
                    }).show();
                }
            }

            @Override
            public void onFail(String message) {
            }
        }, params);
    }

    /**
     * Whether version a ("x.y.z") is above version b, part by part.
     */
    static boolean isNewer(String a, String b) {
        String[] newer = a.split("\\.");
        String[] older = b.split("\\.");
        for (int i = 0; i < Math.max(newer.length, older.length); i++) {
            int n = i < newer.length ? parse(newer[i]) : 0;
            int o = i < older.length ? parse(older[i]) : 0;
            if (n != o) {
                return n > o;
            }
        }
        return false;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
