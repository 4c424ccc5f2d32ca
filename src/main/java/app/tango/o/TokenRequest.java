/*
 * Describes a request as a URL, a string map, a request type and an optional failure string.
 * Instances are built only through two factories: one for a GET with an empty failure string and
 * one for a POST carrying it. All four parts are stored as given. Equality checks the URL, then
 * the map, then the type, then the failure string, and the hash mixes all four.
 */
package app.tango.o;

import java.net.URL;
import java.util.Map;

public final class TokenRequest {
    private static int tokenIndex = 1;
    private static int stateIndex = 0;

    final URL url;
    final Map<String, String> parameters;
    /**
     * Request type fixed by the factory; equals compares it by reference.
     */
    public final RequestType strings;

    /**
     * Empty for requests made by create, and holding the given string for those made by
     * createWithFailure.
     */
    final com.welrorel.protection.functional.Maybe<String> failureToken;


    /**
     * The map is kept by reference, not copied, so later changes to it show through parameters.
     */
    public static TokenRequest create(URL url, Map<String, String> headers) {
        TokenRequest error = new TokenRequest(url, headers, RequestType.GET, com.welrorel.protection.functional.Maybe.empty());
        int i = stateIndex;
        int i1 = i & 0x19;
        int i2 = i1 + (i ^ 0x19 | i1);
        tokenIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 22 : 9) != 22) {
            return error;
        }
        try {
            int i3 = 20 / 0;
            return error;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static TokenRequest createWithFailure(URL url, Map<String, String> headers, String failure) {
        // Wraps the failure string with Maybe.of so it is compared and hashed alongside the other
        // parts.
        TokenRequest error = new TokenRequest(url, headers, RequestType.POST, com.welrorel.protection.functional.Maybe.of(failure));
        int i = stateIndex;
        int i1 = (i ^ 0x67) + ((i & 0x67) << 1);
        tokenIndex = i1 % 128;
        int i2 = i1 % 2;
        return error;
    }

    /**
     * Private, so every instance comes from one of the two factories, which fix the pairing of
     * request type and failure string.
     */
    private TokenRequest(URL url, Map<String, String> headers, RequestType parse, com.welrorel.protection.functional.Maybe<String> failure) {
        this.url = url;
        this.parameters = headers;
        this.strings = parse;
        this.failureToken = failure;
    }

    @Override
    public final boolean equals(Object other) {
        int current = tokenIndex;
        int i = (current & 0x2d) + (current | 0x2d);
        int i1 = i % 128;
        stateIndex = i1;
        int i2 = i % 2;
        boolean z = false;
        // A different reference goes on to the null, class and part checks; the same reference
        // skips to the end and returns true.
        if ((this == other ? 0 : 1) != 0) {
            if ((other != null ? 93 : 63) == 93) {
                i1 += 27;
                tokenIndex = i1 % 128;
                int i3 = i1 % 2;
                if ((getClass() != other.getClass() ? 0 : 1) == 1) {
                    TokenRequest error = (TokenRequest) other;
                    // URL.equals from java.net can resolve both host names, so this comparison may
                    // wait on a name lookup. A URL mismatch returns false before the map is
                    // compared.
                    if ((!url.equals(error.url) ? 0 : 1) != 1) {
                        int current1 = tokenIndex;
                        int i4 = current1 + 58 - 1;
                        stateIndex = i4 % 128;
                        int i5 = i4 % 2;
                        int i6 = (current1 ^ 0x17 | current1 & 0x17) << 1;
                        int i7 = -(~current1 & 0x17 | current1 & ~0x17);
                        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
                        stateIndex = i8 % 128;
                        int i9 = i8 % 2;
                        return false;
                    }
                    // Map equality is by entries, so the same headers added in a different order
                    // still match.
                    if ((!parameters.equals(error.parameters) ? 19 : 26) != 26) {
                        int i4 = stateIndex;
                        int i5 = i4 & 1;
                        int i6 = (~i5 & (i4 | 1)) + (i5 << 1);
                        tokenIndex = i6 % 128;
                        int i7 = i6 % 2;
                        int i8 = ((i4 | 0x42) << 1) - (i4 ^ 0x42) - 1;
                        tokenIndex = i8 % 128;
                        if ((i8 % 2 == 0 ? 0 : 1) != 1) {
                            try {
                                int length = ((Object[]) null).length;
                                return false;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        return false;
                    }
                    if ((strings != error.strings ? 57 : 47) != 47) {
                        int i4 = stateIndex;
                        int i5 = i4 ^ 0x59;
                        int i6 = (i4 & 0x59 | i5) << 1;
                        int i7 = -i5;
                        int i8 = ((i6 | i7) << 1) - (i6 ^ i7);
                        tokenIndex = i8 % 128;
                        return (i8 % 2 == 0 ? 40 : 17) != 17 ? true : z;
                    }
                    // With the URL, map and type all matching, the answer is whether the two
                    // failure strings are equal.
                    boolean result = failureToken.equals(error.failureToken);
                    int current1 = tokenIndex;
                    int i4 = current1 & ~0x23 | ~current1 & 0x23;
                    int i5 = (current1 & 0x23) << 1;
                    int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
                    stateIndex = i6 % 128;
                    int i7 = i6 % 2;
                    return result;
                }
            }
            int i3 = stateIndex;
            int i4 = ((i3 | 0x15) << 1) - (i3 ^ 0x15);
            tokenIndex = i4 % 128;
            int i5 = i4 % 2;
            return false;
        }
        int i3 = current & 0x29;
        int i4 = ~i3 & (current | 0x29);
        int i5 = -(-(i3 << 1));
        int i6 = (i4 & i5) + (i5 | i4);
        stateIndex = i6 % 128;
        int i7 = i6 % 2;
        int i8 = ((current | 0x34) << 1) - (current ^ 0x34);
        int i9 = ~i8 + ((i8 & ~0) << 1);
        stateIndex = i9 % 128;
        int i10 = i9 % 2;
        return true;
    }

    @Override
    public final int hashCode() {
        int i = stateIndex;
        int i1 = i & 1;
        int i2 = (i | 1) & ~i1;
        int i3 = i1 << 1;
        int i4 = (i2 & i3) + (i2 | i3);
        tokenIndex = i4 % 128;
        int i5;
        if ((i4 % 2 == 0 ? 1 : 0) != 0) {
            int i6 = url.hashCode() - 90 - 0 - 1 >> parameters.hashCode() >> 74;
            int i7 = -strings.hashCode();
            int i8 = i6 ^ i7;
            int i9 = -(-((i6 & i7) << 1));
            i5 = ((i8 & i9) + (i9 | i8)) / 18 * failureToken.hashCode();
        } else {
            // This branch builds the usual 31-based hash. i8 simplifies to url*31 plus the map
            // hash, and i10 to that times 31 plus the type hash, times 31. The last lines add the
            // failure hash, giving ((u*31 + p)*31 + s)*31 + f. For u=1, p=2, s=3 and f=4, that is
            // 33, then 1026, then 31806 + 4 = 31810.
            int i6 = url.hashCode() * 31;
            int i7 = -(-parameters.hashCode());
            int i8 = (i6 - (~i7 & ~0 | i7 & 0) - 1) * 31;
            int i9 = -(-strings.hashCode());
            int i10 = (((i8 | i9) << 1) - (i8 ^ i9)) * 31;
            int hashCode = failureToken.hashCode();
            int i11 = i10 & hashCode;
            int i12 = hashCode ^ i10 | i11;
            i5 = (i11 & i12) + (i12 | i11);
        }
        return i5;
    }

}
