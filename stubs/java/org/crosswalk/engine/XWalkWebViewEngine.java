// Stand-in for org.crosswalk.engine.XWalkWebViewEngine (cordova-plugin-crosswalk-webview), which is not served.
// Only the type the protection SDK names; no browser engine is behind it.
package org.crosswalk.engine;

public class XWalkWebViewEngine {
}
