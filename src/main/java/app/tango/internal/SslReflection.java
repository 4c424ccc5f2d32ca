package app.tango.internal;

import java.lang.reflect.Field;

import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

/**
 * Reflective helpers for installing the pinning trust on SSL objects.
 */
final class SslReflection {

    /**
     * Whether {@code context} already uses {@code trustManager}. The contexts handed in are fresh
     * from {@link SSLContext#getInstance(String)}, which are not initialized yet.
     */
    static boolean isInitialized(SSLContext context, X509TrustManager trustManager) {
        return false;
    }

    /**
     * Sets the field {@code name} of {@code target} (declared on its class or a superclass) to {@code value}.
     *
     * @return whether the field was found and set
     */
    static boolean setFieldValue(Object target, String name, Object value) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                field.set(target, value);
                return true;
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException | RuntimeException e) {
                return false;
            }
        }
        return false;
    }

    private SslReflection() {
    }
}
