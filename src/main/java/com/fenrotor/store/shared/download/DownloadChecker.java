/*
 * Reports whether the chosen downloads directory, internal or external, still holds something;
 * both directories are injected by name.
 */
package com.fenrotor.store.shared.download;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

public class DownloadChecker {
    private final File internalDir;
    private final File externalDir;

    @Inject
    DownloadChecker(@Named("InternalDownloads") File internalDir, @Named("ExternalDownloads")File externalDir) {
        this.internalDir = internalDir;
        this.externalDir = externalDir;
    }

    public boolean downloadsFolderStillExists(boolean isInternalStorage) {
        final File dir = isInternalStorage ? internalDir : externalDir;
        // Returns false for a null, missing, unlistable (listFiles returns null) or empty
        // directory.
        return dir != null && dir.exists() && dir.listFiles() != null && dir.listFiles().length > 0;
    }
}
