// Stand-in for org.apache.cordova.CordovaWebViewClient of cordova-android 3.x, which is not served (the class was
// removed in cordova-android 4.0; 10.1.1, which is served, lacks it). Only the members the protection SDK calls:
// the page callbacks come from android.webkit.WebViewClient, as in 3.x, and the HTTP auth tokens are kept per host
// and realm.
package org.apache.cordova;

import android.webkit.WebViewClient;

import java.util.Hashtable;

public class CordovaWebViewClient extends WebViewClient {

    private final Hashtable<String, AuthenticationToken> authenticationTokens = new Hashtable<>();

    public CordovaWebViewClient(CordovaInterface cordova) {
    }

    public CordovaWebViewClient(CordovaInterface cordova, CordovaWebView view) {
    }

    public void setWebView(CordovaWebView view) {
    }

    public void setAuthenticationToken(AuthenticationToken authenticationToken, String host, String realm) {
        authenticationTokens.put(host.concat(realm), authenticationToken);
    }

    public AuthenticationToken removeAuthenticationToken(String host, String realm) {
        return authenticationTokens.remove(host.concat(realm));
    }

    public AuthenticationToken getAuthenticationToken(String host, String realm) {
        return authenticationTokens.get(host.concat(realm));
    }

    public void clearAuthenticationTokens() {
        authenticationTokens.clear();
    }
}
