/*
 * Singleton holding the user's playback and download preferences. Each value is cached in a field,
 * loaded from SharedPreferences by setup and written back by its setter. The selected genre is the
 * exception and is read from preferences on every call. Defaults depend on whether the device is a
 * tablet. A subscription to StoreUserProvider restores all defaults except the genre when an
 * update reports a user who is not logged in.
 */
package com.fenrotor.store.shared.models.domain.user_settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrotor.store.shared.R;
import com.fenrotor.store.shared.models.api.library.ScreenQualityType;
import com.fenrotor.store.shared.models.domain.user.StoreUserProvider;
import com.fenrotor.store.shared.storage.DeviceStorage;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserSettingsProvider {

    /**
     * Returned by getSelectedGenre when no genre has been stored.
     */
    public static final String NO_GENRE_SELECTED = "N/A";

    static final String SETTINGS_ALLOWS_PUSH_NOTIFICATIONS_KEY = "UserSettingsAllowsPush";
    static final String SETTINGS_STREAM_QUALITY_KEY = "UserSettingsStreamQuality";
    static final String SETTINGS_STREAM_OVER_CELLULAR_KEY = "UserSettingsCellularStream";
    static final String SETTINGS_DOWNLOAD_QUALITY_KEY = "UserSettingsDownloadQuality";
    static final String SETTINGS_DOWNLOAD_OVER_CELLULAR_KEY = "UserSettingsCellularDownload";
    static final String SETTINGS_DOWNLOAD_LOCATION_KEY = "UserSettingsDownloadLocation";

    private final SharedPreferences preferences;
    private final DeviceStorage storage;
    /**
     * Read once from the isTablet resource; it makes HD rather than SD the default quality.
     */
    private final boolean isTablets;

    private boolean streamOverCellular;
    private boolean downloadOverCellular;
    private boolean downloadToInternalStorage;
    private boolean allowsPushNotifications;
    private ScreenQualityType streamQuality;
    private ScreenQualityType downloadQuality;

    private static final String SETTINGS_SELECTED_GENRE_KEY = "UserSettingsSelectedGenre";

    @Inject
    UserSettingsProvider(StoreUserProvider userProvider,
                         SharedPreferences preferences,
                         DeviceStorage storage,
                         Context context) {

        this.preferences = preferences;
        this.storage = storage;
        // This must be set before setup runs, because setup may call resetQuality, which reads it.
        isTablets = context.getResources().getBoolean(R.bool.isTablet);

        setup();

        userProvider
                .subscribe(update -> {
                    // Only successful updates for a logged-out user reset the settings; failed
                    // updates leave them untouched.
                    if (update.isSuccess() && !update.getValue().isLoggedIn()) reset();
                });
    }

    public void setStreamOverCellular(boolean yesNo) {
        streamOverCellular = yesNo;

        // Each setter updates the field first and then persists with apply, which writes
        // asynchronously, so getters see the new value at once.
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(SETTINGS_STREAM_OVER_CELLULAR_KEY, yesNo);
        edit.apply();
    }

    public void setDownloadOverCellular(boolean yesNo) {
        downloadOverCellular = yesNo;

        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(SETTINGS_DOWNLOAD_OVER_CELLULAR_KEY, yesNo);
        edit.apply();
    }

    public void setStreamQuality(ScreenQualityType streamQuality) {
        this.streamQuality = streamQuality;

        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(SETTINGS_STREAM_QUALITY_KEY, ScreenQualityType.toInt(streamQuality));
        edit.apply();
    }

    public void setDownloadQuality(ScreenQualityType downloadQuality) {
        this.downloadQuality = downloadQuality;

        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(SETTINGS_DOWNLOAD_QUALITY_KEY, ScreenQualityType.toInt(downloadQuality));
        edit.apply();
    }

    public void setAllowsPushNotifications(boolean yesNo) {
        allowsPushNotifications = yesNo;

        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(SETTINGS_ALLOWS_PUSH_NOTIFICATIONS_KEY, yesNo);
        edit.apply();
    }

    public void setDownloadToInternalStorage(boolean yesNo) {
        downloadToInternalStorage = yesNo;

        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(SETTINGS_DOWNLOAD_LOCATION_KEY, yesNo);
        edit.apply();
    }

    public void setSelectedGenre(String selectedGenre) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(SETTINGS_SELECTED_GENRE_KEY, selectedGenre);
        edit.apply();
    }

    public String getSelectedGenre() {
        return preferences.getString(SETTINGS_SELECTED_GENRE_KEY, NO_GENRE_SELECTED);
    }

    public boolean isStreamOverCellular() {
        return streamOverCellular;
    }

    public boolean isDownloadOverCellular() {
        return downloadOverCellular;
    }

    public ScreenQualityType getStreamQuality() {
        return streamQuality;
    }

    public ScreenQualityType getDownloadQuality() {
        return downloadQuality;
    }

    public boolean isDownloadToInternalStorage() {
        // Fall back to internal storage when external storage is not available
        if (!downloadToInternalStorage && !storage.externalStorageAvailable()) {
            setDownloadToInternalStorage(true);
        }
        return downloadToInternalStorage;
    }

    public boolean doesAllowPushNotifications() {
        return allowsPushNotifications;
    }

    /**
     * Public, so it can be called again to reload every cached field from preferences.
     */
    public void setup() {
        streamOverCellular = preferences.getBoolean(SETTINGS_STREAM_OVER_CELLULAR_KEY, false);
        downloadOverCellular = preferences.getBoolean(SETTINGS_DOWNLOAD_OVER_CELLULAR_KEY, false);

        int streamQualityId = preferences.getInt(SETTINGS_STREAM_QUALITY_KEY, -1);
        int downloadQualityId = preferences.getInt(SETTINGS_DOWNLOAD_QUALITY_KEY, -1);
        // Qualities are restored only as a pair. Example: a stream quality stored as 2 with no
        // download quality reads -1, so both are reset to the device default and the stored stream
        // value is overwritten.
        if (streamQualityId >= 0 && downloadQualityId >= 0) {
            streamQuality = ScreenQualityType.parse(streamQualityId);
            downloadQuality = ScreenQualityType.parse(downloadQualityId);
        } else {
            resetQuality();
        }

        // Internal storage is the default location, and cellular use and push notifications
        // default to off.
        downloadToInternalStorage = preferences.getBoolean(SETTINGS_DOWNLOAD_LOCATION_KEY, true);

        allowsPushNotifications = preferences.getBoolean(SETTINGS_ALLOWS_PUSH_NOTIFICATIONS_KEY, false);
    }

    /**
     * Goes through the setters, so every default is also written to preferences, while the
     * selected genre is left as it was.
     */
    private void reset() {
        setStreamOverCellular(false);
        setDownloadOverCellular(false);
        setDownloadToInternalStorage(true);
        setAllowsPushNotifications(false);

        resetQuality();
    }

    private void resetQuality() {
        // Example: on a tablet both qualities become HD, otherwise SD, and both are persisted.
        ScreenQualityType defaultQuality = isTablets ? ScreenQualityType.HD : ScreenQualityType.SD;

        setStreamQuality(defaultQuality);
        setDownloadQuality(defaultQuality);
    }

}
