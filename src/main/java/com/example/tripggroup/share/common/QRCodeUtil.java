/*
 * Renders text into a square QR code bitmap with ZXing and can draw a logo over its centre. The
 * highest error correction level lets the code still scan with its middle covered by the logo.
 */
package com.example.tripggroup.share.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码
 */
public class QRCodeUtil {

    /**
     * A size x size QR code of the content, with the logo drawn in the middle at logoScale of the
     * width; null when the content cannot be encoded.
     */
    public static Bitmap createQRCodeBitmap(String content, int size, Bitmap logo, float logoScale) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A one-module quiet zone instead of ZXing's wider default leaves more of the square for
        // the code itself.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // Pixels are stored one int each in row-major order at index y * size + x, so for size 3
        // the point (2,1) lands at index 5.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            // A bitmap created from a pixel array is immutable, so a mutable copy is needed before
            // a Canvas may draw on it.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // With size 300 and logoScale 0.2, the logo is 60 px wide and starts at (300 - 60) / 2
            // = 120 on both axes.
            int logoSize = (int) (size * logoScale);
            int left = (size - logoSize) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        }
        return bitmap;
    }
}
