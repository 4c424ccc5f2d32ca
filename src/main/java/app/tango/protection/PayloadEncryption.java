package app.tango.protection;

import app.tango.internal.JsonRecord;

import com.welrorel.protection.functional.SafeFunction;
import com.welrorel.protection.model.EncryptClass;

/**
 * Encrypts request payloads for the protection service. The encryption is done by the SDK's native library,
 * which is absent in this copy, so encrypting fails at run time.
 */
final class PayloadEncryption {
    static <T> SafeFunction<T, EncryptClass<T>> wrap(SafeFunction<T, JsonRecord> serializer) {
        return input -> new EncryptClass<>(encrypt(serializer.apply(input).toString()));
    }

    private static native String encrypt(String payload);

    private PayloadEncryption() {
    }
}
