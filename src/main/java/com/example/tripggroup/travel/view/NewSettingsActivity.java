/*
 * Opens the system settings web page by giving the shared WebView screen its configured address.
 */
package com.example.tripggroup.travel.view;

import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.vue.view.VueRouteViewActivity;

/**
 * 系统设置 H5 页面
 */
public class NewSettingsActivity extends VueRouteViewActivity {

    @Override
    protected String startUrl() {
        return URLConfig.Settings;
    }
}
