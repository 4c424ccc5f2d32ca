/*
 * Shows the account management web page inside an in-app WebView. It reads the token and redirect
 * URL from the launching intent. It builds the page address from one of two URL templates, chosen
 * by the isProd resource, and loads it with JavaScript on and cookies accepted. Injection runs
 * before super.onCreate, so languageProvider is set before the URL is built.
 */
package com.fenrotor.store.android.screens.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrotor.digital.foundation.application.LanguageProvider;
import com.fenrotor.store.android.application.MobileApplication;
import com.fenrotor.store.android.main.ToolbarActivity;
import com.fenrotor.store.android.screens.web.WebViewAgent;
import com.fenrotor.storefront.R;

import javax.inject.Inject;

public class AccountManagementActivity extends ToolbarActivity {

    /**
     * Extra keys that AccountFragment.deepLinkToStoreWeb uses when it launches this activity.
     */
    public static final String TOKEN = "AccountManagementActivityCCToken";
    public static final String REDIRECT_URL = "AccountManagementActivityRedirectUrl";

    @BindView(com.fenrotor.store.android.R.id.in_app_web_view) WebView webView;
    @BindView(R.id.top_bar_back_button) AppCompatImageButton back;

    @Inject LanguageProvider languageProvider;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //INJECTION
        MobileApplication application = (MobileApplication) getApplication();
        application.getControllerSubcomponent(this).inject(this);

        //SETUP
        super.onCreate(savedInstanceState);
        setContentView(com.fenrotor.store.android.R.layout.activity_webview);
        ButterKnife.bind(this);
        back.setOnClickListener(v -> onBackPressed());

        //HANDLE INTENT
        Intent intent = getIntent();
        String ccToken = intent.getStringExtra(TOKEN);
        String redirectUrl = intent.getStringExtra(REDIRECT_URL);

        //GENERATE URL
        boolean isProd = getResources().getBoolean(com.fenrotor.store.android.R.bool.isProd);
        // If either extra is null or empty, the URL stays empty and that empty string is what
        // loadUrl receives.
        String storeWebURL = "";
        if(ccToken != null && !ccToken.isEmpty() && redirectUrl != null && !redirectUrl.isEmpty()) {
            // The language is sent as the ordinal of the language type. The template takes the
            // token, the language value and the redirect URL in that order.
            int languageValue = languageProvider.getLanguageType().getOrdinal();
            storeWebURL = getString(isProd ? com.fenrotor.store.android.R.string.store_create_user_token_url : com.fenrotor.store.android.R.string.store_create_user_token_url_uat, ccToken, languageValue, redirectUrl);
        }

        //SETUP WEBVIEW
        webView.setWebViewClient(new WebViewAgent());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(storeWebURL);
        // From API 21, third-party cookies are switched on per WebView. Older versions offer only
        // the global accept-cookie switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
    }
}
