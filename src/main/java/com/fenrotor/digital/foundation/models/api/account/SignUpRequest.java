/*
 * Sign-up request body for either an email-and-password account or a Facebook or Google account,
 * serialized by Gson. The two social constructors chain to the email constructor with a null
 * password, then overwrite its source and language and mark the email as coming from the provider.
 * Only one of the social info fields is set per request. After construction, only the session
 * token can still change, because setup does nothing.
 */
package com.fenrotor.digital.foundation.models.api.account;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.account.social.FacebookInfo;
import com.fenrotor.digital.foundation.models.api.account.social.GoogleInfo;
import com.fenrotor.digital.foundation.models.api.app.AuthSource;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.google.gson.annotations.SerializedName;

public class SignUpRequest implements ApiRequest<SignUpRequest> {
    //region Properties
    @SerializedName("Email")
    private String email;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("IsEmailFromSource")
    private Boolean isEmailFromSource;
    @SerializedName("LanguageType")
    private LanguageType languageType;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("Password")
    private String password;
    @SerializedName("SessionToken")
    private String sessionToken = "";
    @SerializedName("Source")
    private AuthSource source;
    //endregion

    //region Social Logins Accounts properties
    @SerializedName("Facebook")
    private FacebookInfo facebookInfo;
    /**
     * Only the provider matching the constructor used is non-null. The other provider field and
     * the password stay null for social sign-ups.
     */
    @SerializedName("Google")
    private GoogleInfo googleInfo;
    //endregion

    public SignUpRequest(String firstName, String lastName, String email, FacebookInfo facebookInfo, LanguageType languageType){
        // The chained constructor first sets ENGLISH, CONNECT and isEmailFromSource false. The
        // lines after it must stay after the call, because they overwrite those values for the
        // Facebook case.
        this(firstName, lastName, email, null);
        this.facebookInfo = facebookInfo;
        this.source = AuthSource.FACEBOOK;
        this.languageType = languageType;
        this.isEmailFromSource = true;
    }

    public SignUpRequest(String firstName, String lastName, String email, GoogleInfo googleInfo, LanguageType languageType){
        // Same chaining as the Facebook constructor, with the source set to GOOGLE instead.
        this(firstName, lastName, email, null);
        this.googleInfo = googleInfo;
        this.source = AuthSource.GOOGLE;
        this.languageType = languageType;
        this.isEmailFromSource = true;
    }

    public SignUpRequest(String firstName, String lastName, String email, String password){
        // Email sign-ups always send English, and setup cannot change it later.
        this.languageType = LanguageType.ENGLISH;
        this.source = AuthSource.CONNECT;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.password = password;
        this.isEmailFromSource = false;
    }

    /**
     * Left empty, so the language chosen at construction is kept and the user id and token are not
     * sent.
     */
    @Override
    public void setup(String userId, String userSessionToken, LanguageType languageType) {

    }

    @Override
    public void setApplicationSessionToken(String appSessionToken) {
        sessionToken = appSessionToken;
    }

    @Override
    public SignUpRequest getRequestBody() {
        return this;
    }
}
