package com.fenrotor.store.shared.models.api.order;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.fenrotor.store.shared.models.api.ClientUserRequest;
import com.google.gson.annotations.SerializedName;

public class GetCheckoutDetailsRequest implements ApiRequest<GetCheckoutDetailsRequest> {

    @SerializedName("LanguageType")
    private LanguageType languageType;

    @SerializedName("ClientUserRequest")
    private final ClientUserRequest clientUserRequest;

    @SerializedName("ProductId")
    private final int productId;

    @SerializedName("PricingPlanId")
    private final int pricingPlanId;

    @SerializedName("PayWithGiftCard")
    private final boolean payWithGiftCard;

    @SerializedName("PayWithPayPal")
    private final boolean payWithPayPal;

    @SerializedName("PayWithSceneCard")
    private final boolean payWithSceneCard;

    @SerializedName("CouponCode")
    private final String couponCode;

    @SerializedName("GiftCard")
    private final GiftCard giftCard;

    @SerializedName("SceneCard")
    private final SceneCard sceneCard;

    public GetCheckoutDetailsRequest(ClientUserRequest clientUserRequest, int productId, int pricingPlanId,
                                     boolean payWithGiftCard, boolean payWithPayPal, boolean payWithSceneCard,
                                     String couponCode, GiftCard giftCard, SceneCard sceneCard) {

        this.clientUserRequest = clientUserRequest;
        this.productId = productId;
        this.pricingPlanId = pricingPlanId;
        this.payWithGiftCard = payWithGiftCard;
        this.payWithPayPal = payWithPayPal;
        this.payWithSceneCard = payWithSceneCard;
        this.couponCode = couponCode;
        this.giftCard = giftCard;
        this.sceneCard = sceneCard;
    }

    @Override
    public void setApplicationSessionToken(String sessionToken) {
        clientUserRequest.setApplicationSessionToken(sessionToken);
    }

    @Override
    public void setup(String deviceId, String token, LanguageType languageType) {

        this.languageType = languageType;

        clientUserRequest.setup(deviceId, token, languageType);
    }

    @Override
    public GetCheckoutDetailsRequest getRequestBody() {
        return this;
    }
}
