package com.welrorel.protection.model;

import app.tango.o.TokenCertificates;

import com.welrorel.protection.functional.Maybe;

/**
 * What a device report is collected for: the context checks, the TLS details of the challenge
 * response and the challenge.
 */
public final class ReportRequest {
    public final Protection checks;
    public final Maybe<TokenCertificates> configuration;
    public final Challenge challenge;

    public ReportRequest(Protection checks, Maybe<TokenCertificates> configuration, Challenge challenge) {
        this.checks = checks;
        this.configuration = configuration;
        this.challenge = challenge;
    }
}
