package com.fenrotor.digital.foundation.application;

import dagger.internal.Factory;

public final class LanguageProvider_Factory implements Factory<LanguageProvider> {
  private static final LanguageProvider_Factory INSTANCE = new LanguageProvider_Factory();

  @Override
  public LanguageProvider get() {
    return new LanguageProvider();
  }

  public static LanguageProvider_Factory create() {
    return INSTANCE;
  }

  public static LanguageProvider newInstance() {
    return new LanguageProvider();
  }
}
