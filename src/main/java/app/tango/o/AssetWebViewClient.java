package app.tango.o;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Message;
import android.telephony.cdma.CdmaCellLocation;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.cordova.AuthenticationToken;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewClient;

public class AssetWebViewClient extends CordovaWebViewClient {

    /* Key material mixed into every character by decodeString. */
    private static long decodeMask;
    private static char decodeKey = '\ua32c';
    private static int decodeSalt;

    private CordovaInterface cordova;
    private String assetPrefix;
    private AssetOpener assetOpener;
    private CordovaWebViewClient delegate;

    public AssetWebViewClient(CordovaWebViewClient delegate, CordovaInterface cordova, String assetPrefix, AssetOpener assetOpener) {
        super(cordova);
        this.cordova = cordova;
        this.assetPrefix = assetPrefix;
        this.delegate = delegate;
        this.assetOpener = assetOpener;
    }

    public AssetWebViewClient(CordovaWebViewClient delegate, CordovaInterface cordova, CordovaWebView view, String assetPrefix, AssetOpener assetOpener) {
        super(cordova, view);
        this.cordova = cordova;
        this.assetPrefix = assetPrefix;
        this.delegate = delegate;
        this.assetOpener = assetOpener;
    }

    /**
     * Convenience constructor which connects the client to the specified CordovaInterface and uses
     * the given asset path prefix. This assumes that your outer delegate and default assetOpener
     * are acceptable.
     *
     * @param delegate Outer delegate which will receive passthrough calls.
     * @param cordova The CordovaInterface for the context which this client will support.
     * @param assetPrefix The prefix which identifies this client's requests as asset requests.
     */
    public AssetWebViewClient(CordovaWebViewClient delegate, CordovaInterface cordova, String assetPrefix) {
        this(delegate, cordova, assetPrefix, new AssetStreamOpener());
    }

    /**
     * Convenience constructor which connects the client to the specified CordovaInterface and view
     * and uses the given asset path prefix. This assumes that your outer delegate and default
     * assetOpener are acceptable.
     *
     * @param delegate Outer delegate which will receive passthrough calls.
     * @param cordova The CordovaInterface for the context which this client will support.
     * @param view The view for which this client is handling requests.
     * @param assetPrefix The prefix which identifies this client's requests as asset requests.
     */
    public AssetWebViewClient(CordovaWebViewClient delegate, CordovaInterface cordova, CordovaWebView view, String assetPrefix) {
        this(delegate, cordova, view, assetPrefix, new AssetStreamOpener());
    }

    /**
     * Handles fetching assets for requests whose paths are prefixed using the AssetPrefix and passes
     * all other URLs to the delegate.
     *
     * @param view The WebView whose request is being serviced.
     * @param url The URL to load.
     * @return If an asset is being loaded, the resource represented by the URL. Otherwise, delegate's return value.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        String finalPath;
        String mimeType;

        if (url.startsWith(assetPrefix)) {
            MimeTypeMap mimeMap = MimeTypeMap.getSingleton();
            finalPath = url.substring(assetPrefix.length());
            if (finalPath.lastIndexOf(46) >= 0) {
                mimeType = mimeMap.getMimeTypeFromExtension(finalPath.substring(finalPath.lastIndexOf('.') + 1));

            } else {
                mimeType = null;
            }

        } else {
            return delegate.shouldInterceptRequest(view, url);
        }

        AssetManager assets = cordova.getActivity().getAssets();
        try {
            InputStream stream = this.assetOpener.open(assets, finalPath);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int offset = 1015523236 + (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            char key = (char) (40619 - Color.green(0));
            Object[] decoded = new Object[1];
            decodeString("", "\0\0\0\0", "", offset, key, decoded);
            String encoding = (String) decoded[0];
            return new WebResourceResponse(mimeType, encoding, stream);
        } catch (IOException e) {
            return null;
        }

    }

    /**
     * Dispatches to delegate.
     */
    public void applyWebView(CordovaWebView webView) {
        delegate.setWebView(webView);
    }

    /**
     * Dispatches to delegate.
     */
    public boolean overrideUrlLoading(WebView view, String url) {
        return delegate.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Dispatches to delegate.
     */
    public void pageStarted(WebView view, String url, Bitmap favicon) {
        delegate.onPageStarted(view, url, favicon);
    }

    /**
     * Dispatches to delegate.
     */
    public void pageFinished(WebView view, String url) {
        delegate.onPageFinished(view, url);
    }

    /**
     * Dispatches to delegate.
     */
    public void loadResource(WebView view, String url) {
        delegate.onLoadResource(view, url);
    }

    /**
     * Dispatches to delegate.
     */
    public void tooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    /**
     * Dispatches to delegate.
     */
    public void receivedError(WebView view, int errorCode, String description, String failingUrl) {
        delegate.onReceivedError(view, errorCode, description, failingUrl);
    }

    public boolean delegateEquals(Object o) {
        return delegate.equals(o);
    }

    /**
     * Dispatches to delegate.
     */
    public void formResubmission(WebView view, Message dontResend, Message resend) {
        delegate.onFormResubmission(view, dontResend, resend);
    }

    /**
     * Dispatches to delegate.
     */
    public void updateVisitedHistory(WebView view, String url, boolean isReload) {
        delegate.doUpdateVisitedHistory(view, url, isReload);
    }

    /**
     * Dispatches to delegate.
     */
    public void receivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        delegate.onReceivedSslError(view, handler, error);
    }

    /**
     * Dispatches to delegate.
     */
    public void receivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    /**
     * Dispatches to delegate.
     */
    public boolean overrideKeyEvent(WebView view, KeyEvent event) {
        return delegate.shouldOverrideKeyEvent(view, event);
    }

    /**
     * Dispatches to delegate.
     */
    public void unhandledKeyEvent(WebView view, KeyEvent event) {
        delegate.onUnhandledKeyEvent(view, event);
    }

    public int delegateHashCode() {
        return delegate.hashCode();
    }

    /**
     * Dispatches to delegate.
     */
    public void scaleChanged(WebView view, float oldScale, float newScale) {
        delegate.onScaleChanged(view, oldScale, newScale);
    }

    /**
     * Dispatches to delegate.
     */
    public void receivedLoginRequest(WebView view, String realm, String account, String args) {
        delegate.onReceivedLoginRequest(view, realm, account, args);
    }

    public String delegateToString() {
        return delegate.toString();
    }

    /**
     * Dispatches to delegate.
     */
    public void storeAuthenticationToken(AuthenticationToken authenticationToken, String host, String realm) {
        delegate.setAuthenticationToken(authenticationToken, host, realm);
    }

    /**
     * Dispatches to delegate.
     */
    public AuthenticationToken dropAuthenticationToken(String host, String realm) {
        return delegate.removeAuthenticationToken(host, realm);
    }

    /**
     * Dispatches to delegate.
     */
    public AuthenticationToken lookupAuthenticationToken(String host, String realm) {
        return delegate.getAuthenticationToken(host, realm);
    }

    /**
     * Dispatches to delegate.
     */
    public void resetAuthenticationTokens() {
        delegate.clearAuthenticationTokens();
    }

    /**
     * Deciphers an encoded string and stores the result in out[0].
     */
    private static void decodeString(String seed, String state, String encoded, int offset, char key, Object[] out) {
        char[] encodedChars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        char[] stateChars = (char[]) (state != null ? state.toCharArray() : state);
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
        String result;
        synchronized (DecodeState.lock) {
            char[] seedCopy = (char[]) seedChars.clone();
            char[] stateCopy = (char[]) stateChars.clone();
            seedCopy[0] = (char) (key ^ seedCopy[0]);
            stateCopy[2] += (char) offset;
            int length = encodedChars.length;
            char[] decoded = new char[length];
            DecodeState.position = 0;
            while (DecodeState.position < length) {
                int sourceIndex = (DecodeState.position + 2) % 4;
                int targetIndex = (DecodeState.position + 3) % 4;
                DecodeState.current = (char) ((seedCopy[DecodeState.position % 4] * 32718
                        + stateCopy[sourceIndex]) % 65535);
                stateCopy[targetIndex] = (char) ((seedCopy[targetIndex] * 32718 + stateCopy[sourceIndex]) / 65535);
                seedCopy[targetIndex] = DecodeState.current;
                int index = DecodeState.position;
                char encodedChar = encodedChars[DecodeState.position];
                decoded[index] = (char) (int) (seedCopy[targetIndex] ^ encodedChar ^ decodeMask ^ decodeSalt ^ decodeKey);
                DecodeState.position++;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

    /**
     * The default opener, which invokes a reflectively resolved method to open the asset stream.
     */
    static final class AssetStreamOpener implements AssetOpener {

        @Override
        public final InputStream open(AssetManager assets, String assetPath) throws IOException {

            try {
                try {
                    Object[] args = new Object[2];
                    args[1] = assetPath;
                    args[0] = assets;
                    int classId = (android.os.Process.myTid() >> 22) + 36;
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    return (InputStream) ((Class) ClassResolver.resolve(classId,
                            degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1,
                            (char) (64756 - View.MeasureSpec.getMode(0))))
                            .getMethod("", AssetManager.class, String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    else throw e;
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Rethrows any throwable without declaring it.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
