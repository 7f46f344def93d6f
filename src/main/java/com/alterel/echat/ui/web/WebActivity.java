/*
 * Loads the URL given to start in a WebView and lets the back key walk back through the page
 * history before it closes the activity.
 */
package com.alterel.echat.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alterel.echat.R;
import com.alterel.echat.ui.BaseActivity;

/**
 * Shows a web page, such as the terms or the privacy policy; links open in the same view.
 */
public class WebActivity extends BaseActivity {

    private static final String EXTRA_URL = "extra_url";

    public static void start(Context context, String url) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra(EXTRA_URL, url);
        context.startActivity(starter);
    }

    /**
     * Kept as a field so onBackPressed can ask it about history.
     */
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        mWebView = findViewById(R.id.webView);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        // Back returns to the previous page while there is one and leaves the activity only from
        // the first page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
