/*
 * Tests HMMainActivity against the local server, with every endpoint the home screen calls
 * answered in setUp by JSON shaped the way the activity reads it. Single tests override one answer
 * before opening an activity, because the activity sends its requests as it opens. The recorder
 * registered in setUp catches events posted during start-up, and presenter reaches BaseActivity's
 * private field by reflection so contract methods can be called directly. Results that depend on
 * background requests are always awaited with waitFor before they are asserted.
 */
package com.example.tripggroup.mian.hm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tripggroup.TestSupport;
import com.example.tripggroup.base.view.BaseActivity;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.download.DownloadAPKService;
import com.example.tripggroup.login.utils.LoginUtils;
import com.example.tripggroup.mian.contract.MainContract;
import com.example.tripggroup.mian.view.HMNoticeActivity;
import com.example.tripggroup.mian.view.MainSecActivity;
import com.example.tripggroup.speech.event.InitSwitchEvent;
import com.example.tripggroup.vue.view.VueRouteViewCarActivity;
import com.example.tripggroup.vue.view.VueRouteViewHotelActivity;
import com.example.tripggroup.vue.view.VueRouteViewPublicActivity;
import com.example.tripggroup1.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class HMMainActivityTest {

    private TestSupport.Server server;
    private final TestSupport.Events events = new TestSupport.Events();

    @Before
    public void setUp() throws Exception {
        server = new TestSupport.Server();
        TestSupport.storeUser();
        // The first banner has a share title and the ${username} and ${company_id} placeholders;
        // the second has an empty title and shareurl=hidden, which the click test relies on.
        JSONArray banners = new JSONArray()
                .put(new JSONObject().put("ad_content_id", "a1").put("img_url", "/b1.png").put("share_title", "春季特惠")
                        .put("goto_page", "https://h5.corpapp.example/act?u=${username}&c=${company_id}&navigation=hidden"))
                .put(new JSONObject().put("ad_content_id", "a2").put("img_url", "/b2.png").put("share_title", "")
                        .put("goto_page", "https://ad.example/y?shareurl=hidden&u=${username}"));
        // The banner list is encoded twice: a JSON string under "0", inside a JSON string under
        // result, inside Result. The integral answer has an empty image, the three red-dot answers
        // give counts 3, 2 and 0, and the point good's name and points feed the goods row.
        server.answer(URLConfig.BANNER, new JSONObject().put("Code", "200").put("Result",
                new JSONObject().put("result", new JSONObject().put("0", banners.toString()).toString())).toString())
                .answer(URLConfig.INTEGRAL, "{\"Result\":{\"statusCode\":\"200\",\"data\":{\"image\":\"\",\"ispush\":\"0\",\"integral\":\"10\"}}}")
                .answer(URLConfig.NOTICE, "{\"Result\":{\"statusCode\":200,\"data\":[{\"information_id\":\"n1\",\"information_title\":\"系统维护通知\"}]}}")
                .answer(URLConfig.HOME_CONFIG, "{\"Code\":\"200\",\"Result\":{\"day\":3,\"count\":12}}")
                .answer(URLConfig.COUPON_INFO, "{\"Code\":\"200\",\"Result\":{\"statusCode\":\"200\",\"data\":[{\"id\":\"c1\",\"cardname\":\"酒店券\","
                        + "\"limitmoney\":\"50\",\"deductionrule\":\"满300可用\",\"limittime\":\"2027-01-31\"},{\"id\":\"c2\",\"cardname\":\"机票券\"}]}}")
                .answer(URLConfig.GET_COUPON, "{\"Code\":\"200\",\"Result\":{\"statusCode\":\"200\"}}")
                .answer(URLConfig.H5_CACHE, "{\"Code\":200,\"Result\":{\"androidIsCache\":\"1\",\"AndroidOpenOfflineCache\":\"1\"}}")
                .answer(URLConfig.APP_UPDATE, "{\"Code\":\"200\",\"Result\":{\"caption\":\"1.0.0\",\"content\":\"\"}}")
                .answer(URLConfig.MESSAGE_RED, "{\"Code\":\"200\",\"Result\":{\"count\":3}}")
                .answer(URLConfig.APPROVE_RED, "{\"Code\":\"200\",\"Result\":{\"count\":2}}")
                .answer(URLConfig.EMPLOYEE_RED, "{\"Code\":\"200\",\"Result\":{\"count\":0}}")
                .answer(URLConfig.TRAVEL_ID, "{\"Code\":\"200\",\"Result\":{\"Result\":{\"Result\":\"T100\"}}}")
                .answer(URLConfig.TOKEN, "{\"Code\":\"200\",\"Result\":{\"token\":\"tk\"}}")
                .answer(URLConfig.POINT_GOODS, "{\"Result\":[{\"good_id\":\"g1\",\"good_name\":\"保温杯\",\"good_point\":\"300\",\"good_url\":\"x?username=[]\"}]}");
        // Registered before any activity opens, so events posted during start-up are recorded.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        server.stop();
    }

    private HMMainActivity open() {
        return Robolectric.buildActivity(HMMainActivity.class).setup().get();
    }

    private static MainContract.MainPresenterInter presenter(HMMainActivity a) throws Exception {
        // BaseActivity keeps presenter private, so the test reads it through reflection.
        Field field = BaseActivity.class.getDeclaredField("presenter");
        field.setAccessible(true);
        return (MainContract.MainPresenterInter) field.get(a);
    }

    private static Intent started(HMMainActivity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static String text(HMMainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void homeStartShowsWhatTheServerSends() {
        HMMainActivity a = open();
        // One combined wait is used because each condition depends on a different request, and the
        // answers may arrive in any order.
        assertTrue(TestSupport.waitFor(() -> a.findViewById(R.id.ll_point_goods).getVisibility() == View.VISIBLE
                && "T100".equals(SPUtils.get(a, "travelId", "")) && "tk".equals(SPUtils.get(a, "invoice_token", ""))
                && a.findViewById(R.id.ll_coupon).getVisibility() == View.VISIBLE && a.findViewById(R.id.v_message_red).getVisibility() == View.VISIBLE
                && !events.of(InitSwitchEvent.travelNoRedEvent.class).isEmpty() && !events.of(InitSwitchEvent.travelRedEvent.class).isEmpty()
                && a.findViewById(R.id.ll_marquee_message).getVisibility() == View.VISIBLE && "1".equals(SPUtils.get(a, "InterceptRes", ""))
                && ((ViewGroup) ((ViewGroup) a.findViewById(R.id.image_cycle_view)).getChildAt(0)).getChildCount() == 2));
        // With an empty image in the integral answer, the points are shown as a toast rather than
        // in a picture dialog.
        assertTrue(ShadowToast.showedToast("赠送您10积分"));
        assertEquals("系统维护通知", text(a, R.id.tv_marquee));
        // day 3 and count 12 from the home-config answer fill the two numbers of the sign line.
        assertEquals("已连续签到3天，累计签到12天", text(a, R.id.tv_sign_days));
        // The first coupon's cardname, limitmoney 50, deductionrule and limittime are joined into
        // one line.
        assertTrue(text(a, R.id.tv_coupon).contains("酒店券 ￥50元，满300可用，2027-01-31"));
        // travelRedEvent carries flag "1" and travelNoRedEvent flag "0", as the red-dot answers in
        // setUp produce.
        assertEquals("1", events.of(InitSwitchEvent.travelRedEvent.class).get(0).getFlag());
        assertEquals("0", events.of(InitSwitchEvent.travelNoRedEvent.class).get(0).getFlag());
        // Each point good becomes a text child reading name, two spaces, then the points followed
        // by 积分.
        assertEquals("保温杯  300积分", ((TextView) ((ViewGroup) a.findViewById(R.id.ll_point_goods)).getChildAt(0)).getText().toString());
    }

    @Test
    public void giftWithAPictureShowsItUntilTapped() {
        // An image address and ispush "1" make the activity show the picture in a dialog, so the
        // server must also serve /gift.png.
        server.answer(URLConfig.INTEGRAL, "{\"Result\":{\"statusCode\":\"200\",\"data\":{\"image\":\"" + URLConfig.tgApiServer
                + "/gift.png\",\"ispush\":\"1\",\"integral\":\"10\"}}}").answer("/gift.png", "PNG");
        open();
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && server.asked("/gift.png")));
        Dialog gift = ShadowDialog.getLatestDialog();
        ((ViewGroup) gift.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Tapping the dialog's content view closes it, and in this case no points toast is shown.
        assertFalse(gift.isShowing());
        assertFalse(ShadowToast.showedToast("赠送您10积分"));
    }

    @Test
    public void bannerClickOpensItsPageAndCountsTheHit() {
        HMMainActivity a = open();
        ViewGroup banners = (ViewGroup) ((ViewGroup) a.findViewById(R.id.image_cycle_view)).getChildAt(0);
        assertTrue(TestSupport.waitFor(() -> banners.getChildCount() == 2));
        banners.getChildAt(0).performClick();
        Intent page = started(a);
        assertEquals(VueRouteViewPublicActivity.class.getName(), page.getComponent().getClassName());
        // The placeholders are filled from the stored user, zhangsan and C100, and
        // navigation=hidden stays; the non-empty share_title becomes the page title and isAdFlag
        // is false.
        assertEquals("https://h5.corpapp.example/act?u=zhangsan&c=C100&navigation=hidden", page.getStringExtra("startUrl"));
        assertFalse(page.getBooleanExtra("isAdFlag", true));
        assertEquals("春季特惠", page.getStringExtra("page"));

        banners.getChildAt(1).performClick();
        page = started(a);
        // With shareurl=hidden the placeholder is left as is, the title falls back to 广告, both
        // isAdFlag and isOpenShare are set, and a hit carrying ad_id=a2 is sent to HITS.
        assertEquals("https://ad.example/y?shareurl=hidden&u=${username}", page.getStringExtra("startUrl"));
        assertEquals("广告", page.getStringExtra("page"));
        assertTrue(page.getBooleanExtra("isAdFlag", false) && page.getBooleanExtra("isOpenShare", false));
        assertTrue(TestSupport.waitFor(() -> server.requests.stream().anyMatch(r -> r.startsWith(URLConfig.HITS) && r.contains("ad_id=a2"))));
    }

    @Test
    public void entriesFollowTheGatingOrder() throws Exception {
        // Hotel, Vehicleuse, Onlinecar and Applyforabusinesstrip are enabled and Train is listed
        // for upgrade; Plane appears in neither list.
        LoginUtils.parsePermissionList(TestSupport.app(), "u1", "zhangsan", new JSONObject("{\"optionsList\":[{\"id\":\"Hotel\"},{\"id\":\"Vehicleuse\"},"
                + "{\"id\":\"Onlinecar\"},{\"id\":\"Applyforabusinesstrip\"}],\"signVersionList\":[{\"id\":\"Train\",\"text\":\"升级后可订火车票\",\"button\":\"去升级\"}]}"));
        HMMainActivity a = open();
        a.findViewById(R.id.rel_hotel).performClick();
        Intent page = started(a);
        assertEquals(VueRouteViewHotelActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(new URLConfig().hotelRoutUrl, page.getStringExtra("startUrl"));

        // Train shows its upgrade text, while Plane, absent from both lists, opens a dialog
        // mentioning 国内机票 and causes a sign-status request.
        a.findViewById(R.id.rel_train).performClick();
        assertEquals("升级后可订火车票", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        a.findViewById(R.id.rel_plane).performClick();
        a.getFragmentManager().executePendingTransactions();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("国内机票"));
        assertTrue("the sign status is asked for while it is \"2\"", TestSupport.waitFor(() -> server.asked(URLConfig.SIGN_STATUS)));

        a.findViewById(R.id.rel_car).performClick();
        page = started(a);
        assertEquals(VueRouteViewCarActivity.class.getName(), page.getComponent().getClassName());
        // With no location known, lat and lng are appended as 0.0 to the second car address.
        assertEquals(URLConfig.carRoutUrl[1] + "?lat=0.0&lng=0.0", page.getStringExtra("startUrl"));
        // Vehicleuse alone, without Onlinecar, makes the car entry add exactly one permission
        // dialog instead of opening a page.
        LoginUtils.parsePermissionList(TestSupport.app(), "u1", "zhangsan", new JSONObject("{\"optionsList\":[{\"id\":\"Vehicleuse\"}]}"));
        HMMainActivity noCarMode = open();
        int shown = ShadowDialog.getShownDialogs().size();
        noCarMode.findViewById(R.id.rel_car).performClick();
        noCarMode.getFragmentManager().executePendingTransactions();
        assertEquals("one permission dialog", shown + 1, ShadowDialog.getShownDialogs().size());

        GridView grid = a.findViewById(R.id.gv_main);
        grid.performItemClick(grid, 0, 0);
        assertEquals(URLConfig.TravelRequest, started(a).getStringExtra("startUrl"));
        SPUtils.put(a, "travelBusinessH5Domain", "https://dyn.example");
        SPUtils.put(a, "travelBusinessH5Version", "v2");
        grid.performItemClick(grid, 0, 0);
        assertEquals("https://dyn.example" + new URLConfig().dymaicTravelRequest + "appToIndex=1&version=v2", started(a).getStringExtra("startUrl"));
        // Item 1 opens MainSecActivity rather than a web page.
        grid.performItemClick(grid, 1, 1);
        assertEquals(MainSecActivity.class.getName(), started(a).getComponent().getClassName());

        assertTrue(TestSupport.waitFor(() -> a.findViewById(R.id.ll_marquee_message).getVisibility() == View.VISIBLE));
        // Tapping the marquee opens HMNoticeActivity with the notice's information_id, n1, as
        // contentId.
        a.findViewById(R.id.ll_marquee_message).performClick();
        page = started(a);
        assertEquals(HMNoticeActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("n1", page.getStringExtra("contentId"));
    }

    @Test
    public void receivingTheCouponsSendsTheirIds() {
        HMMainActivity a = open();
        assertTrue(TestSupport.waitFor(() -> a.findViewById(R.id.ll_coupon).getVisibility() == View.VISIBLE));
        // The coupon block hides as soon as it is tapped, before any answer; the success toast
        // follows, and the request joins both coupon ids with commas, c1,c2.
        a.findViewById(R.id.receive).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.ll_coupon).getVisibility());
        assertTrue(TestSupport.waitFor(() -> ShadowToast.showedToast("领取成功！")));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith(URLConfig.GET_COUPON) && r.contains("ids=c1,c2")));
    }

    @Test
    public void skinIsDownloadedOnceThenReused() {
        // The skin entry points at /skin.png on the local server, and the picture is expected at
        // icon2/icon/skin2 under the app's data directory.
        server.answer(URLConfig.SKIN, "{\"Code\":\"200\",\"Result\":{\"data\":{\"v10\":{\"id\":\"s1\",\"img_url\":\"" + URLConfig.tgApiServer + "/skin.png\"}}}}")
                .answer("/skin.png", "PNG");
        File skin = new File(android.os.Environment.getDataDirectory() + "/data/com.example.tripggroup1/icon2/icon/skin2");
        // The file is deleted first so this test sees a fresh download rather than a file left by
        // an earlier run.
        skin.delete();
        HMMainActivity a = open();
        ImageView view = a.findViewById(R.id.iv_skin);
        assertTrue(TestSupport.waitFor(() -> view.getDrawable() instanceof BitmapDrawable && skin.exists()));
        assertEquals(skin.getPath(), shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromPath());

        // Clearing the request log lets the second open show that the picture comes from the saved
        // file.
        server.requests.clear();
        HMMainActivity again = open();
        assertTrue(TestSupport.waitFor(() -> ((ImageView) again.findViewById(R.id.iv_skin)).getDrawable() instanceof BitmapDrawable));
        assertFalse("the same skin is not fetched again", server.asked("/skin.png"));
    }

    @Test
    public void userInfoRefreshStoresTheUserAndPermissions() {
        String options = "\"optionsList\":[{\"id\":\"Hotel\"},{\"id\":\"Train\"}]";
        // The user comes back with its company name changed to 新集团, plus companyConfig with a
        // domain and version v3, and the same two options, Hotel and Train.
        server.answer(URLConfig.USER_INFO, "{\"Result\":{\"data\":" + TestSupport.USER.replace("示例集团\"", "新集团\"")
                + ",\"companyConfig\":{\"TravelBusinessH5Domain\":\"https://dyn.example\",\"TravelBusinessH5Version\":\"v3\"}," + options + "}}")
                .answer(URLConfig.PERMISSION, "{\"Result\":{" + options + "}}");
        HMMainActivity a = open();
        EventBus.getDefault().post(new InitSwitchEvent.GetUpdateUserInfoEvent());
        // The open-time key is "saveOpenTime" followed by the user id and username, here u1 and
        // zhangsan; waiting for it and for version v3 shows the refresh has been stored.
        assertTrue(TestSupport.waitFor(() -> !"".equals(SPUtils.get(a, "saveOpenTimeu1zhangsan", "")) && "v3".equals(SPUtils.get(a, "travelBusinessH5Version", ""))));
        assertEquals("https://dyn.example", SPUtils.get(a, "travelBusinessH5Domain", ""));
        assertEquals("新集团", SPUtils.getModel(a).getCompany_name());
        // Both options are stored under the switch list for u1 and zhangsan.
        assertEquals(2, SPUtils.getSwitchListData(a, "u1", "zhangsan").size());
    }

    @Test
    public void eSignCallsReportThroughEvents() throws Exception {
        server.answer(URLConfig.SIGN_LINK, "{\"Code\":200,\"Result\":{\"statusCode\":200,\"data\":\"https://esign.example/s1\"}}")
                .answer(URLConfig.SIGN_STATUS, "{\"Code\":200,\"Result\":{\"statusCode\":200,\"data\":\"1\"}}")
                .answer(URLConfig.ENTERPRISE_INFO, "{\"Code\":200,\"Result\":{\"statusCode\":200,\"data\":[{\"taxpayerNum\":\"91310000X\"}]}}");
        // The presenter is called directly, so no UI is involved; its results are read from
        // recorded events and SPUtils.
        MainContract.MainPresenterInter presenter = presenter(open());
        presenter.getCustomerSignLink("S1", "张三", "91310000X", "上海", "上海");
        presenter.getCustomerSignStatus();
        presenter.GetEnterpriseInfo("示例集团");
        assertTrue(TestSupport.waitFor(() -> !events.of(InitSwitchEvent.ESignUserCardSuccessEvent.class).isEmpty()
                && "1".equals(SPUtils.get(TestSupport.app(), "SignStatus", "")) && server.asked(URLConfig.USER_INFO)));
        // The sign link is both posted in ESignLinkSuccessEvent and stored under "SignLink".
        assertEquals("https://esign.example/s1", events.of(InitSwitchEvent.ESignLinkSuccessEvent.class).get(0).signLink);
        assertEquals("https://esign.example/s1", SPUtils.get(TestSupport.app(), "SignLink", ""));
        assertEquals("91310000X", events.of(InitSwitchEvent.ESignUserCardSuccessEvent.class).get(0).taxpayerNum);
    }

    @Test
    public void permissionResultsStartTheDownloadOrExplain() {
        HMMainActivity a = open();
        String[] storage = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        // 101 is the storage request code: a grant starts DownloadAPKService and a denial shows a
        // toast, while code 190 for RECORD_AUDIO explains the missing permission in a toast.
        a.onRequestPermissionsResult(101, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(DownloadAPKService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
        a.onRequestPermissionsResult(101, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("申请存储权限失败", ShadowToast.getTextOfLatestToast());
        a.onRequestPermissionsResult(190, new String[]{"android.permission.RECORD_AUDIO"}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().contains("录音权限"));
    }

    @Test
    public void updatePopUpShowsOnlyForANewerVersion() {
        // Neither 1.0.0 nor 0.9.10 counts as newer than the installed version, so no dialog may
        // appear.
        for (String older : new String[]{"1.0.0", "0.9.10"}) {
            server.answer(URLConfig.APP_UPDATE, "{\"Code\":\"200\",\"Result\":{\"caption\":\"" + older + "\",\"content\":\"x\"}}");
            server.requests.clear();
            open();
            // Both APP_UPDATE requests of the open are awaited, then the looper is idled, so a
            // late answer cannot raise a dialog after the check.
            assertTrue(TestSupport.waitFor(() -> server.requests.stream().filter(r -> r.startsWith(URLConfig.APP_UPDATE)).count() == 2));
            TestSupport.idle();
            assertNull(older, ShadowDialog.getLatestDialog());
        }
        server.answer(URLConfig.APP_UPDATE, "{\"Code\":\"200\",\"Result\":{\"caption\":\"1.0.1\",\"content\":\"修复已知问题\",\"status\":\"0\"}}");
        HMMainActivity a = open();
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题", ((TextView) popUp.findViewById(R.id.tv_update_content)).getText().toString());
        // The update button asks for storage with request code 101, the same code the permission
        // test handles.
        popUp.findViewById(R.id.btn_update).performClick();
        assertEquals(101, shadowOf(a).getLastRequestedPermission().requestCode);

        ShadowDialog.reset();
        server.answer(URLConfig.APP_UPDATE, "{\"Code\":\"200\",\"Result\":{\"caption\":\"1.0.0.1\",\"content\":\"x\"}}");
        open();
        assertTrue("a newer version with more parts", TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null));
    }
}
