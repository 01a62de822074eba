/*
 * Robolectric tests of ShareActivity in the two modes chosen by the boolean "flag" extra: true
 * shows the company share link and the coupon, false shows the employee invite link. Each test
 * stores the user, opens the activity through open, and checks the QR code by decoding its bitmap
 * with ZXing. The tests also check the share intents sent to installed client packages, the
 * clipboard contents and saving the QR image. ConfigTag.mAppType is a static that one test
 * changes, so tearDown sets it back to 5.
 */
package com.example.tripggroup.share.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tripggroup.TestSupport;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.share.ShareTag;
import com.example.tripggroup.vue.ConfigTag;
import com.example.tripggroup1.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * NATIVE graphics mode gives real bitmap pixels, which decode needs in order to read the QR code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    /**
     * The invite link is invite_url plus user code UC001 and referrer zhangsan; SHARE appends
     * company id C100. Both values must match the user stored in setUp.
     */
    private static final String INVITE = URLConfig.invite_url + "UC001&customer_tuijianperson=zhangsan";
    private static final String SHARE = URLConfig.share_url + "C100";

    @Before
    public void setUp() {
        TestSupport.storeUser();
    }

    @After
    public void tearDown() {
        // Restores the static that companyShareTitleFollowsTheAppTypeAndQqNeedsItsClient changes,
        // so later tests see type 5.
        ConfigTag.mAppType = 5;
    }

    /**
     * domain_name and enterTitle are fixed and only flag varies; setup() runs the lifecycle
     * through resume so the views are ready.
     */
    private ShareActivity open(boolean flag) {
        Intent intent = new Intent(TestSupport.app(), ShareActivity.class)
                .putExtra("domain_name", "NewManage").putExtra("enterTitle", "员工邀请").putExtra("flag", flag);
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    /**
     * Registering a PackageInfo with the shadow package manager makes that package count as
     * installed; until then the share buttons for it find no client.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(TestSupport.app().getPackageManager()).installPackage(info);
    }

    /**
     * Assumes the ImageView holds a BitmapDrawable. Pixels are copied as ARGB ints with stride
     * equal to the width, binarized with HybridBinarizer, and decoded; if no code is found
     * QRCodeReader throws, which fails the test.
     */
    private static String decode(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void qrCodeAndHintFollowTheFlag() throws Exception {
        ShareActivity company = open(true);
        assertEquals(SHARE, decode(company.findViewById(R.id.iv_qrcode)));
        assertEquals(ShareTag.share_hint, ((TextView) company.findViewById(R.id.tv_share_hint)).getText().toString());
        // tv_coupon is visible only in company mode (flag true).
        assertEquals(View.VISIBLE, company.findViewById(R.id.tv_coupon).getVisibility());

        ShareActivity invite = open(false);
        assertEquals(INVITE, decode(invite.findViewById(R.id.iv_qrcode)));
        assertEquals(ShareTag.invite_hint, ((TextView) invite.findViewById(R.id.tv_share_hint)).getText().toString());
        assertEquals(View.GONE, invite.findViewById(R.id.tv_coupon).getVisibility());
    }

    @Test
    public void sharesToAnInstalledClientOrSaysItIsMissing() {
        ShareActivity activity = open(false);
        activity.findViewById(R.id.wx_share).performClick();
        // With no client installed, the click toasts not_app and starts nothing.
        assertEquals(ShareTag.not_app, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        install("com.tencent.mm");
        activity.findViewById(R.id.wx_share).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals(ShareTag.invite_tg_title, sent.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The text must end with the invite link, contain 差旅企业版 and contain no leftover "##".
        assertTrue(text, text.endsWith(INVITE) && text.contains("差旅企业版") && !text.contains("##"));

        // Copy puts the bare invite link on the clipboard, with no surrounding text.
        activity.findViewById(R.id.share_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(INVITE, clipboard.getText().toString());
        assertEquals(ShareTag.copy_url, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void companyShareTitleFollowsTheAppTypeAndQqNeedsItsClient() {
        install("com.tencent.mm");
        ShareActivity activity = open(true);
        // Index pairs: type 1 maps to publicTitle, 8 to yoslTitle, 3 to clexTitle and 5 to
        // tgTitle. The same open activity is reused, so the title is picked at click time from the
        // static.
        int[] types = {1, 8, 3, 5};
        String[] titles = {ShareTag.publicTitle, ShareTag.yoslTitle, ShareTag.clexTitle, ShareTag.tgTitle};
        for (int i = 0; i < types.length; i++) {
            ConfigTag.mAppType = types[i];
            activity.findViewById(R.id.py_share).performClick();
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(titles[i], sent.getStringExtra(Intent.EXTRA_SUBJECT));
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(SHARE));
        }

        // Only the first package was installed, so qq_share starts nothing until its own package
        // is installed.
        activity.findViewById(R.id.qq_share).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(ShareTag.not_app, ShadowToast.getTextOfLatestToast());
        install("com.tencent.mobileqq");
        activity.findViewById(R.id.qq_share).performClick();
        assertEquals("com.tencent.mobileqq", shadowOf(activity).getNextStartedActivity().getPackage());
    }

    @Test
    public void longPressSavesTheQrCodeOnEnter() {
        ShareActivity activity = open(false);
        activity.findViewById(R.id.iv_qrcode).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否保存二维码", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The save is checked only after idling; the toast and the file are read once pending work
        // has run.
        TestSupport.idle();

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File[] saved = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".jpg"));
        // Exactly one .jpg entry must exist in the external storage root.
        assertEquals(1, saved.length);
        assertTrue(new File(saved[0], saved[0].getName()).length() > 0);
        assertTrue(!dialog.isShowing());
    }
}
