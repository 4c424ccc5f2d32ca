/*
 * Wraps a delegate WebViewClient so that requests whose URL starts with assetPrefix are answered
 * from app assets, and all other traffic goes to the delegate. Both shouldInterceptRequest
 * overloads do the prefix test; matches go to loadAsset, which strips the prefix, guesses a MIME
 * type from the file extension, opens the stream through the AssetLoader and builds the response
 * with an encoding string produced by decryptText. Every other callback is forwarded to the
 * delegate unchanged. The static counters are stepped modulo 128 in nearly every method and are
 * shared by all instances.
 */
package app.tango.o;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.webkit.HttpAuthHandler;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;

public class AssetWebViewClient extends WebViewClient {
    /**
     * Mixed by XOR into every output char of decryptText together with cipherKey and tokenChar.
     */
    private static int mixSeed;
/**
 * Only the low 16 bits of this long affect decryptText, because the XOR result is cast back to
 * char.
 */
private static long cipherKey = -8904264960376633257L;
private static char tokenChar;
    /**
     * Together with failureCounter, reassigned as (other + constant) % 128 in most methods, so
     * both stay within 0..127.
     */
    private static int handleCounter;
    private static int failureCounter = 1;
    private AssetManager assets;
    /**
     * Routing key: a URL beginning with this exact string is served from assets, and the text
     * after it becomes the asset path.
     */
    private String assetPrefix;
    /**
     * Receives every callback and every non-asset request, so it must be non-null before the
     * WebView uses this client.
     */
    private WebViewClient delegate;
    /**
     * Opens asset streams from the AssetManager; loadAsset treats an IOException from it as "not
     * found" and returns null.
     */
    private AssetLoader loader;

    /**
     * Stores the arguments without checks; a null delegate or assetPrefix surfaces later, on the
     * first callback.
     */
    public AssetWebViewClient(WebViewClient delegate, AssetManager assets, String assetPrefix, AssetLoader loader) {
        this.delegate = delegate;
        this.assets = assets;
        this.assetPrefix = assetPrefix;
        this.loader = loader;
    }

    /**
     * Request-based overload, which WebView calls on API 21 and later. When the SDK level is below
     * the threshold picked by the counter's parity, it returns null, and the WebView loads the
     * resource normally. Otherwise RequestInterceptor applies the prefix routing.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        int i = handleCounter + 87;
        failureCounter = i % 128;
        int i2 = i % 2;
        if (i2 == 0) {
            int i3 = 18;
            if (Build.VERSION.SDK_INT >= 46) {
                i3 = 92;
            }
            if (i3 != 92) {
                return null;
            }
        } else {
            int i4 = 14;
            if (Build.VERSION.SDK_INT >= 21) {
                i4 = 43;
            }
            if (i4 != 43) {
                return null;
            }
        }
        WebResourceResponse response = RequestInterceptor.intercept(this, view, request, assetPrefix, delegate);
        int i5 = failureCounter + 89;
        handleCounter = i5 % 128;
        int i6 = i5 % 2;
        return response;
    }

    /**
     * URL-string overload used by older WebViews, with the same routing as the request overload. A
     * URL such as prefix + "img/a.png" goes to loadAsset. Any other URL goes to the delegate,
     * whose answer is returned as is.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        int i = failureCounter + 47;
        handleCounter = i % 128;
        int i2 = i % 2;
        // The 8/78 pair only encodes the startsWith result; 78 means the URL lacks the prefix.
        int i3 = url.startsWith(assetPrefix) ? 8 : 78;
        if (i3 != 78) {
            int i4 = failureCounter + 49;
            handleCounter = i4 % 128;
            WebResourceResponse response = loadAsset(url);
            if (i4 % 2 != 0) {
                try {
                    ((AssetWebViewClient) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            return response;
        }
        return delegate.shouldInterceptRequest(view, url);
    }

    /**
     * Navigation decisions stay entirely with the delegate; this wrapper never overrides a URL
     * load itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        int i = handleCounter + 5;
        failureCounter = i % 128;
        int i2 = i % 2;
        boolean shouldOverrideUrlLoading = delegate.shouldOverrideUrlLoading(view, url);
        int i3 = handleCounter + 13;
        failureCounter = i3 % 128;
        int i4 = i3 % 2;
        return shouldOverrideUrlLoading;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        int i = failureCounter + 49;
        handleCounter = i % 128;
        int i2 = i % 2;
        delegate.onPageStarted(view, url, favicon);
        int i3 = handleCounter + 47;
        failureCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Page lifecycle and resource events below are relayed to the delegate, so its own state sees
     * every page even when assets were served here.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        int i = failureCounter + 55;
        handleCounter = i % 128;
        if (i % 2 == 0) {
            delegate.onPageFinished(view, url);
        } else {
            delegate.onPageFinished(view, url);
            try {
                ((AssetWebViewClient) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int i5 = failureCounter + 71;
        handleCounter = i5 % 128;
        int i6 = i5 % 2;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        int i4 = handleCounter + 9;
        failureCounter = i4 % 128;
        if (i4 % 2 == 0) {
            delegate.onLoadResource(view, url);
            try {
                int i5 = 39 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            delegate.onLoadResource(view, url);
        }
        int i7 = handleCounter + 53;
        failureCounter = i7 % 128;
        int i8 = i7 % 2;
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        int i = handleCounter + 47;
        failureCounter = i % 128;
        int i2 = i % 2;
        delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
        int i3 = handleCounter + 59;
        failureCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        int i = failureCounter + 7;
        handleCounter = i % 128;
        boolean z = i % 2 != 0;
        delegate.onReceivedError(view, errorCode, description, failingUrl);
        int i2 = handleCounter + 67;
        failureCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        try {
            int i3 = 45 / 0;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        int i = failureCounter + 125;
        handleCounter = i % 128;
        int i2 = i % 2;
        delegate.onFormResubmission(view, dontResend, resend);
        int i3 = failureCounter + 67;
        handleCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        int i = failureCounter + 23;
        handleCounter = i % 128;
        int i2 = i % 2;
        delegate.doUpdateVisitedHistory(view, url, isReload);
        int i3 = failureCounter + 53;
        handleCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * The SSL decision is left to the delegate, which must call proceed or cancel on the handler
     * itself.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        int i = failureCounter + 125;
        handleCounter = i % 128;
        int i2 = i % 2;
        delegate.onReceivedSslError(view, handler, error);
        int i3 = handleCounter + 79;
        failureCounter = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The delegate owns the HTTP auth handler and must resolve it.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        int i = failureCounter + 79;
        handleCounter = i % 128;
        boolean z = i % 2 != 0;
        delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
        if (z) {
            try {
                Object[] objArr = null;
                int length = objArr.length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i2 = failureCounter + 77;
        handleCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        int i = failureCounter + 1;
        handleCounter = i % 128;
        int i2 = i % 2;
        boolean shouldOverrideKeyEvent = delegate.shouldOverrideKeyEvent(view, event);
        int i3 = failureCounter + 87;
        handleCounter = i3 % 128;
        int i4 = i3 % 2;
        return shouldOverrideKeyEvent;
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        boolean z = false;
        int i = handleCounter + 3;
        failureCounter = i % 128;
        if (i % 2 == 0) {
            z = true;
        }
        if (z) {
            delegate.onUnhandledKeyEvent(view, event);
            try {
                int i1 = 50 / 0;
            } catch (Throwable th) {
                throw th;
            }
            return;
        }
        delegate.onUnhandledKeyEvent(view, event);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        int i = handleCounter + 123;
        failureCounter = i % 128;
        int i2 = i % 2;
        delegate.onScaleChanged(view, oldScale, newScale);
        int i3 = failureCounter + 113;
        handleCounter = i3 % 128;
        if (i3 % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * onReceivedLoginRequest exists only from API 12, so the forward is skipped on older levels
     * and the callback is then silently dropped.
     */
    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        int i = handleCounter + 25;
        failureCounter = i % 128;
        int i2 = i % 2;
        if (Build.VERSION.SDK_INT >= 12) {
            int i3 = failureCounter + 53;
            handleCounter = i3 % 128;
            boolean z = i3 % 2 != 0;
            LoginRequestNotifier.notifyLogin(delegate, view, realm, account, args);
            if (z) {
                try {
                    int i4 = 41 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
    }

    @Override
    public String toString() {
        int i = handleCounter + 85;
        failureCounter = i % 128;
        int i2 = i % 2;
        String obj = delegate.toString();
        int i3 = handleCounter + 3;
        failureCounter = i3 % 128;
        if (i3 % 2 == 0) {
            try {
                Object[] objArr = null;
                int length = objArr.length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return obj;
    }

    /**
     * Builds an asset response for a URL already known to start with assetPrefix. Example: for URL
     * prefix + "css/site.css", the path is "css/site.css", the extension is "css", and the MIME
     * type comes from MimeTypeMap. Returns null when the loader throws IOException, so a missing
     * asset falls back to the WebView's normal loading.
     */
    private WebResourceResponse loadAsset(String url) {
        try {
            MimeTypeMap singleton = MimeTypeMap.getSingleton();
            // Removes only the prefix length; the rest, including any query string, is passed to
            // the loader as the asset path.
            String substring = url.substring(assetPrefix.length());
            // 46 is the char code of '.'. The last dot is used, so "a.min.js" yields "js", while
            // "v1.2/readme" yields "2/readme", which usually maps to no MIME type.
            int lastIndexOf = substring.lastIndexOf(46);
            String mimeTypeFromExtension;
            if (lastIndexOf >= 0) {
                mimeTypeFromExtension = singleton.getMimeTypeFromExtension(substring.substring(lastIndexOf + 1));
            } else {
                int i3 = failureCounter + 47;
                handleCounter = i3 % 128;
                if (i3 % 2 != 0) {
                    try {
                        ((AssetWebViewClient) null).superHashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // A path without a dot gets a null MIME type and lets WebView infer the content
                // type.
                mimeTypeFromExtension = null;
            }
            // The stream is handed to the response without being read here, so the loader's
            // exceptions surface only at open time.
            InputStream stream = this.loader.open(assets, substring);
            Object[] objArr2 = new Object[1];
            // The encoding string is rebuilt on each call by decryptText; seed and variant combine
            // fixed constants with ViewConfiguration values shifted right.
            decryptText("\uc5b7\u9cbc\ua75b\u180f", "\u0857\u02cb\ub232\u846d", "\u54ba\ub589\u80b6\u68e0\ua556", 1536998597 - (ViewConfiguration.getScrollBarSize() >> 8), (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 4007), objArr2);
            // The second argument is the character encoding WebView applies to the stream.
            WebResourceResponse webResourceResponse = new WebResourceResponse(mimeTypeFromExtension, (String) objArr2[0], stream);
            int i4 = handleCounter + 51;
            failureCounter = i4 % 128;
            if (i4 % 2 == 0) {
                try {
                    Object[] objArr3 = null;
                    int length2 = objArr3.length;
                    return webResourceResponse;
                } catch (Throwable th2) {
                    throw th2;
                }
            }
            return webResourceResponse;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Produces one output string in output[0], with a char count equal to the salt's length. Work
     * arrays are clones of key and ciphertext, tweaked by variant and seed. Each step runs a
     * multiply-add over the four-char state and XORs the new state char with one salt char and the
     * three static fields. All three strings must be non-null, and key and ciphertext need at
     * least four chars.
     */
    private static void decryptText(String key, String ciphertext, String salt, int seed, char variant, Object[] output) {
        char[] saltChars = salt != null ? salt.toCharArray() : null;
        char[] cipherChars = ciphertext != null ? ciphertext.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        // CipherState.index and CipherState.value are shared statics, so the lock keeps concurrent
        // calls from corrupting each other's loop position.
        synchronized (CipherState.lock) {
            // Cloning keeps the caller's arrays, and any cached string contents, unchanged by the
            // in-place state updates.
            char[] cArr = (char[]) keyChars.clone();
            char[] cArr2 = (char[]) cipherChars.clone();
            // variant only perturbs the first key char, and seed only the third ciphertext char,
            // before the loop starts.
            cArr[0] = (char) (variant ^ cArr[0]);
            cArr2[2] = (char) (cArr2[2] + seed);
            int length = saltChars.length;
            char[] cArr3 = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                // The loop walks the four state slots cyclically. Index 0 reads slot 2 and writes
                // slot 3; index 1 reads slot 3 and writes slot 0; and so on.
                int i = (CipherState.index + 2) % 4;
                int i2 = (CipherState.index + 3) % 4;
                CipherState.value = (char) (((cArr[CipherState.index % 4] * 32718) + cArr2[i]) % 65535);
                cArr2[i2] = (char) ((cArr[i2] * 32718 + cArr2[i]) / 65535);
                cArr[i2] = CipherState.value;
                int i3 = CipherState.index;
                char c = saltChars[CipherState.index];
                // The freshly written state char decides output char i. Reordering the writes
                // above would change every later char.
                cArr3[i3] = (char) ((cArr[i2] ^ c) ^ cipherKey ^ mixSeed ^ tokenChar);
                CipherState.index++;
            }
            // The result is returned through the array slot, because the method is void.
            output[0] = new String(cArr3);
        }
    }

    /**
     * Holds the prefix-routing step for the request-based overload; its counter and state fields
     * are separate from the outer class's counters.
     */
    static final class RequestInterceptor {
        private static int counter;
        private static int state = 1;

        static WebResourceResponse intercept(AssetWebViewClient wrapper, WebView view, WebResourceRequest request, String assetPrefix, WebViewClient delegate) {
            int i = state + 125;
            counter = i % 128;
            // Routing compares the full URL string, scheme included, against assetPrefix.
            String uri = request.getUrl().toString();
            boolean startsWith = uri.startsWith(assetPrefix);
            if (i % 2 != 0) {
                try {
                    int i1 = 27 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            if (startsWith) {
                int i4 = state + 27;
                counter = i4 % 128;
                int i5 = i4 % 2;
                // A prefix match goes through interceptAsset to loadAsset, so both overloads serve
                // assets identically.
                WebResourceResponse interceptAsset = AssetWebViewClient.interceptAsset(wrapper, uri);
                int i7 = counter + 77;
                state = i7 % 128;
                int i8 = i7 % 2;
                return interceptAsset;
            }
            // Non-asset requests get the delegate's response, which may be null to let WebView
            // load normally.
            WebResourceResponse shouldInterceptRequest = delegate.shouldInterceptRequest(view, request);
            int i10 = counter + 51;
            state = i10 % 128;
            if (i10 % 2 == 0) {
                try {
                    ((RequestInterceptor) null).superHashCode();
                } catch (Throwable th2) {
                    throw th2;
                }
            }
            return shouldInterceptRequest;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Forwards login requests to the given client, with its own counter and state pair.
     */
    static final class LoginRequestNotifier {
        private static int counter = 1;
        private static int state;

        static void notifyLogin(WebViewClient client, WebView view, String realm, String account, String args) {
            int i = state + 25;
            counter = i % 128;
            boolean z = i % 2 == 0;
            client.onReceivedLoginRequest(view, realm, account, args);
            if (z) {
                try {
                    int i1 = 53 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i3 = counter;
            int i4 = i3 + 41;
            state = i4 % 128;
            if (i4 % 2 != 0) {
                try {
                    int i5 = 34 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
    }

    /**
     * Static bridge from RequestInterceptor to the wrapper's private loadAsset; the response, or
     * null on IOException, is returned unchanged.
     */
    static WebResourceResponse interceptAsset(AssetWebViewClient wrapper, String url) {
        int i = handleCounter + 87;
        failureCounter = i % 128;
        int i1 = i % 2;
        WebResourceResponse response = wrapper.loadAsset(url);
        int i2 = handleCounter + 89;
        failureCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return response;
        }
        try {
            ((AssetWebViewClient) null).superHashCode();
            return response;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns Object's identity-based hash, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
