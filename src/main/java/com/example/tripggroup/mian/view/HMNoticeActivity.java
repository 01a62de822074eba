package com.example.tripggroup.mian.view;

import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.vue.view.VueRouteViewActivity;

/**
 * 通告详情 H5 页面, opened with the notice's "contentId" and the user's "username".
 */
public class HMNoticeActivity extends VueRouteViewActivity {

    @Override
    protected String startUrl() {
        // Extras are appended without URL encoding, and a missing extra becomes the literal text
        // "null" in the URL.
        return URLConfig.noticeUrl + "?contentId=" + getIntent().getStringExtra("contentId") + "&username=" + getIntent().getStringExtra("username");
    }
}
