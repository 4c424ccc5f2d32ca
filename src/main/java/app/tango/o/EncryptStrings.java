/*
 * Performs one HTTP request described by a TokenRequest and returns its status, success flag,
 * headers, TLS details and body as an HttpResponse. A single shared instance, exposed through
 * getDefaultFetcher, holds a connection factory that opens each URL through
 * FirebasePerfUrlConnection.instrument. apply casts its argument and passes it to fetch, which
 * gets a connection from the factory and hands it to readResponse. readResponse sets timeouts,
 * method and headers, may stream a body, reads the reply and disconnects in a finally block. Error
 * messages are built by decodeString from a static lookup table and flags, guarded by a shared
 * lock.
 */
package app.tango.o;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.ThrowingFunction;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

public final class EncryptStrings implements ThrowingFunction {
    private static int stateCounter = 0;
    private static int isDebugMode = 1;
    /**
     * Both timeouts are 75 seconds, which converts to 75000 milliseconds, so the int cast loses
     * nothing.
     */
    private static final int SHORT_TIMEOUT_MS = ((int) TimeUnit.SECONDS.toMillis(75));
    private static final int READ_TIMEOUT_MS = ((int) TimeUnit.SECONDS.toMillis(75));
    /**
     * The shared fetcher's factory opens a connection for the request URL and wraps it with
     * Firebase Performance instrumentation before casting it to HttpURLConnection.
     */
    private static final ThrowingFunction<TokenRequest, HttpResponse, IOException> DEFAULT = new EncryptStrings(url -> {
        int i = stateCounter + 21;
        isDebugMode = i % 128;
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        if (i % 2 == 0) {
            ((EncryptStrings) null).superHashCode();
        }
        int i2 = isDebugMode + 15;
        stateCounter = i2 % 128;
        return connection;
    });
    /**
     * These public, mutable statics are the lookup table, branch flags and offset that
     * decodeString reads; OfflineItemFilter resets them during class initialization, and any later
     * change alters every message decoded afterwards.
     */
    public static char[] ensureCompareFunctionSanity = null;
    public static boolean isCompareFunctionSanityCheckEnabled = false;
    public static int reallocateBuffer = 0;
    public static boolean setServerId = true;
    /**
     * fetch calls this factory once per request to open the connection for the request URL.
     */
    private final ThrowingFunction<URL, HttpURLConnection, IOException> connectionFactory;

    static {
        // Sets decodeString's table and flags during class initialization, so they are in place
        // before any request can reach readResponse.
        OfflineItemFilter();
        int i = stateCounter + 39;
        isDebugMode = i % 128;
    }

    /**
     * The constructor is private, so DEFAULT is the only instance.
     */
    private EncryptStrings(ThrowingFunction<URL, HttpURLConnection, IOException> throwingFunction) {
        this.connectionFactory = throwingFunction;
    }

    /**
     * The cast is unchecked: an argument that is not a TokenRequest fails with ClassCastException
     * before any connection is opened.
     */
    @Override
    public final Object apply(Object obj) throws Exception {
        int i = stateCounter + 3;
        isDebugMode = i % 128;
        HttpResponse httpResponse = fetch((TokenRequest) obj);
        int i2 = isDebugMode + 13;
        stateCounter = i2 % 128;
        return httpResponse;
    }

    /**
     * Each call returns the same shared DEFAULT instance.
     */
    public static ThrowingFunction<TokenRequest, HttpResponse, IOException> getDefaultFetcher() {
        int i = stateCounter;
        int i2 = i + 3;
        isDebugMode = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        i += 81;
        isDebugMode = i % 128;
        return DEFAULT;
    }

    /**
     * An IOException from the factory or from readResponse reaches the caller unchanged.
     */
    private HttpResponse fetch(TokenRequest obfuscateCodeLow) throws IOException {
        int i = isDebugMode + 73;
        stateCounter = i % 128;
        HttpResponse httpResponse = readResponse(this.connectionFactory.apply(obfuscateCodeLow.url), obfuscateCodeLow);
        int i2 = isDebugMode + 105;
        stateCounter = i2 % 128;
        return httpResponse;
    }

    private static HttpResponse readResponse(HttpURLConnection httpURLConnection, TokenRequest obfuscateCodeLow) throws IOException {
        // Timeouts are set before the try block, so they apply to both connecting and reading.
        httpURLConnection.setReadTimeout(READ_TIMEOUT_MS);
        httpURLConnection.setConnectTimeout(SHORT_TIMEOUT_MS);
        try {
            // The enum constant's name becomes the HTTP method, so constant names must be valid
            // method tokens such as GET or POST, or setRequestMethod throws ProtocolException.
            httpURLConnection.setRequestMethod(obfuscateCodeLow.strings.name());
            // Each parameter becomes a request header, and setRequestProperty replaces any earlier
            // value for the same key.
            for (Map.Entry<String, String> entry : obfuscateCodeLow.parameters.entrySet()) {
                httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
                int i = isDebugMode + 79;
                stateCounter = i % 128;
            }
            // A body is sent only when failureToken is present; its SdkCharset.charset bytes are
            // streamed in fixed-length mode, so a 12-byte encoding is sent with a length of 12.
            if (obfuscateCodeLow.failureToken.isPresent()) {
                httpURLConnection.setDoOutput(true);
                byte[] bytes = obfuscateCodeLow.failureToken.get().getBytes(SdkCharset.charset);
                httpURLConnection.setFixedLengthStreamingMode(bytes.length);
                try {
                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    try {
                        outputStream.write(bytes);
                    } catch (Throwable e) {
                        if (outputStream != null) {
                            int i = isDebugMode + 65;
                            stateCounter = i % 128;
                            try {
                                outputStream.close();
                                if (i % 2 != 0) {
                                    ((EncryptStrings) null).superHashCode();
                                }
                            } catch (Throwable th) {
                                e.addSuppressed(th);
                            }
                        }
                        throw e;
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (NullPointerException e) {
                    // A NullPointerException carrying the expected marker text is reported as an IOException.
                    String message = e.toString();
                    // The original NullPointerException stays as the cause, which keeps its stack
                    // trace when it is reported as an IOException.
                    int i = Color.alpha(0) + 127;
                    Object[] os = new Object[1];
                    decodeString(null, null, "", i, os);
                    if (!message.contains(((String) os[0]).intern())) {
                        throw e;
                    }
                    int i1 = TextUtils.indexOf("", '0') + 128;
                    Object[] os1 = new Object[1];
                    decodeString(null, null, "", i1, os1);
                    throw new IOException(((String) os1[0]).intern(), e);
                }
            }
            InputStream inputStream;
            try {
                // Error status codes make getInputStream throw, so the error stream is used
                // instead and 4xx or 5xx bodies are still read; a null error stream means there is
                // no body to read and becomes an IOException.
                inputStream = httpURLConnection.getInputStream();
            } catch (IOException e) {
                inputStream = httpURLConnection.getErrorStream();
                if (inputStream == null) {
                    int i = (byte) KeyEvent.getModifierMetaStateMask() + 128;
                    Object[] os = new Object[1];
                    decodeString(null, null, "", i, os);
                    throw new IOException(((String) os[0]).intern());
                }
            } catch (SecurityException e) {
                int i = 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                Object[] os = new Object[1];
                decodeString(null, null, "", i, os);
                throw new IOException(((String) os[0]).intern(), e);
            } catch (RuntimeException e) {
                if (!(e.getCause() instanceof SSLException)) {
                    throw e;
                }
                int i = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
                Object[] os = new Object[1];
                decodeString(null, null, "", i, os);
                throw new IOException(((String) os[0]).intern(), e.getCause());
            }
            HttpResponse httpResponse;
            try {
                int responseCode = httpURLConnection.getResponseCode();
                // For HTTPS the cipher suite, which may be null and is wrapped with ofNullable, is
                // captured together with the server certificates; a plain HTTP connection yields
                // an empty Maybe.
                Maybe empty = httpURLConnection instanceof HttpsURLConnection ? Maybe.of(new TokenCertificates(Maybe.ofNullable(((HttpsURLConnection) httpURLConnection).getCipherSuite()), ((HttpsURLConnection) httpURLConnection).getServerCertificates())) : Maybe.empty();
                boolean z = false;
                // The success flag is true only for codes 200 to 299: 204 gives true, while 302
                // and 199 give false.
                if (responseCode >= 200) {
                    stateCounter = (isDebugMode + 113) % 128;
                    if (responseCode < 300) {
                        stateCounter = (isDebugMode + 87) % 128;
                        z = true;
                    } else {
                        stateCounter = (isDebugMode + 13) % 128;
                    }
                } else {
                    stateCounter = (isDebugMode + 13) % 128;
                }
                // The whole body is read by StreamUtils.readAll before the response is built.
                httpResponse = HttpResponse.of(responseCode, z, httpURLConnection.getHeaderFields(), empty, StreamUtils.readAll(inputStream));
            } catch (Throwable e) {
                inputStream.close();
                throw e;
            }
            inputStream.close();
            return httpResponse;
        } finally {
            // The disconnect runs on every exit from the try block, whether a response or an
            // exception comes out.
            httpURLConnection.disconnect();
        }
    }

    /**
     * The result is stored in objArr[0] rather than returned. Depending on the flags, it reads one
     * of three sources: the bytes of str2, the chars of str, or iArr. It builds an output of the
     * same length by walking the source from last element to first. Each element, shifted by i,
     * indexes ensureCompareFunctionSanity, and reallocateBuffer is subtracted from the char found
     * there. For a source of length 3, output position 0 uses source index 2 and position 2 uses
     * index 0.
     */
    private static void decodeString(String str, int[] iArr, String str2, int i, Object[] objArr) throws UnsupportedEncodingException {
        byte[] bytes = str2 != null ? str2.getBytes("") : null;
        char[] chars = str != null ? str.toCharArray() : null;
        String str3;
        // The loop's index and length are static fields in StringDecoderState, so the lock keeps
        // concurrent calls from overwriting each other's position.
        synchronized (StringDecoderState.lock) {
            char[] cArr = ensureCompareFunctionSanity;
            int i6 = reallocateBuffer;
            // The byte branch adds i to each element, while the char and int branches subtract it.
            if (isCompareFunctionSanityCheckEnabled) {
                char[] decoded = new char[StringDecoderState.length = bytes.length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < StringDecoderState.length) {
                    decoded[StringDecoderState.index] = (char) (cArr[bytes[StringDecoderState.length - 1 - StringDecoderState.index] + i] - i6);
                    StringDecoderState.index++;
                }
                str3 = new String(decoded);
            } else if (setServerId) {
                char[] decoded = new char[StringDecoderState.length = chars.length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < StringDecoderState.length) {
                    decoded[StringDecoderState.index] = (char) (cArr[chars[StringDecoderState.length - 1 - StringDecoderState.index] - i] - i6);
                    StringDecoderState.index++;
                }
                str3 = new String(decoded);
            } else {
                char[] decoded = new char[StringDecoderState.length = iArr.length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < StringDecoderState.length) {
                    decoded[StringDecoderState.index] = (char) (cArr[iArr[StringDecoderState.length - 1 - StringDecoderState.index] - i] - i6);
                    StringDecoderState.index++;
                }
                str3 = new String(decoded);
            }
        }
        objArr[0] = str3;
    }

    /**
     * Once this runs, isCompareFunctionSanityCheckEnabled is true, so decodeString takes the byte
     * branch, and setServerId only matters if that flag is cleared later.
     */
    static void OfflineItemFilter() {
        reallocateBuffer = 28;
        isCompareFunctionSanityCheckEnabled = true;
        ensureCompareFunctionSanity = new char[]{};
        setServerId = true;
    }

    /**
     * Returns Object's identity-based hash code, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
