/*
 * Base application on the multidex base class that builds a user-agent string from the app's
 * version name and the device's Android release.
 */
package com.fenrotor.store.shared.application;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.multidex.MultiDexApplication;

public class CommonApplication extends MultiDexApplication {

    protected String getUserAgent() {
        Context context = getApplicationContext();
        String versionName = "?";
        try {
            String packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Keep "?" as the version if it can't be read.
        }
        // Example: version "2.1" on Android "10" gives "<product>/2.1 (Linux;Android 10)
        // ExoPlayerLib/2.9.5", and a failed lookup puts "?" in the version slot.
        return "CineplexStore/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE
                + ") " + "ExoPlayerLib/2.9.5";
    }

}
