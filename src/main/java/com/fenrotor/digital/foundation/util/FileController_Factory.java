/*
 * Dagger factory that builds FileController from providers of a CompositeDisposable, a Gson
 * instance, a models directory File and an ErrorLogger. get asks every provider for a fresh value
 * on each call, in that order, and passes them to the constructor, so whether instances are shared
 * depends on the providers. create wraps the four providers in a new factory; newInstance accepts
 * ready values and bypasses providers.
 */
package com.fenrotor.digital.foundation.util;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

import javax.inject.Provider;

public final class FileController_Factory implements Factory<FileController> {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the directory File handed to the constructor as modelsDir.
   */
  private final Provider<File> modelsDirProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  public FileController_Factory(Provider<CompositeDisposable> disposablesProvider,
      Provider<Gson> gsonProvider, Provider<File> modelsDirProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    this.disposablesProvider = disposablesProvider;
    this.gsonProvider = gsonProvider;
    this.modelsDirProvider = modelsDirProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public FileController get() {
    // Argument order must match the FileController constructor: disposables, gson, modelsDir,
    // errorLogger.
    return new FileController(disposablesProvider.get(), gsonProvider.get(), modelsDirProvider.get(), errorLoggerProvider.get());
  }

  public static FileController_Factory create(Provider<CompositeDisposable> disposablesProvider,
      Provider<Gson> gsonProvider, Provider<File> modelsDirProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    return new FileController_Factory(disposablesProvider, gsonProvider, modelsDirProvider, errorLoggerProvider);
  }

  public static FileController newInstance(CompositeDisposable disposables, Gson gson, File modelsDir,
      ErrorLogger errorLogger) {
    return new FileController(disposables, gson, modelsDir, errorLogger);
  }
}
