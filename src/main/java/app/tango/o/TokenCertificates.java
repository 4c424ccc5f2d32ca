/*
 * Holds an optional token and a certificate array as one value, with equality and hashing defined
 * by content. The token uses its own equals and hashCode, and the array is compared element by
 * element through Arrays.
 */
package app.tango.o;

import java.security.cert.Certificate;
import java.util.Arrays;

public final class TokenCertificates {
    private static int errorIndex = 1;
    private static int stateIndex = 0;

    public final com.welrorel.protection.functional.Maybe<String> token;

    public final Certificate[] certificates;

    /**
     * The array is stored as given, so a caller that later changes its elements also changes this
     * object's equality and hash.
     */
    public TokenCertificates(com.welrorel.protection.functional.Maybe<String> token, Certificate[] certificates) {
        this.token = token;
        this.certificates = certificates;
    }

    @Override
    public final boolean equals(Object other) {
        int i = errorIndex;
        int i1 = 0;
        int i2 = (i ^ 0x12) + ((i & 0x12) << 1) - 0 - 1;
        int i3 = i2 % 128;
        stateIndex = i3;
        int i4 = i2 % 2;
        // The same reference is equal at once; null or an object of another runtime class is
        // unequal.
        if ((this == other ? 1 : 0) != 0) {
            int i5 = i3 + 114;
            int i6 = ~i5 + ((i5 & ~0) << 1);
            errorIndex = i6 % 128;
            int i7 = i6 % 2;
            int i8 = (i3 ^ 0x4f) + ((i3 & 0x4f) << 1);
            errorIndex = i8 % 128;
            int i9 = i8 % 2;
            return true;
        }
        if ((other != null ? 35 : 80) == 35) {
            int i5 = ((i3 | 0x67) << 1) - (i3 ^ 0x67);
            errorIndex = i5 % 128;
            int i6 = i5 % 2;
            if ((getClass() != other.getClass() ? 1 : 0) == 0) {
                TokenCertificates error = (TokenCertificates) other;
                // Tokens are compared first, and the arrays are compared only when the tokens
                // match.
                if ((!token.equals(error.token) ? 1 : 0) != 0) {
                    int i7 = stateIndex;
                    int i8 = (i7 & 0x7b) + (i7 | 0x7b);
                    int i9 = errorIndex = i8 % 128;
                    int i10 = i8 % 2;
                    int i11 = i9 + 85;
                    stateIndex = i11 % 128;
                    if ((i11 % 2 != 0 ? 58 : 43) != 43) {
                        try {
                            int i12 = 17 / 0;
                            return false;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return false;
                }
                // Arrays.equals needs the same length and equal elements at each index, so the
                // same certificates in another order do not match; two null arrays do match.
                boolean result = Arrays.equals(certificates, error.certificates);
                int i7 = errorIndex;
                int i8 = i7 ^ 0xf;
                int i9 = -(-((i7 & 0xf) << 1));
                int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
                stateIndex = i10 % 128;
                if ((i10 % 2 != 0 ? 1 : i1) != 1) {
                    return result;
                }
                try {
                    ((TokenCertificates) null).superHashCode();
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        int i5 = errorIndex;
        int i6 = i5 & 0x63;
        int i7 = -(-(i5 ^ 0x63 | i6));
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        stateIndex = i8 % 128;
        int i9 = i8 % 2;
        return false;
    }

    @Override
    public final int hashCode() {
        int i = errorIndex;
        int i1 = i & ~0x51 | ~i & 0x51;
        int i2 = (i & 0x51) << 1;
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        // The result equals 31 times the token hash plus Arrays.hashCode of the array. The final
        // expression (a & b) - ~(a | b) - 1 reduces to a + b, so a token hash of 2 and an array
        // hash of 5 give 62 + 5 = 67.
        int i5 = token.hashCode() * 31;
        int i6 = -(-Arrays.hashCode(certificates));
        int i7 = errorIndex;
        int i8 = i7 & 0x27;
        int i9 = (i7 ^ 0x27 | i8) << 1;
        int i10 = -((i7 | 0x27) & ~i8);
        int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
        stateIndex = i11 % 128;
        int i12 = i11 % 2;
        return (i5 & i6) - ~(i5 | i6) - 1;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
