/*
 * Accepts a server chain only if a delegate trust manager accepts it and some certificate in the
 * chain from CertificateTrust.buildChain matches one of the pinned fingerprints. Each pin is a
 * LongBuffer of four longs (256 bits). Pins can be built from hex strings, from groups of four
 * longs or from groups of eight ints. Client certificates are always rejected. Text such as the
 * client-rejection message, the issuer class name and the hex clean-up pattern comes from
 * decodeText.
 */
package app.tango.internal;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Array;
import java.math.BigInteger;
import java.nio.LongBuffer;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class PinningTrustManager implements X509TrustManager {
    // Key words of the block cipher used by decodeText
    private static char key2 = '\ub045';
    private static char key1 = '\uc4d9';
    private static char key0 = '\ua3fb';
    private static char key3 = '\u3f69';
    // Counters that steer the opaque branch checks
    private static int branchState = 1;
    private static int branchCounter;
    private final X509TrustManager delegate;
    private final LongBuffer[] pins;

    public PinningTrustManager(String[] hashes) {
        this(hashes, (KeyStore) null);
    }

    public PinningTrustManager(String[] hashes, KeyStore keystore)
    {
        this(hashes, CertificateTrust.createTrustManager(keystore));
    }

    public PinningTrustManager(String[] hashes, X509TrustManager delegate)
    {
        // One pin per input string; a string that can't be parsed makes construction fail with an
        // exception.
        this.pins = new LongBuffer[hashes.length];
        this.delegate = delegate;
        for (int i = 0; i < this.pins.length; i++)
        {
            // The lowercased string has every match of a regex from decodeText removed before it
            // is parsed as hex.
            String str = hashes[i].toLowerCase();
            String[] pattern = new String[1];
            decodeText("", -MotionEvent.axisFromString(""), pattern);
            String replace = str.replaceAll(pattern[0], "");
            // The cleaned hex is cut into chunks at 0, 16, 32 and 48, and each chunk is parsed
            // base 16 and truncated by longValue, so "ffffffffffffffff" becomes -1. A string
            // shorter than 48 chars makes substring throw. A last chunk longer than 16 digits
            // keeps only its low 64 bits.
            this.pins[i] = LongBuffer.allocate(4).put(new BigInteger(replace.substring(0, 16), 16).longValue()).put(new BigInteger(replace.substring(16, 32), 16).longValue()).put(new BigInteger(replace.substring(32, 48), 16).longValue()).put(new BigInteger(replace.substring(48), 16).longValue());
        }
    }

    public PinningTrustManager(long[] hashes)
    {
        this(hashes, (KeyStore)null);
    }

    public PinningTrustManager(long[] hashes, KeyStore keystore)
    {
        this(hashes, CertificateTrust.createTrustManager(keystore));
    }

    public PinningTrustManager(long[] hashes, X509TrustManager delegate)
    {
        this.delegate = delegate;
        int i = 0;
        int j = 0;
        // Integer division drops a trailing partial group: 10 longs give 2 pins, and hashes[8] and
        // hashes[9] are unused.
        this.pins = new LongBuffer[hashes.length / 4];
        while (i < this.pins.length)
        {
            LongBuffer buffer = LongBuffer.allocate(4);
            int k = j + 1;
            buffer.put(hashes[j]);
            int m = k + 1;
            buffer.put(hashes[k]);
            int n = m + 1;
            this.pins[i] = buffer.put(hashes[m]).put(hashes[n]);
            i++;
            // n is j+3, so j moves forward by exactly four longs per pin.
            j = n + 1;
        }
    }

    public PinningTrustManager(int[] hashes)
    {
        this(hashes, (KeyStore)null);
    }

    public PinningTrustManager(int[] hashes, KeyStore keystore)
    {
        this(hashes, CertificateTrust.createTrustManager(keystore));
    }

    public PinningTrustManager(int[] hashes, X509TrustManager delegate)
    {
        this.delegate = delegate;
        int i = 0;
        int j = 0;
        // Eight ints form one pin, two ints per long; for example, 17 ints give 2 pins and the
        // last int is ignored.
        this.pins = new LongBuffer[hashes.length / 8];
        while (i < this.pins.length)
        {
            LongBuffer buffer = LongBuffer.allocate(4);
            int k = j + 1;
            // Masking the low int with 0xFFFFFFFFL stops sign extension: a low word of -1 adds
            // 0x00000000FFFFFFFF instead of overwriting the high half with ones.
            long l1 = (long) hashes[j] << 32 | hashes[k] & 0xFFFFFFFFL;
            int m = k + 1;
            long l2 = (long) hashes[m] << 32 | hashes[m + 1] & 0xFFFFFFFFL;
            int n = m + 2;
            long l3 = (long) hashes[n] << 32 | hashes[n + 1] & 0xFFFFFFFFL;
            int p = n + 2;
            long l4 = (long) hashes[p] << 32 | hashes[p + 1] & 0xFFFFFFFFL;
            this.pins[i] = buffer.put(l1).put(l2).put(l3).put(l4);
            i++;
            // p is j+6, so j moves forward by eight ints per pin.
            j = p + 2;
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers()
    {
        try
        {
            int next = branchCounter + 11;
            branchState = next % 128;
            String str;
            // The parity of branchCounter+11 decides which length decodeText gets, and so which
            // decoded text is loaded with Class.forName. A zero-length array of that class is
            // returned.
            if ((next % 2 == 0 ? 0 : 1) != 1)
            {
                int length = ViewConfiguration.getLongPressTimeout() / 89 * 112;
                String[] className = new String[1];
                decodeText("", length, className);
                str = className[0];
            }
            else
            {
                int length = 34 - (ViewConfiguration.getLongPressTimeout() >> 16);
                String[] className = new String[1];
                decodeText("", length, className);
                str = className[0];
            }
            return (X509Certificate[])Array.newInstance(Class.forName(str), 0);
        }
        catch (Throwable thrown)
        {
            // rethrow passes checked exceptions such as ClassNotFoundException up unchanged,
            // without this method declaring them.
            throw rethrow(thrown);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] certs, String authType)
            throws CertificateException
    {
        String[] message = new String[1];
        // This always throws, so the manager never accepts client certificates.
        decodeText("", Gravity.getAbsoluteGravity(0, 0) + 36, message);
        throw new CertificateException(message[0]);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException
    {
        X509Certificate[] certificates = CertificateTrust.buildChain(chain);
        // The delegate runs first, so its CertificateException propagates before any pin check. A
        // chain must pass both checks, which means pinning can only narrow what the delegate
        // accepts.
        this.delegate.checkServerTrusted(certificates, authType);
        try
        {
            int length = certificates.length;
            int next = branchCounter + 117;
            branchState = next % 128;
            int parity = next % 2;
            // The search returns on the first certificate that matches any pin, whether it is the
            // leaf or an issuer. An empty built chain falls through to the throw.
            for (int index = 0; index < length; index++)
            {
                if (CertificateTrust.containsFingerprint(certificates[index], this.pins)) {
                    return;
                }
            }
            int step = branchCounter + 117;
            branchState = step % 128;
            int stepParity = step % 2;
        }
        catch (Exception e)
        {
            // Any failure while matching counts as no pin matched
        }
        // Reached when no certificate matched or when matching threw; either way the chain is
        // rejected.
        throw new CertificateException();
    }

    // Decrypts an obfuscated string and stores its first `length` chars in out[0]
    private static void decodeText(String input, int length, Object[] out)
    {
        char[] chars = (char[]) (input != null ? input.toCharArray() : input);
        String decoded;
        // The cipher position is a static field in BlockCipherState, so the lock keeps concurrent
        // decodes from moving each other's position. Chars are read in pairs, so the input is
        // expected to have even length.
        synchronized (BlockCipherState.lock)
        {
            char[] output = new char[chars.length];
            BlockCipherState.counter = 0;
            char[] block = new char[2];
            while (BlockCipherState.counter < chars.length)
            {
                block[0] = chars[BlockCipherState.counter];
                block[1] = chars[BlockCipherState.counter + 1];
                int sum = 58224;
                // Each pair goes through 16 rounds of add, shift and xor steps keyed by key0 to
                // key3, in 16-bit char arithmetic. The round sum starts at a fixed value and falls
                // by a fixed step after each round.
                for (int j = 0; j < 16; j++)
                {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
                    sum -= 40503;
                }
                output[BlockCipherState.counter] = block[0];
                output[BlockCipherState.counter + 1] = block[1];
                BlockCipherState.counter += 2;
            }
            // Only the first length decoded chars are kept; a length greater than the input length
            // makes the String constructor throw.
            decoded = new String(output, 0, length);
        }
        out[0] = decoded;
    }

    /**
     * The cast to T is erased at runtime, so the original throwable propagates as it is. The
     * RuntimeException return type lets callers write throw rethrow(e) so that the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
