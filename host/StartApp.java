import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.login.utils.LoginUtils;
import com.example.tripggroup.mian.hm.EnterMainTabActivity;
import com.example.tripggroup.welcome.view.SplashActivity;
import com.example.tripggroup1.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

import backend.BackendStub;

/**
 * The start: Robolectric hosts the app. It starts the back-end stand-in, points the app at it,
 * stores the user the stand-in knows (as a login would), launches the splash and follows the app
 * to the main tabs, visiting each; it prints what each screen shows and writes a PNG of it to
 * target/start. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private final Application app = RuntimeEnvironment.getApplication();
    private int shots;

    @Test
    public void start() throws Exception {
        // Started before tgApiServer is repointed, because the app builds each request address
        // from tgApiServer at the moment it asks.
        BackendStub backend = BackendStub.start(new File("stubs/backend"));
        URLConfig.tgApiServer = backend.address();
        // Result holds the user under "data"; the whole Result is handed to parsePermissionList
        // below.
        JSONObject info = backend.answer(URLConfig.USER_INFO).getJSONObject("Result");
        LoginModel user = LoginModel.saveLogoUrlUserMsg(app, info.getJSONObject("data"));
        // The model and isLogin are stored as a login would store them, before any screen is
        // built.
        SPUtils.putModel(app, user);
        SPUtils.put(app, "isLogin", true);
        LoginUtils.parsePermissionList(app, user.getId(), user.getUsername(), info);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        // The agreement dialog is expected here on a first start; if none was shown, the next line
        // throws.
        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        show("服务协议", agreement.getWindow().getDecorView());
        agreement.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        show("启动页", splash.getWindow().getDecorView());
        // Advances the main-looper clock by 3 s, so tasks posted with a delay up to that span run
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Services started so far run before the main tabs are built.
        runStartedServices();
        // getNextStartedActivity takes the intent off the queue, so the splash must have started
        // the main tabs by now; a null here fails.
        EnterMainTabActivity main = Robolectric.buildActivity(EnterMainTabActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        visitTabs(main);

        // Second start in the same application, so the preferences stored above, the login
        // included, carry over.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        show("启动广告 (second start)", again.getWindow().getDecorView());
        // Clicking splash_bn must start an activity; its short class name is printed.
        again.findViewById(R.id.splash_bn).performClick();
        System.out.println("skip -> " + shadowOf(again).getNextStartedActivity().getComponent().getShortClassName());
        backend.stop();
    }

    /**
     * Robolectric's TabActivity keeps its tabs on a TabHost of its own that embeds no activity, so
     * the host starts each tab's activity from the tab's own intent, as the TabHost does on a device,
     * and draws it above the tab bar.
     */
    private void visitTabs(EnterMainTabActivity main) throws Exception {
        // buttons and names pair by index and must have the same length.
        int[] buttons = {R.id.main_tab_main_page, R.id.main_tab_manager, R.id.main_tab_online_customer, R.id.main_tab_mine};
        String[] names = {"首页", "差旅管控", "在线客服", "我的差旅"};
        // The tab bar is the first button's parent; it is drawn over every tab screen.
        View bar = (View) main.findViewById(R.id.main_tab_main_page).getParent();
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
            // The tab intent must name an explicit component whose class is an Activity, or
            // asSubclass throws.
            Activity tab = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            settle();
            show(names[i], tab.getWindow().getDecorView(), bar);
        }
    }

    /** Runs the services the app started, as the system would. */
    private void runStartedServices() throws Exception {
        // Reads until the queue is empty, so services started by a service are run too.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            // Flags 0 and startId 1: each service is started once.
            Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Service.class), intent).create().startCommand(0, 1);
            settle();
        }
    }

    /** Lets the answers of the stand-in arrive. */
    private static void settle() throws InterruptedException {
        // 40 rounds of 50 ms, about 2 s of wall time: idle runs the main-looper tasks, and the
        // sleep lets request threads finish and post their answers.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Prints the texts of the screen and writes it as a PNG; layers after the first are drawn over
     * it where they stand in their own window.
     */
    private void show(String name, View root, View... layers) throws Exception {
        // Keeps first-seen order and keeps each text once.
        Set<String> texts = new LinkedHashSet<>();
        // root must already be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        collect(root, texts);
        root.draw(canvas);
        for (View layer : layers) {
            int[] at = new int[2];
            // The layer's offset in its own window, which is where it is drawn on this bitmap.
            layer.getLocationInWindow(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            layer.draw(canvas);
            canvas.restore();
            collect(layer, texts);
        }
        System.out.println("== " + name + " ==\n" + String.join(" | ", texts));
        File dir = new File("target/start");
        dir.mkdirs();
        // Counter plus the name up to its first space; the seventh shot, "启动广告 (second start)",
        // becomes 07-启动广告.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name.split(" ")[0]));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("-> " + file);
    }

    /**
     * Depth first in child order; a view that is not VISIBLE is skipped with its whole subtree,
     * and empty texts are left out.
     */
    private static void collect(View view, Set<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
