package com.fenrotor.digital.foundation.models.api.connect;

import com.fenrotor.digital.foundation.util.FileController;

import java.io.File;

/**
 * This class provides the {@link ConnectSessionInfo} to clients from either memory or a file using a {@link FileController}.
 * <br/>
 * If the memory or the stored file is empty the data is returned as an empty object.
 *
 */
public class ConnectSessionInfoProvider {

    private ConnectSessionInfo sessionInfo;
    private final File sessionInfoFile;
    private final FileController fileController;

    public ConnectSessionInfoProvider(File sessionInfoFile, FileController fileController) {
        this.sessionInfoFile = sessionInfoFile;
        this.fileController = fileController;
    }

    public ConnectSessionInfo getSessionInfo() {
        // The field is read once, so a concurrent clearMemoryCache cannot turn the checked value
        // into null before it is returned.
        ConnectSessionInfo memorySessionInfo = this.sessionInfo;

        if (memorySessionInfo != null) {
            return memorySessionInfo;
        }

        // File data is not cached in memory, so each call without a memory copy reads the file
        // again.
        ConnectSessionInfo storedSessionInfo = fileController.loadFromFile(sessionInfoFile, ConnectSessionInfo.class);
        if (storedSessionInfo != null) {
            return storedSessionInfo;
        }

        // Never returns null: falls back to an object of empty strings.
        return new ConnectSessionInfo();
    }

    /**
     * Memory is set before the file write, so the memory copy is served even if the write does not
     * persist.
     */
    public void save(ConnectSessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
        fileController.saveToFile(sessionInfoFile, sessionInfo);
    }

    /**
     * The file remains; the next getSessionInfo reloads from it.
     */
    public void clearMemoryCache() {
        sessionInfo = null;
    }

    /**
     * The memory copy remains and is still preferred over the file until clearMemoryCache runs.
     */
    public void deleteFile() {
        fileController.deleteData(sessionInfoFile);
    }

    public void teardown() {
        fileController.teardown();
    }
}
