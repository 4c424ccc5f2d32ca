package com.fenrotor.store.shared.util;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

import javax.inject.Provider;

public final class StoreFileController_Factory implements Factory<StoreFileController> {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<File> modelsDirProvider;

  private final Provider<File> sessionFileProvider;

  private final Provider<File> userFileProvider;

  private final Provider<File> libraryFileProvider;

  private final Provider<File> internalDownloadsDirProvider;

  private final Provider<File> externalDownloadsDirProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  public StoreFileController_Factory(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<Gson> gsonProvider,
      Provider<File> modelsDirProvider,
      Provider<File> sessionFileProvider,
      Provider<File> userFileProvider,
      Provider<File> libraryFileProvider,
      Provider<File> internalDownloadsDirProvider,
      Provider<File> externalDownloadsDirProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    this.disposablesProvider = disposablesProvider;
    this.gsonProvider = gsonProvider;
    this.modelsDirProvider = modelsDirProvider;
    this.sessionFileProvider = sessionFileProvider;
    this.userFileProvider = userFileProvider;
    this.libraryFileProvider = libraryFileProvider;
    this.internalDownloadsDirProvider = internalDownloadsDirProvider;
    this.externalDownloadsDirProvider = externalDownloadsDirProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public StoreFileController get() {
    return newInstance(disposablesProvider.get(), gsonProvider.get(), modelsDirProvider.get(), sessionFileProvider.get(), userFileProvider.get(), libraryFileProvider.get(), internalDownloadsDirProvider.get(), externalDownloadsDirProvider.get(), errorLoggerProvider.get());
  }

  public static StoreFileController_Factory create(
      Provider<CompositeDisposable> disposablesProvider,
      Provider<Gson> gsonProvider,
      Provider<File> modelsDirProvider,
      Provider<File> sessionFileProvider,
      Provider<File> userFileProvider,
      Provider<File> libraryFileProvider,
      Provider<File> internalDownloadsDirProvider,
      Provider<File> externalDownloadsDirProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    return new StoreFileController_Factory(disposablesProvider, gsonProvider, modelsDirProvider, sessionFileProvider, userFileProvider, libraryFileProvider, internalDownloadsDirProvider, externalDownloadsDirProvider, errorLoggerProvider);
  }

  public static StoreFileController newInstance(CompositeDisposable disposables, Gson gson,
      File modelsDir, File sessionFile, File userFile, File libraryFile, File internalDownloadsDir,
      File externalDownloadsDir, ErrorLogger errorLogger) {
    return new StoreFileController(disposables, gson, modelsDir, sessionFile, userFile, libraryFile, internalDownloadsDir, externalDownloadsDir, errorLogger);
  }
}
