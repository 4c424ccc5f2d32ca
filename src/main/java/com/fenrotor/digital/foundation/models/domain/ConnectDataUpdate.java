package com.fenrotor.digital.foundation.models.domain;

import com.fenrotor.digital.foundation.api.ApiResult;

/**
 * An update published by the Connect providers: either a new value or the result of a failed request.
 *
 * @param <T> type of the value
 */
public class ConnectDataUpdate<T> {
    private final T value;
    private final ApiResult result;

    public ConnectDataUpdate(T value) {
        this.value = value;
        this.result = new ApiResult(ApiResult.SUCCESS);
    }

    public ConnectDataUpdate(ApiResult result) {
        this.value = null;
        this.result = result;
    }

    public boolean isSuccess() {
        return result.isSuccess();
    }

    public T getValue() {
        return value;
    }
}
