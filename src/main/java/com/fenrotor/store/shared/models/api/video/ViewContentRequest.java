/*
 * Builds the body of a view-content request. The constructor fixes the playback type, product and
 * platform, and sets either a preview id or a pricing-plan id. The application id, session token,
 * language and connect session info are added later through the interface methods. getRequestBody
 * then hands back the object itself for serialization.
 */
package com.fenrotor.store.shared.models.api.video;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.ApplicationRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.fenrotor.digital.foundation.models.api.connect.ConnectSessionInfo;
import com.fenrotor.store.shared.api.ConnectSessionInfoRequest;
import com.fenrotor.store.shared.models.api.StoreSessionQuery;
import com.google.gson.annotations.SerializedName;

public class ViewContentRequest implements ApiRequest<ViewContentRequest>, ConnectSessionInfoRequest {

    @SerializedName("SessionQuery")
    private final StoreSessionQuery storeSessionQuery;

    @SerializedName("ApplicationRequest")
    private final ApplicationRequest applicationRequest;

    /**
     * Holds the enum's numeric value, so OFFLINE is sent as 2.
     */
    @SerializedName("PlaybackType")
    private final int playbackType;
    @SerializedName("ProductId")
    private final int productId;
    @SerializedName("PlatformId")
    private final String platformId;

    // either pricingPlanId or previewId
    @SerializedName("PricingPlanId")
    private Integer pricingPlanId;
    /**
     * Both ids are boxed so the one not chosen stays null, which Gson by default leaves out of the
     * JSON.
     */
    @SerializedName("PreviewId")
    private Integer previewId;

    public ViewContentRequest(PlaybackType playbackType, int productId, boolean isPreview, int previewOrPricingId) {
        this.platformId = "android-mobile";
        this.applicationRequest = new ApplicationRequest();
        this.playbackType = playbackType.getValue();
        this.productId = productId;

        // For example, isPreview true with 9 sets previewId to 9 and leaves pricingPlanId null.
        if (isPreview) {
            this.previewId = previewOrPricingId;
        } else {
            this.pricingPlanId = previewOrPricingId;
        }
        // Starts empty; setup, setApplicationSessionToken and injectConnectSessionInfo fill it
        // later.
        this.storeSessionQuery = new StoreSessionQuery();
    }

    /**
     * Writes the token into both nested objects so their serialized copies match.
     */
    @Override
    public void setApplicationSessionToken(String applicationSessionToken) {
        this.applicationRequest.setApplicationSessionToken(applicationSessionToken);
        this.storeSessionQuery.setApplicationSessionToken(applicationSessionToken);
    }

    @Override
    public void setup(String applicationId, String applicationSessionToken, LanguageType language) {
        this.applicationRequest.setup(applicationId, applicationSessionToken, language);
        this.storeSessionQuery.setup(applicationId, applicationSessionToken, language);
    }

    /**
     * Only the session query takes the connect session info.
     */
    @Override
    public void injectConnectSessionInfo(ConnectSessionInfo connectSessionInfo) {
        this.storeSessionQuery.injectConnectSessionInfo(connectSessionInfo);
    }

    @Override
    public ViewContentRequest getRequestBody() {
        return this;
    }
}
