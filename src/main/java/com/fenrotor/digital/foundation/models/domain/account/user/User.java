/*
 * Holds a user's id, session token, profile fields and club flag, with Gson-exposed fields so the
 * model can be written to and read from storage. id and token are fixed at construction, while the
 * profile fields start empty and change only through update, which also marks the model fully
 * loaded. isLoggedIn decides session state from the token alone.
 */
package com.fenrotor.digital.foundation.models.domain.account.user;

import android.text.TextUtils;

import com.fenrotor.digital.foundation.models.domain.DomainModel;
import com.google.gson.annotations.Expose;

public class User extends DomainModel {

    @Expose
    private final String id;
    @Expose
    private final String token;

    @Expose
    private String firstName = "";
    @Expose
    private String lastName = "";
    @Expose
    private String email = "";
    @Expose
    private String profileImageUrl = "";
    @Expose
    private boolean isCineClubMember = false;

    /**
     * Both constructors pass this to DomainModel, and getCurrentVersion returns it.
     */
    private static final int CURRENT_VERSION = 3;

    /**
     * Keeps the source's completeness but always stamps the current version, not the source's.
     */
    protected User(User user){
        super(CURRENT_VERSION, user.completeness);
        id = user.id;
        token = user.token;
        firstName = user.firstName;
        lastName = user.lastName;
        email = user.email;
        profileImageUrl = user.profileImageUrl;
        isCineClubMember = user.isCineClubMember;
    }

    /**
     * New users start EMPTY; completeness becomes FULL only through update.
     */
    public User(String id, String token, boolean isCineClubMember){
        super(CURRENT_VERSION, Completeness.EMPTY);
        this.id = id;
        this.token = token;
        this.isCineClubMember = isCineClubMember;
    }

    /**
     * A null token, or the fixed placeholder token that createUser gives a logged-out user, counts
     * as logged out.
     */
    public boolean isLoggedIn(){
        return token != null && !token.equals("00000000-0000-0000-0000-000000000000");
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getProfileImageUrl(){
        return profileImageUrl;
    }

    public boolean isCineClubMember() {
        return isCineClubMember;
    }

    /**
     * Calls equals on each stored value, so the stored fields must be non-null. Returns true if at
     * least one field differed; for example, a new email with the other three unchanged writes
     * only email and returns true. Completeness becomes FULL even when nothing changed.
     */
    public boolean update(String email, String firstName, String lastName, String profileImageUrl) {
        boolean anythingChanged = false;

        if(!this.email.equals(email)){
            this.email = email;
            anythingChanged = true;
        }

        if(!this.firstName.equals(firstName)){
            this.firstName = firstName;
            anythingChanged = true;
        }

        if(!this.lastName.equals(lastName)){
            this.lastName = lastName;
            anythingChanged = true;
        }

        if(!this.profileImageUrl.equals(profileImageUrl)){
            this.profileImageUrl = profileImageUrl;
            anythingChanged = true;
        }

        completeness = Completeness.FULL;
        return anythingChanged;
    }

    /**
     * True when at least one of the four profile fields is non-empty; TextUtils treats null as
     * empty.
     */
    public boolean hasPrimaryInfo() {
        return !TextUtils.isEmpty(email) || !TextUtils.isEmpty(firstName) || !TextUtils.isEmpty(lastName) || !TextUtils.isEmpty(profileImageUrl);
    }

    @Override
    protected int getCurrentVersion() {
        return CURRENT_VERSION;
    }
}
