/*
 * Builds a two-button alert that shows the caller's explanation text and either sends the user to
 * this app's system details page, where permissions can be granted, or closes.
 */
package com.example.tripggroup.mian.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限说明: why a permission is needed, with a way to the app's settings to turn it on.
 */
public class PermissionConfirmDialog extends AlertDialog {

    public PermissionConfirmDialog(Context context, String message, final Activity activity, String type) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, "去设置", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The package scheme with the activity's own package name opens the settings
                // screen on this app's page rather than on a general list.
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });
    }
}
