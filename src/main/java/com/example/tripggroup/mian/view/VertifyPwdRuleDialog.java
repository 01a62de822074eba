package com.example.tripggroup.mian.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 升级提示: shows the text of a module the user can upgrade to, with the given button.
 */
public class VertifyPwdRuleDialog extends AlertDialog {

    /**
     * Only the text and the button label are used. The activity and type are not read.
     */
    public VertifyPwdRuleDialog(Context context, Activity activity, String text, String button, String type) {
        super(context);
        setMessage(text);
        // The single button only closes the dialog and starts nothing.
        setButton(BUTTON_POSITIVE, button, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });
    }
}
