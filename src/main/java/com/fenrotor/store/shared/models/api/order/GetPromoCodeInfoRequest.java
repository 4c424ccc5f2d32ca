/*
 * Builds the request body that asks the server about a coupon code for one product and pricing
 * plan. The caller passes device id, token and language through setup, which forwards them to both
 * the nested client-user part and the session part. The caller may also set an application session
 * token and inject connect session data, and getRequestBody returns the object itself for Gson to
 * serialize under the annotated keys.
 */
package com.fenrotor.store.shared.models.api.order;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfo;
import com.fenrotor.store.shared.api.ConnectSessionInfoRequest;
import com.fenrotor.store.shared.models.api.ClientUserRequest;
import com.fenrotor.store.shared.models.api.SessionInfoWithAdditionalFields;
import com.google.gson.annotations.SerializedName;

public class GetPromoCodeInfoRequest
        implements ApiRequest<GetPromoCodeInfoRequest>, ConnectSessionInfoRequest {

    /**
     * Stays null until setup runs, since the constructor takes no language.
     */
    @SerializedName("LanguageType")
    private LanguageType languageType;

    @SerializedName("ClientUserRequest")
    private final ClientUserRequest clientUserRequest;

    @SerializedName("ProductId")
    private final int productId;

    @SerializedName("PricingPlanId")
    private final int pricingPlanId;

    @SerializedName("CouponCode")
    private final String couponCode;

    @SerializedName("SessionInfo")
    private final SessionInfoWithAdditionalFields sessionInfo;

    public GetPromoCodeInfoRequest(ClientUserRequest clientUserRequest, int productId, int pricingPlanId, String couponCode) {

        this.clientUserRequest = clientUserRequest;
        this.productId = productId;
        this.pricingPlanId = pricingPlanId;
        this.couponCode = couponCode;

        // Created eagerly so the three setters below always have a session object to write into,
        // whatever order they are called in.
        sessionInfo = new SessionInfoWithAdditionalFields();
    }

    @Override
    public void setApplicationSessionToken(String sessionToken) {
        sessionInfo.setApplicationSessionToken(sessionToken);
    }

    @Override
    public void setup(String deviceId, String token, LanguageType languageType) {

        this.languageType = languageType;

        clientUserRequest.setup(deviceId, token, languageType);
        sessionInfo.setup(deviceId, token, languageType);
    }

    @Override
    public void injectConnectSessionInfo(ConnectSessionInfo sessionInfo) {
        this.sessionInfo.injectConnectSessionInfo(sessionInfo);
    }

    @Override
    public GetPromoCodeInfoRequest getRequestBody() {
        return this;
    }
}
