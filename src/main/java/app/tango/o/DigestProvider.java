package app.tango.o;

import java.security.MessageDigest;

/**
 * Creates a fresh {@link MessageDigest} for each digest computed.
 */
public interface DigestProvider {
    MessageDigest newDigest();
}
