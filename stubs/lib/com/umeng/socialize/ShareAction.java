/*
 * Stand-in for the Umeng share SDK's share call (the SDK is not served): hands the link to the
 * platform's app with an ACTION_SEND intent.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(platform.getPackageName());
        intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, web.getDescription() + "\n" + web.getUrl());
        activity.startActivity(intent);
    }
}
