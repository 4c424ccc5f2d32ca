/*
 * Request body that carries a device label and a language; the label is fixed by the constructor
 * and the language arrives through setup.
 */
package com.fenrotor.store.shared.models.api.explore;

import com.fenrotor.digital.foundation.api.ApiRequest;
import com.fenrotor.digital.foundation.models.api.app.LanguageType;
import com.google.gson.annotations.SerializedName;

public class DeviceAndLanguageRequest implements ApiRequest<DeviceAndLanguageRequest> {

    public static final String DEVICE_PHONE = "android-phone";
    public static final String DEVICE_TABLET = "android-tablet";

    @SerializedName("LanguageType")
    private LanguageType language;

    @SerializedName("Device")
    private final String device;

    /**
     * Passing true selects the tablet label and false the phone label.
     */
    public DeviceAndLanguageRequest(boolean tablet) {
        if (tablet) {
            this.device = DEVICE_TABLET;
        } else {
            this.device = DEVICE_PHONE;
        }
    }

    String getDevice() {
        return device;
    }

    @Override
    public void setup(String userId, String userToken, LanguageType language) {
        this.language = language;
    }

    @Override
    public DeviceAndLanguageRequest getRequestBody() {
        return this;
    }
}
