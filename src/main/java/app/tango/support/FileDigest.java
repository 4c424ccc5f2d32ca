package app.tango.support;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Hashes the content of a file.
 */
public final class FileDigest {
    public static byte[] hashFile(DigestFunctions digestFunction, File file) throws IOException {
        MessageDigest digest = digestFunction.newDigest();
        try (InputStream input = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        }
        return digest.digest();
    }

    private FileDigest() {
    }
}
