/*
 * Intercepts WebView load requests for the Crosswalk engine and answers any URL that begins with a
 * configured prefix by opening the rest of the URL through an AssetOpener. The three-argument
 * constructor plugs in DefaultLoader, which opens the asset through a static method it finds by
 * reflection, while the four-argument constructor accepts any opener. For a matching URL, the
 * response takes its MIME type from the path's extension and its encoding from decodeString, which
 * fills a one-slot result array. All other URLs go to the superclass handler. Static counters step
 * on entry and exit but never change the response.
 */
package app.tango.o;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.io.InputStream;

import org.crosswalk.engine.XWalkCordovaResourceClient;
import org.crosswalk.engine.XWalkWebViewEngine;
import org.xwalk.core.XWalkView;

// Serves requests whose URL starts with the prefix from the application's assets.
public class AssetResourceClient extends XWalkCordovaResourceClient {
    public AssetResourceClient(XWalkWebViewEngine engine, AssetManager assetManager, String prefix) {
        this(engine, assetManager, prefix, new DefaultLoader());
    }

    /**
     * Fields are assigned only here, and shouldInterceptLoadRequest only reads them on each
     * request.
     */
    public AssetResourceClient(XWalkWebViewEngine engine, AssetManager assetManager, String prefix, AssetOpener loader) {
        super(engine);
        this.assetManager = assetManager;
        this.prefix = prefix;
        this.loader = loader;
    }

    @Override
    public WebResourceResponse shouldInterceptLoadRequest(XWalkView view, String url) {
        int entryStep = rollingCounter + 95;
        rollingState = entryStep % 128;
        int entryParity = entryStep % 2;
        // Matching is a plain prefix test, so with prefix "app/www/" the URL "app/www/js/main.js"
        // yields the path "js/main.js". A prefix without its trailing slash would leave a leading
        // slash in the path.
        if (url.startsWith(prefix)) {
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            String mimeType = null;
            String path = url.substring(prefix.length());
            // Only the text after the final dot counts, so "lib/jquery.min.js" gives "js". A path
            // with no dot keeps mimeType null, and that null is passed to WebResourceResponse
            // unchanged.
            int idx = path.lastIndexOf('.');
            if (idx >= 0) {
                mimeType = mimeTypeMap.getMimeTypeFromExtension(path.substring(idx + 1));
                int extensionStep = rollingState + 107;
                rollingCounter = extensionStep % 128;
                int extensionParity = extensionStep % 2;
            }
            try {
                // An IOException from the opener, such as for a missing asset, returns null
                // instead of delegating, so prefixed URLs never reach the superclass handler.
                InputStream stream = loader.open(assetManager, path);
                char key = (char) (Color.rgb(0, 0, 0) + 16816347);
                int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 5;
                float complexToFloat = TypedValue.complexToFloat(0);
                int queryIndex = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                Object[] result = new Object[1];
                // decodeString writes its output into slot 0, and that string becomes the
                // response's encoding.
                decodeString(key, length, queryIndex, result);
                String encoding = (String) result[0];
                // The open stream is handed to the response, and this method never closes it.
                return new WebResourceResponse(mimeType, encoding, stream);
            }catch (IOException e){
                return null;
            }
        }

        // A URL outside the prefix gets whatever the Cordova resource client returns, after one
        // more counter update.
        WebResourceResponse response = super.shouldInterceptLoadRequest(view, url);
        int exitStep = rollingCounter + 23;
        rollingState = exitStep % 128;
        int exitParity = exitStep % 2;
        return response;
    }

    /**
     * Default opener with no instance state. Its private constructor is still reachable from the
     * enclosing class, which creates it in the short constructor.
     */
    static final class DefaultLoader implements AssetOpener {
        private static int mixSeed = 1;
        private static int entryState;
        private static int mixState;
        private static int exitState = 1;

        private DefaultLoader() {}

        @Override
        public final InputStream open(AssetManager manager, String path)
                throws IOException {
            try {
                int entryStep = entryState + 101;
                int exitValue = exitState = entryStep % 128;
                int entryParity = entryStep % 2;
                int secondStep = exitValue + 125;
                entryState = secondStep % 128;
                int secondParity = secondStep % 2;
                int mixStep = mixSeed + 43;
                mixState = mixStep % 128;
                int mixParity = mixStep % 2;
                int fallbackBranch;
                InputStream stream;
                try {
                    Object[] args = new Object[2];
                    args[1] = path;
                    fallbackBranch = 0;
                    args[0] = manager;
                    // ClassResolver.resolve supplies the target class. Its static method named
                    // ErrorHandler is looked up by the signature (AssetManager, String) and
                    // invoked with a null receiver and args ordered manager then path.
                    stream = (InputStream) ((Class) ClassResolver.resolve((ViewConfiguration.getMinimumFlingVelocity()
                            >> 16) + 36, TextUtils.getOffsetBefore("", 0),
                            (char) ((KeyEvent.getMaxKeyCode() >> 16) + 64756)))
                            .getMethod("ErrorHandler", AssetManager.class, String.class).invoke(null, args);
                }
                catch(Throwable e) {
                    // Method.invoke wraps anything the target throws in an
                    // InvocationTargetException. Rethrowing the cause lets callers see the
                    // original IOException, and reflective failures without a cause propagate as
                    // they are.
                    Throwable cause = e.getCause();
                    if(cause != null) {
                        throw cause;
                    }

                    throw e;
                }
                // Only static counters change here; the stream returned is the same whichever
                // branch runs.
                int exitStep = entryState + 67;
                exitState = exitStep % 128;
                if ((exitStep % 2 == 0 ? 1 : fallbackBranch) != 0) {
                    mixSeed = (mixState << 41 >>> 1) - 5126;
                } else {
                    int mixNext = mixState + 18 - 1;
                    mixSeed = mixNext % 128;
                    int mixNextParity = mixNext % 2;
                }
                return stream;
            } catch (Throwable undeclared) {
                // Throwables other than IOException, including the cause rethrown above, escape
                // through sneakyThrow without being declared.
                throw sneakyThrow(undeclared);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Erasure makes the cast to T a no-op, so the original throwable leaves unchanged. The
            // RuntimeException return type only lets callers write throw sneakyThrow(...).
            throw (T) thrown;
        }
    }

    private static char[] decodeTable = new char[]{};
    private static long keyMultiplier = 4801629803094768417L;

    // Decodes a string from decodeTable, starting at queryIndex, with the given key.
    private static void decodeString(char key, int length, int queryIndex, Object[] result) {
        // The loop index lives in the shared static CharDecodeState.index, so the lock keeps
        // concurrent decodes from overwriting each other's position.
        synchronized (CharDecodeState.lock) {
            char[] resultBuffer = new char[length];
            for (CharDecodeState.index = 0; CharDecodeState.index < length; CharDecodeState.index++) {
                // Each char is the table entry at index + queryIndex, XORed with index times
                // keyMultiplier and with key, then narrowed to 16 bits. The table therefore needs
                // at least queryIndex + length entries.
                resultBuffer[CharDecodeState.index] = (char) (decodeTable[CharDecodeState.index + queryIndex] ^ CharDecodeState.index * keyMultiplier ^ key);
            }
            result[0] = new String(resultBuffer);
        }
    }
    private String prefix;
    private AssetManager assetManager;
    private AssetOpener loader;

    // Rolling state updated on each request; not used otherwise.
    private static int rollingCounter = 1;

    private static int rollingState;
}
