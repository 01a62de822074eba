/*
 * Robolectric tests of ControlActivity, whose rows, badges and title depend on the stored
 * permission switches, the app type and the replies from a local test server. setUp starts the
 * server and stores the user. Each test seeds switches through permissions, opens the activity,
 * and checks visibility, started intents, dialogs, toasts and EventBus events. tearDown stops the
 * server and resets the static ConfigTag.mAppType to 5, because one test sets it to 15 and then 1.
 */
package com.example.tripggroup.travel.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.tripggroup.TestSupport;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.utils.LoginUtils;
import com.example.tripggroup.share.view.ShareActivity;
import com.example.tripggroup.speech.event.InitSwitchEvent;
import com.example.tripggroup.vue.ConfigTag;
import com.example.tripggroup.vue.view.VueRouteViewActivity;
import com.example.tripggroup1.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class ControlActivityTest {

    /**
     * Success body for the badge endpoints; %d is the count, for example 150 gives Result.count
     * 150.
     */
    private static final String COUNT = "{\"Code\":\"200\",\"Result\":{\"count\":%d}}";
    private TestSupport.Server server;

    @Before
    public void setUp() throws Exception {
        server = new TestSupport.Server();
        TestSupport.storeUser();
    }

    @After
    public void tearDown() {
        server.stop();
        ConfigTag.mAppType = 5;
    }

    /**
     * Stores the optionsList, plus signVersionList when present, for user u1/zhangsan.
     */
    private static void permissions(String json) throws Exception {
        LoginUtils.parsePermissionList(TestSupport.app(), "u1", "zhangsan", new JSONObject(json));
    }

    private ControlActivity open() {
        return Robolectric.buildActivity(ControlActivity.class).setup().get();
    }

    private static int visibility(ControlActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void rowsFollowTheSwitchesAndAreRedrawnAfterTheUserUpdate() throws Exception {
        // Four switches are seeded here. The USER_INFO reply below carries a renamed company and a
        // switch list holding only Staffmanagement.
        permissions("{\"optionsList\":[{\"id\":\"Attendancemanagement\"},{\"id\":\"Travelontheroad\"},{\"id\":\"Jobmanagement\"},{\"id\":\"Travelplan\"}]}");
        server.answer(URLConfig.USER_INFO, "{\"Result\":{\"data\":" + TestSupport.USER.replace("示例集团有限公司", "新名称有限公司")
                + ",\"optionsList\":[{\"id\":\"Staffmanagement\"}]}}");
        // The controller is kept so the same instance can later be paused and resumed.
        ActivityController<ControlActivity> controller = Robolectric.buildActivity(ControlActivity.class).setup();
        ControlActivity a = controller.get();
        // left_lay is hidden at app type 5, the value restored in tearDown.
        assertEquals(View.GONE, visibility(a, R.id.left_lay));
        // Right after setup the stored company name shows, not the server's new one.
        assertEquals("示例集团有限公司", ((TextView) a.findViewById(R.id.company_name)).getText().toString());
        int[] shown = {R.id.rel_check_work_manager, R.id.rel_map, R.id.rel_clfa, R.id.rel_position, R.id.rel_share, R.id.share};
        int[] hidden = {R.id.rel_chuchai_signed, R.id.rel_staff, R.id.rel_depart, R.id.rel_out_apply, R.id.rel_out_approval, R.id.rel_clxc};
        for (int id : shown) {
            assertEquals(View.VISIBLE, visibility(a, id));
        }
        for (int id : hidden) {
            assertEquals(View.GONE, visibility(a, id));
        }

        // Polls until the background fetch has stored the new switch list; only after that does
        // resuming show it.
        assertTrue(TestSupport.waitFor(() -> SPUtils.getSwitchListData(a, "u1", "zhangsan").contains("Staffmanagement")));
        // Pause followed by resume redraws the rows from the updated switches: rel_staff appears
        // and rel_map, whose switch is gone, hides. The stored model now holds the new company
        // name.
        controller.pause().resume();
        TestSupport.idle();
        assertEquals(View.VISIBLE, visibility(a, R.id.rel_staff));
        assertEquals(View.GONE, visibility(a, R.id.rel_map));
        assertEquals("新名称有限公司", SPUtils.getModel(a).getCustomer_fullName());

        // With loginModel emptied, a freshly opened activity shows an empty company name.
        SPUtils.put(a, "loginModel", "");
        assertEquals("no stored login", "", ((TextView) open().findViewById(R.id.company_name)).getText().toString());
    }

    @Test
    public void rowsOpenTheirPageOrTellWhyNot() throws Exception {
        // Only Travelplan is granted; signVersionList attaches a message and a button text to
        // Myreimbursement.
        permissions("{\"optionsList\":[{\"id\":\"Travelplan\"}],\"signVersionList\":[{\"id\":\"Myreimbursement\",\"text\":\"升级在线签约版后可用\",\"button\":\"立即升级\"}]}");
        ControlActivity a = open();
        a.findViewById(R.id.rel_clfa).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(VueRouteViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(new URLConfig().travelPlan, page.getStringExtra("startUrl"));
        assertEquals("费控政策", page.getStringExtra("enterTitle"));
        a.findViewById(R.id.rel_standard).performClick();
        assertNull("a second click within 3 s does nothing", shadowOf(a).getNextStartedActivity());

        a = open();
        // rel_wipe shows the signVersionList message and button text as an alert instead of
        // opening a page.
        a.findViewById(R.id.rel_wipe).performClick();
        AlertDialog rule = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("升级在线签约版后可用", shadowOf(rule).getMessage().toString());
        assertEquals("立即升级", rule.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        a = open();
        // rel_approval has no switch, so it shows a dialog naming 我的申请 and starts no page. Pending
        // fragment transactions run first so the dialog exists before the lookup.
        a.findViewById(R.id.rel_approval).performClick();
        a.getFragmentManager().executePendingTransactions();
        AlertDialog denied = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(denied).getMessage().toString().contains("我的申请"));
        assertNull(shadowOf(a).getNextStartedActivity());

        a = open();
        a.findViewById(R.id.rel_share).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The default of true makes this assertion pass only if the extra is present and false,
        // which is invite mode.
        assertEquals(false, share.getBooleanExtra("flag", true));
    }

    @Test
    public void badgesShowTheCountsAndTellTheTabs() {
        // The collector is unregistered in finally so a failed assertion does not leave it on the
        // default bus for later tests.
        TestSupport.Events events = new TestSupport.Events();
        EventBus.getDefault().register(events);
        try {
            // answer returns the server, so the calls chain. A count of 5 shows as "5", 150 shows
            // as "99+", and two travelRedEvents are expected.
            server.answer(URLConfig.EMPLOYEE_RED, String.format(COUNT, 5)).answer(URLConfig.APPROVE_RED, String.format(COUNT, 150));
            ControlActivity a = open();
            TextView employee = a.findViewById(R.id.employee_manage_red);
            TextView approve = a.findViewById(R.id.text_check_sign);
            assertTrue(TestSupport.waitFor(() -> approve.getVisibility() == View.VISIBLE && employee.getVisibility() == View.VISIBLE));
            assertEquals("5", employee.getText().toString());
            assertEquals("99+", approve.getText().toString());
            assertEquals(2, events.of(InitSwitchEvent.travelRedEvent.class).size());

            // A zero count and a Code 500 reply hide both badges; the 500 Message is toasted and
            // one travelNoRedEvent is posted.
            server.answer(URLConfig.EMPLOYEE_RED, String.format(COUNT, 0))
                    .answer(URLConfig.APPROVE_RED, "{\"Code\":\"500\",\"Message\":\"审批服务维护中\"}");
            a = open();
            assertTrue(TestSupport.waitFor(() -> events.of(InitSwitchEvent.travelNoRedEvent.class).size() == 1 && "审批服务维护中".equals(ShadowToast.getTextOfLatestToast())));
            assertEquals(View.GONE, a.findViewById(R.id.employee_manage_red).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.text_check_sign).getVisibility());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void layoutAndTitleFollowTheAppType() {
        // App type 15 uses a layout without rel_clfa (findViewById returns null) and shows
        // left_lay. The user info is still fetched, but no badge count is requested.
        ConfigTag.mAppType = 15;
        ControlActivity fky = open();
        assertNull(fky.findViewById(R.id.rel_clfa));
        assertEquals(View.VISIBLE, visibility(fky, R.id.left_lay));
        assertEquals(View.GONE, visibility(fky, R.id.rel_check_work_manager));
        assertTrue(TestSupport.waitFor(() -> server.asked(URLConfig.USER_INFO)));
        assertTrue("no badges are asked for", !server.asked(URLConfig.EMPLOYEE_RED));

        // App type 1 hides rel_clxc and titles the page 差旅管控. The title bar's first child acts as
        // back and finishes the activity.
        ConfigTag.mAppType = 1;
        ControlActivity plain = open();
        assertEquals(View.GONE, visibility(plain, R.id.rel_clxc));
        TextView title = (TextView) ((android.view.ViewGroup) plain.findViewById(R.id.titleview)).getChildAt(1);
        assertEquals("差旅管控", title.getText().toString());
        ((android.view.ViewGroup) plain.findViewById(R.id.titleview)).getChildAt(0).performClick();
        assertTrue(plain.isFinishing());
    }
}
