/*
 * Stores objects as JSON files through the injected Gson, reads them back and removes directory
 * trees. Deletes and saves run inside Observable.fromCallable, composed with
 * Composer.ioSchedulers() and subscribed at once, with each subscription handed to addDisposable.
 * Loads run on the caller's thread. Saves and loads share the controller's monitor, so a read
 * never overlaps a write from the same instance. Deletes take no lock. Failures go to ErrorLogger
 * instead of being thrown.
 */
package com.fenrotor.digital.foundation.util;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class FileController extends ReactiveSubscriber {

    private static final String TAG = "FileController";

    private final Gson gson;
    protected final ErrorLogger errorLogger;
    private final File modelsDir;

    @Inject
    public FileController(CompositeDisposable compositeDisposable,
                          @Named("filesystem") Gson gson,
                          @Named("models") File modelsDir,
                          ErrorLogger errorLogger) {
        super(compositeDisposable);
        this.gson = gson;
        this.modelsDir = modelsDir;
        this.errorLogger = errorLogger;
    }

    public void deleteAllData() {
        // Removes modelsDir itself as well as everything under it.
        deleteData(modelsDir);
    }

    public void deleteData(File... paths) {
        Observable<Boolean> delete = Observable.fromCallable(() -> {
            // Paths are handled in order, and a failure in one is logged without stopping the
            // rest.
            for (File path : paths) {
                deleteDir(path);
            }
            return true;
        });
        addDisposable(delete
                .compose(Composer.ioSchedulers())
                .subscribe());
    }

    /**
     * Children are removed first because File.delete fails on a non-empty directory. listFiles
     * returns null for a plain file, so files go straight to delete. A child that cannot be
     * deleted causes its parent to fail too, giving two logged errors.
     */
    private void deleteDir(File dir) {
        File[] contents = dir.listFiles();
        if (contents != null) {
            for (File file : contents) {
                deleteDir(file);
            }
        }
        if (!dir.delete()) {
            Exception e = new IOException("Failed to delete file: " + dir.getName());
            errorLogger.logError(e);
        }
    }

    public <T> void saveToFile(File file, T object) {
        // Directory creation runs on the caller's thread before the write is scheduled; a failed
        // mkdirs is logged and the write is still attempted.
        File parent = file.getParentFile();
        if (!parent.exists()) {
            if (!parent.mkdirs()) {
                Exception e = new IOException("Failed to create directory: " + parent.getName());
                errorLogger.logError(e);
            }
        }
        Observable<Boolean> save = Observable.fromCallable(() -> {
            // Same monitor as the synchronized loadFromFile.
            synchronized (FileController.this) {
                try (Writer writer = new FileWriter(file)) {
                    gson.toJson(object, writer);
                } catch (Exception e) {
                    errorLogger.logError(e);
                }
            }
            // RxJava 2's fromCallable needs a non-null value; true is returned whether or not the
            // write succeeded.
            return true;
        });
        addDisposable(save
                .compose(Composer.ioSchedulers())
                .subscribe());
    }

    /**
     * Returns null for a missing file and for any read or parse error, so callers cannot tell
     * these cases apart.
     */
    public synchronized <T> T loadFromFile(File file, Class<T> cls) {
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new FileReader(file)) {
            return gson.fromJson(reader, cls);
        } catch (Exception e) {
            errorLogger.logError(e);
        }
        return null;
    }

}
