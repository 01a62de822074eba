/*
 * Base screen for web pages. It makes a JavaScript-enabled WebView the whole content and loads the
 * address returned by startUrl(). Subclasses override startUrl() to fix the address, and by
 * default it comes from the startUrl intent extra.
 */
package com.example.tripggroup.vue.view;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * H5 页面: shows "startUrl" in a WebView, titled by "enterTitle", "enterTilte" or "page".
 */
public class VueRouteViewActivity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("enterTitle");
        // The first non-null extra wins, and if all three are missing the activity keeps its
        // default title.
        if (title == null) {
            title = getIntent().getStringExtra("enterTilte");
        }
        if (title == null) {
            title = getIntent().getStringExtra("page");
        }
        if (title != null) {
            setTitle(title);
        }
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of opening an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = startUrl();
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * The page's address.
     */
    protected String startUrl() {
        return getIntent().getStringExtra("startUrl");
    }
}
