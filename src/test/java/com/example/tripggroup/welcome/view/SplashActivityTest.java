/*
 * Robolectric tests for SplashActivity's three flows: the agreement dialog on a first start, the
 * splash ad request whose answer is stored and handed to ADIntentService for download, and the
 * showing of an ad downloaded earlier. Each test starts a local TestSupport server and stores a
 * user; after() moves the main looper clock so the screen's delayed steps run, and next() takes
 * the next started activity's class name, or null when nothing was started.
 */
package com.example.tripggroup.welcome.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.tripggroup.TestSupport;
import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.mian.hm.EnterMainTabActivity;
import com.example.tripggroup.vue.view.VueRouteViewActivity;
import com.example.tripggroup.welcome.servier.ADIntentService;
import com.example.tripggroup1.R;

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

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private TestSupport.Server server;

    @Before
    public void setUp() throws Exception {
        server = new TestSupport.Server();
        TestSupport.storeUser();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static SplashActivity open() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void after(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String next(SplashActivity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A downloaded ad, as an earlier start left it. */
    private static void storedAd(String mediatype, String gb, String jsmm) throws Exception {
        // Writes an empty file at files/ad/a1.png and the preference keys the screen reads for a
        // stored ad; in the tests below mediatype 0 shows an image and 1 a video, gb 1 lets the
        // skip button skip while 2 does not, and jsmm 5 keeps the ad up past 4 s but not past 6 s.
        File file = new File(TestSupport.app().getFilesDir(), "ad/a1.png");
        file.getParentFile().mkdirs();
        file.createNewFile();
        String[] settings = {"adfilePath", file.getPath(), "mediatype", mediatype, "gb", gb, "js", "1", "jsmm", jsmm,
                "urllink", "https://h5.corpapp.example/ad", "share_title", "春季特惠", "ad_content_id", "a1"};
        for (int i = 0; i < settings.length; i += 2) {
            SPUtils.put(TestSupport.app(), settings[i], settings[i + 1]);
        }
    }

    @Test
    public void firstStartAsksForTheAgreementThenWelcomes() {
        server.answer(URLConfig.SERVICE_PROTOCOL, "{\"Result\":{\"content\":\"服务协议全文\"}}");
        SplashActivity a = open();
        assertTrue(TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("服务协议全文", shadowOf(agreement).getMessage().toString());
        // The splash ad is not requested before the agreement is accepted.
        assertTrue(!server.asked(URLConfig.SPLASH));
        agreement.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(true, SPUtils.get(a, "isPrivacyYes", false));
        assertEquals(View.VISIBLE, a.findViewById(R.id.splash_rl).getVisibility());
        assertEquals("示例集团有限公司", ((TextView) a.findViewById(R.id.splash_name)).getText().toString());
        assertTrue(TestSupport.waitFor(() -> server.asked(URLConfig.SPLASH)));
        // After accepting, nothing has started at 2 s and the main tab has started by 4 s.
        after(2);
        assertNull(next(a));
        after(2);
        assertEquals(EnterMainTabActivity.class.getName(), next(a));

        server.answers.clear();
        // Second start with the privacy flag reset and no server answers; reset() drops the
        // earlier dialog so waitFor sees only the new retry dialog.
        SPUtils.put(a, "isPrivacyYes", false);
        ShadowAlertDialog.reset();
        SplashActivity offline = open();
        assertTrue(TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith("是否重试？"));
        assertTrue("the spinner closes", ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        // Declining the retry finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertTrue(offline.isFinishing());
    }

    @Test
    public void anAdAnswerIsStoredAndDownloadedForTheNextStart() throws Exception {
        SPUtils.put(TestSupport.app(), "isPrivacyYes", true);
        // The SPLASH answer nests JSON as text twice: result is a string holding an object whose
        // key 1 is a string holding the ad array, and content_config is a string too, here with
        // jsmm 5.
        JSONObject ad = new JSONObject().put("ad_content_id", "a9").put("content_type", "0").put("img_url", URLConfig.tgApiServer + "/media/a9.png")
                .put("goto_page", "https://h5.corpapp.example/ad9").put("content_config", new JSONObject().put("gb", "1").put("js", "1").put("jsmm", "5").toString());
        // The image path is served as well, with body PNG, so the download has something to fetch.
        server.answer(URLConfig.SPLASH, new JSONObject().put("Result", new JSONObject().put("code", "200")
                .put("result", new JSONObject().put("1", new JSONArray().put(ad).toString()).toString())).toString())
                .answer("/media/a9.png", "PNG");
        SplashActivity a = open();
        // The answer is stored, with jsmm and goto_page as urllink, and the download is handed to
        // ADIntentService as a started service.
        assertTrue(TestSupport.waitFor(() -> shadowOf(TestSupport.app()).peekNextStartedService() != null));
        Intent download = shadowOf(a).getNextStartedService();
        assertEquals(ADIntentService.class.getName(), download.getComponent().getClassName());
        assertEquals("5", SPUtils.get(a, "jsmm", ""));
        assertEquals("https://h5.corpapp.example/ad9", SPUtils.get(a, "urllink", ""));

        // Robolectric does not run started services on its own, so the captured intent is run
        // through the service by hand.
        Robolectric.buildService(ADIntentService.class, download).create().startCommand(0, 1);
        assertTrue(TestSupport.waitFor(() -> ((String) SPUtils.get(TestSupport.app(), "adfilePath", "")).endsWith("a9.png")));
        assertTrue(new File((String) SPUtils.get(TestSupport.app(), "adfilePath", "")).exists());

        server.answer(URLConfig.SPLASH, "{\"Result\":{\"code\":\"500\"}}");
        open();
        // A non-200 answer clears the stored path; the default x lets the check tell a written
        // empty value from a missing one.
        assertTrue(TestSupport.waitFor(() -> "".equals(SPUtils.get(TestSupport.app(), "adfilePath", "x"))));
    }

    @Test
    public void anAdCountsDownAndCanBeSkippedOrOpened() throws Exception {
        SPUtils.put(TestSupport.app(), "isPrivacyYes", true);
        storedAd("0", "2", "5");
        SplashActivity a = open();
        a.findViewById(R.id.splash_bn).performClick();
        assertNull("gb 2 counts down without skipping", next(a));
        // With jsmm 5 nothing has started after 4 s; the main tab follows by 6 s.
        after(4);
        assertNull(next(a));
        after(2);
        assertEquals(EnterMainTabActivity.class.getName(), next(a));

        storedAd("0", "1", "5");
        a = open();
        // With gb 1 the button skips straight to the main tab.
        a.findViewById(R.id.splash_bn).performClick();
        assertEquals(EnterMainTabActivity.class.getName(), next(a));

        a = open();
        // Tapping the image starts both the ad page, with urllink as startUrl and share_title as
        // page, and the main tab, and reports a hit to HITS.
        a.findViewById(R.id.splash_iv).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(VueRouteViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("the main screen opens under the ad page", EnterMainTabActivity.class.getName(), next(a));
        assertEquals("https://h5.corpapp.example/ad", page.getStringExtra("startUrl"));
        assertEquals("春季特惠", page.getStringExtra("page"));
        assertTrue(TestSupport.waitFor(() -> server.asked(URLConfig.HITS)));
        SPUtils.put(TestSupport.app(), "urllink", new String(""));
        a = open();
        a.findViewById(R.id.splash_iv).performClick();
        assertNull("an empty stored link opens nothing", next(a));

        storedAd("1", "1", "3");
        // mediatype 1 puts a VideoView as the first child of splash_rl and hides the image view.
        a = open();
        assertTrue(((android.view.ViewGroup) a.findViewById(R.id.splash_rl)).getChildAt(0) instanceof VideoView);
        assertEquals(View.GONE, a.findViewById(R.id.splash_iv).getVisibility());
    }
}
