/*
 * Opens a car H5 page in the route web screen, with mode picking both the address and the title.
 */
package com.example.tripggroup.common.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.vue.view.VueRouteViewCarActivity;

/**
 * 用车: mode 0 一句话约车, 1 网约车, 2 接送机, opened at the given position.
 */
public class CarJumpLogic {

    private static final String[] TITLES = {"一句话约车", "网约车", "接送机"};

    public static void isOPen(Activity activity, Context context, int mode, double latitude, double longitude) {
        Intent intent = new Intent(context, VueRouteViewCarActivity.class);
        // A mode outside 0..2 throws ArrayIndexOutOfBoundsException; mode 1 at 31.2, 121.5 gives
        // the second address + "?lat=31.2&lng=121.5".
        intent.putExtra("startUrl", URLConfig.carRoutUrl[mode] + "?lat=" + latitude + "&lng=" + longitude);
        intent.putExtra("enterTitle", TITLES[mode]);
        activity.startActivity(intent);
    }
}
