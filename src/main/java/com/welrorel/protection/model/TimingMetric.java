package com.welrorel.protection.model;

/**
 * The steps of a token request whose duration the SDK reports, each under its name.
 */
public enum TimingMetric {
    TOKEN_FETCH,
    INTEGRITY_CHECK,
    CONTEXT_CHECK,
    STANDALONE_CHECK,
    APP_CHECK,
    CONTEXT_BOUND_CHECK,
    RUNTIME_CHECK,
    SYSTEM_CHECK,
    ACCOUNT,
    IDENTIFIER,
    SERIAL,
    LOADED_CLASS_COUNT,
    RECEIVERS,
    SECURE_SETTING,
    DISPLAY_METRICS,
    PACKAGE_NAME,
    PACKAGE_INFO,
    SIGNATURES,
    REQUESTED_PERMISSIONS,
    APPLICATION_INFO,
    SOURCE_DIGEST,
    INSTALLER,
    NETWORK
}
