package com.example.tripggroup.vue.view;

/**
 * H5 页面, opened from the Shop entries.
 */
public class VueRouteViewShopActivity extends VueRouteViewActivity {
}
