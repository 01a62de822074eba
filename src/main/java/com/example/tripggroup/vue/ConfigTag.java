package com.example.tripggroup.vue;

/**
 * 版本配置: mAppType picks the edition; this build is the enterprise edition (5).
 */
public class ConfigTag {

    /**
     * Public and mutable, so any code can switch the edition at run time.
     */
    public static int mAppType = 5;

    /**
     * 升级提示: 1 is the offline edition's offer to move to the online-signing edition.
     */
    public static String getSignTip(int type) {
        // Every other type gets "".
        return type == 1 ? "升级为在线签约版，即可使用全部企业差旅功能" : "";
    }
}
