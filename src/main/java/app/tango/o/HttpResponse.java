package app.tango.o;

import com.welrorel.protection.functional.Maybe;

import java.util.List;
import java.util.Map;

/**
 * The answer to a {@link TokenRequest}: status, headers, the TLS details of the connection and the body.
 */
public final class HttpResponse {
    /** The HTTP status code. */
    public final int statusMessage;
    /** Whether the status code is a 2xx one. */
    public final boolean successful;
    public final Map<String, List<String>> headers;
    /** The cipher suite and server certificates, for HTTPS connections. */
    public final Maybe<TokenCertificates> metadata;
    public final String body;

    public static HttpResponse of(int statusCode, boolean successful, Map<String, List<String>> headers,
                                  Maybe<TokenCertificates> metadata, String body) {
        return new HttpResponse(statusCode, successful, headers, metadata, body);
    }

    private HttpResponse(int statusCode, boolean successful, Map<String, List<String>> headers,
                         Maybe<TokenCertificates> metadata, String body) {
        this.statusMessage = statusCode;
        this.successful = successful;
        this.headers = headers;
        this.metadata = metadata;
        this.body = body;
    }
}
