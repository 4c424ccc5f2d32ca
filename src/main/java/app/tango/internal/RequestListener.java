/*
 * Callback with one no-argument method, registered through AssetWebViewClient.addListener.
 */
package app.tango.internal;

public interface RequestListener {

    void onRequest();
}
