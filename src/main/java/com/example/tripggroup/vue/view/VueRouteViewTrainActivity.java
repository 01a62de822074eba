package com.example.tripggroup.vue.view;

/**
 * H5 页面, opened from the Train entries.
 */
public class VueRouteViewTrainActivity extends VueRouteViewActivity {
}
