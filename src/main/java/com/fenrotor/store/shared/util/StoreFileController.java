/*
 * Extends the shared FileController with the store's own files: two download directories and three
 * JSON files for session, user and library, each injected by name. deleteAllData wipes what the
 * parent handles and then both download directories. deleteUserSpecificFiles removes only the
 * three JSON files and leaves downloads and other model data in place.
 */
package com.fenrotor.store.shared.util;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.FileController;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

public class StoreFileController extends FileController {

    private final File internalDownloadsDir;
    private final File externalDownloadsDir;
    private final File sessionFile;
    private final File userFile;
    private final File libraryFile;

    @Inject
    StoreFileController(CompositeDisposable compositeDisposable,
                        @Named("StoreGsonApi") Gson gson,
                        @Named("models") File modelsDir,
                        @Named("session.json") File sessionFile,
                        @Named("user.json") File userFile,
                        @Named("library.json") File libraryFile,
                        @Named("InternalDownloads") File internalDownloadsDir,
                        @Named("ExternalDownloads") File externalDownloadsDir,
                        ErrorLogger errorLogger) {
        super(compositeDisposable, gson, modelsDir, errorLogger);
        this.internalDownloadsDir = internalDownloadsDir;
        this.externalDownloadsDir = externalDownloadsDir;
        this.sessionFile = sessionFile;
        this.userFile = userFile;
        this.libraryFile = libraryFile;
    }

    @Override
    public void deleteAllData() {
        // The parent's clearing runs first and the downloads second; if the parent throws, the
        // download directories are kept.
        super.deleteAllData();
        deleteData(internalDownloadsDir, externalDownloadsDir);
    }

    /**
     * Delete all the files that contain user-specific data
     */
    public void deleteUserSpecificFiles() {
        // All three files go to the inherited deleteData in a single call.
        deleteData(
                sessionFile, userFile, libraryFile
        );
    }
}
