// Stand-in for org.crosswalk.engine.XWalkCordovaResourceClient (cordova-plugin-crosswalk-webview), which is not served.
// Only the members the protection SDK calls: like Crosswalk's resource client, it intercepts nothing by default.
package org.crosswalk.engine;

import android.webkit.WebResourceResponse;

import org.xwalk.core.XWalkView;

public class XWalkCordovaResourceClient {

    public XWalkCordovaResourceClient(XWalkWebViewEngine parentEngine) {
    }

    public WebResourceResponse shouldInterceptLoadRequest(XWalkView view, String url) {
        return null;
    }
}
