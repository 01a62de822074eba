/*
 * Helpers around the logged-in user: reading the app label, checking gesture-password settings,
 * and fetching and caching the profile and permissions. updateUserInfo posts to the user-info
 * endpoint. On a reply that has Result, it saves the profile through SPUtils and hands Result to
 * parsePermissionList, which stores the granted module ids and a per-user JSON map of upgrade
 * prompts. getSignVersion later reads one entry of that map. Both build the key "signVersion" +
 * userId + userName, so they must stay in step.
 */
package com.example.tripggroup.login.utils;

import android.app.Activity;
import android.content.Context;

import com.example.tripggroup.common.tools.InternetRequest;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.model.GestureModel;
import com.example.tripggroup.login.model.LoginModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * Whether the account has turned its gesture password on.
     */
    public static boolean isOpenGesture(String accountName, List<GestureModel> gestures) {
        // Returns true at the first open entry for this account; an account listed several times
        // counts if any of its entries is open.
        for (GestureModel gesture : gestures) {
            if (gesture.getAccount().equals(accountName) && gesture.isOpen()) {
                return true;
            }
        }
        return false;
    }

    /**
     * "text#button" of the upgrade offered for a module the user is not granted, or "".
     */
    public static String getSignVersion(Context context, String userName, String userId, String key) {
        try {
            // Falls back to "{}" when nothing is stored, so an unknown user gives "", as does a
            // key missing from the map. Example: stored {"12":"Upgrade#Go"} and key "12" give
            // "Upgrade#Go".
            return new JSONObject((String) SPUtils.get(context, "signVersion" + userId + userName, "{}")).optString(key);
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Stores the user's permissions: the granted module ids of optionsList, and the upgrade text
     * and button of each module in signVersionList.
     */
    public static void parsePermissionList(Context context, String userId, String userName, JSONObject result) {
        // Each part runs only if its array is present, so a reply without optionsList leaves the
        // stored switch list untouched.
        JSONArray options = result.optJSONArray("optionsList");
        if (options != null) {
            List<String> switchList = new ArrayList<>();
            for (int i = 0; i < options.length(); i++) {
                // Ids keep the server's order; duplicates are not removed.
                switchList.add(options.optJSONObject(i).optString("id"));
            }
            SPUtils.saveSwitchListData(context, userId, userName, switchList);
        }
        JSONArray signs = result.optJSONArray("signVersionList");
        if (signs != null) {
            JSONObject versions = new JSONObject();
            try {
                for (int i = 0; i < signs.length(); i++) {
                    JSONObject sign = signs.optJSONObject(i);
                    // A repeated id overwrites its earlier entry, so the last one wins. An entry
                    // with id 7, text A and button B is stored as "7" -> "A#B".
                    versions.put(sign.optString("id"), sign.optString("text") + "#" + sign.optString("button"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Entries added before any exception are still saved, as a JSON string that
            // getSignVersion parses back.
            SPUtils.put(context, "signVersion" + userId + userName, versions.toString());
        }
    }

    /**
     * Refreshes the stored user and permissions from the server.
     */
    public static void updateUserInfo(final Context context, Activity activity, String userCode, final String userId, final String userName, int type) {
        InternetRequest.postJson(context, URLConfig.tgApiServer + URLConfig.USER_INFO, new InternetRequest.JsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONObject result = json.optJSONObject("Result");
                // A reply without Result changes nothing stored.
                if (result == null) {
                    return;
                }
                JSONObject data = result.optJSONObject("data");
                if (data != null) {
                    // The profile is written twice: once as the LoginModel and once as raw JSON
                    // under "userinfo".
                    SPUtils.putModel(context, LoginModel.saveLogoUrlUserMsg(context, data));
                    SPUtils.put(context, "userinfo", data.toString());
                }
                // Permissions are parsed even when data is missing.
                parsePermissionList(context, userId, userName, result);
            }

            // Failures are ignored, so the cached profile and permissions stay as they were.
            @Override
            public void onFail(String message) {
            }
        }, "user_code", userCode, "user_id", userId, "user_name", userName, "type", String.valueOf(type));
    }
}
