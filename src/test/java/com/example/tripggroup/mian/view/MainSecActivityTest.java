/*
 * Robolectric tests of MainSecActivity's grid and pull-to-refresh. Each test stores a user, builds
 * the activity, then uses click to store a switch list, click a grid position and read the
 * activity that click started (null when none). What a click opens depends on the position, the
 * stored switches and the network state. When no page opens, the test checks the toast or alert
 * dialog shown instead.
 */
package com.example.tripggroup.mian.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;

import com.example.tripggroup.TestSupport;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.utils.LoginUtils;
import com.example.tripggroup.vue.view.VueRouteViewPlaneActivity;
import com.example.tripggroup1.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainSecActivityTest {

    /**
     * Rebuilt in setUp for every test; grid is the gv_main_sec view that click drives.
     */
    private MainSecActivity activity;
    private GridView grid;

    @Before
    public void setUp() {
        // The user is stored before the activity is built; the URLs asserted later embed its
        // values, such as UC001, zhangsan and C100.
        TestSupport.storeUser();
        activity = Robolectric.buildActivity(MainSecActivity.class).setup().get();
        grid = activity.findViewById(R.id.gv_main_sec);
    }

    /**
     * switches is a JSON array literal, for example "[]" for no switches, wrapped as optionsList
     * for user u1/zhangsan. Pending fragment transactions are executed after the click so that any
     * dialog it queued exists before the caller looks for it.
     */
    private Intent click(int position, String switches) throws Exception {
        LoginUtils.parsePermissionList(activity, "u1", "zhangsan", new JSONObject("{\"optionsList\":" + switches + "}"));
        // The grid itself is passed as the clicked view, and the id equals the position.
        grid.performItemClick(grid, position, position);
        activity.getFragmentManager().executePendingTransactions();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void itemsFollowTheNetworkAndTheSwitches() throws Exception {
        Intent plane = click(0, "[{\"id\":\"Domesticairtickets\"}]");
        assertEquals(VueRouteViewPlaneActivity.class.getName(), plane.getComponent().getClassName());
        assertEquals(new URLConfig().planeRoutUrl, plane.getStringExtra("startUrl"));
        // With the active network cleared, the same position-0 click starts nothing and toasts
        // net_fail instead.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(null, click(0, "[{\"id\":\"Domesticairtickets\"}]"));
        assertEquals(activity.getString(R.string.net_fail), ShadowToast.getTextOfLatestToast());

        // Positions 3 and 6 are clicked with an empty switch list and still open their pages.
        assertEquals(URLConfig.flightDynamic, click(3, "[]").getStringExtra("startUrl"));
        // Expected URL: tgApiServer plus the airport path, with user code, user name, lang and
        // appToIndex=1 as query parameters.
        assertEquals(URLConfig.tgApiServer + "/tripAirport/airport_services/zh?user_code=UC001&user_name=张三&lang=zh&appToIndex=1",
                click(5, "[{\"id\":\"Airportservices\"}]").getStringExtra("startUrl"));
        // Only the prefix up to to_url= is compared; the value after it is not checked.
        assertTrue(click(6, "[]").getStringExtra("startUrl").startsWith(URLConfig.FU_LI_SHOP_NEW + "username=zhangsan&company_id=C100&to_url="));
        assertEquals("meituan", click(7, "[{\"id\":\"Repast\"}]").getStringExtra("isMeituan"));
        // Without the Repast switch, position 7 raises an alert whose message contains 用餐服务.
        click(7, "[]");
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("用餐服务"));
    }

    @Test
    public void carUsesTheModeOfTheSubSwitches() throws Exception {
        // With all three switches, the URL starts with carRoutUrl[0] followed by "?lat=".
        String both = click(4, "[{\"id\":\"Vehicleuse\"},{\"id\":\"Onlinecar\"},{\"id\":\"Transfercar\"}]").getStringExtra("startUrl");
        assertTrue(both.startsWith(URLConfig.carRoutUrl[0] + "?lat="));
        // URL index by switch set, as traced by these clicks: all three gives 0, Vehicleuse plus
        // Transfercar gives 2, Vehicleuse alone gives 0, Onlinecar alone gives 1.
        assertTrue(click(4, "[{\"id\":\"Vehicleuse\"},{\"id\":\"Transfercar\"}]").getStringExtra("startUrl").startsWith(URLConfig.carRoutUrl[2]));
        assertTrue(click(4, "[{\"id\":\"Vehicleuse\"}]").getStringExtra("startUrl").startsWith(URLConfig.carRoutUrl[0]));
        assertTrue(click(4, "[{\"id\":\"Onlinecar\"}]").getStringExtra("startUrl").startsWith(URLConfig.carRoutUrl[1]));
        // None of the four car clicks may leave an alert behind, including the one without
        // Vehicleuse.
        assertNull("and no permission dialog with it", ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void pullingRefreshesAndTheSpinnerClosesAfterTwoSeconds() {
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        long now = SystemClock.uptimeMillis();
        // A down at y=100 followed by a move to y=400 at the same instant drags the content 300
        // px, which starts a refresh.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 400, 0));
        assertTrue(refresh.isRefreshing());
        // The spinner is still on after 1900 ms and off after 2100 ms, so it closes between 1.9
        // and 2.1 s.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertTrue(refresh.isRefreshing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(refresh.isRefreshing());
    }
}
