/*
 * Extends Cordova's SystemWebViewClient so that selected WebView resource loads go through
 * ResourceLoader.loadResource, along with an SslTrustConfig wrapping a PinningTrustManager and the
 * registered RequestListeners. The String-URL callback checks the URL against a prefix decoded by
 * decodeString. The WebResourceRequest callback, on API 21 and up, hands off to
 * RequestInterceptor, which compares the URL scheme with text from decryptFromTable. Requests that
 * don't match go to the superclass. getCache and getHandlers give the nested interceptor access to
 * the private policy and listener list.
 */
package app.tango.internal;

import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.LinkedList;
import java.util.List;

import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public class PinningWebViewClient extends SystemWebViewClient {
    // Masks mixed into every character produced by decodeString
    private static int decodeMaskInt;
    private static char decodeMaskChar;
    private static long decodeMaskLong = -2872128366208966422L;
    // Counters that steer the opaque branch checks
    private static int branchState = 1;
    private static int branchCounter;
    /**
     * The same list object is passed to every loadResource call.
     */
    private final List<RequestListener> handlers = new LinkedList<>();
    private SslTrustConfig securityPolicy;

    /**
     * Returns the client's securityPolicy to RequestInterceptor, which can't read the private
     * field directly; it also updates the static counters.
     */
    static SslTrustConfig getCache(PinningWebViewClient webViewClient)
    {
        int next = branchCounter + 17;
        branchState = next % 128;
        int marker = next % 2 == 0 ? 22 : 99;
        SslTrustConfig policy = webViewClient.securityPolicy;
        if (marker == 22) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int step = branchState + 107;
        branchCounter = step % 128;
        if ((step % 2 != 0 ? 3 : 33) != 3) {
            return policy;
        }
        try {
            int trap = 17 / 0;
            return policy;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the live listener list, not a copy, so RequestInterceptor passes the same listeners
     * that addListener and removeListener maintain.
     */
    static List getHandlers(PinningWebViewClient webViewClient)
    {
        int next = branchCounter + 77;
        branchState = next % 128;
        int marker = next % 2 == 0 ? 60 : 78;
        List<RequestListener> list = webViewClient.handlers;
        if (marker == 60) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int step = branchCounter + 25;
        branchState = step % 128;
        int parity = step % 2;
        return list;
    }

    /**
     * Each pin takes eight ints, which PinningTrustManager joins pairwise into longs.
     */
    public PinningWebViewClient(SystemWebViewEngine engine, int[] hashes)
    {
        this(engine, new PinningTrustManager(hashes));
    }

    public PinningWebViewClient(SystemWebViewEngine engine, String[] hashes)
    {
        this(engine, new PinningTrustManager(hashes));
    }

    public PinningWebViewClient(SystemWebViewEngine engine, PinningTrustManager trustManager)
    {
        super(engine);
        // One policy is built per client and reused for every intercepted request.
        this.securityPolicy = new SslTrustConfig(trustManager);
    }

    public void addListener(RequestListener listener)
    {
        int next = branchCounter + 51;
        branchState = next % 128;
        if ((next % 2 == 0 ? 9 : 36) != 9) {
            // Listeners are appended to the end, so adding the same listener twice leaves two
            // entries in the list.
            this.handlers.add(listener);
        } else {
            this.handlers.add(listener);
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void removeListener(RequestListener listener)
    {
        int next = branchState + 7;
        branchCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1)
        {
            // List.remove(Object) drops only the first equal entry; a listener that isn't
            // registered leaves the list unchanged.
            this.handlers.remove(listener);
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        else
        {
            this.handlers.remove(listener);
        }
        int step = branchState + 17;
        branchCounter = step % 128;
        int parity = step % 2;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url)
    {
        int next = branchState + 47;
        branchCounter = next % 128;
        int parity = next % 2;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // The sign of the packed position gives -1, 0 or 1, and this shifts the offset handed to
        // decodeString.
        int offset = 1935685960 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        // The thread id shifted right by 22 is added to a fixed base to form the mask char for
        // decodeString.
        char mask = (char) ((android.os.Process.myTid() >> 22) + 41597);
        Object[] prefix = new Object[1];
        decodeString("", "", "", offset, mask, prefix);
        // URLs starting with the decoded prefix are loaded through the pinning path with null
        // method and headers; any other URL goes to the superclass.
        if ((url.startsWith((String) prefix[0]) ? 85 : 1) != 1)
        {
            int step = branchCounter + 1;
            branchState = step % 128;
            WebResourceResponse response;
            if ((step % 2 == 0 ? 69 : 18) != 18) {
                response = ResourceLoader.loadResource(Uri.parse(url), null, null, this.securityPolicy, this.handlers);
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                response = ResourceLoader.loadResource(Uri.parse(url), null, null, this.securityPolicy, this.handlers);
            }
            return response;
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
    {
        int next = branchCounter + 73;
        branchState = next % 128;
        int parity = next % 2;
        // Below API 21 this returns null, which tells the WebView to load the request itself.
        if (Build.VERSION.SDK_INT >= 21)
        {
            WebResourceResponse response = RequestInterceptor.interceptRequest(this, request);
            // A non-null response from the interceptor is returned as it is; null means the scheme
            // didn't match, so the superclass handles the request.
            if ((response == null ? 1 : 0) != 1)
            {
                int hitStep = branchCounter + 69;
                branchState = hitStep % 128;
                if ((hitStep % 2 == 0 ? 0 : 1) != 1) {
                    try {
                        int trap = 42 / 0;
                        return response;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return response;
            }
            int missStep = branchState + 83;
            branchCounter = missStep % 128;
            int missParity = missStep % 2;
            return super.shouldInterceptRequest(view, request);
        }
        return null;
    }

    // Decodes an obfuscated string and stores it in out[0]
    private static void decodeString(String firstKey, String secondKey, String data, int offset, char mask, Object[] out)
    {
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        char[] secondChars = (char[]) (secondKey != null ? secondKey.toCharArray() : secondKey);
        char[] firstChars = (char[]) (firstKey != null ? firstKey.toCharArray() : firstKey);
        String decoded;
        synchronized (CipherState.lock)
        {
            // The key arrays are cloned, so each call starts from the same key state, and both
            // keys need at least four chars. The mask changes firstState[0], and the offset is
            // added to secondState[2].
            char[] firstState = (char[]) firstChars.clone();
            char[] secondState = (char[]) secondChars.clone();
            firstState[0] = (char) (mask ^ firstState[0]);
            secondState[2] += (char) offset;
            int length = dataChars.length;
            char[] output = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length)
            {
                int feedIndex = (CipherState.index + 2) % 4;
                int slot = (CipherState.index + 3) % 4;
                // Each step is a multiply-with-carry update over four rotating slots: the new
                // value is (first*32718 + carry) % 65535, and the quotient becomes the next carry
                // in secondState.
                CipherState.value = (char) ((firstState[CipherState.index % 4] * 32718
                        + secondState[feedIndex]) % 65535);
                secondState[slot] = (char) ((firstState[slot] * 32718 + secondState[feedIndex]) / 65535);
                firstState[slot] = CipherState.value;
                int position = CipherState.index;
                char current = dataChars[CipherState.index];
                // The new slot value is xored with the data char and the three static masks; the
                // cast to char keeps only the low 16 bits of the long result.
                output[position] = (char) (int) (firstState[slot] ^ current ^ decodeMaskLong ^ decodeMaskInt ^ decodeMaskChar);
                CipherState.index++;
            }
            // The output has exactly as many chars as data, and the lock covers the static
            // CipherState fields used during the loop.
            decoded = new String(output);
        }
        out[0] = decoded;
    }

    /**
     * Holds the API 21 request path apart from the client so that it reaches the client's state
     * only through getCache and getHandlers.
     */
    static final class RequestInterceptor
    {
        private static int counter;
        private static long decodeKey = -5668401484499950683L;
        private static int state = 1;

        static WebResourceResponse interceptRequest(PinningWebViewClient webViewClient, WebResourceRequest request)
        {
            int next = counter + 125;
            state = next % 128;
            int parity = next % 2;
            String str = request.getUrl().getScheme();
            // PointF.length(0, 0) is 0, so n is 0 and decryptFromTable receives a count of 1.
            float f = PointF.length(0.0F, 0.0F);
            int n = f > 0.0F ? 1 : f == 0.0F ? 0 : -1;
            Object[] scheme = new Object[1];
            decryptFromTable("", 1 - n, scheme);
            // A matching scheme loads the request with its own method and headers, using the
            // client's policy and listeners. Otherwise the method returns null so that the caller
            // falls back to the superclass.
            if ((!str.equals((String) scheme[0]) ? 0 : 1) != 0) {
                return ResourceLoader.loadResource(request.getUrl(), request.getMethod(), request.getRequestHeaders(),
                        PinningWebViewClient.getCache(webViewClient), PinningWebViewClient.getHandlers(webViewClient));
            }
            int step = state + 75;
            counter = step % 128;
            if ((step % 2 != 0 ? 95 : 79) != 95) {
                return null;
            }
            try {
                ((RequestInterceptor) null).superHashCode();
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Decodes an obfuscated string and stores it in out[0]
        private static void decryptFromTable(String input, int count, Object[] out)
        {
            char[] chars = (char[]) (input != null ? input.toCharArray() : input);
            String decoded;
            synchronized (KeyedCipherState.lock)
            {
                // prepare builds the working buffer from decodeKey, the input and count. The first
                // four chars act as a seed and aren't part of the result.
                char[] buffer = KeyedCipherState.prepare(decodeKey, chars, count);
                KeyedCipherState.index = 4;
                while (KeyedCipherState.index < buffer.length)
                {
                    KeyedCipherState.offset = KeyedCipherState.index - 4;
                    // Each later char is xored with one of the four seed chars, picked by index %
                    // 4, and with (index - 4) * decodeKey cut down to 16 bits.
                    buffer[KeyedCipherState.index] = (char) (int) (buffer[KeyedCipherState.index] ^ buffer[KeyedCipherState.index % 4]
                            ^ KeyedCipherState.offset * decodeKey);
                    KeyedCipherState.index++;
                }
                // Only the chars after the four-char seed form the decoded string.
                decoded = new String(buffer, 4, buffer.length - 4);
            }
            out[0] = decoded;
        }

        private int superHashCode()
        {
            // Returns Object's identity hash code, because RequestInterceptor doesn't override
            // hashCode.
            return super.hashCode();
        }
    }
}
