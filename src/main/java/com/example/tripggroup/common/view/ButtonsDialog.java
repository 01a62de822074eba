/*
 * Alert dialog with a message and two buttons, each reporting the choice to one listener as a
 * string. The flag decides whether back can dismiss it, which calls neither button's callback.
 */
package com.example.tripggroup.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 两个按钮的弹窗: "确定" reports "enter", "取消" reports "cancel".
 */
public class ButtonsDialog extends AlertDialog {

    public interface SubmitListener {
        void setSubmitListener(String data);
    }

    public ButtonsDialog(Context context, String message, boolean cancelable, final SubmitListener listener) {
        super(context);
        setMessage(message);
        setCancelable(cancelable);
        // Pressing either button also closes the dialog, as AlertDialog buttons do; listener must
        // be non-null by then.
        setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.setSubmitListener("enter");
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.setSubmitListener("cancel");
            }
        });
    }
}
