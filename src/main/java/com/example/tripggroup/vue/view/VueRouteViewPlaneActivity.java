package com.example.tripggroup.vue.view;

/**
 * H5 页面, opened from the Plane entries.
 */
public class VueRouteViewPlaneActivity extends VueRouteViewActivity {
}
