/*
 * Drives EnterMainTabActivity through Robolectric with a stored user and the local server. It
 * checks tab selection and the manager tab's red-dot icon, deep links that open a car order or a
 * plain web page, and the record buttons, which follow the permission switches, voice events and
 * the audio permission. Each test builds new activities after changing stored switches, because
 * the activity reads them when it opens.
 */
package com.example.tripggroup.mian.hm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.example.tripggroup.TestSupport;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.utils.LoginUtils;
import com.example.tripggroup.speech.event.InitSwitchEvent;
import com.example.tripggroup.vue.view.VueRouteViewActivity;
import com.example.tripggroup.vue.view.VueRouteViewCarActivity;
import com.example.tripggroup1.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
public class EnterMainTabActivityTest {

    private TestSupport.Server server;

    @Before
    public void setUp() throws Exception {
        // The server comes first so URLConfig points at it before any activity under test builds a
        // request address.
        server = new TestSupport.Server();
        TestSupport.storeUser();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static EnterMainTabActivity open(Intent intent) {
        return Robolectric.buildActivity(EnterMainTabActivity.class, intent).setup().get();
    }

    private static int icon(EnterMainTabActivity a, int id) {
        // Reads which drawable resource the tab image was created from, so icon state can be
        // compared with resource ids.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabsSelectAndTheManagerIconFollowsItsRedDots() {
        EnterMainTabActivity a = open(new Intent());
        assertEquals(R.drawable.icon_cltx_enterprise_mainpage_selected, icon(a, R.id.img_tab_main_page));
        a.findViewById(R.id.main_tab_manager).performClick();
        assertEquals("second", a.getTabHost().getCurrentTabTag());
        assertEquals(R.drawable.icon_cltx_enterprise_mainpage, icon(a, R.id.img_tab_main_page));

        // Flags "0" and "1" each turn the dot on and off; the icon takes its selected or plain
        // form from the current tab, so after switching to mine the red icon loses its selected
        // form.
        EventBus.getDefault().post(new InitSwitchEvent.travelRedEvent("0"));
        // Idling lets any main-looper work scheduled by the event finish before the icon is read.
        TestSupport.idle();
        assertEquals(R.drawable.icon_cltx_enterprise_manager_selected_red, icon(a, R.id.img_tab_manager));
        a.findViewById(R.id.main_tab_mine).performClick();
        assertEquals("four", a.getTabHost().getCurrentTabTag());
        assertEquals(R.drawable.icon_cltx_enterprise_manager_red, icon(a, R.id.img_tab_manager));
        assertEquals(R.drawable.icon_cltx_enterprise_mine_selected, icon(a, R.id.img_tab_mine));
        EventBus.getDefault().post(new InitSwitchEvent.travelNoRedEvent("0"));
        TestSupport.idle();
        assertEquals(R.drawable.icon_cltx_enterprise_manager, icon(a, R.id.img_tab_manager));
        EventBus.getDefault().post(new InitSwitchEvent.travelRedEvent("1"));
        TestSupport.idle();
        assertEquals(R.drawable.icon_cltx_enterprise_manager_red, icon(a, R.id.img_tab_manager));
        EventBus.getDefault().post(new InitSwitchEvent.travelNoRedEvent("1"));
        TestSupport.idle();
        assertEquals(R.drawable.icon_cltx_enterprise_manager, icon(a, R.id.img_tab_manager));
        a.findViewById(R.id.main_tab_online_customer).performClick();
        assertEquals("three", a.getTabHost().getCurrentTabTag());
    }

    @Test
    public void deepLinkOpensTheCarOrderOrTheWebPage() throws Exception {
        // The link carries isOrderList=1, and the car page is expected to receive the same address
        // with isOrderList=0, the only change the assertion allows.
        String car = "https://h5.corpapp.example/tripCar/OrderDetail?id=9&isOrderList=1";
        // The data parameter carries URL-encoded JSON whose cltx_url key holds the page address.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("corptravel://open?data="
                + URLEncoder.encode(new JSONObject().put("cltx_url", car).toString(), "UTF-8")));
        Intent page = shadowOf(open(link)).getNextStartedActivity();
        assertEquals(VueRouteViewCarActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(car.replace("isOrderList=1", "isOrderList=0"), page.getStringExtra("startUrl"));

        // A cltx_url without the car order path is expected to open the generic
        // VueRouteViewActivity.
        link.setData(Uri.parse("corptravel://open?data=" + URLEncoder.encode("{\"cltx_url\":\"https://h5.corpapp.example/order\"}", "UTF-8")));
        page = shadowOf(open(link)).getNextStartedActivity();
        assertEquals(VueRouteViewActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void recordButtonsFollowTheSwitchesAndVoiceEvents() throws Exception {
        // With Traveljourney listed only in signVersionList, the record button shows the upgrade
        // text instead of opening a page.
        LoginUtils.parsePermissionList(TestSupport.app(), "u1", "zhangsan", new JSONObject("{\"signVersionList\":[{\"id\":\"Traveljourney\",\"text\":\"升级后可用行程\",\"button\":\"去升级\"}]}"));
        EnterMainTabActivity a = open(new Intent());
        a.findViewById(R.id.image_record).performClick();
        assertEquals("升级后可用行程", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // With Traveljourney moved to optionsList and signVersionList empty, a newly opened
        // activity sends the same click to the travel-route page.
        LoginUtils.parsePermissionList(TestSupport.app(), "u1", "zhangsan", new JSONObject("{\"optionsList\":[{\"id\":\"Traveljourney\"}],\"signVersionList\":[]}"));
        a = open(new Intent());
        a.findViewById(R.id.image_record).performClick();
        assertEquals(new URLConfig().myTravelRouteUrl, shadowOf(a).getNextStartedActivity().getStringExtra("startUrl"));

        // turnOnBaiduEvent swaps the plain record button for image_record_tian; without the audio
        // permission a tap asks first, in a dialog that mentions 录音.
        EventBus.getDefault().post(new InitSwitchEvent.turnOnBaiduEvent());
        TestSupport.idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.image_record_tian).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.image_record).getVisibility());
        a.findViewById(R.id.image_record_tian).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(ask).getMessage().toString().contains("录音"));
        // turnOffBaiduEvent only changes the icon, while BaiduVoiceNoEvent brings the plain record
        // button back.
        EventBus.getDefault().post(new InitSwitchEvent.turnOffBaiduEvent());
        TestSupport.idle();
        assertEquals(R.drawable.image_record_qy_no, icon(a, R.id.image_record_tian));
        EventBus.getDefault().post(new InitSwitchEvent.BaiduVoiceNoEvent());
        TestSupport.idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.image_record).getVisibility());

        // Once RECORD_AUDIO is granted, a tap posts exactly one BaiduVoiceClickEvent instead of
        // asking; the recorder is registered before the activity opens so no event is missed.
        shadowOf(TestSupport.app()).grantPermissions("android.permission.RECORD_AUDIO");
        TestSupport.Events events = new TestSupport.Events();
        EventBus.getDefault().register(events);
        a = open(new Intent());
        EventBus.getDefault().post(new InitSwitchEvent.turnOnBaiduEvent());
        TestSupport.idle();
        a.findViewById(R.id.image_record_tian).performClick();
        assertEquals(1, events.of(InitSwitchEvent.BaiduVoiceClickEvent.class).size());
        // Unregistering keeps the recorder from collecting events in later tests.
        EventBus.getDefault().unregister(events);
    }
}
