/*
 * Assembles an ordered certificate chain from a set of certificates, and builds a
 * default-algorithm X509TrustManager that is checked against a key store when one is given.
 * buildChain indexes the input by a reflectively obtained key, then walks from the first
 * certificate to its issuers through isIssuedBy and verifySignature. createTrustManager runs
 * checkAliases before the factory is initialized and validateTrustManager after it; the latter
 * compares the accepted issuers to the store through collectFingerprints, containsFingerprint and
 * fingerprint. Class names, method names and error messages are produced at run time by
 * decryptKeyed and decryptTable, which serialize on shared lock objects, while most methods update
 * two static counters whose parity chooses between code paths.
 */
package app.tango.internal;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Array;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

// Builds certificate chains and checks trust managers against the certificates of a key store.
final class CertificateTrust {
    /**
     * Rolling counter paired with tokenCounter: each assignment sets one to the other plus a
     * constant modulo 128, so from these non-negative starts both stay within 0 to 127, and the
     * parity of the intermediate sum picks a branch.
     */
    private static int stateIndex = 1;
    private static int tokenCounter = 0;
    /**
     * Lookup table for decryptTable; each output character is an entry of this table minus
     * cipherKey.
     */
    private static char[] cipherTable = new char[]{};
    /**
     * Together with useDirectKey this picks decryptTable's source: useDirectKey reads the bytes of
     * text, otherwise useAltKey reads the characters of input, otherwise reverseKey is read.
     */
    private static boolean useAltKey = true;
    private static boolean useDirectKey = true;
    private static int cipherKey = 90;
    /**
     * XORed into every character by decryptKeyed; only its low 16 bits survive the cast to char.
     */
    private static long cipherSeed = 3902050671750234714L;

    /**
     * Returns a chain that starts with leaves[0], where each later element is the candidate keyed
     * by the previous element's issuer principal that also passes isIssuedBy and verifySignature;
     * an empty array fails at leaves[0] and surfaces as a CertificateException.
     */
    static X509Certificate[] buildChain(X509Certificate[] leaves) throws CertificateException {
        try {
            // If two certificates yield equal keys, the later one overwrites the earlier, so only
            // the last of them can join the chain.
            Map<Object, X509Certificate> candidates = new HashMap<>();
            int leaveCount = leaves.length;
            // With the initial stateIndex of 1 this sets tokenCounter to 88.
            tokenCounter = (stateIndex + 87) % 128;
            for (int i = 0; i < leaveCount; i++) {
                X509Certificate cert = leaves[i];
                tokenCounter = (stateIndex + 1) % 128;
                Object key;
                try {
                    Object[] className = new Object[1];
                    decryptKeyed("", 47161 - (ViewConfiguration.getScrollBarSize() >> 8), className);
                    Class<?> certificateClass = Class.forName((String) className[0]);
                    Object[] methodName = new Object[1];
                    decryptTable(127 - (ViewConfiguration.getLongPressTimeout() >> 16), null, null, "", methodName);
                    key = certificateClass.getMethod((String) methodName[0]).invoke(cert);
                } catch (Throwable th) {
                    // Reflective invoke wraps the callee's exception, so rethrowing its cause
                    // surfaces the original failure rather than the wrapper.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                candidates.put(key, cert);
            }
            X509Certificate current;
            X509Certificate nextIssuer;
            LinkedList<X509Certificate> algorithm;
            try {
                current = leaves[0];
                nextIssuer = candidates.get(current.getIssuerX500Principal());
                // Removing each entry as it is taken means a candidate joins the chain at most
                // once, and because the map only shrinks, the walk must end.
                candidates.remove(current.getIssuerX500Principal());
                algorithm = new LinkedList<>();
                algorithm.add(current);
            } catch (Exception e) {
                throw ((CertificateException) new CertificateException().initCause(e));
            }
            stateIndex = (tokenCounter + 43) % 128;
            try {
                while (nextIssuer != null) {
                    // When a candidate fails either check, current is not advanced, and the next
                    // lookup of the same, already removed principal returns null, so the loop
                    // ends; with A issued by a failing B the result is just [A].
                    if (isIssuedBy(nextIssuer, current) && verifySignature(nextIssuer, current)) {
                        algorithm.add(nextIssuer);
                        current = nextIssuer;
                    }
                    nextIssuer = candidates.get(current.getIssuerX500Principal());
                    candidates.remove(current.getIssuerX500Principal());
                }
                int size = algorithm.size();
                Object[] className = new Object[1];
                decryptKeyed("", 47160 - TextUtils.lastIndexOf("", '0', 0), className);
                // The array is typed by a reflectively loaded component class and sized to the
                // list, so toArray fills it in place instead of allocating another.
                return algorithm.toArray((X509Certificate[]) Array.newInstance(Class.forName((String) className[0]), size));
            } catch (Exception e2) {
                throw ((CertificateException) new CertificateException().initCause(e2));
            }
        } catch (Throwable th) {
            // Rethrows unchanged, including the CertificateExceptions built above, without
            // widening the throws clause.
            throw sneakyThrow(th);
        }
    }

    private static boolean isIssuedBy(X509Certificate issuer, X509Certificate subject) {
        try {
            int counter = tokenCounter;
            int i = counter + 27;
            stateIndex = i % 128;
            if (i % 2 == 0) {
                // throws ArithmeticException on this path
                int unused = 4 / 0;
            }
            stateIndex = (counter + 5) % 128;
            X500Principal principal;
            try {
                Object[] className = new Object[1];
                decryptKeyed("", 47161 - TextUtils.getTrimmedLength(""), className);
                Class<?> certificateClass = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decryptTable(127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), null, null, "", methodName);
                principal = (X500Principal) certificateClass.getMethod((String) methodName[0]).invoke(issuer);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // X500Principal equality compares canonical distinguished names, so formatting
            // differences such as case or spacing in attribute values do not break the match.
            return principal.equals(subject.getIssuerX500Principal());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Yields true only when subject.verify with the issuer's public key completes; any exception
     * becomes false, so a bad signature, an unsupported algorithm and a provider error are all
     * treated alike.
     */
    private static boolean verifySignature(X509Certificate issuer, X509Certificate subject) {
        int i = stateIndex + 75;
        tokenCounter = i % 128;
        int path = i % 2 != 0 ? 35 : 71;
        try {
            if (path != 35) {
                subject.verify(issuer.getPublicKey());
            } else {
                subject.verify(issuer.getPublicKey());
                // throws NullPointerException on this path, which reports a failed check
                int length = ((Object[]) null).length;
            }
        } catch (Exception e) {
            return false;
        }
        stateIndex = (tokenCounter + 91) % 128;
        return true;
    }

    /**
     * A null key store initializes the factory with no store, which JSSE treats as the platform
     * default trust material, and skips both custom-store checks.
     */
    static X509TrustManager createTrustManager(KeyStore ks) {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            if (ks != null) {
                checkAliases(ks);
                tmf.init(ks);
            } else {
                tmf.init((KeyStore) null);
            }
            // TrustManagerSource is consulted first; only a null result falls back to the
            // factory's own managers.
            TrustManager[] trustManagers = TrustManagerSource.getTrustManagers(tmf);
            if (trustManagers == null) {
                int i = tokenCounter + 113;
                stateIndex = i % 128;
                trustManagers = tmf.getTrustManagers();
                if (i % 2 == 0) {
                    // throws NullPointerException on this path
                    ((Object) null).hashCode();
                }
            }
            // Only the first manager is used, and the cast assumes it handles X.509.
            X509TrustManager x509tm = (X509TrustManager) trustManagers[0];
            if (ks != null) {
                int i = tokenCounter + 35;
                stateIndex = i % 128;
                validateTrustManager(x509tm, ks);
                if (i % 2 == 0) {
                    // throws NullPointerException on this path
                    int length = ((Object[]) null).length;
                }
            }
            stateIndex = (tokenCounter + 33) % 128;
            return x509tm;
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            // Both factory failures become an IllegalArgumentException with a decoded message, and
            // the original exception is not attached.
            Object[] message = new Object[1];
            decryptTable(TextUtils.getOffsetAfter("", 0) + 127, null, null, "", message);
            throw new IllegalArgumentException((String) message[0]);
        }
    }

    // Rejects key stores holding private keys or holding no certificates.
    private static void checkAliases(KeyStore ks) {
        stateIndex = (tokenCounter + 61) % 128;
        try {
            Enumeration<String> aliases = ks.aliases();
            int certificateCount = 0;
            // The scan stops at the first key entry, so a store holding any private key is
            // rejected whatever else it contains.
            while (aliases.hasMoreElements()) {
                String next = aliases.nextElement();
                if (ks.isKeyEntry(next)) {
                    Object[] message = new Object[1];
                    decryptKeyed("", 9043 - (KeyEvent.getMaxKeyCode() >> 16), message);
                    throw new IllegalArgumentException((String) message[0]);
                }
                if (ks.isCertificateEntry(next)) {
                    certificateCount++;
                }
            }
            // Entries that are neither key nor certificate entries are not counted, so a store
            // holding only those is rejected here too.
            if (certificateCount == 0) {
                Object[] message = new Object[1];
                decryptTable(127 - TextUtils.indexOf("", "", 0, 0), null, null, "", message);
                throw new IllegalArgumentException((String) message[0]);
            }
        } catch (KeyStoreException e) {
            // A KeyStoreException, for example from a store that was never loaded, becomes an
            // IllegalArgumentException.
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] message = new Object[1];
            decryptKeyed("", Long.signum(packedPosition) + 5802, message);
            throw new IllegalArgumentException((String) message[0]);
        }
        tokenCounter = (stateIndex + 101) % 128;
    }

    // Makes sure the trust manager rejects an empty chain and that every accepted issuer is in the key store.
    private static void validateTrustManager(X509TrustManager trustManager, KeyStore ks) {
        int i = tokenCounter + 71;
        stateIndex = i % 128;
        boolean success;
        if (i % 2 == 0) {
            try {
                Object[] className = new Object[1];
                decryptKeyed("", 47161 >> View.resolveSize(1, 1), className);
                X509Certificate[] chain = (X509Certificate[]) Array.newInstance(Class.forName((String) className[0]), 1);
                chain[1] = null;
                trustManager.checkServerTrusted(chain, TrustManagerFactory.getDefaultAlgorithm());
            } catch (Exception e) {
            }
            success = true;
        } else {
            success = false;
            // Probe: a one-element chain holding null is passed with the default algorithm name as
            // the auth type; success turns true only if checkServerTrusted returns normally, and a
            // manager that accepts such a chain ends at the final throw.
            try {
                Object[] className = new Object[1];
                decryptKeyed("", 47161 - View.resolveSize(0, 0), className);
                X509Certificate[] chain = (X509Certificate[]) Array.newInstance(Class.forName((String) className[0]), 1);
                chain[0] = null;
                trustManager.checkServerTrusted(chain, TrustManagerFactory.getDefaultAlgorithm());
                success = true;
            } catch (Exception e) {
            }
        }
        // A rejected probe is the expected path; the manager must then also list at least one
        // accepted issuer.
        if (!success) {
            X509Certificate[] acceptedIssuers = trustManager.getAcceptedIssuers();
            if (acceptedIssuers != null) {
                int j = tokenCounter + 53;
                stateIndex = j % 128;
                int length = acceptedIssuers.length;
                if (j % 2 == 0) {
                    // throws ArithmeticException on this path
                    int unused = 47 / 0;
                }
                // A null or empty issuer list falls through to the throw after this block.
                if (length != 0) {
                    try {
                        // Store fingerprints are computed once, before the issuer loop, not per
                        // issuer.
                        LongBuffer[] fingerprints = collectFingerprints(ks);
                        for (int k = 0; k < acceptedIssuers.length; k++) {
                            // The first unmatched issuer throws, so with three issuers of which
                            // the second is missing from the store, only two are checked.
                            if (!containsFingerprint(acceptedIssuers[k], fingerprints)) {
                                long uptime = SystemClock.uptimeMillis();
                                Object[] message = new Object[1];
                                decryptTable(128 - Long.signum(uptime), null, null, "", message);
                                throw new IllegalStateException((String) message[0]);
                            }
                        }
                    } catch (NoSuchAlgorithmException e) {
                        Object[] message = new Object[1];
                        decryptKeyed("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 24169, message);
                        throw new IllegalStateException((String) message[0]);
                    }
                    // The only normal exit: the probe failed and every accepted issuer's key was
                    // found in the store.
                    stateIndex = (tokenCounter + 39) % 128;
                    return;
                }
            }
            Object[] message = new Object[1];
            decryptKeyed("", 20742 - ExpandableListView.getPackedPositionChild(0L), message);
            throw new IllegalStateException((String) message[0]);
        }
        // Reached when the probe chain was accepted.
        Object[] message = new Object[1];
        decryptTable((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, null, null, "", message);
        throw new IllegalStateException((String) message[0]);
    }

    /**
     * Returns one fingerprint per certificate entry in alias-enumeration order; key entries and
     * other entry types are skipped.
     */
    private static LongBuffer[] collectFingerprints(KeyStore ks) {
        try {
            // ks.size() counts every entry, so this is only an upper bound on the number of
            // fingerprints.
            List<LongBuffer> certs = new ArrayList<>(ks.size());
            Enumeration<String> aliases = ks.aliases();
            while (true) {
                if (!aliases.hasMoreElements()) {
                    LongBuffer[] fingerprints = certs.toArray(new LongBuffer[0]);
                    stateIndex = (tokenCounter + 115) % 128;
                    return fingerprints;
                }
                int i = stateIndex + 13;
                tokenCounter = i % 128;
                String alias;
                if (i % 2 == 0) {
                    alias = aliases.nextElement();
                    if (!ks.isCertificateEntry(alias)) {
                        continue;
                    }
                } else {
                    alias = aliases.nextElement();
                    boolean certificateEntry = ks.isCertificateEntry(alias);
                    // throws NullPointerException on this path
                    int length = ((Object[]) null).length;
                    if (!certificateEntry) {
                        continue;
                    }
                }
                stateIndex = (tokenCounter + 27) % 128;
                // The cast assumes every certificate entry holds an X.509 certificate.
                certs.add(fingerprint((X509Certificate) ks.getCertificate(alias)));
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            // Failures while reading the store or fingerprinting a certificate become an
            // IllegalArgumentException with a decoded message.
            Object[] message = new Object[1];
            decryptKeyed("", (byte) KeyEvent.getModifierMetaStateMask() + 5802, message);
            throw new IllegalArgumentException((String) message[0]);
        }
    }

    /**
     * Linear scan that yields false for an empty array.
     */
    static boolean containsFingerprint(X509Certificate x509Certificate, LongBuffer[] fingerprints) throws NoSuchAlgorithmException {
        stateIndex = (tokenCounter + 107) % 128;
        Buffer fingerPrint = fingerprint(x509Certificate);
        int length = fingerprints.length;
        for (int i = 0; i < length; i++) {
            // LongBuffer.equals compares only the elements between position and limit, so both
            // buffers are rewound to position 0 before every comparison; this also lets the stored
            // buffers be compared again on later calls.
            if (fingerprints[i].rewind().equals(fingerPrint.rewind())) {
                stateIndex = (tokenCounter + 43) % 128;
                return true;
            }
        }
        stateIndex = (tokenCounter + 23) % 128;
        return false;
    }

    private static LongBuffer fingerprint(X509Certificate x509Certificate) throws NoSuchAlgorithmException {
        try {
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] nameBox = new Object[1];
            // complexToFloat(0) is 0.0, so the sign expression is 0 and the first argument works
            // out to 127.
            decryptTable(127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), null, null, "", nameBox);
            String instanceName = (String) nameBox[0];
            tokenCounter = (stateIndex + 77) % 128;
            tokenCounter = (stateIndex + 47) % 128;
            Object instance;
            try {
                Object[] factoryArgs = {instanceName};
                long uptime = SystemClock.uptimeMillis();
                Object[] className = new Object[1];
                decryptTable(Long.signum(uptime) + 126, null, null, "", className);
                Class<?> instanceClass = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decryptKeyed("", 2273 - ExpandableListView.getPackedPositionGroup(0L), methodName);
                // The decoded method is static (invoked with a null receiver) and takes the
                // decoded name; the object it returns is the receiver of the second call below.
                instance = instanceClass.getMethod((String) methodName[0], String.class).invoke(null, factoryArgs);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // Only the encoded public key is fed in, not the whole certificate, so two
            // certificates for the same key compare equal.
            byte[] encoded = x509Certificate.getPublicKey().getEncoded();
            byte[] result;
            try {
                Object[] methodArgs = {encoded};
                Object[] className = new Object[1];
                decryptTable((KeyEvent.getMaxKeyCode() >> 16) + 127, null, null, "", className);
                Class<?> instanceClass = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decryptKeyed("", 33013 - View.resolveSize(0, 0), methodName);
                result = (byte[]) instanceClass.getMethod((String) methodName[0], byte[].class).invoke(instance, methodArgs);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The view is big-endian by default and holds remaining / 8 longs: a 32-byte result
            // gives 4 longs, and any trailing bytes short of 8 are dropped.
            return ByteBuffer.wrap(result).asLongBuffer();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // XOR decoder; the shared state lives in KeyedCipherState.
    private static void decryptKeyed(String input, int offset, Object[] resultBox) {
        char[] decoded = input != null ? input.toCharArray() : null;
        String result;
        // index and length are static fields shared by every caller, so the lock stops concurrent
        // decodes from overwriting each other's loop position.
        synchronized (KeyedCipherState.staticLock) {
            KeyedCipherState.length = offset;
            char[] out = new char[decoded.length];
            KeyedCipherState.index = 0;
            while (KeyedCipherState.index < decoded.length) {
                // At index 0 the product term is zero, so the first character is changed only by
                // the seed's low 16 bits; later characters also mix in index times the offset.
                out[KeyedCipherState.index] = (char) (decoded[KeyedCipherState.index] ^ KeyedCipherState.index * KeyedCipherState.length ^ cipherSeed);
                KeyedCipherState.index += 1;
            }
            result = new String(out);
        }
        resultBox[0] = result;
    }

    // Table decoder; reads the source backwards and maps each value through cipherTable.
    private static void decryptTable(int primaryKey, int[] reverseKey, String input, String text, Object[] resultBox) {
        try {
            byte[] derived = text != null ? text.getBytes("") : null;
            char[] decoded = input != null ? input.toCharArray() : null;
            String result;
            synchronized (TableCipherState.staticLock) {
                char[] table = cipherTable;
                int extraKey = cipherKey;
                // Checked before useAltKey, so while useDirectKey is set the input and reverseKey
                // arguments are not read.
                if (useDirectKey) {
                    TableCipherState.keyIndex = derived.length;
                    char[] out = new char[TableCipherState.keyIndex];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.keyIndex) {
                        // The source is read last to first: for three bytes, out[0] comes from
                        // derived[2] and out[2] from derived[0], each byte shifted by primaryKey
                        // before indexing the table.
                        out[TableCipherState.index] = (char) (table[(derived[(TableCipherState.keyIndex - 1) - TableCipherState.index] + primaryKey)] - extraKey);
                        TableCipherState.index += 1;
                    }
                    result = new String(out);
                } else if (useAltKey) {
                    TableCipherState.keyIndex = decoded.length;
                    char[] out2 = new char[TableCipherState.keyIndex];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.keyIndex) {
                        out2[TableCipherState.index] = (char) (table[(decoded[(TableCipherState.keyIndex - 1) - TableCipherState.index] - primaryKey)] - extraKey);
                        TableCipherState.index += 1;
                    }
                    result = new String(out2);
                } else {
                    TableCipherState.keyIndex = reverseKey.length;
                    char[] out3 = new char[TableCipherState.keyIndex];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.keyIndex) {
                        out3[TableCipherState.index] = (char) (table[(reverseKey[(TableCipherState.keyIndex - 1) - TableCipherState.index] - primaryKey)] - extraKey);
                        TableCipherState.index += 1;
                    }
                    result = new String(out3);
                }
            }
            resultBox[0] = result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so checked exceptions pass through undeclared;
        // the RuntimeException return type lets callers write throw sneakyThrow(th) to satisfy
        // flow analysis, though the method never returns.
        throw (T) thrown;
    }
}
