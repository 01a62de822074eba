/*
 * Sign-card web page screen. The static helper starts it with 签卡 in the enterTitle extra, which
 * the WebView base shows as the title, and the page address comes from configuration.
 */
package com.example.tripggroup.signcard.view;

import android.content.Context;
import android.content.Intent;

import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.vue.view.VueRouteViewActivity;

/**
 * 签卡 H5 页面
 */
public class CheckWorkMainActivity extends VueRouteViewActivity {

    public static void openCheckWorkMainActivity(Context context) {
        context.startActivity(new Intent(context, CheckWorkMainActivity.class).putExtra("enterTitle", "签卡"));
    }

    @Override
    protected String startUrl() {
        return URLConfig.CheckWork;
    }
}
