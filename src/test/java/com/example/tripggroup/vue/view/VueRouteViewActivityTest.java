/*
 * Checks that VueRouteViewActivity loads the startUrl extra into a WebView and takes its title
 * from the intent extras, with enterTilte, enterTitle and page as sources.
 */
package com.example.tripggroup.vue.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VueRouteViewActivityTest {

    private VueRouteViewActivity open(Intent intent) {
        return Robolectric.buildActivity(VueRouteViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheAddressUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VueRouteViewActivity.class)
                .putExtra("startUrl", "http://127.0.0.1/page").putExtra("enterTilte", "我的申请");
        VueRouteViewActivity activity = open(intent);
        // The WebView is expected as the first child of the content frame, that is, set directly
        // as the content view.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1/page", shadowOf(webView).getLastLoadedUrl());
        assertEquals("我的申请", activity.getTitle().toString());

        // "enterTitle" wins over the other spellings; "page" is the last resort.
        assertEquals("航班动态", open(new Intent().putExtra("enterTitle", "航班动态").putExtra("page", "x")).getTitle().toString());
        // Only page is given, so it becomes the title.
        assertEquals("福利商城", open(new Intent().putExtra("page", "福利商城")).getTitle().toString());
    }
}
