package app.tango.internal;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * Reads the trust managers of an initialized {@link TrustManagerFactory}.
 */
final class TrustManagerSource {
    static TrustManager[] getTrustManagers(TrustManagerFactory factory) {
        return factory.getTrustManagers();
    }

    private TrustManagerSource() {
    }
}
