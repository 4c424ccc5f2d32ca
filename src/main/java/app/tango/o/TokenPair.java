package app.tango.o;

import app.tango.internal.IntPair;

/**
 * A value and the value the token cache derived from it.
 */
public final class TokenPair extends IntPair {
    public TokenPair(int value, int derived) {
        super(value, derived);
    }

    /** The derived value. */
    public int getValue() {
        return getSecond();
    }
}
