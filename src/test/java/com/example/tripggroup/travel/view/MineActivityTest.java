/*
 * Robolectric tests for MineActivity's entries: most cases build a fresh screen, click one view
 * and then read either the next started activity's extras or the latest alert dialog's message.
 * setUp stores a user through TestSupport and parses a permission list, and tests that need the
 * network give the local TestSupport server an answer for the endpoint first. tearDown stops that
 * server and sets the static ConfigTag.mAppType back to 5, because helpFollowsTheAppType changes
 * it and the value would otherwise carry into later tests.
 */
package com.example.tripggroup.travel.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.example.tripggroup.TestSupport;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.utils.LoginUtils;
import com.example.tripggroup.mian.view.CustomerTellActivity;
import com.example.tripggroup.vue.ConfigTag;
import com.example.tripggroup.web.HMUpdateTipActivity;
import com.example.tripggroup1.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    private TestSupport.Server server;

    @Before
    public void setUp() throws Exception {
        server = new TestSupport.Server();
        TestSupport.storeUser();
        // Grants only the IndividualAccount and Myorder options; Purchaseconfirmation sits under
        // signVersionList, and its text is the message the purchase entry is expected to show. The
        // company account entry has no option here and so gets an explanatory dialog instead of a
        // page.
        LoginUtils.parsePermissionList(TestSupport.app(), "u1", "zhangsan", new JSONObject("{\"optionsList\":[{\"id\":\"IndividualAccount\"},{\"id\":\"Myorder\"}],"
                + "\"signVersionList\":[{\"id\":\"Purchaseconfirmation\",\"text\":\"升级后可用采购确认单\",\"button\":\"去升级\"}]}"));
    }

    @After
    public void tearDown() {
        server.stop();
        ConfigTag.mAppType = 5;
    }

    /** Opens a fresh screen (each presenter takes one click per 3 s) and clicks the entry. */
    private MineActivity click(int id) {
        MineActivity a = Robolectric.buildActivity(MineActivity.class).setup().get();
        a.findViewById(id).performClick();
        // Flushes any fragment transaction the click committed on the platform fragment manager,
        // so its result is in place before the caller asserts.
        a.getFragmentManager().executePendingTransactions();
        return a;
    }

    private static String dialogMessage() {
        // Reads the message text of the most recently shown AlertDialog.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void entriesOpenTheirPageOrTellWhyNot() {
        MineActivity a = click(R.id.layout_account);
        Intent page = shadowOf(a).getNextStartedActivity();
        // The account page goes through startUrl, with its title under the key enterTilte as
        // spelled.
        assertEquals(URLConfig.MYACCOUNT, page.getStringExtra("startUrl"));
        assertEquals("我的账户", page.getStringExtra("enterTilte"));
        // Same screen and no clock advance, so this second click falls inside the 3 s window and
        // starts nothing.
        a.findViewById(R.id.layout_wallet).performClick();
        assertNull("one click per 3 s", shadowOf(a).getNextStartedActivity());

        // Each click() builds a new screen, so the throttle of the previous one does not hold this
        // click back.
        click(R.id.layout_purchase);
        assertEquals("升级后可用采购确认单", dialogMessage());
        click(R.id.layout_company_account);
        assertTrue(dialogMessage().contains("企业账户"));

        // Orders open the native OrderActivity rather than a generic page, still carrying
        // MyOrderUrl.
        Intent orders = shadowOf(click(R.id.rel_order)).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(URLConfig.MyOrderUrl, orders.getStringExtra("startUrl"));
    }

    @Test
    public void personalInfoAndUpgradeFollowTheStoredAccount() {
        // Before the flags below are stored the URL is
        // PersonalInfo?gestureOpen=false&isApp=true&showGesture=1; with the third-party-login flag
        // and a gesture record for zhangsan with open true, kept under gestureDatazhangsan, it
        // becomes PersonalInfo?gestureOpen=true&isApp=true with no showGesture.
        String base = URLConfig.PersonalInfo + "?gestureOpen=false&isApp=true";
        assertEquals(base + "&showGesture=1", shadowOf(click(R.id.rel_personal_info)).getNextStartedActivity().getStringExtra("startUrl"));
        SPUtils.put(TestSupport.app(), "isThirdLogin", true);
        SPUtils.put(TestSupport.app(), "account", "zhangsan");
        SPUtils.put(TestSupport.app(), "gestureDatazhangsan", "[{\"account\":\"zhangsan\",\"open\":true}]");
        assertEquals(base.replace("false", "true"), shadowOf(click(R.id.rel_personal_info)).getNextStartedActivity().getStringExtra("startUrl"));

        click(R.id.tv_up);
        AlertDialog upgrade = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("升级为在线签约版，即可使用全部企业差旅功能", dialogMessage());
        assertEquals("立即升级", upgrade.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // A stored customerTypeVersion of 2 changes the dialog, which still names the
        // online-signing edition.
        SPUtils.put(TestSupport.app(), "customerTypeVersion", 2);
        click(R.id.tv_up);
        assertTrue(dialogMessage().contains("在线签约版"));
    }

    @Test
    public void helpFollowsTheAppType() {
        // Without a change to ConfigTag.mAppType help opens HelpInfoUrl; type 15 gives CallCenter
        // and type 10 the native CustomerTellActivity.
        assertEquals(URLConfig.HelpInfoUrl, shadowOf(click(R.id.rel_ask)).getNextStartedActivity().getStringExtra("startUrl"));
        ConfigTag.mAppType = 15;
        assertEquals(URLConfig.CallCenter, shadowOf(click(R.id.rel_ask)).getNextStartedActivity().getStringExtra("startUrl"));
        ConfigTag.mAppType = 10;
        assertEquals(CustomerTellActivity.class.getName(), shadowOf(click(R.id.rel_ask)).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void versionInfoChecksForAnUpdate() {
        // The version entry opens HMUpdateTipActivity at once, then stores the answer's content
        // and url under updateContent and apkUrl; the request carries the stored user's code and
        // company as user_code and company_id.
        server.answer(URLConfig.APP_UPDATE, "{\"Code\":\"200\",\"Result\":{\"caption\":\"1.0.10\",\"content\":\"修复已知问题\",\"url\":\"/app.apk\"}}");
        MineActivity a = click(R.id.rel_version);
        assertEquals(HMUpdateTipActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TestSupport.waitFor(() -> "修复已知问题".equals(SPUtils.get(a, "updateContent", ""))));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith(URLConfig.APP_UPDATE) && r.contains("user_code=zhangsan&company_id=C100")));
        assertEquals("/app.apk", SPUtils.get(a, "apkUrl", ""));
    }

    @Test
    public void accountMoneyComesFromTheServer() {
        // The balance shows as ¥ before the money string, so 1234.50 gives ¥1234.50.
        server.answer(URLConfig.ACCOUNT_MONEY, "{\"Code\":\"200\",\"Result\":{\"money\":\"1234.50\",\"is_open\":\"1\"}}");
        TextView money = Robolectric.buildActivity(MineActivity.class).setup().get().findViewById(R.id.tv_account_money);
        assertTrue(TestSupport.waitFor(() -> "¥1234.50".equals(money.getText().toString())));

        // With no answer for ACCOUNT_MONEY the field falls back to --.
        server.answers.clear();
        TextView failed = Robolectric.buildActivity(MineActivity.class).setup().get().findViewById(R.id.tv_account_money);
        assertTrue(TestSupport.waitFor(() -> "--".equals(failed.getText().toString())));
    }
}
