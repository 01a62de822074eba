/*
 * DialogFragment whose alert names the feature the user has no permission for, with one button
 * labelled buttonText. Pressing that button reports the label to the listener when one is set.
 */
package com.example.tripggroup.common.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * 无权限提示: names the feature the user has no permission for, with one button.
 */
public class PermissionsControlDialog extends DialogFragment {

    private final Context context;
    private final String buttonText;
    private final String feature;
    private OnButtonDialog.OneSubmitListener listener;

    public PermissionsControlDialog(Context context, String buttonText, String feature) {
        this.context = context;
        this.buttonText = buttonText;
        this.feature = feature;
    }

    public void setOneSubmitListener(OnButtonDialog.OneSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The alert is built from the context given to the constructor, not from the fragment's
        // own activity.
        return new AlertDialog.Builder(context)
                .setMessage("您暂无“" + feature + "”的使用权限，请联系企业管理员开通")
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener may be set late or never; without one a press only closes
                        // the dialog.
                        if (listener != null) {
                            listener.setSubmitListener(buttonText);
                        }
                    }
                })
                .create();
    }
}
