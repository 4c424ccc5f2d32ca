/*
 * Builds the body for placing an order: the chosen billing address, the payment objects, the order
 * items and any redemption codes. The caller sets device id, token and language through setup, and
 * may add a connect session and an application session token. Each of these is forwarded to the
 * client-user part and, once it exists, to the session part, and getRequestBody hands the object
 * itself to Gson for serialization.
 */
package com.fenrotor.store.shared.models.api.order;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfo;
import com.fenrotor.store.shared.api.ConnectSessionInfoRequest;
import com.fenrotor.store.shared.models.api.ClientUserRequest;
import com.fenrotor.store.shared.models.api.SessionInfoWithAdditionalFields;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderRequest implements ApiRequest<SubmitOrderRequest>, ConnectSessionInfoRequest {

    @SerializedName("LanguageType")
    private LanguageType languageType;

    @SerializedName("BillingAddress")
    private final BillingAddress billingAddress;

    @SerializedName("ClientUserRequest")
    private final ClientUserRequest clientUserRequest;

    @SerializedName("CreditCard")
    private final CreditCard creditCard;

    @SerializedName("GiftCard")
    private final GiftCard giftCard;

    @SerializedName("OrderItems")
    private final List<OrderItem> orderItems;

    @SerializedName("PayPalInformation")
    private final PayPalInformation payPalInformation;

    @SerializedName("RedemptionCodes")
    private final List<String> redemptionCodes;

    @SerializedName("SceneCard")
    private final SceneCard sceneCard;

    /**
     * Not final and stays null until injectConnectSessionInfo receives a non-null session, so
     * until then setup and setApplicationSessionToken only reach the client-user part.
     */
    @SerializedName("SessionInfo")
    private SessionInfoWithAdditionalFields sessionInfo;

    public SubmitOrderRequest(BillingAddress billingAddress, ClientUserRequest clientUserRequest,
                              CreditCard creditCard, GiftCard giftCard, List<OrderItem> orderItems,
                              PayPalInformation payPalInformation, List<String> redemptionCodes, SceneCard sceneCard) {

        this.billingAddress = billingAddress;
        this.clientUserRequest = clientUserRequest;
        this.creditCard = creditCard;
        this.giftCard = giftCard;
        // Both lists are copied, so later changes to the caller's lists do not reach the request,
        // and passing null for either throws a NullPointerException here.
        this.orderItems = new ArrayList<>(orderItems);
        this.payPalInformation = payPalInformation;
        this.redemptionCodes = new ArrayList<>(redemptionCodes);
        this.sceneCard = sceneCard;
    }

    public List<OrderItem> getOrderItems() {

        return new ArrayList<>(orderItems);
    }

    @Override
    public void setApplicationSessionToken(String sessionToken) {

        clientUserRequest.setApplicationSessionToken(sessionToken);

        if (sessionInfo != null) {
            sessionInfo.setApplicationSessionToken(sessionToken);
        }
    }

    @Override
    public void setup(String deviceId, String token, LanguageType languageType) {

        this.languageType = languageType;

        clientUserRequest.setup(deviceId, token, languageType);

        if (sessionInfo != null) {
            sessionInfo.setup(deviceId, token, languageType);
        }
    }

    /**
     * Each non-null call replaces the session object with a fresh one, dropping any token or setup
     * values given to the previous one. Call this first and call setup and
     * setApplicationSessionToken afterwards; a null argument leaves the current session untouched.
     */
    @Override
    public void injectConnectSessionInfo(ConnectSessionInfo sessionInfo) {

        if (sessionInfo != null) {

            this.sessionInfo = new SessionInfoWithAdditionalFields();
            this.sessionInfo.injectConnectSessionInfo(sessionInfo);
        }
    }

    @Override
    public SubmitOrderRequest getRequestBody() {
        return this;
    }
}
