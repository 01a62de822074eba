/*
 * Shows a short toast through the application instance, so callers need no context of their own.
 */
package com.example.tripggroup.common.toast;

import android.widget.Toast;

import com.example.tripggroup.base.app.App;

/**
 * 提示
 */
public class ToaskUtils {

    public static void showToast(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
