package com.fenrotor.digital.foundation.models.api.account;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.google.gson.annotations.SerializedName;

public class NewsletterSubscriptionRequest implements ApiRequest<NewsletterSubscriptionRequest> {
    @SerializedName("LanguageType")
    private LanguageType languageType;

    /**
     * This stays "" until setApplicationSessionToken is called.
     */
    @SerializedName("SessionToken")
    private String appSessionToken = "";

    /**
     * There is no setter and no constructor argument for this, so this request only ever
     * subscribes.
     */
    @SerializedName("IsSubscribe")
    private Boolean isSubscribe = true;

    /**
     * The key here is "EmailAddress", not the "Email" used by the other account requests.
     */
    @SerializedName("EmailAddress")
    private String email;

    @SerializedName("NewsletterId")
    private int newsletterId;

    /**
     * Constructor defining the email of the user as well as the id of the newsletter
     *
     * @param email email of the user
     * @param newsletterId Id of the newsletter
     */
    public NewsletterSubscriptionRequest(String email, int newsletterId){
        // The newsletter id is sent as given and is not checked here.
        this.email = email;
        this.newsletterId = newsletterId;
    }

    /**
     * Sets the value for the application session token
     *
     * @param appSessionToken new value for the token
     */
    @Override
    public void setApplicationSessionToken(String appSessionToken) {
        this.appSessionToken = appSessionToken;
    }

    /**
     * Applies the user values and language to the request; only the language is used here.
     *
     * @param userId User ID
     * @param userSessionToken User session token
     * @param languageType Language for response messages
     */
    @Override
    public void setup(String userId, String userSessionToken, LanguageType languageType) {
        // The language stays null until setup runs, and Gson then omits it.
        this.languageType = languageType;
    }

    /**
     * Gets the request body for an API call.
     */
    @Override
    public NewsletterSubscriptionRequest getRequestBody() {
        return this;
    }
}
