package com.fenrotor.store.android.screens.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.fenrotor.store.android.R;
import com.fenrotor.store.android.main.ToolbarActivity;

/**
 * Shows the web page of the "WebViewUrl" extra (e.g. the 4K UHD help page) in the app.
 */
public class WebViewActivity extends ToolbarActivity {

    public static final String URL = "WebViewUrl";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        findViewById(R.id.top_bar_back_button).setOnClickListener(v -> onBackPressed());

        WebView webView = findViewById(R.id.in_app_web_view);
        webView.setWebViewClient(new WebViewAgent());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
