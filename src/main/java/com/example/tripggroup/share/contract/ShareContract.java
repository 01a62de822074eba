/*
 * Declares both sides of the share screen. The view gives its presenter a context, toasts and a
 * two-button dialog, and the presenter gives the view click handling, image saving and filling of
 * the QR code, hint and coupon views.
 */
package com.example.tripggroup.share.contract;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tripggroup.common.view.ButtonsDialog;

/**
 * 分享
 */
public interface ShareContract {

    interface ShareViewInter {
        Context getInstance();

        void showToast(String msg);

        void showTwoButtonDialog(String message, boolean flag, ButtonsDialog.SubmitListener listener);

        void dismissButtonDialog();
    }

    interface SharePresenterInter {
        void onClick(View view);

        void saveImageToPhotos(Context context, Bitmap bmp);

        void initData(ImageView qrcode_img, TextView hint, TextView coupon, boolean flag, String user_code, String user_name);
    }
}
