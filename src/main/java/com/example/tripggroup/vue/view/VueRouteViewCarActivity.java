package com.example.tripggroup.vue.view;

/**
 * H5 页面, opened from the Car entries.
 */
public class VueRouteViewCarActivity extends VueRouteViewActivity {
}
