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
    private final File modelsDir;
    protected final ErrorLogger errorLogger;

    @Inject
    public FileController(final CompositeDisposable disposables,
                          @Named("filesystem") final Gson gson,
                          @Named("models") final File modelsDir,
                          final ErrorLogger errorLogger) {
        super(disposables);
        this.gson = gson;
        this.modelsDir = modelsDir;
        this.errorLogger = errorLogger;
    }

    public void deleteAllData() {
        deleteData(modelsDir);
    }

    public void deleteData(final File ...folders) {
        addDisposable(
                Observable
                        .fromCallable(() -> {

                            for (File file : folders) {
                                deleteDir(file);
                            }

                            return true;
                        })
                        .compose(Composer.ioSchedulers())
                        .subscribe()
        );
    }

    private void deleteDir(final File file) {
        final File[] f = file.listFiles();
        if (f != null) {
            for (File child: f) {
                deleteDir(child);
            }
        }
        if (!file.delete()) {
            errorLogger.logError(new IOException("Failed to delete file: " + file.getName()));
        }
    }

    public <T> void saveToFile(final File file, final T objectToSave) {
        File parent = file.getParentFile();

        if (!parent.exists() && !parent.mkdirs()) {
            errorLogger.logError(new IOException("Failed to create directory: " + parent.getName()));
        }

        addDisposable(
                Observable
                        .fromCallable(() -> {
                            try (Writer writer = new FileWriter(file)) {
                                gson.toJson(objectToSave, writer);
                            }
                            catch (Exception e) {
                                errorLogger.logError(e);
                            }
                            
                            return true;
                        })
                        .compose(Composer.ioSchedulers())
                        .subscribe()
        );
    }

    public synchronized <T> T loadFromFile(final File file, final Class<T> classOfT) {
        if (!file.exists()) {
            return null;
        }

        T savedObject = null;
        try (Reader reader = new FileReader(file)) {
            savedObject = gson.fromJson(reader, classOfT);
        }
        catch (Exception e) {
            errorLogger.logError(e);
        }

        return savedObject;
    }
}
