/*
 * Robolectric tests for OrderActivity's car and plane entries, which open an order page when the
 * permission switches allow it and otherwise offer a call to the hotline in a dialog. open()
 * parses the given optionsList before building each screen, so every screen in a test sees only
 * the switches passed to that call.
 */
package com.example.tripggroup.travel.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.example.tripggroup.TestSupport;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.utils.LoginUtils;
import com.example.tripggroup1.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @Before
    public void setUp() {
        TestSupport.storeUser();
    }

    private static OrderActivity open(String switches) throws Exception {
        LoginUtils.parsePermissionList(TestSupport.app(), "u1", "zhangsan", new JSONObject("{\"optionsList\":" + switches + "}"));
        Intent intent = new Intent(TestSupport.app(), OrderActivity.class).putExtra("enterTitle", "我的订单");
        return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
    }

    @Test
    public void carOrdersFollowTheSubSwitchesElseOfferACall() throws Exception {
        OrderActivity a = open("[{\"id\":\"Vehicleuse\"},{\"id\":\"Transfercar\"}]");
        a.findViewById(R.id.rel_car_order).performClick();
        // Vehicleuse together with Transfercar opens the car route order page.
        assertEquals(URLConfig.orderCarRouteUrl, shadowOf(a).getNextStartedActivity().getStringExtra("startUrl"));

        // With no switches the entry offers a call; after TestSupport.idle the positive button has
        // started ACTION_DIAL on tel:400-000-0000.
        a = open("[]");
        a.findViewById(R.id.rel_car_order).performClick();
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(call).getMessage().toString().contains("400-000-0000"));
        call.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        a = open("[{\"id\":\"Vehicleuse\"}]");
        // Vehicleuse alone is not enough: the click adds exactly one dialog, counted against those
        // shown before it.
        int shown = ShadowDialog.getShownDialogs().size();
        a.findViewById(R.id.rel_car_order).performClick();
        assertEquals("one call dialog", shown + 1, ShadowDialog.getShownDialogs().size());

        a = open("[]");
        // The plane entry falls back the same way, and its negative button closes the dialog.
        a.findViewById(R.id.enter_plane).performClick();
        call = ShadowAlertDialog.getLatestAlertDialog();
        call.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(call.isShowing());
    }
}
