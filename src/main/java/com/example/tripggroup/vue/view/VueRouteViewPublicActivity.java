package com.example.tripggroup.vue.view;

/**
 * H5 页面, opened from the Public entries.
 */
public class VueRouteViewPublicActivity extends VueRouteViewActivity {
}
