/*
 * Session identifiers for the payload. The constructor maps appSessionId to id and connectUid to
 * connectId, so the serialized names differ from the parameter names.
 */
package com.fenrotor.store.shared.models.api.cast;

import com.google.gson.annotations.Expose;

public class SessionData {
    @Expose private final String id;
    @Expose private final String sessionToken;
    @Expose private final String connectId;
    @Expose private final String userSessionToken;

    public SessionData (String appSessionId, String sessionToken, String connectUid, String userSessionToken) {
        this.id = appSessionId;
        this.sessionToken = sessionToken;
        this.connectId = connectUid;
        this.userSessionToken = userSessionToken;
    }
}
