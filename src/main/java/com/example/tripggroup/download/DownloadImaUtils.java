/*
 * Builds a file path under the app's data directory from the package name and the type suffix,
 * then downloads the image there on a new thread. On success it posts the file's path to the
 * registered listener through a Handler on the main looper. The listener field is read when the
 * posted task runs, so a listener set or replaced before then is the one that receives the path.
 */
package com.example.tripggroup.download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.example.tripggroup.common.tools.InternetRequest;

import java.io.File;

/**
 * 首页皮肤下载: saves the picture into <data dir>/icon2/icon and reports its path.
 */
public class DownloadImaUtils {

    public interface getBitmap {
        void setBitmap(String bitmapUrl);
    }

    private getBitmap listener;

    public void setGetBitmap(getBitmap listener) {
        this.listener = listener;
    }

    /**
     * Downloads off the main thread; the path reaches the listener on the main thread.
     */
    public void getFileImg(Context context, final String imgUrl, String type) {
        // For type "1" the file is named skin1 inside the icon folder; the same type always
        // overwrites the same file.
        final File file = new File(Environment.getDataDirectory() + "/data/" + context.getPackageName() + "/icon2/icon", "skin" + type);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Nothing is posted when download returns false, so the listener hears nothing on
                // failure.
                if (InternetRequest.download(imgUrl, file)) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.setBitmap(file.getPath());
                            }
                        }
                    });
                }
            }
        }).start();
    }
}
