package com.fenrotor.digital.foundation.models.api.account;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.account.social.FacebookInfo;
import com.fenrotor.digital.foundation.models.api.account.social.GoogleInfo;
import com.fenrotor.digital.foundation.models.api.account.social.MicrosoftInfo;
import com.fenrotor.digital.foundation.models.api.account.social.TwitterInfo;
import com.fenrotor.digital.foundation.models.api.app.AuthSource;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.google.gson.annotations.SerializedName;

/**
 * One request type serves email and password login and four social providers. Source tells the
 * server which kind of credentials to read.
 */
public class LoginRequest implements ApiRequest<LoginRequest> {
    //region Account properties
    @SerializedName("Email")
    private String email = "";
    @SerializedName("Password")
    private String password = "";
    @SerializedName("SessionToken")
    private String sessionToken = "";
    @SerializedName("LanguageType")
    private LanguageType languageType;
    /**
     * This defaults to CONNECT, which the email and password constructor keeps. Each social
     * constructor overwrites it.
     */
    @SerializedName("Source")
    private AuthSource source = AuthSource.CONNECT;
    //endregion

    //region Social logins properties
    @SerializedName("Facebook")
    private FacebookInfo facebookInfo;
    /**
     * Only the provider passed to the constructor is set. Gson omits the other, null providers by
     * default.
     */
    @SerializedName("Google")
    private GoogleInfo googleInfo;
    @SerializedName("Twitter")
    private TwitterInfo twitterInfo;
    @SerializedName("Microsoft")
    private MicrosoftInfo microsoftInfo;
    //endregion

    /**
     * Constructor for logging in with social media services
     *
     * @param facebookInfo object containing FB information
     */
    public LoginRequest(FacebookInfo facebookInfo){
        // For social logins the email and password stay "" and are still sent.
        this.facebookInfo = facebookInfo;
        this.source = AuthSource.FACEBOOK;
    }

    /**
     * Constructor for logging in with social media services
     *
     * @param googleInfo object containing Google information
     */
    public LoginRequest(GoogleInfo googleInfo){
        this.googleInfo = googleInfo;
        this.source = AuthSource.GOOGLE;
    }


    /**
     * Constructor for logging in with social media services
     *
     * @param twitterInfo object containing Twitter information
     */
    public LoginRequest(TwitterInfo twitterInfo){
        this.twitterInfo = twitterInfo;
        this.source = AuthSource.TWITTER;
    }

    /**
     * Constructor for logging in with social media services
     *
     * @param microsoftInfo object containing Microsoft information
     */
    public LoginRequest(MicrosoftInfo microsoftInfo){
        this.microsoftInfo = microsoftInfo;
        this.source = AuthSource.MICROSOFT;
    }

    /**
     * Constructor for logging in with an email and password account
     *
     * @param email account email address
     * @param password account password
     */
    public LoginRequest(String email, String password){
        // source stays CONNECT. No social info field is set.
        this.email = email;
        this.password = password;
    }

    /**
     * Sets the value for the application session token
     *
     * @param appSessionToken new value for the token
     */
    @Override
    public void setApplicationSessionToken(String appSessionToken) {
        // This is the application token, sent under "SessionToken". The user session token is
        // never included in a login request.
        this.sessionToken = appSessionToken;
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
        this.languageType = languageType;
    }

    /**
     * Gets the request body for an API call.
     */
    @Override
    public LoginRequest getRequestBody() {
        // Returns itself, so any field change made before serialisation appears in the body.
        return this;
    }
}
