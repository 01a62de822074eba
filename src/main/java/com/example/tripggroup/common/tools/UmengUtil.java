/*
 * Forwards to Umeng analytics: a named event on create, and page start and end on resume and
 * pause. The context is passed only with the event call.
 */
package com.example.tripggroup.common.tools;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟页面统计
 */
public class UmengUtil {

    public static void onCreateEventStatistics(Context context, String title) {
        MobclickAgent.onEvent(context, title);
    }

    public static void onReumeEventStatistics(Context context, String title) {
        MobclickAgent.onPageStart(title);
    }

    public static void onPauseEventStatistics(Context context, String title) {
        MobclickAgent.onPageEnd(title);
    }
}
