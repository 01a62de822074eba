/*
 * Shows the daily share poster page by giving the shared WebView screen its configured address,
 * which it loads on creation.
 */
package com.example.tripggroup.mian.view;

import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.vue.view.VueRouteViewActivity;

/**
 * 每日分享 海报 H5 页面
 */
public class PosterRecommendActivity extends VueRouteViewActivity {

    @Override
    protected String startUrl() {
        return URLConfig.posterUrl;
    }
}
