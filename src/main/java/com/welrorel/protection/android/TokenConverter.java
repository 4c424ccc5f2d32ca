package com.welrorel.protection.android;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import app.tango.util.ByteEncoding;
import app.tango.util.ShiftCipherState;

import com.welrorel.protection.functional.SafeFunction;
import com.welrorel.protection.functional.ValueSupplier;
import com.welrorel.protection.model.ProtectionInput;

import java.nio.ByteBuffer;

final class TokenConverter implements SafeFunction<ProtectionInput, String> {
    
    /**
     * The supplier is queried once for each token that gets a suffix, and never for tokens
     * returned unchanged.
     */
    static SafeFunction<ProtectionInput, String> create(ValueSupplier<Integer> timestampProvider) {
        SafeFunction<ProtectionInput, String> obj = new TokenConverter(timestampProvider);
        int i = counter + 87;
        currentState = i % 128;
        int i2 = i % 2;
        return obj;
    }

    private TokenConverter(ValueSupplier<Integer> timestampProvider) {
        valueSource = timestampProvider;
    }

    @Override
    public final String apply(ProtectionInput o) {
        boolean z = true;
        int i = counter + 11;
        currentState = i % 128;
        if (i % 2 != 0) {
            z = false;
        }
        String token = buildToken(o);
        if (!z) {
            int i2 = 8 / 0;
        }
        int i3 = counter + 97;
        currentState = i3 % 128;
        if ((i3 % 2 != 0 ? '+' : 'H') != '+') {
            return token;
        }
        try {
            ((TokenConverter) null).superHashCode();
            return token;
        } catch (Throwable th) {
            throw th;
        }
    }

    private String buildToken(ProtectionInput o) {
        int i = counter + 73;
        currentState = i % 128;
        int i2 = i % 2;
        String value = o.token;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The sign of the CPU time plus 1 gives 0, 1 or 2 for negative, zero or positive values. A
        // positive CPU time gives 2.
        int rotation = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1;
        // For tap timeouts below 65536 ms the shift gives 0, so shift is 69.
        int shift = (ViewConfiguration.getTapTimeout() >> 16) + 69;
        // With offset 0 there is no character before it, so this gives 0 and length is 2.
        int length = 2 - TextUtils.getOffsetBefore("", 0);
        Object[] result = new Object[1];
        decodeString(rotation, shift, "", length, false, result);
        // split treats the separator as a regular expression and drops trailing empty parts.
        String[] parts = value.split(((String) result[0]).intern());
        // A single part returns before parsing. A first part that is not an integer makes parseInt
        // throw NumberFormatException.
        if (parts.length <= 1 || Integer.parseInt(parts[0]) < 3) {
            int i3 = currentState + 99;
            counter = i3 % 128;
            int i4 = i3 % 2;
            return value;
        }
        int intValue = valueSource.get().intValue();
        // The sequence is incremented before use, so the first extended token of an instance uses
        // 1.
        int i5 = sequence + 1;
        sequence = i5;
        // ByteBuffer writes big-endian by default, and three ints fill exactly the 12 bytes
        // allocated.
        byte[] array = ByteBuffer.allocate(12).putInt(intValue).putInt(mix(i5, intValue)).putInt(o.lifetimeSeconds).array();
        StringBuilder sb = new StringBuilder();
        sb.append(value);
        sb.append('.');
        sb.append(ByteEncoding.encode(array));
        String sb2 = sb.toString();
        int i6 = counter + 95;
        currentState = i6 % 128;
        int i7 = i6 % 2;
        return sb2;
    }

    private static int mix(int input, int seed) {
        int i = counter + 119;
        currentState = i % 128;
        int i2 = i % 2;
        // Multiplying in 64 bits and casting back to int wraps the same way as int multiplication,
        // and the result is then XORed with the seed. For input 1 and seed 5, 73895173 ^ 5 =
        // 73895168.
        int i3 = ((int) (73895173 * ((long) input))) ^ seed;
        int i4 = currentState + 81;
        counter = i4 % 128;
        if ((i4 % 2 == 0 ? '_' : 7) != 7) {
            int length = ((Object[]) null).length;
        }
        return i3;
    }

    private static int counter = 1;
    /**
     * Subtracted from every character in decodeString. It starts at 0 and is public, so any change
     * elsewhere alters all decoded strings.
     */
    public static int offset;
    private static int currentState = 0;

    /**
     * Counts the suffixed tokens built by this instance and feeds mix.
     */
    private int sequence;
    private final ValueSupplier<Integer> valueSource;

    // Shift, rotate and optionally reverse an obfuscated literal; the result is stored in data[0].
    private static void decodeString(int rotation, int shift, String str, int lengther, boolean reverse, Object[] data) {
        char[] charArray = str == null ? null : str.toCharArray();
        String decoded;
        synchronized (ShiftCipherState.lock) {
            char[] array2 = new char[lengther];
            ShiftCipherState.index = 0;
            while (ShiftCipherState.index < lengther) {
                ShiftCipherState.current = charArray[ShiftCipherState.index];
                // Each character moves by shift minus offset. With shift 69 and offset 0, code c
                // becomes c + 69.
                array2[ShiftCipherState.index] = (char)(ShiftCipherState.current + shift);
                array2[ShiftCipherState.index] = (char)(array2[ShiftCipherState.index] - offset);
                ShiftCipherState.index++;
            }
            // Rotates left by rotation positions, moving the characters from that index to the
            // front. Rotation 1 on length 2 swaps them, and rotation 2 leaves them as they were. A
            // rotation above the length makes arraycopy throw.
            if (rotation > 0) {
                ShiftCipherState.rotation = rotation;
                char[] array3 = new char[lengther];
                System.arraycopy(array2, 0, array3, 0, lengther);
                System.arraycopy(array3, 0, array2, lengther - ShiftCipherState.rotation, ShiftCipherState.rotation);
                System.arraycopy(array3, ShiftCipherState.rotation, array2, 0, lengther - ShiftCipherState.rotation);
            }
            // Reversal is applied last, after the shift and the rotation.
            if (reverse) {
                char[] array5 = new char[lengther];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < lengther) {
                    array5[ShiftCipherState.index] = array2[lengther - ShiftCipherState.index - 1];
                    ShiftCipherState.index++;
                }
                array2 = array5;
            }
            decoded = new String(array2);
        }
        data[0] = decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
