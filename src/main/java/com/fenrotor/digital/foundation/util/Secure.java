/*
 * Returns the device's ANDROID_ID setting as a string, read through the given ContentResolver;
 * scoped as a singleton.
 */
package com.fenrotor.digital.foundation.util;

import android.content.ContentResolver;
import android.provider.Settings;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Secure {

    @Inject
    public Secure() { }

    public String getAndroidIdString(ContentResolver contentResolver) {
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
    }
}
