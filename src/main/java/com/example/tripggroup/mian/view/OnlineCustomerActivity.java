/*
 * Opens the online customer service page by giving the shared WebView screen its configured
 * address.
 */
package com.example.tripggroup.mian.view;

import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.vue.view.VueRouteViewActivity;

/**
 * 在线客服 H5 页面
 */
public class OnlineCustomerActivity extends VueRouteViewActivity {

    @Override
    protected String startUrl() {
        return URLConfig.onlineCustomerUrl;
    }
}
