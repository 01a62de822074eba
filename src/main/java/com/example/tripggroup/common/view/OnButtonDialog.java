/*
 * Holds the callback a one-button dialog uses to report its button.
 */
package com.example.tripggroup.common.view;

/**
 * 单按钮弹窗
 */
public interface OnButtonDialog {

    interface OneSubmitListener {
        void setSubmitListener(String data);
    }
}
