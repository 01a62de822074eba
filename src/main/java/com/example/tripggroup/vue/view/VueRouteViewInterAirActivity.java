package com.example.tripggroup.vue.view;

/**
 * H5 页面, opened from the InterAir entries.
 */
public class VueRouteViewInterAirActivity extends VueRouteViewActivity {
}
