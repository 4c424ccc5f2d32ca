/*
 * Wraps an ApiResult; the session info is null unless an implementation overrides the default.
 */
package com.fenrotor.digital.foundation.api;

import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfo;

@FunctionalInterface
public interface ApiResponse {
    ApiResult getResult();
    default ConnectSessionInfo getConnectSessionInfo() { return null; }
}
