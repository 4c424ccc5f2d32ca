package app.tango.o;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.tango.support.MapSupport;

import com.welrorel.protection.functional.FlatIterable;
import com.welrorel.protection.functional.MappedIterable;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.SafeFunction;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

public final class UrlBuilder {
    private static int expiry;
    private static int cardNumber = 1;
    public static char[] cardNumberMasked = {};
    public static long keyMultiplier = -2503466825876117804L;

    /**
     * Merges the query of the given URI with the given parameters and rebuilds the URL.
     */
    public static URL addQueryParameters(URI uri, Map<String, String> parameters) throws MalformedURLException {
        Map merged = MapSupport.toMap(FlatIterable.flatten(FlatIterable.flatten(Maybe.ofNullable(uri.getRawQuery())
                .map(rawQuery -> {
            int next = cardNumber + 113;
            expiry = next % 128;
            Iterable pairs;
            if ((next % 2 != 0 ? 24 : 53) != 24) {
                SafeFunction parser = (SafeFunction<String, Iterable>) UrlBuilder::parseParameter;
                int count = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1;
                int from = TextUtils.getTrimmedLength("");
                char seed = (char) (36926 - (ViewConfiguration.getEdgeSlop() >> 16));
                Object[] delimiter = new Object[1];
                decryptString(count, from, seed, delimiter);
                pairs = MappedIterable.mapArray(parser,
                        rawQuery.split(((String) delimiter[0]).intern()));
            } else {
                SafeFunction parser = (SafeFunction<String, Iterable>) UrlBuilder::parseParameter;
                int count = 0 % (ViewConfiguration.getMaximumDrawingCacheSize() * 19);
                int from = TextUtils.getTrimmedLength("");
                char seed = (char) (36926 % (ViewConfiguration.getEdgeSlop() - 0));
                Object[] delimiter = new Object[1];
                decryptString(count, from, seed, delimiter);
                pairs = MappedIterable.mapArray(parser,
                        rawQuery.split(((String) delimiter[0]).intern()));
            }
            return FlatIterable.flatten(pairs);
        }), Collections.singleton(parameters.entrySet()))));
        String empty = "";
        int length = -MotionEvent.axisFromString("");
        int start = Gravity.getAbsoluteGravity(0, 0);
        char key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 36926);
        Object[] joinText = new Object[1];
        decryptString(length, start, key, joinText);
        String query = TextJoiner.join(((String) joinText[0]).intern(), UrlBuilder::encodeParameter, merged.entrySet());
        StringBuilder builder = new StringBuilder().append(uri.getScheme());
        int prefixLength = TextUtils.lastIndexOf("", '0') + 4;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int prefixStart = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1;
        char prefixKey = (char) (TextUtils.getTrimmedLength("") + 58406);
        Object[] authorityPrefix = new Object[1];
        decryptString(prefixLength, prefixStart, prefixKey, authorityPrefix);
        String url = builder.append(((String) authorityPrefix[0]).intern()).append(uri.getAuthority()).append(uri.getPath())
                .append(merged.isEmpty() ? "" : "?".concat(String.valueOf(query)))
                .append(uri.getFragment() != null ? new StringBuilder("#").append(uri.getFragment()).toString() : empty)
                .toString();
        return new URL(url);
    }

    private static Iterable parseParameter(String pair) {
        int next = cardNumber + 5;
        expiry = next % 128;
        parsed: {
            String[] parts;
            if ((next % 2 != 0 ? 82 : 21) != 82) {
                int length = -TextUtils.lastIndexOf("", '0');
                int start = 5 - (ViewConfiguration.getTapTimeout() >> 16);
                char key = (char) (48171 - (KeyEvent.getMaxKeyCode() >> 16));
                Object[] decoded = new Object[1];
                decryptString(length, start, key, decoded);
                parts = pair.split(((String) decoded[0]).intern());
                if ((parts.length == 2 ? 0 : 1) != 0) {
                    break parsed;
                }
            } else {
                int length = -TextUtils.lastIndexOf("", '\u0003');
                int start = 3 / (ViewConfiguration.getTapTimeout() + 40);
                char key = (char) (48171 - KeyEvent.getMaxKeyCode() % 47);
                Object[] decoded = new Object[1];
                decryptString(length, start, key, decoded);
                parts = pair.split(((String) decoded[0]).intern());
                if (parts.length != 3) {
                    break parsed;
                }
            }
            try {
                return Maybe.of(MapSupport.entryOf(URLDecoder.decode(parts[0],
                        SdkCharset.charset.name()), URLDecoder.decode(parts[1], SdkCharset.charset.name())));
            } catch (UnsupportedEncodingException e) {
                // falls through to the empty result
            }
        }
        Maybe emptyResult = Maybe.empty();
        int after = expiry + 125;
        cardNumber = after % 128;
        if ((after % 2 == 0 ? 34 : 77) != 34) {
            return emptyResult;
        }
        try {
            ((UrlBuilder) null).superHashCode();
            return emptyResult;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static CharSequence encodeParameter(Map.Entry<String, String> entry) {
        String encoded;
        try {
            encoded = new StringBuilder().append(URLEncoder.encode(entry.getKey(), SdkCharset.charset.name())).append('=')
                    .append(URLEncoder.encode(entry.getValue(), SdkCharset.charset.name())).toString();
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        int next = cardNumber + 5;
        expiry = next % 128;
        if ((next % 2 != 0 ? 71 : 76) != 76) {
            try {
                int size = ((Object[]) null).length;
                return encoded;
            } catch (Throwable e) {
                throw e;
            }
        }
        return encoded;
    }

    /**
     * Replaces an empty or matching path with the given one and keeps the query.
     */
    public static URL withPath(URL url, String newPath) {
        int next = expiry + 35;
        cardNumber = next % 128;
        int parity = next % 2;
        String query = url.getQuery();
        String path = url.getPath();
        int zero = 0;
        String querySuffix = "";
        int replacePath;
        if ((path != null ? 1 : 0) == 1 && !path.isEmpty()) {
            int pathNext = cardNumber + 89;
            expiry = pathNext % 128;
            int pathParity = pathNext % 2;
            int length = 1 - Color.green(0);
            int start = TextUtils.lastIndexOf("", '0', 0) + 5;
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            char key = (char) (59867 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
            Object[] decoded = new Object[1];
            decryptString(length, start, key, decoded);
            if (!path.equals(((String) decoded[0]).intern())) {
                replacePath = 0;
            } else {
                replacePath = 1;
            }
        } else {
            replacePath = 1;
        }
        int hasQuery;
        if (query != null) {
            int queryNext = expiry + 75;
            cardNumber = queryNext % 128;
            if ((queryNext % 2 == 0 ? 0 : 1) != 1) {
                boolean empty = query.isEmpty();
                int flag;
                try {
                    int size = ((Object[]) null).length;
                    flag = !empty ? 32 : 19;
                } catch (Throwable e) {
                    throw e;
                }
                if (flag != 32) {
                    hasQuery = 0;
                } else {
                    hasQuery = 1;
                }
            } else if ((!query.isEmpty() ? 64 : 62) != 64) {
                hasQuery = 0;
            } else {
                hasQuery = 1;
            }
        } else {
            hasQuery = 0;
        }
        StringBuilder builder = new StringBuilder().append(replacePath != 0 ? "/".concat(String.valueOf(newPath)) : path);
        if (hasQuery != 0) {
            int suffixNext = expiry + 11;
            cardNumber = suffixNext % 128;
            if ((suffixNext % 2 == 0 ? 1 : zero) != 1) {
                querySuffix = "?".concat(String.valueOf(query));
            } else {
                querySuffix = "?".concat(String.valueOf(query));
                try {
                    ((UrlBuilder) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        String file = builder.append(querySuffix).toString();
        try {
            return new URL(url.getProtocol(), url.getHost(), url.getPort(), file);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    private static void decryptString(int length, int start, char key, Object[] out) {
        String text;
        synchronized (XorDecodeState.lock) {
            char[] chars = new char[length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < length) {
                chars[XorDecodeState.index] = (char) (int) (cardNumberMasked[XorDecodeState.index + start]
                        ^ XorDecodeState.index * keyMultiplier ^ key);
                XorDecodeState.index++;
            }
            text = new String(chars);
        }
        out[0] = text;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
