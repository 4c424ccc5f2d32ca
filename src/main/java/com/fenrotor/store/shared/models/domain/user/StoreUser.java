/*
 * Adds a device-registration flag to User, so isLoggedIn is true only when the base user is logged
 * in and the flag is set.
 */
package com.fenrotor.store.shared.models.domain.user;

import com.fenrotor.digital.foundation.models.domain.account.user.User;

public class StoreUser extends User {

    private final boolean isDeviceRegistered;

    StoreUser(User user, boolean isDeviceRegistered) {
        super(user);

        this.isDeviceRegistered = isDeviceRegistered;
    }

    @Override
    public boolean isLoggedIn() {
        return super.isLoggedIn() && isDeviceRegistered;
    }
}
