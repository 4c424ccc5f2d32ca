package app.tango.support;

import app.tango.o.DigestProvider;

import com.welrorel.protection.functional.SafeFunction;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The message digests the SDK hashes with: SHA-256, the 256-bit hash its certificate pins use.
 */
public final class DigestFunctions implements DigestProvider, SafeFunction<byte[], byte[]> {
    public static final DigestFunctions DEFAULT = new DigestFunctions("SHA-256");
    public static final DigestFunctions CERTIFICATE = new DigestFunctions("SHA-256");

    private final String algorithm;

    private DigestFunctions(String algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] digest(byte[] data) {
        return newDigest().digest(data);
    }

    @Override
    public byte[] apply(byte[] data) {
        return digest(data);
    }
}
