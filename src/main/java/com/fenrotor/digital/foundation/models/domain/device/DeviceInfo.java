/*
 * Reads a tablet resource flag and the app's memory class in megabytes once, at construction, and
 * answers from those cached values; @Singleton scoping gives all injection sites in the component
 * one shared instance.
 */
package com.fenrotor.digital.foundation.models.domain.device;

import android.app.ActivityManager;
import android.content.res.Resources;

import com.fenrotor.digital.foundation.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeviceInfo {

    private boolean isTablet;
    private int memoryClass;

    @Inject
    DeviceInfo(Resources resources, ActivityManager activityManager) {
        this.isTablet = resources.getBoolean(R.bool.isTablet);
        this.memoryClass = activityManager.getMemoryClass();
    }

    public boolean isTablet() {
        return isTablet;
    }

    public int getMemoryClass() {
        return memoryClass;
    }

    public boolean isLowMemoryClass() {
        // The threshold depends on form factor: a tablet counts as low at 192 MB or less and a
        // phone at 128 MB or less, so a value of 192 returns true on a tablet and false on a
        // phone.
        if (isTablet) {
            return memoryClass > 192 ? false : true;
        } else {
            return memoryClass > 128 ? false : true;
        }
    }

}
