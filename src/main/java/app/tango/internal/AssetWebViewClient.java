/*
 * Routes WebView resource requests for a Cordova system engine. URLs that match a runtime-decoded
 * scheme go to ResourceLoader along with the SSL trust config and listener list. URLs that start
 * with the configured prefix are served from the app's AssetManager through an AssetOpener.
 * Anything else falls back to the Cordova default. The older String overload does its routing
 * inline, while the WebResourceRequest overload delegates to RequestInterceptor, which reaches
 * private fields through the static accessors. Every constructor funnels into the last one, which
 * wraps the pinning rules in an SslTrustConfig.
 */
package app.tango.internal;

import android.content.res.AssetManager;
import android.graphics.ImageFormat;
import android.net.Uri;
import android.os.Build;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import app.tango.o.AssetOpener;
import app.tango.o.ClassResolver;

import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public class AssetWebViewClient extends SystemWebViewClient {

    /**
     * Passed to loader.open for every prefix-matched request.
     */
    private AssetManager assets;
    /**
     * Built once from the pinning rules and handed to ResourceLoader on each scheme-matched
     * request.
     */
    private SslTrustConfig filter;
    /**
     * Final and created in the main constructor. addListener and removeListener mutate it, and it
     * is passed to ResourceLoader on each scheme-matched request.
     */
    private final List<RequestListener> listeners;
    private String prefix;
    /**
     * Opens asset paths; the short constructors default it to AssetLoader.
     */
    private AssetOpener loader;
    /**
     * Read by decryptBytes only when encodedBytes is null.
     */
    private static short[] encodedShorts = null;
    /**
     * Table that decryptBytes reads backwards from an index based on instanceCount.
     */
    private static byte[] encodedBytes = {};
    /**
     * Added to decryptBytes' key argument to form the first output char.
     */
    private static int keyForSession = 1499686061;
    /**
     * Base offset that decryptBytes adds to its p argument when indexing the table.
     */
    private static int instanceCount = 1949972148;
    /**
     * Added to the seed to get the output length; a seed of -10 gives -1, which makes decryptBytes
     * read the length from the table instead.
     */
    private static int subtractionIndex = 9;
    /**
     * Static counters shared by every instance and by the accessors below, updated on most calls.
     */
    private static int addressHex = 0;
    private static int foundResult = 1;

    /**
     * Exposes the private prefix so RequestInterceptor can test URLs against it.
     */
    static String getPrefix(AssetWebViewClient client) {
        int i = addressHex + 99;
        foundResult = i % 128;
        boolean z = i % 2 == 0;
        String str = client.prefix;
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
        return str;
    }

    /**
     * Exposes the private trust config for RequestInterceptor's ResourceLoader call.
     */
    static SslTrustConfig getFilter(AssetWebViewClient client) {
        int i = addressHex + 27;
        foundResult = i % 128;
        boolean z = i % 2 == 0;
        SslTrustConfig requestFilter = client.filter;
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
        return requestFilter;
    }

    /**
     * Lets RequestInterceptor reach the private buildResponse.
     */
    static WebResourceResponse buildResponseOf(AssetWebViewClient client, String str) {
        int i = addressHex + 101;
        foundResult = i % 128;
        int i2 = i % 2;
        WebResourceResponse response = client.buildResponse(str);
        int i3 = addressHex + 9;
        foundResult = i3 % 128;
        if (i3 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return response;
    }

    /**
     * Exposes the private listener list for RequestInterceptor's ResourceLoader call.
     */
    static List getListeners(AssetWebViewClient client) {
        int i = foundResult + 77;
        addressHex = i % 128;
        boolean z = i % 2 != 0;
        List<RequestListener> list = client.listeners;
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
        return list;
    }

    /**
     * Int-array pinning rules with the default AssetLoader.
     */
    public AssetWebViewClient(SystemWebViewEngine systemWebViewEngine, AssetManager assetManager, String str, int[] iArr) {
        this(systemWebViewEngine, assetManager, str, new AssetLoader((byte) 0), new PinningTrustManager(iArr));
    }

    public AssetWebViewClient(SystemWebViewEngine systemWebViewEngine, AssetManager assetManager, String str, AssetOpener opener, int[] iArr) {
        this(systemWebViewEngine, assetManager, str, opener, new PinningTrustManager(iArr));
    }

    /**
     * String-array pinning rules with the default AssetLoader.
     */
    public AssetWebViewClient(SystemWebViewEngine systemWebViewEngine, AssetManager assetManager, String str, String[] strArr) {
        this(systemWebViewEngine, assetManager, str, new AssetLoader((byte) 0), new PinningTrustManager(strArr));
    }

    public AssetWebViewClient(SystemWebViewEngine systemWebViewEngine, AssetManager assetManager, String str, AssetOpener opener, String[] strArr) {
        this(systemWebViewEngine, assetManager, str, opener, new PinningTrustManager(strArr));
    }

    /**
     * Ready-made pinning rules with the default AssetLoader.
     */
    public AssetWebViewClient(SystemWebViewEngine systemWebViewEngine, AssetManager assetManager, String str, PinningTrustManager rules) {
        this(systemWebViewEngine, assetManager, str, new AssetLoader((byte) 0), rules);
    }

    /**
     * Every other constructor ends here; the rules are wrapped in an SslTrustConfig rather than
     * stored directly.
     */
    public AssetWebViewClient(SystemWebViewEngine systemWebViewEngine, AssetManager assetManager, String str, AssetOpener opener, PinningTrustManager rules) {
        super(systemWebViewEngine);
        this.assets = assetManager;
        this.filter = new SslTrustConfig(rules);
        this.listeners = new LinkedList<>();
        this.prefix = str;
        this.loader = opener;
    }

    /**
     * Appends to the LinkedList, so adding the same listener twice registers it twice.
     */
    public void addListener(RequestListener listener) {
        int i = addressHex + 81;
        foundResult = i % 128;
        if (i % 2 == 0) {
            this.listeners.add(listener);
            Object obj = null;
            obj.hashCode();
        } else {
            this.listeners.add(listener);
        }
        int i2 = addressHex + 111;
        foundResult = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Removes only the first equal entry and does nothing if the listener is absent.
     */
    public void removeListener(RequestListener listener) {
        int i = addressHex + 91;
        foundResult = i % 128;
        int i2 = i % 2;
        this.listeners.remove(listener);
        int i3 = addressHex + 41;
        foundResult = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        int i = foundResult + 81;
        addressHex = i % 128;
        int i2 = i % 2;
        // Seed and key are computed so decryptBytes can rebuild the comparison string.
        int i3 = -10 - TextUtils.getCapsMode("", 0, 0);
        int key = -1499685957 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int size = View.getDefaultSize(0, 0) - 1949972148;
        Object[] objArr = new Object[1];
        decryptBytes(i3, key, size, (byte) (ExpandableListView.getPackedPositionChild(0L) + 1), (short) (71 - ImageFormat.getBitsPerPixel(0)), objArr);
        String str2 = (String) objArr[0];
        // Tested before the asset prefix, so a URL matching both goes to ResourceLoader.
        if (str.startsWith(str2)) {
            // This overload only receives a URL, so the method and headers are passed as null.
            return ResourceLoader.loadResource(Uri.parse(str), null, null, this.filter, this.listeners);
        } else if (str.startsWith(this.prefix)) {
            int i4 = addressHex + 105;
            foundResult = i4 % 128;
            boolean z = i4 % 2 != 0;
            WebResourceResponse webResourceResponse = buildResponse(str);
            if (!z) {
                Object obj = null;
                obj.hashCode();
            }
            return webResourceResponse;
        }

        // Neither rule matched, so Cordova's own handling applies.
        return super.shouldInterceptRequest(webView, str);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        WebResourceResponse resolveRequest;
        int i = addressHex + 55;
        foundResult = i % 128;
        if (i % 2 == 0) {
            if (Build.VERSION.SDK_INT < 94) {
                return null;
            }
        } else if (Build.VERSION.SDK_INT < 21) {
            return null;
        }
        // Same routing as the String overload, but the request's method and headers are also
        // forwarded.
        resolveRequest = RequestInterceptor.resolveRequest(this, webResourceRequest);
        // Null means RequestInterceptor matched neither rule, so the Cordova default is used.
        if (resolveRequest == null) {
            resolveRequest = super.shouldInterceptRequest(webView, webResourceRequest);
            int i2 = foundResult + 101;
            addressHex = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 16 / 0;
            }
        }
        return resolveRequest;
    }

    private WebResourceResponse buildResponse(String str) {
        int i = foundResult + 35;
        addressHex = i % 128;
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        // Precondition: str starts with prefix; what is left is the asset path.
        String substring = str.substring(this.prefix.length());
        String mimeTypeFromExtension = null;
        boolean hasExtension;
        if (i % 2 != 0) {
            hasExtension = substring.lastIndexOf(112) >= 0;
        } else {
            hasExtension = substring.lastIndexOf(46) >= 0;
        }
        if (hasExtension) {
            int i2 = addressHex + 39;
            foundResult = i2 % 128;
            int i3 = i2 % 2;
            // The MIME type comes from the text after the last '.', e.g. "css/app.css" yields the
            // extension "css"; with no dot the type stays null.
            mimeTypeFromExtension = singleton.getMimeTypeFromExtension(substring.substring(substring.lastIndexOf(46) + 1));
        }
        try {
            // The stream is handed to the WebResourceResponse, and the WebView reads it from
            // there.
            InputStream stream = this.loader.open(this.assets, substring);
            int deadChar = -10 - KeyEvent.getDeadChar(0, 0);
            int key = -1499685976 - View.getDefaultSize(0, 0);
            int size = -1949972143 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            byte shift = (byte) TextUtils.indexOf("", "");
            short pos = (short) (-41 - TextUtils.indexOf("", ""));
            Object[] objArr = new Object[1];
            // Rebuilds the encoding string used as the response's second argument.
            decryptBytes(deadChar, key, size, shift, pos, objArr);
            return new WebResourceResponse(mimeTypeFromExtension, (String) objArr[0], stream);
        } catch (IOException unused) {
            // A missing or unreadable asset yields null, which lets the WebView load the URL
            // itself.
            return null;
        }
    }

    // Rebuilds a string from the encoded table, each char derived from the previous one.
    private static void decryptBytes(int seed, int key, int p, byte shift, short pos, Object[] result) {
        String decrypted;
        // ByteDecoderState holds shared static scratch fields, so concurrent calls must be
        // serialized on its lock.
        synchronized (ByteDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int lengthOffset = subtractionIndex;
            int length = seed + lengthOffset;
            boolean fromTable = length == -1;
            // In table mode the length is read from position instanceCount + p, and the read index
            // later starts one place further on.
            if (fromTable) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    length = (byte) (bytes[instanceCount + p] + lengthOffset);
                } else {
                    length = (short) (encodedShorts[instanceCount + p] + lengthOffset);
                }
            }
            // A length of zero or less produces an empty string.
            if (length > 0) {
                ByteDecoderState.index = p + length - 2 + instanceCount + (fromTable ? 1 : 0);
                // The first char comes from key alone, with no table read.
                ByteDecoderState.current = (char) (key + keyForSession);
                builder.append(ByteDecoderState.current);
                ByteDecoderState.previous = ByteDecoderState.current;
                ByteDecoderState.count = 1;
                while (ByteDecoderState.count < length) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        byte value = bytes[ByteDecoderState.index--];
                        // Each later char is the previous one plus ((value + pos) ^ shift); e.g.
                        // previous 97, value 3, pos 0, shift 0 gives 100.
                        ByteDecoderState.current = (char) (ByteDecoderState.previous + ((byte) (value + pos) ^ shift));
                    } else {
                        short value = encodedShorts[ByteDecoderState.index--];
                        ByteDecoderState.current = (char) (ByteDecoderState.previous + ((short) (value + pos) ^ shift));
                    }
                    builder.append(ByteDecoderState.current);
                    ByteDecoderState.previous = ByteDecoderState.current;
                    ByteDecoderState.count++;
                }
            }
            decrypted = builder.toString();
        }
        // The result goes out through the single-slot array.
        result[0] = decrypted;
    }

      /**
       * Has its own static counters, which shadow the outer class's fields of the same names.
       */
      static final class RequestInterceptor {
          private static int foundResult;
          private static int instanceCount = 159;
          private static int addressHex = 1;

          static WebResourceResponse resolveRequest(AssetWebViewClient client, WebResourceRequest webResourceRequest) {
              int i = addressHex + 11;
              foundResult = i % 128;
              int i1 = i % 2;
              String scheme = webResourceRequest.getUrl().getScheme();
              int i4 = 271 - KeyEvent.normalizeMetaState(0);
              int getCount = 4 - KeyEvent.getDeadChar(0, 0);
              int i5 = TextUtils.indexOf("", "", 0, 0) + 5;
              Object[] objArr = new Object[1];
              decryptChars(i4, true, "", getCount, i5, objArr);
              // The scheme is compared exactly with equals, while the asset rule below is a prefix
              // test on the whole URL string.
              if (scheme.equals((String) objArr[0])) {
                  int i6 = addressHex + 15;
                  foundResult = i6 % 128;
                  int i7 = i6 % 2;
                  return ResourceLoader.loadResource(webResourceRequest.getUrl(), webResourceRequest.getMethod(), webResourceRequest.getRequestHeaders(), AssetWebViewClient.getFilter(client), AssetWebViewClient.getListeners(client));
              }
              if (webResourceRequest.getUrl().toString().startsWith(AssetWebViewClient.getPrefix(client))) {
                  int i8 = foundResult + 35;
                  addressHex = i8 % 128;
                  int i9 = i8 % 2;
                  return AssetWebViewClient.buildResponseOf(client, webResourceRequest.getUrl().toString());
              }
              // Null tells the caller to fall back to the Cordova default.
              return null;
          }

          // Shifts each char, rotates the array by p and optionally reverses it.
          private static void decryptChars(int seed, boolean flag, String input, int p, int len, Object[] result) {
              char[] inputChars;
              String decrypted;
              if (input != null) {
                  inputChars = input.toCharArray();
              } else {
                  inputChars = null;
              }

              synchronized (CharDecoderState.lock) {
                  char[] chars = new char[len];
                  CharDecoderState.index = 0;

                  while (CharDecoderState.index < len) {
                      CharDecoderState.current = inputChars[CharDecoderState.index];
                      // Each char is shifted by seed - instanceCount; with seed 271 and
                      // instanceCount 159 that is +112.
                      chars[CharDecoderState.index] = (char) (CharDecoderState.current + seed);
                      chars[CharDecoderState.index] -= instanceCount;
                      CharDecoderState.index++;
                  }

                  if (p > 0) {
                      CharDecoderState.shift = p;
                      char[] temp_array = new char[len];
                      System.arraycopy(chars, 0, temp_array, 0, len);
                      // These two copies rotate left by p, e.g. "abcde" with p 2 becomes "cdeab";
                      // p must not exceed len.
                      System.arraycopy(temp_array, 0, chars, len - CharDecoderState.shift, CharDecoderState.shift);
                      System.arraycopy(temp_array, CharDecoderState.shift, chars, 0, len - CharDecoderState.shift);
                  }

                  // Reversal runs after the rotation, so the order of the two steps changes the
                  // result.
                  if (flag) {
                      char[] temp_array2 = new char[len];
                      CharDecoderState.index = 0;

                      while (CharDecoderState.index < len) {
                          temp_array2[CharDecoderState.index] = chars[len - CharDecoderState.index - 1];
                          CharDecoderState.index++;
                      }
                      chars = temp_array2;
                  }

                  decrypted = new String(chars);
              }

              result[0] = decrypted;
          }
      }

      /**
       * Default opener; it reads the asset through a static method that takes (AssetManager,
       * String) on a class resolved by ClassResolver.
       */
      static final class AssetLoader implements AssetOpener {
          private static int foundResult;
          private static int transactionId = 1;
          private static int addressHex = 1;
          private static int subtractionIndex;

          private AssetLoader() {
          }

          /**
           * Package-visible constructor that AssetWebViewClient uses; the byte argument is
           * ignored.
           */
          AssetLoader(byte marker) {
              this();
          }

          @Override
          public final InputStream open(AssetManager assetManager, String str) throws IOException {
              try {
                  int i = addressHex + 57;
                  foundResult = i % 128;
                  int i2 = i % 2;
                  int i3 = transactionId;
                  // Equals i3 + 0x2b, since (a|b)*2 - (a^b) = a+b; for i3 = 1 it is 86 - 42 = 44.
                  int i4 = ((i3 | 0x2b) << 1) - (i3 ^ 0x2b);
                  subtractionIndex = i4 % 128;
                  int i5 = i4 % 2;
                  InputStream inputStream;
                  try {
                      Object[] objArr = new Object[2];
                      objArr[1] = str;
                      // The order matches the getMethod parameter types, and the null receiver
                      // makes it a static call.
                      objArr[0] = assetManager;

                      int normalizeMetaState = KeyEvent.normalizeMetaState(0) + 36;
                      double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                      inputStream = (InputStream) ((Class) ClassResolver.resolve(normalizeMetaState, convertQuartSecToDecDegrees > 0.0d ? 1 : (convertQuartSecToDecDegrees == 0.0d ? 0 : -1), (char) (TextUtils.indexOf("", '0', 0) + 64757))).getMethod("ErrorHandler", AssetManager.class, String.class).invoke(null, objArr);
                  } catch (Throwable th) {
                      // Reflection wraps the target's exception, so it is unwrapped to let callers
                      // see the original IOException.
                      Throwable cause = th.getCause();
                      if (cause != null) {
                          throw cause;
                      }
                      throw th;
                  }
                  int i6 = foundResult + 55;
                  int i7 = addressHex = i6 % 128;
                  int i8 = i6 % 2;
                  int i9 = transactionId + 10 - 1;
                  subtractionIndex = i9 % 128;
                  int i10 = i9 % 2;
                  int i11 = i7 + 17;
                  foundResult = i11 % 128;
                  int i12 = i11 % 2;
                  return inputStream;
              } catch (Throwable th) {
                  // Rethrows without wrapping, even for checked types this method does not
                  // declare.
                  throw sneakyThrow(th);
              }
          }

          // Rethrows any throwable without wrapping it.
          private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
              // The cast to T is erased, so the compiler allows a checked throwable here; the
              // RuntimeException return type lets callers write "throw sneakyThrow(...)".
              throw (T) thrown;
          }
      }
  }
