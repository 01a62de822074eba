/*
 * Encodes bytes as one Base64 line; NO_WRAP leaves out line breaks.
 */
package com.example.tripggroup.common.tools;

/**
 * Base64 编码
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
