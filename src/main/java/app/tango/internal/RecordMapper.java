package app.tango.internal;

import app.tango.common.PropertyMapBuilder;
import app.tango.o.TokenCertificates;
import app.tango.support.DigestFunctions;
import app.tango.util.ByteEncoding;

import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the TLS details of a connection as a JSON record: the cipher suite and the digests of the server's
 * certificates.
 */
final class RecordMapper {
    static JsonRecord toRecord(TokenCertificates certificates) {
        List<String> digests = new ArrayList<>();
        if (certificates.certificates != null) {
            for (Certificate certificate : certificates.certificates) {
                try {
                    digests.add(ByteEncoding.encode(DigestFunctions.CERTIFICATE.digest(certificate.getEncoded())));
                } catch (CertificateEncodingException e) {
                    // a certificate that can't be encoded has no digest
                }
            }
        }
        return PropertyMapBuilder.create()
                .putString("cipherSuite", certificates.token.orElse(""))
                .addVideo("certificates", JsonListBuilder.create().append(digests).build())
                .build();
    }

    private RecordMapper() {
    }
}
