/*
 * Hashes a set of strings into one digest. Each string is encoded with SdkCharset.charset and fed,
 * in the set's iteration order, to a fresh MessageDigest from the provider, and the final digest
 * bytes are returned.
 */
package app.tango.o;

import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Set;

public final class StringSetDigest {
    private static int stateIndex = 1;
    private static int counter = 0;

    /** Computes a digest over the given strings. */
    public static byte[] computeDigest(DigestProvider digestProvider, Set<String> pinnedKeyHashSet) {
        int i = counter;
        int i1 = ((i | 1) << 1) - (i ^ 1);
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        // A new digest per call keeps separate calls independent. The result follows iteration
        // order, so equal sets iterated in different orders give different bytes.
        MessageDigest digest = digestProvider.newDigest();
        Iterator<String> iterator = pinnedKeyHashSet.iterator();
        int i3 = counter;
        int i4 = ((i3 | 0x3c) << 1) - (i3 ^ 0x3c);
        int i5 = ~i4 + ((i4 & ~0) << 1);
        stateIndex = i5 % 128;
        int i6 = i5 % 2;
        while ((iterator.hasNext() ? 1 : 0) != 0) {
            int i7 = stateIndex;
            int i8 = ((i7 | 0x66) << 1) - (i7 ^ 0x66);
            int i9 = ((i8 | 0xffffffff) << 1) - ~i8;
            counter = i9 % 128;
            if ((i9 % 2 != 0 ? 0 : 1) != 0) {
                // No separator goes between strings, so "ab" then "c" feeds the same bytes as "a"
                // then "bc".
                digest.update(iterator.next().getBytes(SdkCharset.charset));
            } else {
                digest.update(iterator.next().getBytes(SdkCharset.charset));
                try {
                    int i10 = 70 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i10 = counter;
            int i11 = ((i10 | 0x21) << 1) - (i10 ^ 0x21);
            stateIndex = i11 % 128;
            int i12 = i11 % 2;
        }
        byte[] result = digest.digest();
        int i7 = counter + 99 - 1;
        int i8 = (i7 & ~0) + (i7 | 0xffffffff);
        stateIndex = i8 % 128;
        if ((i8 % 2 == 0 ? 88 : 5) != 88) {
            return result;
        }
        try {
            int i9 = 67 / 0;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }
}
