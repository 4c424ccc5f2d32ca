/*
 * Builds a TLS socket factory and a hostname verifier around one X509TrustManager and installs
 * them on HttpsURLConnection instances. The two public constructors both lead to the private one:
 * a KeyStore goes through CertificateTrust.createTrustManager first, and a PinningTrustManager is
 * passed straight on. The private constructor obtains an SSLContext reflectively, initialises it
 * with the trust manager unless SslReflection says it already holds it, and keeps the context's
 * socket factory. verifyConnection sets both objects on a connection, then reads them back and
 * compares them by identity. Class, method and member names used by reflection are decoded at run
 * time by static helpers whose loop state lives on shared, lock-guarded decoder classes.
 */
package app.tango.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslTrustConfig {

    /**
     * Socket factory from the SSLContext set up in the constructor; verifyConnection installs it
     * and then checks the read-back value against this exact instance.
     */
    private final SSLSocketFactory socketFactory;

    /**
     * Verifier built over the same trust manager as the socket factory, so hostname checks and the
     * handshake trust the same certificates.
     */
    private final HostnameVerifier hostnameVerifier;

    private static int tokenState = 1;

    private static int stateIndex;

    /**
     * Mixed into every char by decodeWithKey, together with the position-times-seed term.
     */
    private static long xorKey = -4589801128698370293L;

    /**
     * Passed to KeyedStringDecoder.unpack and also multiplied by the step and xored into each char
     * after the first four.
     */
    private static long tableKey = -3287725308287214040L;

    // Decodes an obfuscated string through the shared table and stores it in result[0].
    private static void decryptFromTable(String encoded, int seed, Object[] result) {
        // A null input passes a null array on to unpack; what happens then depends on
        // KeyedStringDecoder.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String str;
        // position and step are static fields shared by every caller, so the lock keeps two
        // threads from overwriting each other's loop index mid-decode.
        synchronized (KeyedStringDecoder.lock) {
            char[] decoded = KeyedStringDecoder.unpack(tableKey, chars, seed);
            // The first four unpacked chars act as a rolling key: the char at p is xored with
            // decoded[p % 4] and with (p - 4) * tableKey, and the low 16 bits are kept. At p = 5,
            // step is 1, so the char is xored with decoded[1] and with tableKey itself.
            KeyedStringDecoder.position = 4;
            while (KeyedStringDecoder.position < decoded.length) {
                KeyedStringDecoder.step = KeyedStringDecoder.position - 4;
                decoded[KeyedStringDecoder.position] = (char) (decoded[KeyedStringDecoder.position] ^ decoded[KeyedStringDecoder.position % 4] ^ KeyedStringDecoder.step * tableKey);
                KeyedStringDecoder.position++;
            }
            // The four key chars are dropped; an unpacked array shorter than four gives a negative
            // count and the String constructor throws IndexOutOfBoundsException.
            str = new String(decoded, 4, decoded.length - 4);
        }
        result[0] = str;
    }

    // Decodes an obfuscated string with a per-position xor key and stores it in result[0].
    private static void decodeWithKey(String encoded, int seed, Object[] result) {
        // A null input leaves chars null, so chars.length below throws NullPointerException inside
        // the lock.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String str;
        synchronized (XorStringDecoder.lock) {
            XorStringDecoder.key = seed;
            char[] decoded = new char[chars.length];
            XorStringDecoder.position = 0;
            while (XorStringDecoder.position < chars.length) {
                // Each char is xored with position times seed and with xorKey, then cut to 16
                // bits. At position 0 only xorKey contributes; with seed 17681 at position 2 the
                // extra term is 35362.
                decoded[XorStringDecoder.position] = (char) (chars[XorStringDecoder.position] ^ XorStringDecoder.position * XorStringDecoder.key ^ xorKey);
                XorStringDecoder.position++;
            }
            str = new String(decoded);
        }
        result[0] = str;
    }

    public SslTrustConfig(KeyStore trustStore)
    {
        this(CertificateTrust.createTrustManager(trustStore));
    }

    public SslTrustConfig(PinningTrustManager trustManager)
    {
        // The cast is needed to reach the private X509TrustManager constructor; without it,
        // overload resolution would pick this constructor again and the call would recurse.
        this((X509TrustManager) trustManager);
    }

    /**
     * Order matters: the context must exist, then be initialised with the trust manager, before
     * its socket factory is taken; the verifier is created last from the same trust manager.
     */
    private SslTrustConfig(X509TrustManager trustManager)
    {
        try
        {
            try
            {
                Object[] params = new Object[1];
                decryptFromTable("", Gravity.getAbsoluteGravity(0, 0), params);
                String protocol = (String) params[0];
                SSLContext ctx;
                try {
                    Object[] objects = {protocol};
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Object[] objects1 = new Object[1];
                    decodeWithKey("", 17682 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), objects1);
                    Class<?> contextClass = Class.forName((String) objects1[0]);
                    Object[] objects2 = new Object[1];
                    decryptFromTable("", TextUtils.getTrimmedLength(""), objects2);
                    // Calls a static method (null receiver) that takes the decoded protocol
                    // string, and casts its result to SSLContext.
                    ctx = (SSLContext) contextClass.getMethod((String) objects2[0], String.class).invoke(null, objects);
                } catch (Throwable invocationTargetException) {
                    Throwable cause = invocationTargetException.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invocationTargetException;
                }
                // Initialisation is skipped when SslReflection reports that the context already
                // uses this trust manager; otherwise it is initialised with null key managers, the
                // single trust manager and a null third argument.
                if (!SslReflection.isInitialized(ctx, trustManager))
                {
                    TrustManager[] trustManagers = {trustManager};
                    try {
                        Object[] objects = new Object[3];
                        objects[2] = null;
                        objects[1] = trustManagers;
                        objects[0] = null;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Object[] objects1 = new Object[1];
                        decodeWithKey("", 17682 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), objects1);
                        Class<?> contextClass = Class.forName((String) objects1[0]);
                        Object[] objects2 = new Object[1];
                        // The scroll bar size is shifted right by 8 before being subtracted from
                        // 50909 to give the method-name seed.
                        decodeWithKey("", 50909 - (ViewConfiguration.getScrollBarSize() >> 8), objects2);
                        String methodName = (String) objects2[0];
                        Class<?>[] parameterTypes = new Class<?>[3];
                        parameterTypes[0] = KeyManager[].class;
                        parameterTypes[1] = TrustManager[].class;
                        Object[] objects3 = new Object[1];
                        decryptFromTable("", KeyEvent.keyCodeFromString(""), objects3);
                        // The third parameter type of the init-style method is itself resolved
                        // from a decoded class name.
                        parameterTypes[2] = Class.forName((String) objects3[0]);
                        contextClass.getMethod(methodName, parameterTypes).invoke(ctx, objects);
                    } catch (Throwable invocationTargetException) {
                        Throwable cause = invocationTargetException.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invocationTargetException;
                    }
                }
                SSLSocketFactory factory;
                try {
                    Object[] objects = new Object[1];
                    decodeWithKey("", View.MeasureSpec.makeMeasureSpec(0, 0) + 17681, objects);
                    Class<?> contextClass = Class.forName((String) objects[0]);
                    Object[] objects1 = new Object[1];
                    // Color.blue(0) masks the low byte of 0, so the seed is 7057.
                    decodeWithKey("", 7057 - Color.blue(0), objects1);
                    // A no-argument instance method on the context supplies the socket factory.
                    factory = (SSLSocketFactory) contextClass.getMethod((String) objects1[0], (Class<?>[]) null).invoke(ctx, (Object[]) null);
                } catch (Throwable invocationTargetException) {
                    Throwable cause = invocationTargetException.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invocationTargetException;
                }
                this.socketFactory = factory;
                this.hostnameVerifier = new CertHostnameVerifier(trustManager);
            }
            catch (NoSuchAlgorithmException e)
            {
                // Checked setup failures become RuntimeException. Any other throwable is rethrown
                // unchanged by sneakyThrow, so the constructor declares no exceptions.
                throw new RuntimeException(e);
            }
            catch (KeyManagementException e)
            {
                throw new RuntimeException(e);
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    // Installs the hostname verifier and socket factory on the connection and reports whether both are in place.
    public boolean verifyConnection(HttpsURLConnection httpsConnection)
    {
        try {
            Object[] objects = new Object[1];
            decryptFromTable("", View.MeasureSpec.getSize(0), objects);
            // A direct member write through SslReflection is tried first. Only when it reports
            // false is a setter that takes a HostnameVerifier looked up and invoked on the
            // connection.
            if (!SslReflection.setFieldValue(httpsConnection, (String) objects[0], this.hostnameVerifier)) {
                HostnameVerifier hostnameVerifier = this.hostnameVerifier;
                try {
                    Object[] arguments = {hostnameVerifier};
                    Object[] classNames = new Object[1];
                    decryptFromTable("", View.resolveSize(0, 0), classNames);
                    Class<?> connectionClass = Class.forName((String) classNames[0]);
                    Object[] methodNames = new Object[1];
                    decryptFromTable("", ViewConfiguration.getScrollDefaultDelay() >> 16, methodNames);
                    connectionClass.getMethod((String) methodNames[0], HostnameVerifier.class).invoke(httpsConnection, arguments);
                } catch (Throwable invocationTargetException) {
                    Throwable cause = invocationTargetException.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invocationTargetException;
                }
            }
            Object[] fieldNames = new Object[1];
            decodeWithKey("", 14177 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), fieldNames);
            // The socket factory is installed the same way: a direct write first, then a
            // reflective setter that takes an SSLSocketFactory.
            if (!SslReflection.setFieldValue(httpsConnection, (String) fieldNames[0], this.socketFactory)) {
                SSLSocketFactory factory = this.socketFactory;
                int i = tokenState + 123;
                stateIndex = i % 128;
                int i3 = i % 2;
                try {
                    Object[] arguments = {factory};
                    Object[] classNames = new Object[1];
                    decryptFromTable("", TextUtils.getOffsetBefore("", 0), classNames);
                    Class<?> connectionClass = Class.forName((String) classNames[0]);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Object[] methodNames = new Object[1];
                    // Scroll friction is positive, so the sign term is 1 and the seed is 1 - 1 =
                    // 0.
                    decryptFromTable("", 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), methodNames);
                    connectionClass.getMethod((String) methodNames[0], SSLSocketFactory.class).invoke(httpsConnection, arguments);
                } catch (Throwable invocationTargetException) {
                    Throwable cause = invocationTargetException.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invocationTargetException;
                }
            }
            Object installedVerifier;
            try {
                Object[] classNames = new Object[1];
                decryptFromTable("", TextUtils.indexOf("", '0', 0, 0) + 1, classNames);
                Class<?> connectionClass = Class.forName((String) classNames[0]);
                Object[] methodNames = new Object[1];
                decryptFromTable("", View.resolveSize(0, 0), methodNames);
                // Reads the installed verifier back through a no-argument getter on the
                // connection, whether the write above went through a field or a setter.
                installedVerifier = connectionClass.getMethod((String) methodNames[0], (Class<?>[]) null).invoke(httpsConnection, (Object[]) null);
            } catch (Throwable invocationTargetException) {
                Throwable cause = invocationTargetException.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw invocationTargetException;
            }
            // Identity, not equals, is compared, so only the instance held by this config counts
            // as installed; any other verifier returns false without checking the factory.
            if (installedVerifier == this.hostnameVerifier) {
                int i = stateIndex + 67;
                tokenState = i % 128;
                boolean isEven = (i % 2) == 0;
                Object installedFactory;
                try {
                    if (isEven) {
                        Object[] classNames = new Object[1];
                        decryptFromTable("", TextUtils.getOffsetAfter("", 0), classNames);
                        Class<?> connectionClass = Class.forName((String) classNames[0]);
                        Object[] methodNames = new Object[1];
                        decryptFromTable("", Color.alpha(0), methodNames);
                        installedFactory = connectionClass.getMethod((String) methodNames[0], (Class<?>[]) null).invoke(httpsConnection, (Object[]) null);
                    } else {
                        Object[] classNames = new Object[1];
                        decryptFromTable("", TextUtils.getOffsetAfter("", 0), classNames);
                        Class<?> connectionClass = Class.forName((String) classNames[0]);
                        Object[] methodNames = new Object[1];
                        decryptFromTable("", Color.alpha(0), methodNames);
                        installedFactory = connectionClass.getMethod((String) methodNames[0], (Class<?>[]) null).invoke(httpsConnection, (Object[]) null);
                    }
                } catch (Throwable invocationTargetException) {
                    Throwable cause = invocationTargetException.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invocationTargetException;
                }
                // True only when both read-back objects are this config's own instances.
                return installedFactory == socketFactory;
            }
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Accepts a host only when both the platform's default hostname check and a trust check of the
     * peer chain against the configured trust manager pass.
     */
    static final class CertHostnameVerifier implements HostnameVerifier {

        /**
         * Resolved once in the static initialiser by reading a public static field, through
         * reflection, from a decoded class name.
         */
        private static final HostnameVerifier defaultVerifier;

        private final X509TrustManager trustManager;

        private static byte[] byteTable;
        private static int cipherIndex;
        private static int tableOffset;
        private static short[] shortTable;
        private static int cipherOffset;
        private static int tokenIndex;
        private static int tokenState;

        // Rebuilds an obfuscated string from the lookup tables, each char relative to the previous one.
        private static void decryptCipherString(int index, int charBase, int tableStart, byte keyStream, short blockOffset, Object[] result) {
            String decoded;
            synchronized (DeltaStringDecoder.lock) {
                StringBuilder sb = new StringBuilder();
                int base = cipherIndex;
                int streamPosition = index + base;
                // When the sum is -1, the length comes from the table entry at tableOffset +
                // tableStart, and reading starts one slot later.
                boolean isSigned = streamPosition == -1;
                if (isSigned) {
                    byte[] table = byteTable;
                    if (table != null) {
                        streamPosition = (byte) (table[tableOffset + tableStart] + base);
                    } else {
                        streamPosition = (short) (shortTable[tableOffset + tableStart] + base);
                    }
                }
                // A length of zero or less skips the loop and yields an empty string.
                if (streamPosition > 0) {
                    DeltaStringDecoder.position = tableStart + streamPosition - 2 + tableOffset + (isSigned ? 1 : 0);
                    DeltaStringDecoder.current = (char) (charBase + cipherOffset);
                    sb.append(DeltaStringDecoder.current);
                    DeltaStringDecoder.previous = DeltaStringDecoder.current;
                    DeltaStringDecoder.count = 1;
                    while (DeltaStringDecoder.count < streamPosition) {
                        byte[] table = byteTable;
                        if (table != null) {
                            byte entry = table[DeltaStringDecoder.position--];
                            // The entry plus blockOffset is cut to a byte before the xor, so the
                            // step added to the previous char stays within a signed 8-bit range
                            // before the char cast.
                            DeltaStringDecoder.current = (char) (DeltaStringDecoder.previous + ((byte) (entry + blockOffset) ^ keyStream));
                        } else {
                            short entry = shortTable[DeltaStringDecoder.position--];
                            DeltaStringDecoder.current = (char) (DeltaStringDecoder.previous + ((short) (entry + blockOffset) ^ keyStream));
                        }
                        sb.append(DeltaStringDecoder.current);
                        DeltaStringDecoder.previous = DeltaStringDecoder.current;
                        DeltaStringDecoder.count++;
                    }
                }
                decoded = sb.toString();
            }
            result[0] = decoded;
        }

        /**
         * Must run before any decryptCipherString call, which reads these fields. The large
         * negative tableOffset cancels the large tableStart values passed in, so a tableStart of
         * 61348209 lands at offset 41.
         */
        static void initTables() {
            tableOffset = -61348168;
            cipherIndex = 107;
            byteTable = new byte[]{};
            cipherOffset = -60070961;
        }

        static {
            // A failure here leaves the class unusable: the JVM wraps an exception thrown from a
            // static initialiser in ExceptionInInitializerError, and later uses fail with
            // NoClassDefFoundError.
            try {
                tokenState = 1;
                initTables();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Object[] objects = new Object[1];
                decryptCipherString(-109 - TextUtils.indexOf("", '0'), TextUtils.lastIndexOf("", '0') + 60071073, 61348168 - View.resolveSize(0, 0), (byte) (View.getDefaultSize(0, 0) - 92), (short) (124 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)), objects);
                Class<?> defaultHostnameVerifierClass = Class.forName((String) objects[0]);
                objects = new Object[1];
                decryptCipherString(Color.green(0) - 108, ExpandableListView.getPackedPositionChild(0L) + 60071045, 61348209 - TextUtils.getCapsMode("", 0, 0), (byte) (Drawable.resolveOpacity(0, 0) + 115), (short) (-94 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), objects);
                defaultVerifier = (HostnameVerifier) defaultHostnameVerifierClass.getField((String) objects[0]).get(null);
                int i = tokenIndex + 75;
                tokenState = i % 128;
                int i4 = i % 2;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        CertHostnameVerifier(X509TrustManager trustManager) {
            this.trustManager = trustManager;
        }

        // Accepts the host only if the default verifier passes and the peer chain is trusted by the configured trust manager.
        @Override
        public final boolean verify(String hostname, SSLSession session) {
            int i = tokenState + 63;
            tokenIndex = i % 128;
            int i1 = i % 2;
            // The default hostname check runs first, so the chain is only rebuilt and checked for
            // names it accepts.
            if (defaultVerifier.verify(hostname, session)) {
                try {
                    // getPeerCertificates throws SSLPeerUnverifiedException, a subclass of
                    // SSLException, when the peer is unverified; the catch turns that into a plain
                    // rejection. The default TrustManagerFactory algorithm is passed as the auth
                    // type.
                    X509Certificate[] certificates = CertificateTrust.buildChain((X509Certificate[]) session.getPeerCertificates());
                    trustManager.checkServerTrusted(certificates, TrustManagerFactory.getDefaultAlgorithm());
                } catch (CertificateException | SSLException e) {
                    return false;
                }
                int i2 = tokenIndex + 21;
                tokenState = i2 % 128;
                int i3 = i2 % 2;
                return true;
            }
            int i2 = tokenState + 23;
            tokenIndex = i2 % 128;
            return i2 % 2 != 0;
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
