/*
 * Builds the settings the Google Cast framework asks for through OptionsProvider. The receiver
 * application id comes from a string resource. Media options send taps on the cast media
 * notification to MainActivity and the expanded controller screen to ExpandedControlsActivity.
 * getCastOptions builds from the inside out: notification options, then media options, then the
 * top-level options. getAdditionalSessionProviders offers nothing extra.
 */
package com.fenrotor.store.android.cast;

import android.content.Context;

import com.fenrotor.store.android.R;
import com.fenrotor.store.android.main.MainActivity;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

/**
 * Provides Cast Options for the applications Cast SDK integration.
 */
public class CastOptionsProvider implements OptionsProvider {

    /**
     * Cast Options for the Android Framework
     */
    @Override
    public CastOptions getCastOptions(Context context) {

        // The target activity is given as a class-name string, so renaming or moving MainActivity
        // only stays consistent if this reference changes with it.
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setTargetActivityClassName(MainActivity.class.getName())
                .build();

        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(
                        ExpandedControlsActivity.class.getName())
                .build();
        // The receiver id is read from resources on every call, so switching receiver apps means
        // editing the chromecast_receiver_id string, not this builder.
        return new CastOptions.Builder()
                .setReceiverApplicationId(context.getString(R.string.chromecast_receiver_id))
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    /**
     * @return Additional session providers to Cast SDK (n/a in this project)
     */
    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Null here means no session providers are registered besides the framework's own Cast
        // session.
        return null;
    }
}
