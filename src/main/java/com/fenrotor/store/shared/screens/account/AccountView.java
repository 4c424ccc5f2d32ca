/*
 * Display callbacks that AccountPresenter drives with profile fields, card status and points,
 * login state, and token-plus-path web links.
 */
package com.fenrotor.store.shared.screens.account;

public interface AccountView {
    void userInfoUpdated(String firstName, String lastName, String email, String imageUrl);

    void sceneInfoUpdated(boolean active, int points);

    void loginStatusUpdated(boolean loggedIn);

    void deepLinkToStoreWeb(String token, String endpoint);
}
