package com.example.tripggroup.vue.view;

/**
 * H5 页面, opened from the Hotel entries.
 */
public class VueRouteViewHotelActivity extends VueRouteViewActivity {
}
