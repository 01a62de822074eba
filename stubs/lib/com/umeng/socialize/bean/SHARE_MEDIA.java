/*
 * Stand-in for the Umeng share SDK's platform list (the SDK is not served): each platform names the
 * app that receives the share.
 */
package com.umeng.socialize.bean;

/**
 * Only three platforms are listed. Umeng's SHARE_MEDIA lists many more, such as SINA and QZONE.
 */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
