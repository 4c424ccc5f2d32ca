/*
 * Fetches a web resource over an instrumented HTTPS connection and wraps the result as a
 * WebResourceResponse. loadResource opens the connection and lets the preparer approve it. It then
 * copies request headers except one excluded name, connects, and splits the Content-Type header
 * into a MIME type and an encoding. Failures become small generated error bodies carrying a
 * numeric code, and a certificate rejection also notifies each listener. Header, separator and
 * error-body strings are produced at run time by decrypt, which holds the shared StringCipher lock
 * while it runs.
 */
package app.tango.internal;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebResourceResponse;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.cert.CertificateException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

final class ResourceLoader {

    // Control-flow counters; they carry no data.
    private static int flowIndex = 1;
    private static int flowValue;
    /**
     * Key passed to every decrypt call; it feeds both StringCipher.decode and the per-character
     * mixing loop.
     */
    private static long cipherKey = -5153385193807836431L;

    // Error codes: 0 malformed URL, 1 certificate rejected, 2 other handshake failure,
    // 3 other SSL failure, 4 connection refused by the preparer.
    static WebResourceResponse loadResource(Uri uri, String requestMethod, Map<String, String> headers, SslTrustConfig preparer, List<RequestListener> listeners) {
        try {
            // Casting to HttpsURLConnection means a non-HTTPS URI throws ClassCastException here,
            // which the final catch turns into a null return.
            HttpsURLConnection connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(new URL(uri.toString()).openConnection());
            // The preparer sees the connection before any header or method is set; if it refuses,
            // nothing is sent and error code 4 is returned.
            if (!preparer.verifyConnection(connection)) {
                return errorResponse(4);
            }

            connection.setInstanceFollowRedirects(true);
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // The key is lowercased only for the comparison; the original key is still
                    // used when setting the property.
                    String lowerCase = entry.getKey().toLowerCase();
                    Object[] excludedHeader = new Object[1];
                    // The seed is 1 whenever the fade duration lies between 0 and 65535.
                    decrypt("", 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), excludedHeader);
                    if (!lowerCase.equals((String) excludedHeader[0])) {
                        connection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                    int step = flowIndex + 31;
                    flowValue = step % 128;
                    int parity = step % 2;
                }
            }

            // A null method leaves the connection's default GET in place.
            if (requestMethod != null) {
                connection.setRequestMethod(requestMethod);
            }
            connection.connect();
            String contentType = connection.getContentType();
            String mimeType;
            String encoding;
            // Without a Content-Type header, both mimeType and encoding stay null.
            if (contentType != null) {
                int step = flowIndex + 27;
                flowValue = step % 128;
                int parity = step % 2;
                long uptimeMillis = SystemClock.uptimeMillis();
                Object[] splitter = new Object[1];
                // The seed is the sign of the uptime: -1, 0 or 1.
                decrypt("", uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1, splitter);
                String[] parts = contentType.split((String) splitter[0]);
                // The first segment is taken as the MIME type; later segments are scanned for a
                // matching prefix to find the encoding.
                mimeType = parts[0];
                encoding = null;
                for (int i = 1; i < parts.length; i++) {
                    String trimmed = parts[i].trim();
                    String lowerCase = trimmed.toLowerCase();
                    Object[] prefix = new Object[1];
                    decrypt("", -TextUtils.lastIndexOf("", '0', 0), prefix);
                    if (lowerCase.startsWith((String) prefix[0])) {
                        Object[] pairSplitter = new Object[1];
                        decrypt("", 1 - (KeyEvent.getMaxKeyCode() >> 16), pairSplitter);
                        String[] pair = trimmed.split((String) pairSplitter[0]);
                        // A segment with nothing after the separator is skipped; when several
                        // segments match, the last one wins.
                        if (pair.length > 1) {
                            encoding = pair[1].trim();
                        }
                    }
                }
            } else {
                mimeType = null;
                encoding = null;
            }
            // The response wraps the live connection stream; reading and closing it is left to the
            // caller.
            return new WebResourceResponse(mimeType, encoding, connection.getInputStream());
        } catch (MalformedURLException e) {
            return errorResponse(0);
        } catch (SSLHandshakeException e) {
            // Listeners are notified only when the handshake failed because of a certificate and
            // at least one listener is registered; otherwise code 2 is returned.
            if (e.getCause() instanceof CertificateException && !listeners.isEmpty()) {
                Iterator<RequestListener> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    int step = flowIndex + 85;
                    flowValue = step % 128;
                    int parity = step % 2;
                    iterator.next().onRequest();
                }
                return errorResponse(1);
            }
            return errorResponse(2);
        } catch (SSLException e) {
            return errorResponse(3);
        } catch (Exception e) {
            // Any other failure, including I/O errors while connecting, yields null instead of an
            // error response.
            return null;
        }
    }

    /**
     * Builds a body from a decoded prefix, the decimal error code and a decoded suffix, then pairs
     * it with a decoded MIME type and encoding.
     */
    private static WebResourceResponse errorResponse(int errorCode) {
        StringBuilder sb = new StringBuilder();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] bodyStart = new Object[1];
        decrypt("", elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1, bodyStart);
        sb.append((String) bodyStart[0]);
        sb.append(errorCode);
        Object[] bodyEnd = new Object[1];
        decrypt("", -TextUtils.indexOf("", '0', 0), bodyEnd);
        sb.append((String) bodyEnd[0]);
        String body = sb.toString();
        Object[] mimeType = new Object[1];
        decrypt("", 1 - View.MeasureSpec.getMode(0), mimeType);
        String str = (String) mimeType[0];
        Object[] encoding = new Object[1];
        decrypt("", 1 - ((android.os.Process.getThreadPriority(0) + 20) >> 6), encoding);
        String str2 = (String) encoding[0];
        // getBytes uses the platform default charset.
        byte[] bytes = body.getBytes();
        WebResourceResponse webResourceResponse = new WebResourceResponse(str, str2, new ByteArrayInputStream(bytes));
        int step = flowValue + 47;
        flowIndex = step % 128;
        int parity = step % 2;
        return webResourceResponse;
    }

    // Decodes an obfuscated string literal and stores the result in out[0].
    private static void decrypt(String str, int seed, Object[] out) {
        // A null input passes a null array to the decoder.
        char[] charArray = str != null ? str.toCharArray() : null;
        // StringCipher.index and position are shared static scratch fields, so the whole decode
        // must stay inside this lock.
        synchronized (StringCipher.lock) {
            char[] decoded = StringCipher.decode(cipherKey, charArray, seed);
            // The first four decoded chars form a key block: each later char is XORed with one of
            // them (index % 4) and with its offset times cipherKey, truncated to a char.
            StringCipher.index = 4;
            while (StringCipher.index < decoded.length) {
                StringCipher.position = StringCipher.index - 4;
                decoded[StringCipher.index] = (char) ((decoded[StringCipher.index] ^ decoded[StringCipher.index % 4]) ^ (StringCipher.position * cipherKey));
                StringCipher.index++;
            }
            // The four-char key block is dropped from the output.
            str = new String(decoded, 4, decoded.length - 4);
        }
        out[0] = str;
    }
}
