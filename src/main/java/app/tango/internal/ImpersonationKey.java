package app.tango.internal;

/**
 * The key naming the app a token is asked for.
 */
public final class ImpersonationKey {
    public final String value;

    private ImpersonationKey(String value) {
        this.value = value;
    }

    public static ImpersonationKey fromString(String value) {
        return new ImpersonationKey(value);
    }
}
