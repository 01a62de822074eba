package com.example.tripggroup.vue;

/**
 * 版本配置: mAppType picks the edition; this build is the enterprise edition (5).
 */
public class ConfigTag {

    public static int mAppType = 5;
}
