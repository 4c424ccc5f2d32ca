package com.fenrotor.store.shared.models.api.video;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.ApplicationRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.fenrotor.store.shared.models.api.StoreSessionQuery;
import com.google.gson.annotations.SerializedName;

/**
 * Body for reporting playback progress. The object serializes itself, so the SerializedName values
 * below are the wire format.
 */
public class StoreUpdateContentProgressRequest implements ApiRequest<StoreUpdateContentProgressRequest> {

    @SerializedName("ApplicationRequest")
    private final ApplicationRequest applicationRequest;

    @SerializedName("SessionQuery")
    private final StoreSessionQuery storeSessionQuery;

    @SerializedName("StoreUpdateContentProgressRequest")
    private final StoreUpdateContentProgressRequestContent content;

    @SerializedName("Language")
    private LanguageType language;

    /**
     *Constructor.
     *
     * @param storeSessionQuery $type:StoreSessionQuery::	A user's current session information relevant to connect APIs.
     * @param streamingComplete $type:boolean::	If the streamer received an event saying that the movie finished, true otherwise false.
     * @param pricingPlanId     $type:int::	Identifier for pricing plan.
     * @param productId         $type:int::	Product identifier.
     * @param progressSeconds   $type:long::	Playback's current progress in secs.
     * @param viewingComplete   $type:boolean::	When true, update progress method tells connect that viewing is complete.
     * @param viewContentReference
     *                          $type:String::	A reference from connect. Useful for passing in to future connect interfaces.
     */
    public StoreUpdateContentProgressRequest(StoreSessionQuery storeSessionQuery,
                                             boolean streamingComplete, int pricingPlanId,
                                             int productId, long progressSeconds,
                                             boolean viewingComplete, String viewContentReference) {
        // Starts empty. setup has to run before sending so the application id, token and language
        // are filled in.
        applicationRequest = new ApplicationRequest();
        this.storeSessionQuery = storeSessionQuery;
        this.content = new StoreUpdateContentProgressRequestContent(streamingComplete,
                pricingPlanId, productId, progressSeconds, viewingComplete, viewContentReference);
    }

     /* (non-Javadoc)
      * @see com.fenrotor.digital.foundation.api.ApiRequest#setApplicationSessionToken(java.lang.String)
      */

    @Override
    public void setApplicationSessionToken(String applicationSessionToken) {
        // Keeps the application request and the session query on the same token.
        this.applicationRequest.setApplicationSessionToken(applicationSessionToken);
        this.storeSessionQuery.setApplicationSessionToken(applicationSessionToken);
    }

    /* (non-Javadoc)
     * @see com.fenrotor.digital.foundation.api.ApiRequest#setup(java.lang.String, java.lang.String, com.fenrotor
     * .digital.foundation.models.api.app.LanguageType)
     */
    @Override
    public void setup(String applicationId, String applicationSessionToken,
                      LanguageType language) {
        // Sets only the application request and the top-level Language. The session query goes out
        // as it was passed to the constructor.
        applicationRequest.setup(applicationId, applicationSessionToken, language);
        this.language = language;
    }

    /* (non-Javadoc)
     * @see com.fenrotor.digital.foundation.api.ApiRequest#getRequestBody()
     */
    @Override
    public StoreUpdateContentProgressRequest getRequestBody() {
        // Gson serializes this object directly, so Language and the nested content are part of the
        // body.
        return this;
    }

    /**
     * Sent under the StoreUpdateContentProgressRequest key. Progress is a long here, while
     * ViewContentResponse reports it as an int.
     */
    private static class StoreUpdateContentProgressRequestContent {

        @SerializedName("PricingPlanId")
        private final int pricingPlanId;

        @SerializedName("ProductId")
        private final int productId;

        @SerializedName("ProgressSeconds")
        private final long progressSeconds;

        @SerializedName("ViewingComplete")
        private final boolean viewingComplete;

        @SerializedName("ViewContentReference")
        private final String viewContentReference;

        @SerializedName("StreamingComplete")
        private final boolean streamingComplete;

        StoreUpdateContentProgressRequestContent(boolean streamingComplete, int pricingPlanId,
                                                 int productId, long progressSeconds,
                                                 boolean viewingComplete,
                                                 String viewContentReference) {
            this.streamingComplete = streamingComplete;
            this.pricingPlanId = pricingPlanId;
            this.productId = productId;
            this.progressSeconds = progressSeconds;
            this.viewingComplete = viewingComplete;
            this.viewContentReference = viewContentReference;
        }
    }
}
