package com.example.tripggroup.vue.view;

/**
 * 在线签约 H5 页面
 */
public class ESignViewActivity extends VueRouteViewActivity {
}
