package com.fenrotor.digital.foundation.api;

import com.fenrotor.digital.foundation.models.api.app.LanguageType;

/**
 * A request sent through the ApiService: it hands out its body and takes the user values,
 * the language and, when it needs one, the application session token.
 *
 * @param <T> type of the request body
 */
public interface ApiRequest<T> {
    T getRequestBody();

    void setup(String userId, String userSessionToken, LanguageType languageType);

    default void setApplicationSessionToken(String applicationSessionToken) {
    }

    default boolean requiresApplicationSession() {
        return true;
    }
}
