package com.example.tripggroup.welcome.servier;

import android.app.IntentService;
import android.content.Intent;

import com.example.tripggroup.common.tools.InternetRequest;
import com.example.tripggroup.common.tools.SPUtils;

import java.io.File;

/**
 * 启动广告下载: saves the media under the last part of its address, then stores its path under
 * the key given as "adfilePath".
 */
public class ADIntentService extends IntentService {

    public ADIntentService() {
        super("ADIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("downUrl");
        // The file name is the text after the last "/", so "a/b/c.jpg" gives "c.jpg". An address
        // with no "/" keeps its whole text, since lastIndexOf returns -1.
        File file = new File(new File(getFilesDir(), "ad"), url.substring(url.lastIndexOf("/") + 1));
        // The path is stored only after a successful download. A failed one leaves the key with
        // its earlier value.
        if (InternetRequest.download(url, file)) {
            SPUtils.put(this, intent.getStringExtra("adfilePath"), file.getPath());
        }
    }
}
