package com.fenrotor.store.shared.models.api.library;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetMoviesRequest implements ApiRequest<GetMoviesRequest> {

    @SerializedName("LanguageType")
    private LanguageType languageType;

    @SerializedName("ProductIds")
    private final List<Integer> productIds;

    public GetMoviesRequest(List<Integer> productIds) {
        this.productIds = new ArrayList<>(productIds);
    }

    @Override
    public void setup(String userId, String userToken, LanguageType languageType) {
        this.languageType = languageType;
    }

    @Override
    public GetMoviesRequest getRequestBody() {
        return this;
    }
}
