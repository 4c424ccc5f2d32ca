package com.fenrotor.store.shared.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import javax.inject.Inject;

public class DeviceStorage {

    // The bitrates a download is made at (see DownloadHelperCallback), in bits per second
    private static final long DOWNLOAD_BITRATE_HD = 5500000;
    private static final long DOWNLOAD_BITRATE_SD = 3000000;

    private final Context context;

    @Inject
    public DeviceStorage(Context context) {
        this.context = context;
    }

    public boolean isEnoughStorageAvailable(int runTimeMinutes, boolean internalStorage, boolean highDefinition) {
        long bitrate = highDefinition ? DOWNLOAD_BITRATE_HD : DOWNLOAD_BITRATE_SD;
        long movieSizeBytes = runTimeMinutes * 60L * bitrate / 8;
        long availableBytes = internalStorage ? getAvailableInternalStorageSize() : getAvailableExternalStorageSize();
        return movieSizeBytes < availableBytes;
    }

    public long getAvailableInternalStorageSize() {
        return context.getFilesDir().getUsableSpace();
    }

    public long getAvailableExternalStorageSize() {
        return externalStorageAvailable() ? externalStorageDir().getUsableSpace() : 0;
    }

    // The removable storage (an SD card), where StoreApplicationModule puts the external downloads
    public boolean externalStorageAvailable() {
        return externalStorageDir() != null;
    }

    private File externalStorageDir() {
        File[] dirs = context.getExternalFilesDirs(Environment.DIRECTORY_MOVIES);
        return dirs.length > 1 ? dirs[1] : null;
    }
}
