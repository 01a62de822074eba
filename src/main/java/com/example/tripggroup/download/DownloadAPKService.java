package com.example.tripggroup.download;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;

import com.example.tripggroup.common.tools.InternetRequest;
import com.example.tripggroup.common.tools.SPUtils;

import java.io.File;

/**
 * 下载新版本: downloads the APK that the last update check named into the app's download folder.
 */
public class DownloadAPKService extends IntentService {

    public DownloadAPKService() {
        super("DownloadAPKService");
    }

    /**
     * The APK address comes from apkUrl, which the last update check stored. Without one the
     * default is "", and nothing is fetched.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        String url = (String) SPUtils.get(this, "apkUrl", "");
        if (!url.isEmpty()) {
            // Every run saves to the same file, update.apk, in the app's external downloads
            // folder.
            InternetRequest.download(url, new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk"));
        }
    }
}
